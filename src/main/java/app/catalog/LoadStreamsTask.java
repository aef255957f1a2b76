/*
 * Coroutine body that fetches the streams of one category for the activity's current filter, using
 * a different XtreamApi action and ContentType for movies, series and live channels. create copies
 * activity and categoryId into a fresh instance bound to the new continuation, and invoke runs
 * that copy directly. A failed fetch returns the same empty list as an empty category, so the two
 * cannot be told apart.
 */
package app.catalog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.content.ContentType;
import app.content.XtreamApi;
import com.soltedex.lite.ui.MainActivity;

public final class LoadStreamsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainActivity activity;
    public final String categoryId;

    public LoadStreamsTask(MainActivity activity, String categoryId, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadStreamsTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadStreamsTask task = new LoadStreamsTask(this.activity, this.categoryId, completion);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(result);
        Object streams;
        MainActivity activity = this.activity;
        // Reading activity.filter happens inside the try, so a null filter also ends as an empty
        // list rather than an exception.
        try {
            // 1: movies, 2: series, anything else: live channels
            int ordinal = activity.filter.ordinal();
            // Ordinal 0, or 3 and above, passes both tests and requests live channels tagged
            // CANAL.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    streams = XtreamApi.fetchStreams(activity.session, "get_live_streams", this.categoryId, ContentType.CANAL);
                } else {
                    streams = XtreamApi.fetchStreams(activity.session, "get_series", this.categoryId, ContentType.SERIE);
                }
            } else {
                streams = XtreamApi.fetchStreams(activity.session, "get_vod_streams", this.categoryId, ContentType.PELICULA);
            }
        } catch (Throwable e) {
            // A failure is turned into a value by ResultKt.createFailure instead of escaping.
            streams = ResultKt.createFailure(e);
        }
        // A captured failure becomes EmptyList.INSTANCE, so the caller never sees the exception.
        return streams instanceof Result.Failure ? EmptyList.INSTANCE : streams;
    }
}
