package android.support.v4.media.session;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stand-in for kotlin.io.CloseableKt.closeFinally (same as b_2.m); hands on to it. */
public final class CloseUtils {
    private CloseUtils() {}

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
