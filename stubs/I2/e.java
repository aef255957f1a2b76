package I2;

import kotlin.ResultKt;

/**
 * Stand-in for the box of kotlin.Result as the decompiled code builds it ({@code new I2.e(value)}):
 * it holds a success value or a failure made by q3.d_2.n (kotlin.ResultKt.createFailure).
 * getOrThrow() hands the failure on to kotlin.ResultKt.throwOnFailure, as Result.getOrThrow does.
 */
public final class e {
    public final Object value;

    public e(Object value) {
        this.value = value;
    }

    public Object getOrThrow() {
        ResultKt.throwOnFailure(value instanceof d_2 ? ((d_2) value).failure : value);
        return value;
    }
}
