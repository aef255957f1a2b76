package results;

import kotlin.ResultKt;

/**
 * Stand-in for the box of kotlin.Result as Java code builds it ({@code new ResultBox(value)}):
 * it holds a success value or a failure made by kotlin.ResultKt.createFailure.
 * getOrThrow() hands the value on to kotlin.ResultKt.throwOnFailure, as Result.getOrThrow does.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public Object getOrThrow() {
        ResultKt.throwOnFailure(value);
        return value;
    }
}
