package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.XtreamApi;
import app.content.Session;

import com.soltedex.lite.ui.MainActivity;

/**
 * Bloque suspendido: runCatching { XtreamApi.search(sesion, query) }.getOrDefault(emptyList())
 */
public final class LoadSessionContinuation extends N2.i implements T2.p_2 {

    public final MainActivity activity;
    public final String query;
    public Object result;

    public LoadSessionContinuation(MainActivity activity, String query, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        CoroutineScope p1 = (CoroutineScope) coroutineScope;
        return ((LoadSessionContinuation) h((Continuation) continuation, p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation continuation, Object p) {
        LoadSessionContinuation continuation_2 = new LoadSessionContinuation(activity, query, continuation);
        continuation_2.result = p;
        return continuation_2;
    }

    @Override
    public final Object j(Object obj) {
        q3.d_2.T(obj);

        CoroutineScope scope = (CoroutineScope) this.result;

        Object obj_2;

        // The session check sits inside the try, so a missing session ends up in the catch as
        // well.
        try {
            Session session = activity.session;
            if (session == null) {
                U2.f_2.h("sesion"); throw null; }
            obj_2 = XtreamApi.search(session, query);
        } catch (Throwable th) {
            obj_2 = q3.d_2.n(th);
        }

        // An I2.d_2 value is replaced by J2.r_2.n, so callers get that value instead of a failure.
        if (obj_2 instanceof I2.d_2) {
            obj_2 = J2.r_2.n;
        }

        return obj_2;
    }
}
