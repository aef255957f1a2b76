package J2;

import java.util.Map;

/** Stand-in for kotlin.collections.MapsKt under its minified name: K is getValue. */
public final class u_2 {
    private u_2() {}

    public static Object K(Map map, Object key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
