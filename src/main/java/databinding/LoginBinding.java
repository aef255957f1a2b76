package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** View binding of layout activity_login: the four views the login screen uses. */
public final class LoginBinding {
    public TextView errorText;
    public EditText userInput;
    public EditText passwordInput;
    public Button loginButton;
}
