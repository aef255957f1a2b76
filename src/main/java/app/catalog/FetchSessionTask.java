package app.catalog;

import app.content.AppConfig;

/**
 * Coroutine step that calls AppConfig.getLiteUpdate.
 */
public final class FetchSessionTask extends N2.i implements T2.p_2 {
    public Object result;

    public FetchSessionTask(L2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((FetchSessionTask) h((L2.d_2) p2, (b3.m_2) p1)).j(I2.h_2.c);
    }

    @Override
    public final L2.d_2 h(L2.d_2 completion, Object obj) {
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
