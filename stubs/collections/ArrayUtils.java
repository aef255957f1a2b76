package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections.ArraysKt.asList(T[]) (inlined listOf(vararg)); hands on to it. */
public final class ArrayUtils {
    private ArrayUtils() {}

    public static List asList(Object[] values) {
        return ArraysKt.asList(values);
    }
}
