package i3;

import java.io.Closeable;

import okhttp3.Response;

/** Stand-in for okhttp3.Response: q = code(), t = body(); close() hands on to the real response. */
public final class t_2 implements Closeable {
    public final int q;
    public final u_2 t;
    private final Response response;

    public t_2(Response response) {
        this.response = response;
        this.q = response.code();
        this.t = response.body() != null ? new u_2(response.body()) : null;
    }

    @Override
    public void close() {
        response.close();
    }
}
