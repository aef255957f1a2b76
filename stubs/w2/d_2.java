package w2;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's textfield.ClearTextEndIconDelegate (package-private) under its minified
 * name: i is the text field, q() is refreshIconState() on the end icon.
 */
public final class d_2 {
    public EditText i;
    public View endIconView;

    public void q() {
        endIconView.refreshDrawableState();
    }
}
