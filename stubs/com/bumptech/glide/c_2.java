package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding.ViewBindings.findChildViewById (moved by R8 under this name;
 * viewbinding is not served from Maven Central): s finds the view with the id among the root's
 * children and their descendants, or returns null.
 */
public final class c_2 {
    private c_2() {}

    public static View s(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
