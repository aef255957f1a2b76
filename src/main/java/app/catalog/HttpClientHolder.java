package app.catalog;

import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {
    public static final i3.q_2 client;

    // Shared HTTP client with 15 s and 60 s timeouts
    static {
        i3.p_2 builder = new i3.p_2();
        TimeUnit unit = TimeUnit.SECONDS;
        U2.f_2.e(unit, "unit");
        builder.r = j3.b_2.b(15L, unit);
        builder.s = j3.b_2.b(60L, unit);
        // Built once, when the class loads, and shared by every caller.
        client = new i3.q_2(builder);
    }
}
