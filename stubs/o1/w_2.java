package o1;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Stand-in for Media3 UI's PlayerControlViewLayoutManager (package-private) under its minified
 * name: q / r are the overflow show / hide animators; g() is resetHideCallbacks(), which
 * schedules hiding the controls again showTimeoutMs from now.
 */
public final class w_2 {
    public final View playerControlView;
    public final Runnable hideMainBarRunnable;
    public final int showTimeoutMs;
    public ValueAnimator q;
    public ValueAnimator r;

    public w_2(View playerControlView, Runnable hideMainBarRunnable, int showTimeoutMs) {
        this.playerControlView = playerControlView;
        this.hideMainBarRunnable = hideMainBarRunnable;
        this.showTimeoutMs = showTimeoutMs;
    }

    public void g() {
        playerControlView.removeCallbacks(hideMainBarRunnable);
        if (showTimeoutMs > 0) {
            playerControlView.postDelayed(hideMainBarRunnable, showTimeoutMs);
        }
    }
}
