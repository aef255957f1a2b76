package app.catalog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.content.XtreamApi;
import com.soltedex.lite.ui.MainActivity;

/**
 * Coroutine step that fetches the category list for the activity's current filter. Every call to invoke
 * runs a fresh copy made by create, so each run starts clean.
 */
public final class LoadCategoriesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainActivity activity;

    public LoadCategoriesTask(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCategoriesTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadCategoriesTask task = new LoadCategoriesTask(this.activity, completion);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object categories;
        MainActivity activity = this.activity;
        try {
            // 1: movies, 2: series, anything else: live channels
            int ordinal = activity.filter.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    categories = XtreamApi.fetchCategories(activity.session, "get_live_categories");
                } else {
                    categories = XtreamApi.fetchCategories(activity.session, "get_series_categories");
                }
            } else {
                categories = XtreamApi.fetchCategories(activity.session, "get_vod_categories");
            }
        } catch (Throwable e) {
            // A failure is turned into a value by ResultKt.createFailure instead of escaping. The check on
            // return relies on that.
            categories = ResultKt.createFailure(e);
        }
        // A captured failure becomes EmptyList.INSTANCE, so the caller gets that value and never an
        // exception.
        return categories instanceof Result.Failure ? EmptyList.INSTANCE : categories;
    }
}
