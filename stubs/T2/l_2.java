package T2;

/** Stand-in for kotlin.jvm.functions.Function1 under its minified name: c(Object) is invoke(Object). */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object c(Object value);

    @Override
    default Object invoke(Object value) {
        return c(value);
    }
}
