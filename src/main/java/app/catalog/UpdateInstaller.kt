/*
 * Dismisses the progress dialog whatever the download's outcome, then branches on the result:
 * success leads to the install permission check, failure to an error toast.
 */
package app.catalog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Downloads the APK off the main thread, then hands it to the system installer or, on failure, opens the URL.
suspend fun Activity.installUpdate(progress: Dialog, url: String, askPermission: Boolean) {
    // Exceptions are kept in the Result for the failure branch below; each progress value is
    // handed with the dialog to DownloadProgressTask.
    val download = withContext(Dispatchers.IO) { runCatching { apkDownloadJob(url) { DownloadProgressTask(progress as AlertDialog, it, null).invoke(this, null) }.getOrThrow() } }
    progress.dismiss()
    var started = false
    download.getOrNull()?.let { apk ->
        val needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !packageManager.canRequestPackageInstalls()
        if (needsPermission) {
            runCatching {
                // Opening the settings screen leaves started false, so the toast below still asks
                // the user to press Actualizar again.
                startActivity(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "package:$packageName".toUri())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        } else {
            // content:// amb FileProvider.
            val uri = runCatching { FileProvider.getUriForFile(this@installUpdate, "$packageName.fileprovider", apk) }.getOrNull()
            if (uri != null) {
                val install = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // started is true only if the installer activity launched without throwing.
                started = runCatching { startActivity(install) }.isSuccess
            }
        }
        if (!started) {
            Toast.makeText(
                this@installUpdate,
                "Permite instalar apps desde Catalogo y vuelve a pulsar Actualizar.",
                Toast.LENGTH_LONG
            ).show()
            if (!askPermission) return
        }
    }
    // Only a failed download reaches here; the URL is opened as a fallback, and any error from
    // that launch is ignored.
    download.exceptionOrNull()?.let {
        Toast.makeText(this@installUpdate, "No se pudo descargar la actualización: ${it.message ?: "error"}", Toast.LENGTH_LONG).show()
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, url.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
