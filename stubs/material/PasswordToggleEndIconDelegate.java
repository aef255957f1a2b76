package material;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's textfield.PasswordToggleEndIconDelegate (package-private in the library;
 * Material is not a dependency): editText is the text field, refreshIconState() refreshes the end
 * icon.
 */
public final class PasswordToggleEndIconDelegate {
    public EditText editText;
    public View endIconView;

    public void refreshIconState() {
        endIconView.refreshDrawableState();
    }
}
