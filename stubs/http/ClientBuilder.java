package http;

/**
 * Stand-in for okhttp3.OkHttpClient.Builder (same as i3.p_2): timeouts in milliseconds and
 * retryOnConnectionFailure, with the Builder's defaults. http.HttpClient hands them to the real Builder.
 */
public final class ClientBuilder {
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public boolean retryOnConnectionFailure = true;
}
