package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.AppConfig;
import app.content.XtreamApi;

import com.soltedex.lite.ui.LoginActivity;

import java.util.List;

/**
 * Bloque suspendido: runCatching { XtreamApi.connect(user, password, dns) }, devuelto dentro de un Result.
 */
public final class LoginRequestContinuation extends N2.i implements T2.p_2 {

    public final LoginActivity activity;
    public final String user;
    public final String password;
    public Object scope;

    public LoginRequestContinuation(LoginActivity activity, String user, String password, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.user = user;
        this.password = password;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        CoroutineScope p1 = (CoroutineScope) coroutineScope;
        return ((LoginRequestContinuation) h((Continuation) continuation, p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation continuation, Object obj) {
        // The new instance carries the same credentials and keeps obj as its scope.
        LoginRequestContinuation continuation_2 = new LoginRequestContinuation(activity, user, password, continuation);
        continuation_2.scope = obj;
        return continuation_2;
    }

    @Override
    public final Object j(Object obj) {
        q3.d_2.T(obj);

        CoroutineScope scope = (CoroutineScope) this.scope;
        List list2 = activity.items;

        // Sin servidores en memoria: se cargan desde la configuración
        if (list2.isEmpty()) {
            List list3 = AppConfig.loadDnsServers(activity.getLiteApp().getStore());
            list2 = list3;
        }

        activity.items = list2;
        Object valueX;

        // Only connect is inside the try; a throw from loadDnsServers propagates instead of being
        // wrapped.
        try {
            valueX = XtreamApi.connect(user, password, list2);
        } catch (Throwable obj_2) {
            valueX = q3.d_2.n(obj_2);
        }

        // Both success and the q3.d_2.n failure value come back wrapped in I2.e.
        return new I2.e(valueX);

    }
}
