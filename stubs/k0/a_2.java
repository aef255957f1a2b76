package k0;

import androidx.media3.common.util.Assertions;

/** Stand-in for Media3's androidx.media3.common.util.Assertions under its minified name. */
@SuppressWarnings("deprecation")
public final class a_2 {
    private a_2() {}

    /** Assertions.checkArgument(expression, errorMessage); the copy passes the message first. */
    public static void d(String errorMessage, boolean expression) {
        Assertions.checkArgument(expression, errorMessage);
    }

    /** Assertions.checkArgument(expression). */
    public static void e(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
