package app.catalog

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.soltedex.lite.LiteApp
import com.soltedex.lite.R
import com.soltedex.lite.ui.MainActivity
import com.soltedex.lite.ui.PlayerActivity
import app.content.ContentItem
import app.content.ContentType
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Acciones de la pantalla principal: secciones, categorías, reproducción y favoritos. */
internal class ItemActionHandler(private val activity: MainActivity) {
    fun onSectionSelected(index: Int) {
        activity.showSection(SectionType.values()[index])
    }

    fun onCategorySelected(index: Int) {
        activity.categories.getOrNull(index)?.let { activity.loadData(it.id) }
    }

    operator fun invoke(item: ContentItem) {
        when (item.type) {
            ContentType.SERIE -> {
                activity.setLoading(true)
                activity.loadJob = activity.lifecycleScope.launch { MainDataLoader(activity, item) }
            }
            else -> {
                val s = activity.sesion
                val id = item.id
                val urls = when (item.type) {
                    ContentType.CANAL -> listOf("${s.baseUrl()}/live/${s.username}/${s.password}/$id.m3u8", "${s.baseUrl()}/live/${s.username}/${s.password}/$id.ts")
                    else -> {
                        val cleanExtension = item.extension.ifBlank { "mp4" }
                        listOf("${s.baseUrl()}/movie/${s.username}/${s.password}/$id.$cleanExtension")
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
        val removed = favorites.removeAll { it.id == item.id && it.type == item.type }
        if (!removed) {
            favorites.add(0, item)
        }
        val array = JSONArray()
        for (fav in favorites.take(200)) {
            array.put(JSONObject().put("i", fav.id).put("n", fav.name).put("g", fav.image)
                .put("t", fav.type.name).put("e", fav.extension))
        }
        store.prefs.edit().putString("favoritos", array.toString()).apply()
        Toast.makeText(activity, if (!removed) "Guardado en favoritos" else "Quitado de favoritos", Toast.LENGTH_SHORT).show()
        if (activity.currentSection == SectionType.FAVORITOS) {
            activity.showContent(R.string.vacio_favoritos, (activity.application as LiteApp).store.favorites())
        }
        return true
    }
}
