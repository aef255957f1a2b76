package i3;

/**
 * Stand-in for okhttp3.OkHttpClient.Builder: r = connectTimeout, s = readTimeout (milliseconds,
 * the Builder's defaults). i3.q_2 hands them to the real Builder.
 */
public final class p_2 {
    public int r = 10_000;
    public int s = 10_000;
}
