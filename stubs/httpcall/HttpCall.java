package httpcall;

import java.io.IOException;

import bindings.MainBinding;
import http.HttpClient;
import http.HttpResponse;

/** Stand-in for okhttp3.internal.connection.RealCall(client, request) (same as m3.i): execute() through client.newCall(request). */
public final class HttpCall {
    private final HttpClient client;
    private final MainBinding request;

    public HttpCall(HttpClient client, MainBinding request) {
        this.client = client;
        this.request = request;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.newCall(request.request).execute());
    }
}
