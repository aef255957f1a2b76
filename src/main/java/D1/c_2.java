package D1;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout item_card, kept under its minified name: o = root LinearLayout,
 * p = iv_poster, q = tv_name. The last argument is the merged class id (4); nothing reads it.
 */
public final class c_2 {
    public final Object o;
    public final Object p;
    public final Object q;

    public c_2(LinearLayout root, ImageView poster, TextView name, int kind) {
        this.o = root;
        this.p = poster;
        this.q = name;
    }
}
