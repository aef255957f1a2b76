/*
 * Coroutine body that asks AppConfig.getLiteUpdate for update data and returns it, or null when
 * that call throws. invoke builds a fresh copy through create, which stores the scope, and returns
 * whatever that copy's invokeSuspend gives.
 */
package app.catalog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.content.AppConfig;

public final class FetchSessionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public FetchSessionTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchSessionTask task = new FetchSessionTask(completion);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object update;
        try {
            update = AppConfig.getLiteUpdate();
        } catch (Throwable e) {
            update = ResultKt.createFailure(e);
        }
        // Any Throwable from the lookup ends here as null, so the caller sees no exception and no
        // error details.
        if (update instanceof Result.Failure) {
            return null;
        }
        return update;
    }
}
