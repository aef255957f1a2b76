package bindings;

import okhttp3.Request;

/**
 * Stand-in for okhttp3.Request.Builder (same as G2.a_2; not a view binding, despite the name;
 * the int is the minifier's merge id): url, header, build hand on to the real Builder.
 */
public final class LoginBinding {
    private final Request.Builder builder = new Request.Builder();

    public LoginBinding(int mergeId) {
    }

    public LoginBinding url(String url) {
        builder.url(url);
        return this;
    }

    public LoginBinding header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public MainBinding build() {
        return new MainBinding(builder.build());
    }
}
