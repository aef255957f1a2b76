/*
 * Downloads a file from the given URL into the app's downloads folder, or into the internal files
 * folder when that folder is unavailable. The work runs on the IO dispatcher, and whole-percent
 * progress is reported on the main thread. Any failure, including a non-2xx status, a missing body
 * or a short read, ends up as a failed Result. Earlier matching APKs are deleted first, so only
 * the new timestamped file remains.
 */
package app.catalog

import android.content.Context
import android.os.Environment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun Context.apkDownloadJob(url: String, onProgress: (Int) -> Unit): Result<File> = withContext(Dispatchers.IO) {
    runCatching {
        val out = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir
        out.mkdirs()
        // Removes earlier downloads whose names start with the same prefix and end in .apk. If
        // listFiles returns null, nothing is deleted.
        out.listFiles()?.filter { it.name.startsWith("soltedex-lite") && it.name.endsWith(".apk") }?.forEach { it.delete() }
        val target = File(out, "soltedex-lite-${System.currentTimeMillis()}.apk")
        HttpClientHolder.client.newCall(
            Request.Builder().url(url).header("User-Agent", "SolteDexLite (Android)").build(),
        ).execute().use { response ->
            if (response.code !in 200..299) error("HTTP ${response.code}")
            val body = response.body ?: error("sin cuerpo")
            val total = body.contentLength()
            var copied = 0L
            var lastProgress = -1
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        copied += n
                        if (total > 0) {
                            // Gives an integer percent, e.g. 3,276,800 of 6,553,600 bytes gives
                            // 50. Only changes are posted, so the callback runs at most about 101
                            // times.
                            val progress = ((copied * 100) / total).toInt()
                            if (progress != lastProgress) {
                                lastProgress = progress
                                withContext(Dispatchers.Main) { onProgress(progress) }
                            }
                        }
                    }
                }
            }
            // When the server sends no length (total is -1), the size cannot be checked and
            // progress is never reported.
            if (total > 0 && copied != total) error("descarga incompleta")
        }
        target
    }
}
