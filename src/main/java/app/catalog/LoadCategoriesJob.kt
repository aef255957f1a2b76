package app.catalog

import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.loadCategoriesJob() {
    val cats = withContext(Dispatchers.IO) { LoadCategoriesTask() }
    categories = cats
    adaptadorCategorias.items = cats.map { it.name }
    adaptadorCategorias.selectedPos = 0
    adaptadorCategorias.notifyDataSetChanged()
    if (cats.isEmpty()) {
        setLoading(false)
        showEmpty(R.string.vacio_peliculas)
    } else {
        loadData(cats.first().id)
    }
}
