package base;

/** Stand-in for kotlin.Result$Failure (same as I2.d_2): holds the value kotlin.ResultKt.createFailure made. */
public final class ResultFailure {
    public final Object failure;

    public ResultFailure(Object failure) {
        this.failure = failure;
    }
}
