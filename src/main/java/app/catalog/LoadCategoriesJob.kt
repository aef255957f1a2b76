/*
 * Fetches categories off the main thread, fills the section adapter with their names and selects
 * the first. It then loads that category's data, or shows the vacio_peliculas message when the
 * list is empty.
 */
package app.catalog

import app.content.Category
import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.loadCategoriesJob() {
    val cats = withContext(Dispatchers.IO, LoadCategoriesTask(this, null) as suspend CoroutineScope.() -> List<Category>)
    items = cats
    sectionAdapter.items = cats.map { it.categoryName }
    sectionAdapter.selectedIndex = 0
    sectionAdapter.notifyDataSetChanged()
    if (cats.isEmpty()) {
        setLoading(false)
        showEmpty(R.string.vacio_peliculas)
    } else {
        MainActivity.loadData(this, cats.first().categoryId)
    }
}
