package app.catalog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.content.XtreamApi;
import app.content.Session;

import com.soltedex.lite.ui.MainActivity;

/**
 * Bloque suspendido: runCatching { XtreamApi.search(sesion, query) }.getOrDefault(emptyList())
 */
public final class LoadSessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final String query;
    public Object scope;

    public LoadSessionContinuation(MainActivity activity, String query, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((LoadSessionContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadSessionContinuation task = new LoadSessionContinuation(activity, query, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Object found;

        // The session check sits inside the try, so a missing session ends up in the catch as
        // well.
        try {
            Session session = activity.session;
            if (session == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sesion"); throw null; }
            found = XtreamApi.search(session, query);
        } catch (Throwable th) {
            found = ResultKt.createFailure(th);
        }

        // A Result.Failure value is replaced by EmptyList.INSTANCE, so callers get that value instead of a failure.
        if (found instanceof Result.Failure) {
            found = EmptyList.INSTANCE;
        }

        return found;
    }
}
