/*
 * Handles a dialog button press in one of two ways, chosen by action. For 0, arg is an AppUpdate,
 * and its download starts in a coroutine behind a progress dialog. For any other value, activity
 * must be a MainActivity and arg the search EditText, whose text is recorded and then searched.
 * Each branch casts activity and arg, so they must match the action or onClick throws
 * ClassCastException.
 */
package app.catalog;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.content.AppUpdate;
import com.soltedex.lite.R;
import com.soltedex.lite.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0: download an update, otherwise: run a search
    public final int action;
    public final AppCompatActivity activity;
    public final Object arg;

    public DialogClickListener(AppCompatActivity activity, Object arg, int action) {
        this.action = action;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity activity = this.activity;
        Object arg = this.arg;
        switch (this.action) {
            case 0:
                AppUpdate appUpdate = (AppUpdate) arg;
                String url = appUpdate.url;
                if (!StringsKt.startsWith(url, "http", false)) {
                    Toast.makeText(activity, "No hay enlace de descarga.", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Descargando actualizaci\u00f3n");
                // The dialog starts at "0 %", the same "N %" form that DownloadProgressTask writes
                // into a dialog.
                builder.setMessage("0 %");
                // The dialog is not cancelable, so back presses and outside taps cannot close it
                // while the download runs.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The coroutine is launched in the activity's lifecycleScope, so the job is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateInstallerKt.installUpdate(activity, dialog, url, appUpdate.forceUpdate, continuation));
                return;
            default:
                MainActivity mainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                EditText field = (EditText) arg;
                Intrinsics.checkNotNullParameter(field, "$campo");
                String query = field.getText().toString();
                // searchQuery is stored before the length check, so even rejected text such as " a
                // " stays recorded.
                mainActivity.searchQuery = query;
                // Text under 2 characters, as measured after StringsKt.trim, shows a message and starts
                // no search.
                if (StringsKt.trim(query).toString().length() < 2) {
                    mainActivity.showEmpty(R.string.search_too_short);
                    return;
                } else {
                    mainActivity.setLoading(true);
                    // The untrimmed text goes to loadSearchResults, and the returned Job is kept
                    // in loadJob.
                    mainActivity.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadMoviesJobKt.loadSearchResults(mainActivity, query, continuation));
                    return;
                }
        }
    }
}
