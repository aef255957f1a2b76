package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyList.INSTANCE (same as J2.r_2.n), taken from CollectionsKt.emptyList(). */
public final class EmptyResult {
    private EmptyResult() {}

    public static final List EMPTY = CollectionsKt.emptyList();
}
