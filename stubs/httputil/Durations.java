package httputil;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** Stand-in for okhttp3.internal.Util.checkDuration("timeout", duration, unit) (same as j3.b_2.b); hands on to it. */
public final class Durations {
    private Durations() {}

    public static int of(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
