package X1;

/**
 * Stand-in for Glide's com.bumptech.glide.util.Util under its minified name: a is its private
 * HEX_CHAR_ARRAY (the copy reads it only as Util's class initialisation).
 */
public final class p_2 {
    private p_2() {}

    public static final char[] a = "0123456789abcdef".toCharArray();
}
