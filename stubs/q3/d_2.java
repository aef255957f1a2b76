package q3;

import kotlin.ResultKt;

/**
 * Stand-in for kotlin.ResultKt under its minified name: T is throwOnFailure, n is createFailure
 * (its value held in an I2.d_2, the stand-in for kotlin.Result$Failure).
 */
public final class d_2 {
    private d_2() {}

    public static void T(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object n(Throwable exception) {
        return new I2.d_2(ResultKt.createFailure(exception));
    }
}
