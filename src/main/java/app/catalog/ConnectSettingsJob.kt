/*
 * Logs in on the IO dispatcher, then stops the loading state. On success it saves or clears the
 * connection settings, installs the session and moves to MainActivity; on failure it shows an
 * error.
 */
package app.catalog

import android.content.Intent
import app.content.AppException
import app.content.Session
import com.soltedex.lite.ui.LoginActivity
import com.soltedex.lite.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.ResultBox

suspend fun LoginActivity.connectSettings(username: String, password: String) {
    val result = withContext(Dispatchers.IO) {
        // Any exception, including a failed cast of the result, becomes a failure here instead of
        // escaping.
        runCatching { (LoginRequestContinuation(this@connectSettings, username, password, null) as suspend CoroutineScope.() -> ResultBox).invoke(this).getOrThrow() as Session? }
    }
    setLoading(false)
    result.onSuccess { session ->
        liteApp.store.prefs.edit()
            .apply { if (session == null) remove("host").remove("puerto").remove("protocolo").remove("usuario").remove("clave") else putString("host", session.host).putString("puerto", session.port).putString("protocolo", session.protocol).putString("usuario", session.username).putString("clave", session.password) }
            .apply()
        liteApp.session = session
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }.onFailure {
        // Only an AppException's own message is shown; every other error gets the generic
        // connection message.
        showError(if (it is AppException) it.message ?: "" else "No se pudo conectar. Revisa tu conexión.")
    }
}
