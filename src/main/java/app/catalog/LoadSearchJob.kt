package app.catalog

import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.loadSearchJob(query: String) {
    val result = withContext(Dispatchers.IO) { LoadSearchTask(query) }
    setLoading(false)
    showContent(R.string.vacio_peliculas, result)
}
