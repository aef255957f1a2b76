package base;

/** Stand-in for kotlin.Result$Failure: holds the value kotlin.ResultKt.createFailure made. */
public class ResultFailure {
    public final Object failure;

    public ResultFailure(Object failure) {
        this.failure = failure;
    }
}
