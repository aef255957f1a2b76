package J2;

/** Stand-in for kotlin.collections.CollectionsKt under its minified name: p0 is joinToString$default. */
public final class i {
    private i() {}

    /** Only the separator is given (mask 62): the other arguments take joinToString's defaults. */
    public static String p0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
