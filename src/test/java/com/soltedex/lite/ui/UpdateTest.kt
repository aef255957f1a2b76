/*
 * Checks the update offer that follows sign-in, which depends on the server code passed to
 * startServer. An optional offer can be declined; accepting it downloads the file with a progress
 * dialog and then sends the user to the unknown-sources settings or, once installs are allowed, to
 * the installer. A forced offer has no decline button, and when its download fails the URL is
 * opened instead. The code "100012" shows no offer at all.
 */
package com.soltedex.lite.ui

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.soltedex.lite.ui.AppHarness.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * Reads the dialog's text from the platform's android.R.id.message view.
     */
    private fun message(d: AlertDialog) = d.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun newerVersionDownloadsThenAsksForPermissionOrInstalls() {
        val base = AppHarness.startServer("100011")
        val a = AppHarness.signIn()
        val offer = AppHarness.dialogAfter(null)
        // The message is name and version, a blank line, then the notes; with no notes, as below,
        // only the first part.
        assertEquals("SolteDex Lite 1.4\n\nMejoras de estabilidad.", message(offer))
        // The optional offer shows the decline button; the forced one below hides it (GONE).
        assertEquals(View.VISIBLE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The progress dialog can open and close within one idle pass, so the wait does not
        // require it to still be showing.
        val progress = AppHarness.dialogAfter(offer, open = false)
        val settings = AppHarness.started(a, "unknown sources screen")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        // The progress reached 100 % before the dialog closed, and without install permission the
        // settings screen was opened.
        assertEquals("100 %", message(progress))
        assertFalse(progress.isShowing)

        // Once installs are allowed, the downloaded file goes to the installer through the FileProvider
        shadowOf(a.packageManager).setCanRequestPackageInstalls(true)
        // Calls the offer's positive handler again directly, with the update from the cached
        // config, now that installs are allowed.
        app.catalog.DialogClickListener(a, app.content.AppConfig.getLiteUpdate(), 0).onClick(null, 0)
        val install = AppHarness.started(a, "installer")
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The downloaded file reaches the installer as a content URI under the app's FileProvider
        // authority.
        assertTrue(install.data.toString().startsWith("content://com.soltedex.lite.fileprovider/"))
        assertTrue(base.isNotEmpty())
    }

    @Test
    fun forcedUpdateWhoseDownloadFailsOpensTheUrl() {
        val base = AppHarness.startServer("100013")
        val a = AppHarness.signIn()
        val offer = AppHarness.dialogAfter(null)
        assertEquals("SolteDex Lite 1.5", message(offer))
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val open = AppHarness.started(a, "browser")
        // The 404 on the download makes the app open the file's URL instead, and a toast gives the
        // HTTP status.
        assertEquals("$base/files/no-existe.apk", open.dataString)
        assertEquals("No se pudo descargar la actualización: HTTP 404", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun currentVersionShowsNothing() {
        AppHarness.startServer("100012")
        val a = AppHarness.signIn()
        idleUntil("categories") { a.sectionAdapter.items.isNotEmpty() }
        // The extra wait and idle give the update check time to finish, so a missing dialog means
        // no offer, not just a late one.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
