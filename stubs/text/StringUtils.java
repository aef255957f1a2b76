package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt members (trim, contains, removeSuffix, substringAfter/Before); hands on to them. */
public final class StringUtils {
    private StringUtils() {}

    public static CharSequence trim(CharSequence value) {
        return StringsKt.trim(value);
    }

    public static boolean contains(CharSequence value, CharSequence other) {
        return StringsKt.contains(value, other, false);
    }

    public static String removeSuffix(String value, CharSequence suffix) {
        return StringsKt.removeSuffix(value, suffix);
    }

    public static String substringAfter(String value, String delimiter, String missing) {
        return StringsKt.substringAfter(value, delimiter, missing);
    }

    public static String substringBefore(String value, String delimiter) {
        return StringsKt.substringBefore(value, delimiter, value);
    }
}
