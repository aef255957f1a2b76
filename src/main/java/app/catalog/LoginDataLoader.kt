/*
 * Loads the login screen's item list on the IO dispatcher and assigns it to items when done.
 */
package app.catalog

import com.soltedex.lite.ui.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginActivity.loadLoginData() {
    items = withContext(Dispatchers.IO, LoadConfigContinuation(this, null) as suspend CoroutineScope.() -> List<Any>)
}
