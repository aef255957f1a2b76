package results;

/** Stand-in for kotlin.ResultKt.createFailure (same as q3.d_2.n): the failed Result value. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Object fromThrowable(Throwable exception) {
        return q3.d_2.n(exception);
    }
}
