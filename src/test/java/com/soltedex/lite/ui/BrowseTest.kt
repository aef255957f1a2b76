/*
 * Signs in through AppHarness against the server started with code "100012" and checks the main
 * screen as the user sees it: the tab list, the section list each tab fills, and the cards each
 * section loads. The cards helper waits until the progress bar is gone and the card names match
 * exactly, so every check is on a finished load. Searching goes through the dialog that tab 3
 * opens, and favourites are saved by a long press and listed by tab 4. A fresh MainActivity then
 * shows that favourites are read back from the app's preferences store and not kept in the
 * activity.
 */
package com.soltedex.lite.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import app.content.ContentItem
import com.soltedex.lite.R
import com.soltedex.lite.ui.AppHarness.app
import com.soltedex.lite.ui.AppHarness.clickRow
import com.soltedex.lite.ui.AppHarness.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = AppHarness.startServer("100012")
    }

    /**
     * Casts every adapter item to ContentItem, so a list holding anything else fails here with a
     * ClassCastException.
     */
    private fun names(a: MainActivity) = a.contentAdapter.items.map { (it as ContentItem).name }

    /**
     * Polls until loading has finished and the names equal the expected ones in the same order;
     * with no names given it waits for an empty list.
     */
    private fun cards(a: MainActivity, vararg expected: String) =
        idleUntil("cards ${expected.toList()}") { a.binding.progressBar.visibility != View.VISIBLE && names(a) == expected.toList() }

    @Test
    fun tabsCategoriesAndCards() {
        val a = AppHarness.signIn()
        // Tab 0 is selected on start and its sections arrive in this order, the third being a
        // category with no cards.
        idleUntil("live categories") { a.sectionAdapter.items == listOf("Noticias", "Deportes", "Canales vacíos") }
        cards(a, "Noticias 24")
        clickRow(a.binding.sectionList, 1)
        cards(a, "Deportes Uno", "Deportes Dos")
        clickRow(a.binding.sectionList, 2)
        cards(a)
        // The empty category shows the vacio_peliculas text in emptyText and makes that view
        // visible.
        assertEquals(a.getString(R.string.vacio_peliculas), a.binding.emptyText.text.toString())
        assertEquals(View.VISIBLE, a.binding.emptyText.visibility)

        clickRow(a.binding.tabsList, 1)
        idleUntil("movie categories") { a.sectionAdapter.items == listOf("Acción", "Comedia", "Cortos") }
        cards(a, "Acción en la ciudad")
        clickRow(a.binding.tabsList, 2)
        cards(a, "Historia larga", "Miniserie")
        // The tab just clicked is marked selected on its own TextView row.
        assertTrue((a.binding.tabsList.findViewHolderForAdapterPosition(2)!!.itemView as TextView).isSelected)
    }

    @Test
    fun searchAndFavourites() {
        val a = AppHarness.signIn()
        cards(a, "Noticias 24")

        clickRow(a.binding.tabsList, 3)
        // Taken straight after the click without idling, so the search dialog must already be open
        // when clickRow returns.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog).setText("d")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A one-letter query loads nothing: the list stays empty and emptyText shows
        // search_too_short.
        idleUntil("too short") { a.binding.emptyText.text.toString() == a.getString(R.string.search_too_short) }
        assertTrue(a.contentAdapter.items.isEmpty())

        clickRow(a.binding.tabsList, 3)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Reopening the search dialog shows the previous query again.
        assertEquals("d", findEdit(dialog).text.toString())
        // The padded query still finds both Deportes cards, so the spaces around it do not reach
        // the match.
        findEdit(dialog).setText(" Deportes ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        cards(a, "Deportes Uno", "Deportes Dos")

        // A long press saves a card in favourites; the favourites tab lists it, a second press removes it
        clickRow(a.binding.contentList, 1, long = true)
        // Tab 4 lists only the card that was long-pressed, position 1 of the search results.
        clickRow(a.binding.tabsList, 4)
        cards(a, "Deportes Dos")
        // Built without an intent, it opens on tab 0; the favourite it lists next can only come
        // from the shared preferences store.
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        cards(restarted, "Noticias 24")
        clickRow(restarted.binding.tabsList, 4)
        cards(restarted, "Deportes Dos")
        // A long press on a card that is already a favourite removes it.
        clickRow(restarted.binding.contentList, 0, long = true)
        cards(restarted)
        assertEquals(restarted.getString(R.string.status_no_favorites), restarted.binding.emptyText.text.toString())
        // The key is rewritten as an empty JSON array, not removed.
        assertEquals("[]", app.store.prefs.getString("favoritos", null))
    }

    /**
     * Walks the dialog's whole view tree depth first and keeps the last EditText met; it throws if
     * there is none.
     */
    private fun findEdit(d: AlertDialog): EditText {
        var found: EditText? = null
        fun walk(v: View) {
            if (v is EditText) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(d.window!!.decorView)
        return found!!
    }
}
