package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.AppConfig;

/**
 * Coroutine step that calls AppConfig.getLiteUpdate.
 */
public final class FetchSessionTask extends N2.i implements T2.p_2 {
    public Object result;

    public FetchSessionTask(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((FetchSessionTask) h((Continuation) p2, (CoroutineScope) p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation completion, Object obj) {
        FetchSessionTask t = new FetchSessionTask(completion);
        t.result = obj;
        return t;
    }

    @Override
    public final Object j(Object state) {
        q3.d_2.T(state);
        Object obj;
        try {
            obj = AppConfig.getLiteUpdate();
        } catch (Throwable e) {
            obj = q3.d_2.n(e);
        }
        // Any failure yields null, so callers must read null as "no update info".
        if (obj instanceof I2.d_2) {
            return null;
        }
        return obj;
    }
}
