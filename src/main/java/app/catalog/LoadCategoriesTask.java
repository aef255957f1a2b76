package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.XtreamApi;
import com.soltedex.lite.ui.MainActivity;

/**
 * Coroutine step that fetches the category list for the activity's current filter. Every call to g
 * runs a fresh copy made by h, so each run starts clean.
 */
public final class LoadCategoriesTask extends N2.i implements T2.p_2 {
    public Object result;
    public final MainActivity activity;

    public LoadCategoriesTask(MainActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((LoadCategoriesTask) h((Continuation) p2, (CoroutineScope) p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation completion, Object obj) {
        LoadCategoriesTask t = new LoadCategoriesTask(this.activity, completion);
        t.result = obj;
        return t;
    }

    @Override
    public final Object j(Object state) {
        q3.d_2.T(state);
        Object obj;
        MainActivity activity = this.activity;
        try {
            // 1: movies, 2: series, anything else: live channels
            int ordinal = activity.filter.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    obj = XtreamApi.fetchCategories(activity.session, "get_live_categories");
                } else {
                    obj = XtreamApi.fetchCategories(activity.session, "get_series_categories");
                }
            } else {
                obj = XtreamApi.fetchCategories(activity.session, "get_vod_categories");
            }
        } catch (Throwable e) {
            // A failure is turned into a value by q3.d_2.n instead of escaping. The check on
            // return relies on that.
            obj = q3.d_2.n(e);
        }
        // A captured failure becomes J2.r_2.n, so the caller gets that value and never an
        // exception.
        return obj instanceof I2.d_2 ? J2.r_2.n : obj;
    }
}
