package results;

import kotlin.ResultKt;

/** Stand-in for kotlin.ResultKt.createFailure: the failed Result value, held in a base.ResultFailure. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Object fromThrowable(Throwable exception) {
        return new base.ResultFailure(ResultKt.createFailure(exception));
    }
}
