package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for androidx.core's ViewCompat.Api21Impl under this name: getZ hands on to ViewCompat.getZ. */
public final class ViewDepth {
    private ViewDepth() {}

    @SuppressWarnings("deprecation")
    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
