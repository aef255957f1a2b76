package media3ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Stand-in for Media3 UI's PlayerControlViewLayoutManager (package-private in the library), with
 * the overflow show / hide animators and resetHideCallbacks(), which schedules hiding the controls
 * again showTimeoutMs from now.
 */
public final class PlayerControlViewLayoutManager {
    public final View playerControlView;
    public final Runnable hideMainBarRunnable;
    public final int showTimeoutMs;
    public ValueAnimator overflowShowAnimator;
    public ValueAnimator overflowHideAnimator;

    public PlayerControlViewLayoutManager(View playerControlView, Runnable hideMainBarRunnable, int showTimeoutMs) {
        this.playerControlView = playerControlView;
        this.hideMainBarRunnable = hideMainBarRunnable;
        this.showTimeoutMs = showTimeoutMs;
    }

    public void resetHideCallbacks() {
        playerControlView.removeCallbacks(hideMainBarRunnable);
        if (showTimeoutMs > 0) {
            playerControlView.postDelayed(hideMainBarRunnable, showTimeoutMs);
        }
    }
}
