package util;

/** Two small helpers of the data classes (a hash step and a string join); no library member behind them. */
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
