package glide;

/**
 * Stand-in for Glide's com.bumptech.glide.util.Util with its private HEX_CHAR_ARRAY, which the
 * copy reads only as Util's class initialisation.
 */
public final class GlideUtil {
    private GlideUtil() {}

    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
}
