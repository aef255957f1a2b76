package util;

/** Two R8 outlines under readable names; no library member behind them. */
public final class Strings {
    private Strings() {}

    /** Data-class hash step: (acc + s.hashCode()) * multiplier. */
    public static int hashCombine(int acc, int multiplier, String s) {
        return (acc + s.hashCode()) * multiplier;
    }

    /** sb.append(first).append(second).toString(). */
    public static String joinWith(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
