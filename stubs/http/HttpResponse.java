package http;

import java.io.Closeable;

import okhttp3.Response;

/** Stand-in for okhttp3.Response (same as i3.t_2): code = code(), body = body(); close() hands on to the real response. */
public final class HttpResponse implements Closeable {
    public final int code;
    public final HttpBody body;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
        this.body = response.body() != null ? new HttpBody(response.body()) : null;
    }

    @Override
    public void close() {
        response.close();
    }
}
