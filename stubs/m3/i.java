package m3;

import java.io.IOException;

import i3.q_2;
import i3.t_2;

/** Stand-in for okhttp3.internal.connection.RealCall(client, request): c() = execute(), through client.newCall(request). */
public final class i {
    private final q_2 client;
    private final G2.b_2 request;

    public i(q_2 client, G2.b_2 request) {
        this.client = client;
        this.request = request;
    }

    public t_2 c() throws IOException {
        return new t_2(client.newCall(request.request).execute());
    }
}
