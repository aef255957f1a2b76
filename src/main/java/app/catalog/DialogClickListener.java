package app.catalog;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.content.AppUpdate;
import com.soltedex.lite.R;
import com.soltedex.lite.ui.MainActivity;

/**
 * One listener for two dialogs, chosen by action. For 0, arg must be an AppUpdate. Otherwise arg
 * must be the search EditText and activity a MainActivity, or the casts fail.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0: download an update, otherwise: run a search
    public final int action;
    public final AppCompatActivity activity;
    public final Object arg;

    public DialogClickListener(AppCompatActivity activity, Object obj, int i) {
        this.action = i;
        this.activity = activity;
        this.arg = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatActivity activity = this.activity;
        Object obj = this.arg;
        switch (this.action) {
            case 0:
                AppUpdate appUpdate = (AppUpdate) obj;
                String str = appUpdate.url;
                // A URL that fails the "http" prefix check gets a toast and starts no download.
                if (!a3.l_2.f0(str, "http", false)) {
                    Toast.makeText(activity, "No hay enlace de descarga.", 0).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Descargando actualizaci\u00f3n");
                // The dialog opens showing "0 %". DownloadProgressTask later rewrites this text.
                builder.setMessage("0 %");
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                // The shown dialog, the URL and the force flag go to UpdateInstaller in a new
                // coroutine.
                b3.p_2.f(androidx.lifecycle.G_2.e(activity), null, (scope, continuation) -> UpdateInstallerKt.installUpdate(activity, create, str, appUpdate.forceUpdate, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            default:
                int flags = MainActivity.NO_FLAGS;
                MainActivity mainActivity = (MainActivity) activity;
                U2.f_2.e(mainActivity, "this$0");
                EditText field = (EditText) obj;
                U2.f_2.e(field, "$campo");
                String query = field.getText().toString();
                // The query is stored even when it is too short to search.
                mainActivity.searchQuery = query;
                // Text under 2 characters, as measured after a3.d_2.A0, shows a message and starts
                // no search.
                if (a3.d_2.A0(query).toString().length() < 2) {
                    mainActivity.showEmpty(R.string.search_too_short);
                    return;
                } else {
                    mainActivity.setLoading(true);
                    // The job is kept in loadJob so the activity can reach the running search.
                    mainActivity.loadJob = b3.p_2.f(androidx.lifecycle.G_2.e(mainActivity), null, (scope, continuation) -> LoadMoviesJobKt.loadMoviesJob(mainActivity, query, (kotlin.coroutines.Continuation) continuation), 3);
                    return;
                }
        }
    }
}
