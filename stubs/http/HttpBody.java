package http;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Stand-in for okhttp3.ResponseBody (same as i3.u_2); string() hands on to it. */
public final class HttpBody {
    private final ResponseBody body;

    public HttpBody(ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }
}
