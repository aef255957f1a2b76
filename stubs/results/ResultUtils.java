package results;

import base.ResultFailure;

import kotlin.ResultKt;

/** Stand-in for kotlin.ResultKt.createFailure (same as q3.d_2.n): the failed Result value, as a base.ResultFailure. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Object fromThrowable(Throwable exception) {
        return new ResultFailure(ResultKt.createFailure(exception));
    }
}
