package k0;

import androidx.media3.common.util.Util;

/** Stand-in for Media3's androidx.media3.common.util.Util under its minified name. */
@SuppressWarnings("deprecation")
public final class w_2 {
    private w_2() {}

    /** Util.SDK_INT. */
    public static final int a = Util.SDK_INT;

    /** Util.binarySearchFloor(array, value, inclusive, stayInBounds = true). */
    public static int f(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }
}
