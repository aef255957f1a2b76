package media3ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Media3 UI's androidx.media3.ui.PlayerControlView (Media3 UI is not a dependency),
 * with the private state its click handlers reach: the player, the settings adapter, the settings
 * window (its content is the settings list), the settings button, and the playback-speed and
 * audio-track adapters.
 */
public class PlayerControlView extends FrameLayout {
    public Player player;
    public SettingsAdapter settingsAdapter;
    public PopupWindow settingsWindow;
    public View settingsButton;
    public RecyclerView.Adapter<?> playbackSpeedAdapter;
    public RecyclerView.Adapter<?> audioTrackAdapter;
    public boolean isFullscreen;

    public PlayerControlView(Context context) {
        super(context);
    }

    /** The full-screen button's handler: switches full-screen mode. */
    public static void onFullscreenButtonClicked(PlayerControlView view) {
        view.isFullscreen = !view.isFullscreen;
    }

    /** The settings list shows adapter, in the settings window dropped down under anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        ((RecyclerView) settingsWindow.getContentView()).setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }

    /** PlayerControlView.SettingsAdapter: subTexts holds the sub-text of each settings row. */
    public static final class SettingsAdapter {
        public final String[] subTexts;

        public SettingsAdapter(String[] subTexts) {
            this.subTexts = subTexts;
        }
    }
}
