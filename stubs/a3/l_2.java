package a3;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt (StringsJVM) under its minified name: b0 is isBlank, f0 is startsWith. */
public final class l_2 {
    private l_2() {}

    public static boolean b0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean f0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
