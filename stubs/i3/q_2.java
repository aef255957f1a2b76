package i3;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp3.OkHttpClient(Builder): a real OkHttpClient built from the i3.p_2 settings. */
public class q_2 extends OkHttpClient {
    public q_2(p_2 builder) {
        super(new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS));
    }
}
