package o1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Media3 UI's androidx.media3.ui.PlayerControlView under its minified name, with the
 * private state its click handlers reach: w0 the player, s the settings adapter, x the settings
 * window (its content is the settings list), M the settings button, t / v the playback-speed and
 * audio-track adapters. a() is the full-screen button handler, e() displaySettingsWindow().
 */
public class r_2 extends FrameLayout {
    public Player w0;
    public SettingsAdapter s;
    public PopupWindow x;
    public View M;
    public r1.x_2 t;
    public r1.x_2 v;
    public boolean isFullscreen;

    public r_2(Context context) {
        super(context);
    }

    /** onFullscreenButtonClicked: switches full-screen mode. */
    public static void a(r_2 view) {
        view.isFullscreen = !view.isFullscreen;
    }

    /** displaySettingsWindow(adapter, anchor): the settings list shows adapter, under anchor. */
    public void e(r1.x_2 adapter, View anchor) {
        ((RecyclerView) x.getContentView()).setAdapter(adapter);
        x.dismiss();
        x.showAsDropDown(anchor);
    }

    /** PlayerControlView.SettingsAdapter: e holds the sub-text of each settings row. */
    public static final class SettingsAdapter {
        public final String[] e;

        public SettingsAdapter(String[] subTexts) {
            this.e = subTexts;
        }
    }
}
