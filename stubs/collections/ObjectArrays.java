package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections.ArraysKt.asList(T[]) (from an inlined sortedWith); hands on to it. */
public final class ObjectArrays {
    private ObjectArrays() {}

    public static List asList(Object[] values) {
        return ArraysKt.asList(values);
    }
}
