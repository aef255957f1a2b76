package base;

/** Stand-in for kotlin.Result$Failure (I2.d_2 is the same under its minified name): holds the value kotlin.ResultKt.createFailure made. */
public class ResultFailure {
    public final Object failure;

    public ResultFailure(Object failure) {
        this.failure = failure;
    }
}
