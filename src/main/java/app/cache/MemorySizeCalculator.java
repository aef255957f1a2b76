/*
 * Gathers what a memory-size computation needs from a Context: the ActivityManager, the display
 * metrics wrapped in a ValueHolder, and a scale factor.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.content.ValueHolder;

public final class MemorySizeCalculator {

  public static final int DEFAULT_POOL_SCALE = Build.VERSION.SDK_INT < 26 ? 4 : 1;
  public final Context context;
  public final ActivityManager activityManager;
  public final ValueHolder screenDimensions;
  public float scaleFactor = DEFAULT_POOL_SCALE;

  public MemorySizeCalculator(Context context) {
    this.context = context;
    this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    this.screenDimensions = new ValueHolder(9, context.getResources().getDisplayMetrics());
    // On API 26 and up a low-RAM device gets scaleFactor 0; otherwise it keeps DEFAULT_POOL_SCALE,
    // which is 4 below API 26 and 1 from API 26.
    if (Build.VERSION.SDK_INT >= 26) {
      if (activityManager.isLowRamDevice()) {
        scaleFactor = 0;
      }
    }
  }
}
