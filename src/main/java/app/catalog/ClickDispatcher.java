package app.catalog;

import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import databinding.LoginBinding;

import com.soltedex.lite.ui.LoginActivity;
import com.soltedex.lite.ui.PlayerActivity;

/**
 * Click listener whose behaviour is selected by {@link #kind}; {@link #target}
 * holds the object the click acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Each kind value from 0 to 9 expects its own target type. Any other value treats target as
     * w2.u_2. A mismatched pair fails with a ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {

            case 0: {
                LoginActivity this_ = (LoginActivity) target;

                LoginBinding binding = this_.binding;
                if (binding == null) { U2.f_2.h("v"); throw null; }
                // Only the username goes through a3.d_2.A0; the password is read exactly as typed.
                String user = a3.d_2.A0(((EditText) binding.userInput).getText().toString()).toString();

                LoginBinding binding2 = this_.binding;
                if (binding2 == null) { U2.f_2.h("v"); throw null; }
                String password = ((EditText) binding2.passwordInput).getText().toString();

                // An empty username stops here with a message, but an empty password is still
                // sent.
                if (user.length() == 0) this_.showError("Escribe tu usuario");
                else {
                    // The loading state is set before the job is launched, not after.
                    this_.setLoading(true);
                    b3.p_2.f(
                            androidx.lifecycle.G_2.e(this_),
                            null,
                            (scope, continuation) -> ConnectSettingsJobKt.connectSettings(this_, user, password, (kotlin.coroutines.Continuation) continuation),
                            3

                    );
                }
                break;
            }

            case 1: {
                PlayerActivity this_ = (PlayerActivity) target;

                // Restart from the first URL rather than from wherever the previous attempt
                // stopped.
                this_.urlIndex = 0;
                this_.startPlayback();
                break;
            }

            case 2: {

                ((com.google.android.material.datepicker.m_2) target).I();

                throw null;
            }

            case 3: {

                o1.r_2.a((o1.r_2) target);

                break;
            }

            case 4: {
                o1.r_2 this_ = ((o1.e) target).g;

                Player window_1 = this_.w0;
                // Nothing happens unless w0 is set and c(29) holds.
                if (window_1 != null && window_1.isCommandAvailable(29)) {
                    TrackSelectionParameters current = this_.w0.getTrackSelectionParameters();
                    Player window_2 = this_.w0;

                    // The new params start from the current ones and change only what a(1) and
                    // i(1) set.
                    TrackSelectionParameters.Builder trackSelectionBuilder = current.buildUpon();

                    trackSelectionBuilder.clearOverridesOfType(1);
                    trackSelectionBuilder.setTrackTypeDisabled(1, false);

                    TrackSelectionParameters params = trackSelectionBuilder.build();

                    window_2.setTrackSelectionParameters(params);

                    // The label in slot 1 of s.e is updated only after the params are applied;
                    // then the dialog closes.
                    String label = this_.getResources().getString(2131820643);
                    this_.s.e[1] = label;

                    this_.x.dismiss();
                }
                break;
            }

            case 5: {

                o1.k_2 holder = (o1.k_2) target;
                int pos = holder.b();
                o1.r_2 fragment = holder.x;
                View anchor = fragment.M;

                final r1.x_2 section;

                // Adapter positions 0 and 1 select section t or v. Any other position only
                // dismisses x. getClass() throws if M is null.
                if (pos == 0) {
                    anchor.getClass();
                    section = fragment.t;
                } else if (pos == 1) {
                    anchor.getClass();
                    section = fragment.v;
                } else {
                    fragment.x.dismiss();
                    break;
                }

                fragment.e(section, anchor);

                break;
            }

            case 6: {
                o1.r_2 this_ = ((o1.e) target).g;

                Player window_1 = this_.w0;
                // Same gate as kind 4, but the params get a(3) and v = -3, and no label is
                // changed.
                if (window_1 != null && window_1.isCommandAvailable(29)) {
                    TrackSelectionParameters current = this_.w0.getTrackSelectionParameters();
                    Player window_2 = this_.w0;

                    TrackSelectionParameters.Builder trackSelectionBuilder = current.buildUpon();

                    trackSelectionBuilder.clearOverridesOfType(3);
                    trackSelectionBuilder.setIgnoredTextSelectionFlags(-3);

                    TrackSelectionParameters params = trackSelectionBuilder.build();

                    window_2.setTrackSelectionParameters(params);

                    this_.x.dismiss();
                }
                break;
            }

            case 7: {

                o1.w_2 this_ = (o1.w_2) target;

                // g() runs on every click; only the two known view ids start an animator, q or r
                // respectively.
                this_.g();

                if (it.getId() == 2131362008) {
                    ValueAnimator valueAnimator = this_.q;
                    valueAnimator.start();
                } else if (it.getId() == 2131362007) {
                    ValueAnimator valueAnimator = this_.r;
                    valueAnimator.start();
                } else {
                    break;
                }

                break;
            }

            case 8: {
                w2.d_2 this_ = (w2.d_2) target;

                EditText editText = this_.i;
                // Nothing happens when i is null. A null Editable still leads to q().
                if (editText != null) {
                    Editable text;
                    text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    this_.q();
                }

                break;
            }

            case 9: {
                w2.k_2 this_ = (w2.k_2) target;

                this_.u();
                break;
            }

            default: {
                w2.u_2 this_ = (w2.u_2) target;

                TextView textView = this_.f;
                if (textView != null) {
                    // getSelectionEnd() is read before the toggle and restored after it; -1 (no
                    // selection) is not restored.
                    int end = textView.getSelectionEnd();

                    TextView textView2 = this_.f;
                    // A PasswordTransformationMethod is removed; anything else, including none, is
                    // replaced by one.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        this_.f.setTransformationMethod(null);
                    } else {
                        this_.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (end >= 0) this_.f.setSelection(end);
                    this_.q();
                }
                break;
            }
        }
    }
}
