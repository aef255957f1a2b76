package app.catalog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.content.ContentItem;
import app.content.Session;
import app.content.XtreamApi;

import com.soltedex.lite.ui.MainActivity;

/**
 * Bloque suspendido: runCatching { XtreamApi.fetchEpisodes(sesion, serie.id) }.getOrNull()
 */
public final class LoadSeriesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final ContentItem serie;
    public Object scope;

    public LoadSeriesContinuation(MainActivity activity, ContentItem serie, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.serie = serie;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((LoadSeriesContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadSeriesContinuation task = new LoadSeriesContinuation(activity, serie, continuation);
        // value is stored as the scope, but invokeSuspend never reads it.
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Object value;

        // The session check is inside the try, so a missing session is caught here too.
        try {
            Session session = activity.session;
            if (session == null) { Intrinsics.throwUninitializedPropertyAccessException("sesion"); throw null; }
            value = XtreamApi.fetchEpisodes(session, serie.id);
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }

        // A Result.Failure value becomes null, so callers get null instead of a wrapped failure.
        if (value instanceof Result.Failure) {
            value = null;
        }

        return value;
    }
}
