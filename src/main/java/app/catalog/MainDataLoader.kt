/*
 * Fetches a series' episodes grouped by season on the IO dispatcher, then lets the user pick a
 * season and then an episode.
 */
package app.catalog

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.content.ContentItem
import app.content.Episode
import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.loadMainData(serie: ContentItem) {
    val episodesBySeason = withContext(Dispatchers.IO, LoadSeriesContinuation(this, serie, null) as suspend CoroutineScope.() -> LinkedHashMap<String, List<Episode>>?)
    setLoading(false)
    // A null or empty map shows only a short toast, with no dialog or picker.
    if (episodesBySeason == null || episodesBySeason.isEmpty()) {
        Toast.makeText(this, R.string.sin_capitulos, Toast.LENGTH_SHORT).show()
    } else {
        // Keys keep the map's insertion order, so dialog row i corresponds to temporadas[i], which
        // the click listener receives.
        val temporadas = episodesBySeason.keys.toList()
        // With exactly one season the season dialog is skipped and its episodes go straight to the
        // picker.
        if (temporadas.size == 1) {
            showPicker(serie, episodesBySeason.getValue(temporadas[0]))
        } else {
            val labels = temporadas.map { getString(R.string.temporada, it) }.toTypedArray()
            AlertDialog.Builder(this, R.style.Soltedex_Dialog)
                .setTitle(serie.name)
                .setItems(labels, SeasonClickListener(this, serie, episodesBySeason, temporadas))
                .create()
                .show()
        }
    }
}
