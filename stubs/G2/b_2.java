package G2;

import okhttp3.Request;

/** Stand-in for okhttp3.Request: holds the real request. */
public final class b_2 {
    public final Request request;

    public b_2(Request request) {
        this.request = request;
    }
}
