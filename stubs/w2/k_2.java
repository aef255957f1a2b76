package w2;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's textfield.DropdownMenuEndIconDelegate (package-private) under its
 * minified name: u() is showHideDropdown() on its AutoCompleteTextView.
 */
public final class k_2 {
    public AutoCompleteTextView autoCompleteTextView;

    public void u() {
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
