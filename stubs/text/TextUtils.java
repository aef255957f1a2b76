package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt.isBlank (same as a3.l_2.b0); hands on to it. */
public final class TextUtils {
    private TextUtils() {}

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }
}
