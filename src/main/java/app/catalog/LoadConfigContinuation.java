package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.AppConfig;

import com.soltedex.lite.ui.LoginActivity;

/**
 * Bloque suspendido: devuelve AppConfig.loadDnsServers(activity.getLiteApp().getStore()).
 */
public final class LoadConfigContinuation extends N2.i implements T2.p_2 {

    public final LoginActivity activity;

    public LoadConfigContinuation(LoginActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        CoroutineScope p1 = (CoroutineScope) coroutineScope;
        // g builds a fresh instance through h and runs its body with I2.h_2.c as the argument.
        return ((LoadConfigContinuation) h((Continuation) continuation, p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation continuation, Object obj) {
        // The scope passed as obj is not kept; only the activity is carried over.
        return new LoadConfigContinuation(activity, continuation);
    }

    @Override
    public final Object j(Object obj) {
        q3.d_2.T(obj);

        Object value;
        // The result of loadDnsServers is returned as is, with no catch around it.
        Object list_2 = AppConfig.loadDnsServers(activity.getLiteApp().getStore());

        value = list_2;

        return value;
    }
}
