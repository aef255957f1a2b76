/*
 * Runs a search for the query on the IO dispatcher, then clears the loading state and shows the
 * results with the vacio_peliculas string.
 */
package app.catalog

import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.loadSearchResults(query: String) {
    val result = withContext(Dispatchers.IO, LoadSessionContinuation(this, query, null) as suspend CoroutineScope.() -> List<Any>)
    setLoading(false)
    showContent(R.string.vacio_peliculas, result)
}
