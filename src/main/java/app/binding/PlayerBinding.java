/*
 * Inflates the player screen's layout once and looks up its video surface, title, loading panel,
 * error panel, error text and retry button, keeping each in a final field. Instances come only
 * from inflate, so every field is set before a caller sees it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltedex.lite.R;

/** Views of layout/activity_player.xml used by PlayerActivity and PlayerEventListener. */
public final class PlayerBinding {
    public final FrameLayout root;
    public final SurfaceView videoSurface;
    public final TextView titleText;
    public final LinearLayout loadingView;
    public final LinearLayout errorView;
    public final TextView errorText;
    public final Button retryButton;

    private PlayerBinding(FrameLayout root) {
        this.root = root;
        videoSurface = root.findViewById(R.id.videoSurface);
        titleText = root.findViewById(R.id.titleText);
        loadingView = root.findViewById(R.id.loadingView);
        errorView = root.findViewById(R.id.errorView);
        errorText = root.findViewById(R.id.errorText);
        retryButton = root.findViewById(R.id.retryButton);
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // The null parent inflates without attaching, so the caller must install root as its
        // content view. A layout whose root is not a FrameLayout fails here with
        // ClassCastException.
        return new PlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_player, null, false));
    }
}
