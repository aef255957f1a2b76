package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt.toList(Iterable); hands on to it. */
public final class Lists {
    private Lists() {}

    public static List toList(Iterable values) {
        return CollectionsKt.toList(values);
    }
}
