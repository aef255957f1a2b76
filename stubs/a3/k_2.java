package a3;

/** Stand-in for kotlin.text.StringsKt (StringNumberConversions) under its minified name: Z is toIntOrNull. */
public final class k_2 {
    private k_2() {}

    public static Integer Z(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
