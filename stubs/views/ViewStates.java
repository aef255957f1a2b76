package views;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's ViewCompat static view map (private in the library) under this
 * name; the copy only reads it.
 */
public final class ViewStates {
    private ViewStates() {}

    public static final WeakHashMap tags = new WeakHashMap();
}
