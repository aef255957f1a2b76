package i3;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Stand-in for okhttp3.ResponseBody: n() = string(); hands on to it. */
public final class u_2 {
    private final ResponseBody body;

    public u_2(ResponseBody body) {
        this.body = body;
    }

    public String n() throws IOException {
        return body.string();
    }
}
