package I2;

/** Stand-in for kotlin.Unit under its minified name: c is Unit.INSTANCE. */
public final class h_2 {
    private h_2() {}

    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
