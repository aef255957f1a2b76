package android.support.v4.media.session;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stand-in for kotlin.io.CloseableKt.closeFinally, moved here by the minifier; hands on to it. */
public final class b_2 {
    private b_2() {}

    public static void m(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
