package bindings;

import okhttp3.Request;

/** Stand-in for okhttp3.Request (same as G2.b_2; not a view binding, despite the name): holds the real request. */
public final class MainBinding {
    public final Request request;

    public MainBinding(Request request) {
        this.request = request;
    }
}
