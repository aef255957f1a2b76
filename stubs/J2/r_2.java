package J2;

import java.util.List;

/** Stand-in for kotlin.collections.EmptyList under its minified name: n is the empty list. */
public final class r_2 {
    private r_2() {}

    public static final List n = kotlin.collections.CollectionsKt.emptyList();
}
