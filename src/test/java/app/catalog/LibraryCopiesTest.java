/*
 * Fires ClickDispatcher with each kind on the target type it expects and checks the visible
 * effect. These targets are player settings and track choices, the overflow animators, and
 * text-field end icons. It also checks ItemComparator's orderings for views, gap-worker tasks and
 * layout entries, and the two text colours from ViewHelpers. Targets are built directly and their
 * fields set by hand, so each case needs only the state its branch reads.
 */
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
import material.ClearTextEndIconDelegate;
import material.DropdownMenuEndIconDelegate;
import material.MaterialDatePicker;
import material.PasswordToggleEndIconDelegate;
import media3ui.PlayerControlView;
import media3ui.PlayerControlViewLayoutManager;
import media3ui.SettingViewHolder;
import media3ui.TrackSelectionAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ClickDispatcher kinds 2-9 and default, ItemComparator kinds 2-5, ViewHelpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity to host views
     * that need a window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a dispatcher of the given kind around target and clicks it with view, taking the same
     * path a real click would.
     */
    private static void click(int kind, Object target, View view) {
        new ClickDispatcher(kind, target).onClick(view);
    }

    /**
     * Three empty rows whose holders are SettingViewHolder tied to control, so clicking rows 0, 1
     * and 2 exercises the settings-row branch at each position.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(PlayerControlView control) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public int getItemCount() { return 3; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettingViewHolder(new View(parent.getContext()), control);
            }
        };
    }

    @Test
    public void playerControlClicks() {
        PlayerControlView control = new PlayerControlView(activity);
        RecyclerView settings = new RecyclerView(activity);
        control.settingsWindow = new PopupWindow(settings, 100, 100);
        control.settingsAdapter = new PlayerControlView.SettingsAdapter(new String[2]);
        control.settingsButton = new View(activity);
        // Making the button the content attaches it to a window, which the settings popup needs as
        // an anchor.
        activity.setContentView(control.settingsButton);
        // No player is set yet, so kind 4 leaves the second subtext null.
        click(4, new TrackSelectionAdapter(control), control);
        assertNull(control.settingsAdapter.subTexts[1]);
        // Kind 3 on the control itself switches fullscreen on from its initial state.
        click(3, control, control);
        assertTrue(control.isFullscreen);

        ExoPlayer player = new ExoPlayer.Builder(activity).build();
        control.player = player;
        // Audio is disabled first so the next kind-4 click can be seen to re-enable it and set the
        // subtext to the auto label.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build());
        click(4, new TrackSelectionAdapter(control), control);
        assertFalse(player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
        assertEquals(activity.getString(R.string.exo_track_selection_auto), control.settingsAdapter.subTexts[1]);
        click(6, new TrackSelectionAdapter(control), control);
        // Kind 6 makes every text selection flag except FORCED ignored.
        assertEquals(~C.SELECTION_FLAG_FORCED, player.getTrackSelectionParameters().ignoredTextSelectionFlags);
        player.release();

        control.playbackSpeedAdapter = rows(control);
        control.audioTrackAdapter = rows(control);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(control.playbackSpeedAdapter);
        list.measure(0, 0);
        // Measuring and laying out the list creates holders for all three rows, which
        // findViewHolderForAdapterPosition needs.
        list.layout(0, 0, 100, 100);
        // Row 0 keeps the popup open and switches it to the speed list. Row 1 keeps it open on the
        // audio list, and row 2 closes it, leaving the audio list in place.
        for (int pos = 0; pos < 3; pos++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            click(5, holder, holder.itemView);
            assertEquals(pos < 2, control.settingsWindow.isShowing());
            assertSame(pos == 0 ? control.playbackSpeedAdapter : control.audioTrackAdapter, settings.getAdapter());
        }

        PlayerControlViewLayoutManager layout = new PlayerControlViewLayoutManager(control, () -> { }, 5000);
        // Plain animators replace the layout's own so isStarted can be read directly.
        layout.overflowShowAnimator = ValueAnimator.ofFloat(0, 1);
        layout.overflowHideAnimator = ValueAnimator.ofFloat(0, 1);
        // The click acts on the view's id. With no id, neither animator starts, and the hide id
        // starts only the hide animator. After the show id both report started, since the
        // animators are shared across passes.
        for (int id : new int[] {View.NO_ID, R.id.exo_overflow_hide, R.id.exo_overflow_show}) {
            control.setId(id);
            click(7, layout, control);
            assertEquals(id == R.id.exo_overflow_show, layout.overflowShowAnimator.isStarted());
            assertEquals(id != View.NO_ID, layout.overflowHideAnimator.isStarted());
        }
    }

    @Test
    public void textFieldAndPickerClicks() {
        View icon = new View(activity);
        // A picker that was only constructed makes kind 2 throw NullPointerException.
        assertThrows(NullPointerException.class,
                () -> click(2, new MaterialDatePicker(), icon));

        ClearTextEndIconDelegate clear = new ClearTextEndIconDelegate();
        // With no edit text attached, kind 8 returns without throwing. After one is attached it
        // clears the text.
        click(8, clear, icon);
        clear.editText = new EditText(activity);
        clear.editText.setText("abc");
        clear.endIconView = icon;
        click(8, clear, icon);
        assertEquals("", clear.editText.getText().toString());

        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate();
        toggle.editText = new EditText(activity);
        toggle.editText.setText("secreto");
        toggle.editText.setSelection(3);
        toggle.endIconView = icon;
        // Kind -1 falls to the default branch, which toggles masking. The first click masks and
        // keeps the cursor at 3, and the second unmasks.
        click(-1, toggle, icon);
        assertTrue(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.editText.getSelectionEnd());
        click(-1, toggle, icon);
        assertNull(toggle.editText.getTransformationMethod());

        DropdownMenuEndIconDelegate dropdown = new DropdownMenuEndIconDelegate();
        AutoCompleteTextView field = dropdown.autoCompleteTextView = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
        activity.setContentView(field);
        // The field is made content and given one item so kind 9 can show its popup.
        click(9, dropdown, icon);
        assertTrue(field.isPopupShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> sorted(int kind, Object... items) {
        // The copy is sorted so the varargs array is not reordered through the view Arrays.asList
        // gives.
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new ItemComparator(kind));
        return list;
    }

    /**
     * Sets only the four fields that kind 3 compares.
     */
    private static recycler.GapWorkerTask task(RecyclerView view, boolean neededNextFrame, int viewVelocity, int distanceToItem) {
        recycler.GapWorkerTask t = new recycler.GapWorkerTask();
        t.view = view;
        t.neededNextFrame = neededNextFrame;
        t.viewVelocity = viewVelocity;
        t.distanceToItem = distanceToItem;
        return t;
    }

    @Test
    public void itemComparatorKindsTwoToFive() {
        View low = new View(activity), high = new View(activity);
        low.setTop(5);
        high.setTop(9);
        high.setZ(2);
        // Kind 2 orders by top, 5 before 9. Kind 5 puts high, raised to z 2, first.
        assertEquals(Arrays.asList(low, high), sorted(2, high, low));
        assertEquals(Arrays.asList(high, low), sorted(5, low, high));

        RecyclerView rv = new RecyclerView(activity);
        recycler.GapWorkerTask none = task(null, false, 9, 0), fixed = task(rv, true, 0, 0),
                near = task(rv, false, 5, 1), far = task(rv, false, 5, 2), slow = task(rv, false, 1, 0);
        // Kind 3 puts tasks with no view last and those needed next frame first. The rest go by
        // higher velocity, then by shorter distance: near (5, 1) before far (5, 2), both before
        // slow (1, 0).
        assertEquals(Arrays.asList(fixed, near, far, slow, none), sorted(3, none, slow, far, near, fixed));

        layout.Entry first = new layout.Entry(), second = new layout.Entry();
        first.order = 1;
        second.order = 2;
        // Kind 4 sorts entries by ascending order value.
        assertEquals(Arrays.asList(first, second), sorted(4, second, first));
    }

    @Test
    public void viewHelpersGiveTheTwoTextColours() {
        // The activity is built without setup, because resolving colours needs only its resources.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals(main.getColor(R.color.text_primary), ViewHelpers.getPrimaryColor(main));
        assertEquals(main.getColor(R.color.text_secondary), ViewHelpers.getSecondaryColor(main));
    }
}
