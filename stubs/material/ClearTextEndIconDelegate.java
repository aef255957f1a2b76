package material;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's textfield.ClearTextEndIconDelegate (package-private in the library;
 * Material is not a dependency): editText is the text field, refreshIconState() refreshes the end
 * icon.
 */
public final class ClearTextEndIconDelegate {
    public EditText editText;
    public View endIconView;

    public void refreshIconState() {
        endIconView.refreshDrawableState();
    }
}
