package app.catalog;

import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.recyclerview.widget.RecyclerView;

import databinding.LoginBinding;

import com.soltedex.lite.R;
import com.soltedex.lite.ui.LoginActivity;
import com.soltedex.lite.ui.PlayerActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import material.ClearTextEndIconDelegate;
import material.DropdownMenuEndIconDelegate;
import material.MaterialDatePicker;
import material.PasswordToggleEndIconDelegate;

import media3ui.PlayerControlView;
import media3ui.PlayerControlViewLayoutManager;
import media3ui.SettingViewHolder;
import media3ui.TrackSelectionAdapter;

/**
 * Click listener whose behaviour is selected by {@link #kind}; {@link #target}
 * holds the object the click acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Each kind value from 0 to 9 expects its own target type. Any other value treats target as
     * PasswordToggleEndIconDelegate. A mismatched pair fails with a ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {

            case 0: {
                LoginActivity activity = (LoginActivity) target;

                LoginBinding binding = activity.binding;
                if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
                // Only the username goes through StringsKt.trim; the password is read exactly as typed.
                String user = StringsKt.trim(binding.userInput.getText().toString()).toString();

                LoginBinding binding2 = activity.binding;
                if (binding2 == null) { Intrinsics.throwUninitializedPropertyAccessException("v"); throw null; }
                String password = binding2.passwordInput.getText().toString();

                // An empty username stops here with a message, but an empty password is still
                // sent.
                if (user.length() == 0) activity.showError("Escribe tu usuario");
                else {
                    // The loading state is set before the job is launched, not after.
                    activity.setLoading(true);
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(activity),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> ConnectSettingsJobKt.connectSettings(activity, user, password, (Continuation) continuation)

                    );
                }
                break;
            }

            case 1: {
                PlayerActivity activity = (PlayerActivity) target;

                // Restart from the first URL rather than from wherever the previous attempt
                // stopped.
                activity.urlIndex = 0;
                activity.startPlayback();
                break;
            }

            case 2: {

                ((MaterialDatePicker) target).getDateSelector();

                throw null;
            }

            case 3: {

                PlayerControlView.onFullscreenButtonClicked((PlayerControlView) target);

                break;
            }

            case 4: {
                PlayerControlView controlView = ((TrackSelectionAdapter) target).playerControlView;

                Player player = controlView.player;
                // Nothing happens unless a player is set that allows setting track selections.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters current = player.getTrackSelectionParameters();

                    // The new params start from the current ones and change only the audio settings.
                    TrackSelectionParameters.Builder trackSelectionBuilder = current.buildUpon();

                    trackSelectionBuilder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    trackSelectionBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);

                    TrackSelectionParameters params = trackSelectionBuilder.build();

                    player.setTrackSelectionParameters(params);

                    // The label in slot 1 of settingsAdapter.subTexts is updated only after the params are applied;
                    // then the dialog closes.
                    String label = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    controlView.settingsAdapter.subTexts[1] = label;

                    controlView.settingsWindow.dismiss();
                }
                break;
            }

            case 5: {

                SettingViewHolder holder = (SettingViewHolder) target;
                int pos = holder.getBindingAdapterPosition();
                PlayerControlView controlView = holder.playerControlView;
                View anchor = controlView.settingsButton;

                final RecyclerView.Adapter<?> section;

                // Adapter positions 0 and 1 select the playbackSpeedAdapter or audioTrackAdapter. Any
                // other position only dismisses settingsWindow. getClass() throws if settingsButton
                // is null.
                if (pos == 0) {
                    anchor.getClass();
                    section = controlView.playbackSpeedAdapter;
                } else if (pos == 1) {
                    anchor.getClass();
                    section = controlView.audioTrackAdapter;
                } else {
                    controlView.settingsWindow.dismiss();
                    break;
                }

                controlView.displaySettingsWindow(section, anchor);

                break;
            }

            case 6: {
                PlayerControlView controlView = ((TrackSelectionAdapter) target).playerControlView;

                Player player = controlView.player;
                // Same gate as kind 4, but text overrides are cleared, only forced text is
                // auto-selected, and no label is changed.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters current = player.getTrackSelectionParameters();

                    TrackSelectionParameters.Builder trackSelectionBuilder = current.buildUpon();

                    trackSelectionBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    trackSelectionBuilder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);

                    TrackSelectionParameters params = trackSelectionBuilder.build();

                    player.setTrackSelectionParameters(params);

                    controlView.settingsWindow.dismiss();
                }
                break;
            }

            case 7: {

                PlayerControlViewLayoutManager layoutManager = (PlayerControlViewLayoutManager) target;

                // resetHideCallbacks() runs on every click; only the two overflow button ids start
                // an animator, the show or the hide one respectively.
                layoutManager.resetHideCallbacks();

                if (view.getId() == R.id.exo_overflow_show) {
                    ValueAnimator valueAnimator = layoutManager.overflowShowAnimator;
                    valueAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    ValueAnimator valueAnimator = layoutManager.overflowHideAnimator;
                    valueAnimator.start();
                } else {
                    break;
                }

                break;
            }

            case 8: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;

                EditText editText = delegate.editText;
                // Nothing happens when editText is null. A null Editable still leads to refreshIconState().
                if (editText != null) {
                    Editable text;
                    text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    delegate.refreshIconState();
                }

                break;
            }

            case 9: {
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;

                delegate.showHideDropdown();
                break;
            }

            default: {
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;

                TextView textView = delegate.editText;
                if (textView != null) {
                    // getSelectionEnd() is read before the toggle and restored after it; -1 (no
                    // selection) is not restored.
                    int end = textView.getSelectionEnd();

                    TextView textView2 = delegate.editText;
                    // A PasswordTransformationMethod is removed; anything else, including none, is
                    // replaced by one.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (end >= 0) delegate.editText.setSelection(end);
                    delegate.refreshIconState();
                }
                break;
            }
        }
    }
}
