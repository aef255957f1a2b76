/*
 * Routes main-screen events to MainActivity, with a code fixed at construction deciding whether a
 * value is a section index, a category index or a content item to open or favorite. Series open by
 * loading data in the activity's lifecycle scope. Channels and other items launch the player with
 * stream URLs built from the session. Favorites are rewritten into shared preferences as a JSON
 * array.
 */
package app.catalog

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.soltedex.lite.LiteApp
import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import com.soltedex.lite.ui.PlayerActivity
import app.content.Category
import app.content.ContentItem
import app.content.ContentType
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Acciones de la pantalla principal: secciones, categorías, reproducción y favoritos. */
internal class ItemActionHandler(private val activity: MainActivity, private val code: Int) : (Any?) -> Any? {
    /** 0: tab row, 1: category row (both with the position), 2: card click, 3: card long click. */
    override fun invoke(value: Any?): Any? = when (code) {
        0 -> onSectionSelected(value as Int)
        1 -> onCategorySelected(value as Int)
        // Dispatches to the ContentItem overload below rather than back into this function.
        2 -> invoke(value as ContentItem)
        else -> toggleFavorite(value as ContentItem)
    }

    fun onSectionSelected(index: Int) {
        // The index must lie within SectionType.values(); an out-of-range index throws.
        activity.setFilter(SectionType.values()[index])
    }

    /**
     * An out-of-range index gives null and does nothing, while a non-Category element at that
     * position makes the cast throw.
     */
    fun onCategorySelected(index: Int) {
        (activity.items.getOrNull(index) as Category?)?.let { MainActivity.loadData(activity, it.categoryId) }
    }

    operator fun invoke(item: ContentItem) {
        when (item.type) {
            ContentType.SERIE -> {
                activity.setLoading(true)
                activity.loadJob = activity.lifecycleScope.launch { activity.loadMainData(item) }
            }
            else -> {
                val session = activity.session
                val id = item.id
                val urls = when (item.type) {
                    // Channels get two candidate URLs, .m3u8 then .ts, and they are passed to the
                    // player in that order.
                    ContentType.CANAL -> listOf("${session.baseUrl()}/live/${session.username}/${session.password}/$id.m3u8", "${session.baseUrl()}/live/${session.username}/${session.password}/$id.ts")
                    else -> {
                        // A blank extension falls back to mp4, e.g. id 42 with "" becomes
                        // .../42.mp4.
                        val cleanExtension = item.extension.ifBlank { "mp4" }
                        listOf("${session.baseUrl()}/movie/${session.username}/${session.password}/$id.$cleanExtension")
                    }
                }
                activity.startActivity(Intent(activity, PlayerActivity::class.java)
                    .putStringArrayListExtra("urls", ArrayList(urls))
                    .putExtra("titulo", item.name)
                    .putExtra("en_vivo", item.type == ContentType.CANAL))
            }
        }
    }

    /** Añade el elemento a favoritos o lo quita si ya estaba; guarda como máximo 200. */
    fun toggleFavorite(item: ContentItem): Boolean {
        val store = (activity.application as LiteApp).store
        val favorites = ArrayList(store.favorites())
        // Matches on both id and type, so the same id under different content types counts as
        // separate favorites.
        val removed = favorites.removeAll { it.id == item.id && it.type == item.type }
        if (!removed) {
            // New favorites go to the front, so take(200) below drops the oldest entries beyond
            // 200 when saving.
            favorites.add(0, item)
        }
        val array = JSONArray()
        for (fav in favorites.take(200)) {
            array.put(JSONObject().put("i", fav.id).put("n", fav.name).put("g", fav.imageUrl)
                .put("t", fav.type.name).put("e", fav.extension))
        }
        store.prefs.edit().putString("favoritos", array.toString()).apply()
        Toast.makeText(activity, if (!removed) "Guardado en favoritos" else "Quitado de favoritos", Toast.LENGTH_SHORT).show()
        if (activity.filter == SectionType.FAVORITOS) {
            // Refreshes the list only while the favorites section is showing, re-reading the store
            // after the write.
            activity.showContent(R.string.status_no_favorites, (activity.application as LiteApp).store.favorites())
        }
        return true
    }
}
