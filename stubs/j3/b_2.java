package j3;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** Stand-in for okhttp3.internal.Util.checkDuration("timeout", duration, unit) (the name argument dropped); hands on to it. */
public final class b_2 {
    private b_2() {}

    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
