/*
 * Fetches update information off the main thread and shows an update dialog when a newer build is
 * reported and the activity is not finishing.
 */
package app.catalog

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.content.AppUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppCompatActivity.UpdateCheckJob() {
    val info = withContext(Dispatchers.IO, FetchSessionTask(null) as suspend CoroutineScope.() -> AppUpdate?) ?: return
    // Version codes of 3 or lower are ignored; e.g. code 4 shows the dialog.
    if (info.code <= 3 || isFinishing) return
    val message = buildString {
        append("SolteDex Lite ").append(info.name.ifBlank { "nueva" })
        if (info.message.isNotBlank()) append("\n\n").append(info.message)
    }
    AlertDialog.Builder(this)
        .setTitle("Actualización disponible")
        .setMessage(message)
        .setPositiveButton("Actualizar", DialogClickListener(this, info, 0))
        .setCancelable(!info.forceUpdate)
        .apply { if (!info.forceUpdate) setNegativeButton("Después", null) }
        .show()
}
