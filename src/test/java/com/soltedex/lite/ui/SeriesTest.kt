/*
 * Opens cards on the main screen, with the server started with code "100012", and checks where
 * each kind leads. A series card opens a season dialog and then an episode dialog; a series with
 * one season goes straight to its episodes, and one with no episodes only shows a toast. Episode,
 * channel and movie cards start PlayerActivity with the URLs, title and live flag in the intent. A
 * live channel's intent is also run in PlayerActivity to show that play moves on from a URL the
 * server lacks to the next one.
 */
package com.soltedex.lite.ui

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.soltedex.lite.ui.AppHarness.clickRow
import com.soltedex.lite.ui.AppHarness.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SeriesTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = AppHarness.startServer("100012")
    }

    /**
     * Tab 2 holds the series; the helper waits until both cards have loaded.
     */
    private fun seriesTab(): MainActivity {
        val a = AppHarness.signIn()
        clickRow(a.binding.tabsList, 2)
        idleUntil("series cards") { a.contentAdapter.items.size == 2 && a.binding.progressBar.visibility == View.GONE }
        return a
    }

    /**
     * Reads each row as its item's toString, which is the label the dialog shows.
     */
    private fun labels(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    /**
     * Fires the list's item click with no view and id 0; only the position matters here.
     */
    private fun pick(dialog: AlertDialog, index: Int) = dialog.listView.performItemClick(null, index, 0)

    @Test
    fun seasonsEpisodesAndPlayer() {
        val a = seriesTab()
        clickRow(a.binding.contentList, 0)
        val seasons = AppHarness.dialogAfter(null)
        // The seasons come in this order, with 10 after 2.
        assertEquals(listOf("Temporada 1", "Temporada 2", "Temporada 10"), labels(seasons.listView))
        pick(seasons, 0)
        // Passing the season dialog makes the wait skip it and return the episode dialog.
        val episodes = AppHarness.dialogAfter(seasons)
        assertEquals(listOf("1. Piloto", "2. Segundo", "3. Final"), labels(episodes.listView))
        pick(episodes, 0)
        val play = AppHarness.started(a, "player")
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        // An episode's single URL is built as base/series/user/password/id with its file
        // extension.
        assertEquals(listOf("$base/series/demo/demo1234/3011.mp4"), play.getStringArrayListExtra("urls"))
        // The player title joins the series name and the episode name with " · ".
        assertEquals("Historia larga · Piloto", play.getStringExtra("titulo"))
        // The default given is true, so false here means the intent sets en_vivo to false
        // outright.
        assertEquals(false, play.getBooleanExtra("en_vivo", true))
    }

    @Test
    fun oneSeasonGoesStraightToEpisodesAndNoneShowsToast() {
        val a = seriesTab()
        clickRow(a.binding.contentList, 1)
        // The second series has one season, so its first dialog already lists the episodes.
        assertEquals(listOf("1. Único"), labels(AppHarness.dialogAfter(null).listView))
        clickRow(a.binding.sectionList, 1)
        idleUntil("empty series") { a.contentAdapter.items.size == 1 && a.binding.progressBar.visibility == View.GONE }
        clickRow(a.binding.contentList, 0)
        // The series in section 1 has no episodes: the click shows this toast and no dialog.
        idleUntil("toast") { ShadowToast.getTextOfLatestToast() == "Esta serie no tiene capítulos" }
    }

    @Test
    fun channelAndMovieCardsOpenThePlayer() {
        val a = AppHarness.signIn()
        idleUntil("channel card") { a.contentAdapter.items.size == 1 }
        clickRow(a.binding.contentList, 0)
        val live = shadowOf(a).nextStartedActivity
        // A channel gets two URLs, the .m3u8 playlist and then the .ts stream, tried in that
        // order.
        assertEquals(listOf("$base/live/demo/demo1234/101.m3u8", "$base/live/demo/demo1234/101.ts"), live.getStringArrayListExtra("urls"))
        assertEquals(true, live.getBooleanExtra("en_vivo", false))
        // The server has no playlist for the channel: the player moves on to the stream and plays it
        val player = Robolectric.buildActivity(PlayerActivity::class.java, live).setup().get()
        // The playlist gives 404, so urlIndex moves to 1 and the stream gets ready with no error
        // view.
        idleUntil("second URL ready") { player.urlIndex == 1 && player.binding.loadingView.visibility == View.GONE }
        assertEquals("Noticias 24", player.binding.titleText.text.toString())
        assertEquals(View.GONE, player.binding.errorView.visibility)
        clickRow(a.binding.tabsList, 1)
        clickRow(a.binding.sectionList, 1)
        idleUntil("movie card") { a.contentAdapter.items.size == 1 && a.binding.progressBar.visibility == View.GONE && a.binding.emptyText.visibility != View.VISIBLE }
        clickRow(a.binding.contentList, 0)
        // A movie gets one URL, ending in its own file extension (.mkv here).
        assertEquals(listOf("$base/movie/demo/demo1234/202.mkv"), shadowOf(a).nextStartedActivity.getStringArrayListExtra("urls"))
    }
}
