package app.catalog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.content.AppConfig;

import com.soltedex.lite.ui.LoginActivity;

/**
 * Bloque suspendido: devuelve AppConfig.loadDnsServers(activity.getLiteApp().getStore()).
 */
public final class LoadConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginActivity activity;

    public LoadConfigContinuation(LoginActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // invoke builds a fresh instance through create and runs its body with Unit.INSTANCE as the argument.
        return ((LoadConfigContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope passed as value is not kept; only the activity is carried over.
        return new LoadConfigContinuation(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The result of loadDnsServers is returned as is, with no catch around it.
        return AppConfig.loadDnsServers(activity.getLiteApp().getStore());
    }
}
