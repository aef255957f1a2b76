package app.catalog;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.content.ItemComparator;
import com.soltedex.lite.R;
import com.soltedex.lite.ui.MainActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ClickDispatcher kinds 2-9 and default, ItemComparator kinds 2-5, ViewHelpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void click(int kind, Object target, View view) {
        new ClickDispatcher(kind, target).onClick(view);
    }

    private static r1.x_2 rows(o1.r_2 control) {
        return new r1.x_2() {
            @Override public int a() { return 3; }
            @Override public void d(r1.W_2 holder, int position) { }
            @Override public r1.W_2 e(ViewGroup parent) { return new o1.k_2(new View(parent.getContext()), control); }
        };
    }

    @Test
    public void playerControlClicks() {
        o1.r_2 control = new o1.r_2(activity);
        RecyclerView settings = new RecyclerView(activity);
        control.x = new PopupWindow(settings, 100, 100);
        control.s = new o1.r_2.SettingsAdapter(new String[2]);
        control.M = new View(activity);
        activity.setContentView(control.M);
        click(4, new o1.e(control), control);
        assertNull(control.s.e[1]);
        click(3, control, control);
        assertTrue(control.isFullscreen);

        ExoPlayer player = new ExoPlayer.Builder(activity).build();
        control.w0 = player;
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build());
        click(4, new o1.e(control), control);
        assertFalse(player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
        assertEquals(activity.getString(R.string.exo_track_selection_auto), control.s.e[1]);
        click(6, new o1.e(control), control);
        assertEquals(~C.SELECTION_FLAG_FORCED, player.getTrackSelectionParameters().ignoredTextSelectionFlags);
        player.release();

        control.t = rows(control);
        control.v = rows(control);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(control.t);
        list.measure(0, 0);
        list.layout(0, 0, 100, 100);
        for (int pos = 0; pos < 3; pos++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            click(5, holder, holder.itemView);
            assertEquals(pos < 2, control.x.isShowing());
            assertSame(pos == 0 ? control.t : control.v, settings.getAdapter());
        }

        o1.w_2 layout = new o1.w_2(control, () -> { }, 5000);
        layout.q = ValueAnimator.ofFloat(0, 1);
        layout.r = ValueAnimator.ofFloat(0, 1);
        for (int id : new int[] {View.NO_ID, R.id.exo_overflow_hide, R.id.exo_overflow_show}) {
            control.setId(id);
            click(7, layout, control);
            assertEquals(id == R.id.exo_overflow_show, layout.q.isStarted());
            assertEquals(id != View.NO_ID, layout.r.isStarted());
        }
    }

    @Test
    public void textFieldAndPickerClicks() {
        View icon = new View(activity);
        assertThrows(NullPointerException.class,
                () -> click(2, new com.google.android.material.datepicker.m_2(), icon));

        w2.d_2 clear = new w2.d_2();
        click(8, clear, icon);
        clear.i = new EditText(activity);
        clear.i.setText("abc");
        clear.endIconView = icon;
        click(8, clear, icon);
        assertEquals("", clear.i.getText().toString());

        w2.u_2 toggle = new w2.u_2();
        toggle.f = new EditText(activity);
        toggle.f.setText("secreto");
        toggle.f.setSelection(3);
        toggle.endIconView = icon;
        click(-1, toggle, icon);
        assertTrue(toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.f.getSelectionEnd());
        click(-1, toggle, icon);
        assertNull(toggle.f.getTransformationMethod());

        w2.k_2 dropdown = new w2.k_2();
        AutoCompleteTextView field = dropdown.autoCompleteTextView = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
        activity.setContentView(field);
        click(9, dropdown, icon);
        assertTrue(field.isPopupShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> sorted(int kind, Object... items) {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new ItemComparator(kind));
        return list;
    }

    private static recycler.ViewInfo task(RecyclerView view, boolean fixed, int offset, int index) {
        recycler.ViewInfo t = new recycler.ViewInfo();
        t.recycler = view;
        t.fixed = fixed;
        t.offset = offset;
        t.index = index;
        return t;
    }

    @Test
    public void itemComparatorKindsTwoToFive() {
        View low = new View(activity), high = new View(activity);
        low.setTop(5);
        high.setTop(9);
        high.setZ(2);
        assertEquals(Arrays.asList(low, high), sorted(2, high, low));
        assertEquals(Arrays.asList(high, low), sorted(5, low, high));

        RecyclerView rv = new RecyclerView(activity);
        recycler.ViewInfo none = task(null, false, 9, 0), fixed = task(rv, true, 0, 0),
                near = task(rv, false, 5, 1), far = task(rv, false, 5, 2), slow = task(rv, false, 1, 0);
        assertEquals(Arrays.asList(fixed, near, far, slow, none), sorted(3, none, slow, far, near, fixed));

        layout.Entry first = new layout.Entry(), second = new layout.Entry();
        first.order = 1;
        second.order = 2;
        assertEquals(Arrays.asList(first, second), sorted(4, second, first));
    }

    @Test
    public void viewHelpersGiveTheTwoTextColours() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals(main.getColor(R.color.text_primary), ViewHelpers.getPrimaryColor(main));
        assertEquals(main.getColor(R.color.text_secondary), ViewHelpers.getSecondaryColor(main));
    }
}
