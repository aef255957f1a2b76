package B1;

/** Stand-in for R8 outlines under their minified name; each does its one computation. */
public final class a_2 {
    private a_2() {}

    /** One step of a data class hashCode: (accumulated + text.hashCode()) * multiplier. */
    public static int k(int accumulated, int multiplier, String text) {
        return (accumulated + text.hashCode()) * multiplier;
    }

    /** builder.append(first).append(second).toString(). */
    public static String q(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
