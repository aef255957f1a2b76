package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout item_card: root = the LinearLayout, poster = iv_poster, name = tv_name.
 * The last argument is a kind number (4); nothing reads it.
 */
public final class ItemCardBinding {
    public final LinearLayout root;
    public final ImageView poster;
    public final TextView name;

    public ItemCardBinding(LinearLayout root, ImageView poster, TextView name, int kind) {
        this.root = root;
        this.poster = poster;
        this.name = name;
    }
}
