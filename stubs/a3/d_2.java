package a3;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under its minified name: A0 is trim, t0 is split. */
public final class d_2 {
    private d_2() {}

    public static CharSequence A0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split(text, delimiter, ignoreCase, limit), with limit moved first as the minified call has it. */
    public static List t0(int limit, CharSequence text, String delimiter, boolean ignoreCase) {
        return StringsKt.split(text, new String[]{delimiter}, ignoreCase, limit);
    }
}
