package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt.toIntOrNull(String); hands on to it. */
public final class Numbers {
    private Numbers() {}

    public static Integer toIntOrNull(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
