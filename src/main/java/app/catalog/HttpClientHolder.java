/*
 * Builds one OkHttpClient in a static initializer on first use of the class, so every reader of
 * client shares the same instance and its connect and read limits.
 */
package app.catalog;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public static final OkHttpClient client;

    // Shared HTTP client with 15 s and 60 s timeouts
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(15L, unit);
        builder.readTimeout(60L, unit);
        client = builder.build();
    }
}
