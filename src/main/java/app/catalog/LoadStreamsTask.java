package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.content.ContentType;
import app.content.XtreamApi;
import com.soltedex.lite.ui.MainActivity;

/**
 * Coroutine step that fetches the streams of one category for the activity's current filter.
 */
public final class LoadStreamsTask extends N2.i implements T2.p_2 {
    public Object result;
    public final MainActivity activity;
    public final String categoryId;

    public LoadStreamsTask(MainActivity activity, String str, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.categoryId = str;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((LoadStreamsTask) h((Continuation) p2, (CoroutineScope) p1)).j(I2.h_2.c);
    }

    @Override
    public final Continuation h(Continuation completion, Object obj) {
        // The copy keeps categoryId, so every run asks for the same category.
        LoadStreamsTask t = new LoadStreamsTask(this.activity, this.categoryId, completion);
        t.result = obj;
        return t;
    }

    @Override
    public final Object j(Object state) {
        q3.d_2.T(state);
        Object streams;
        MainActivity activity = this.activity;
        try {
            // 1: movies, 2: series, anything else: live channels
            int ordinal = activity.filter.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Each branch tags its results with a matching ContentType: live gets CANAL,
                    // series SERIE and movies PELICULA.
                    streams = XtreamApi.fetchStreams(activity.session, "get_live_streams", this.categoryId, ContentType.CANAL);
                } else {
                    streams = XtreamApi.fetchStreams(activity.session, "get_series", this.categoryId, ContentType.SERIE);
                }
            } else {
                streams = XtreamApi.fetchStreams(activity.session, "get_vod_streams", this.categoryId, ContentType.PELICULA);
            }
        } catch (Throwable e) {
            // A failure is turned into a value by q3.d_2.n instead of escaping.
            streams = q3.d_2.n(e);
        }
        // A captured failure becomes J2.r_2.n, so the caller never sees the exception.
        return streams instanceof I2.d_2 ? J2.r_2.n : streams;
    }
}
