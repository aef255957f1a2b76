package G2;

import okhttp3.Request;

/** Stand-in for okhttp3.Request.Builder (the int is the minifier's merge id): O = url, D = header, q = build. */
public final class a_2 {
    private final Request.Builder builder = new Request.Builder();

    public a_2(int mergeId) {
    }

    public a_2 O(String url) {
        builder.url(url);
        return this;
    }

    public a_2 D(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public b_2 q() {
        return new b_2(builder.build());
    }
}
