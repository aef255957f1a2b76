package app.catalog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.content.AppConfig;
import app.content.XtreamApi;

import com.soltedex.lite.ui.LoginActivity;

import java.util.List;

import results.ResultBox;

/**
 * Bloque suspendido: runCatching { XtreamApi.connect(user, password, dns) }, devuelto dentro de un Result.
 */
public final class LoginRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginActivity activity;
    public final String user;
    public final String password;
    public Object scope;

    public LoginRequestContinuation(LoginActivity activity, String user, String password, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.user = user;
        this.password = password;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((LoginRequestContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance carries the same credentials and keeps value as its scope.
        LoginRequestContinuation task = new LoginRequestContinuation(activity, user, password, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        List servers = activity.items;

        // Sin servidores en memoria: se cargan desde la configuración
        if (servers.isEmpty()) {
            servers = AppConfig.loadDnsServers(activity.getLiteApp().getStore());
        }

        activity.items = servers;
        Object session;

        // Only connect is inside the try; a throw from loadDnsServers propagates instead of being
        // wrapped.
        try {
            session = XtreamApi.connect(user, password, servers);
        } catch (Throwable error) {
            session = ResultKt.createFailure(error);
        }

        // Both success and the ResultKt.createFailure failure value come back wrapped in ResultBox.
        return new ResultBox(session);

    }
}
