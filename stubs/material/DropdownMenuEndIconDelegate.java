package material;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's textfield.DropdownMenuEndIconDelegate (package-private in the library;
 * Material is not a dependency): showHideDropdown() on its AutoCompleteTextView.
 */
public final class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;

    public void showHideDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
