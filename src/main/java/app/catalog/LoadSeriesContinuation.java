package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.ContentItem;
import app.content.Session;
import app.content.XtreamApi;

import com.soltedex.lite.ui.MainActivity;

/**
 * Bloque suspendido: runCatching { XtreamApi.fetchEpisodes(sesion, serie.id) }.getOrNull()
 */
public final class LoadSeriesContinuation extends N2.i implements T2.p_2 {

    public final MainActivity activity;
    public final ContentItem serie;
    public Object result;

    public LoadSeriesContinuation(MainActivity activity, ContentItem serie, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.serie = serie;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        CoroutineScope p1 = (CoroutineScope) coroutineScope;
        return ((LoadSeriesContinuation) h((Continuation) continuation, p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation continuation, Object obj) {
        LoadSeriesContinuation continuation_2 = new LoadSeriesContinuation(activity, serie, continuation);
        // obj is stored as the scope, but j never reads it beyond the cast.
        continuation_2.result = obj;
        return continuation_2;
    }

    @Override
    public final Object j(Object obj) {
        q3.d_2.T(obj);

        CoroutineScope scope = (CoroutineScope) this.result;

        Object value;

        // The session check is inside the try, so a missing session is caught here too.
        try {
            Session sesionX = activity.session;
            if (sesionX == null) { U2.f_2.h("sesion"); throw null; }
            value = XtreamApi.fetchEpisodes(sesionX, serie.id);
        } catch (Throwable th2) {
            value = q3.d_2.n(th2);
        }

        // An I2.d_2 value becomes null, so callers get null instead of a wrapped failure.
        if (value instanceof I2.d_2) {
            value = null;
        }

        return value;
    }
}
