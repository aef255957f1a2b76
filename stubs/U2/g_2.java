package U2;

/** Stand-in for kotlin.jvm.internal.Lambda(int arity) under its minified name. */
public abstract class g_2 extends kotlin.jvm.internal.Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
