package w2;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's textfield.PasswordToggleEndIconDelegate (package-private) under its
 * minified name: f is the text field, q() is refreshIconState() on the end icon.
 */
public final class u_2 {
    public EditText f;
    public View endIconView;

    public void q() {
        endIconView.refreshDrawableState();
    }
}
