package I2;

/** Stand-in for kotlin.Result$Failure under its minified name: the same as base.ResultFailure. */
public final class d_2 extends base.ResultFailure {
    public d_2(Object failure) {
        super(failure);
    }
}
