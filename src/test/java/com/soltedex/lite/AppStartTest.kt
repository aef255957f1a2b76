/*
 * Drives the app from its launcher intent. With no saved session the login form shows. After
 * session keys are written to the preferences and the application's onCreate is rerun, the session
 * is restored and the login activity finishes and starts the main screen. The main screen then
 * shows five tabs with the first selected.
 */
package com.soltedex.lite

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.soltedex.lite.ui.AppHarness
import com.soltedex.lite.ui.LoginActivity
import com.soltedex.lite.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() {
        // Each test starts with the local panel server running and the remote config pointed at
        // it.
        AppHarness.startServer()
    }

    @Test
    fun launcherShowsLoginFormAndSavedSessionGoesToMain() {
        val app = RuntimeEnvironment.getApplication() as LiteApp
        // LoginActivity is given the launcher's own intent, as it would be at a real start.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        // No saved session: the launcher shows the login form
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        assertFalse(login.isFinishing)
        for (id in intArrayOf(R.id.formLayout, R.id.logoImage, R.id.titleText, R.id.userInput, R.id.passwordInput, R.id.loginButton)) {
            // isShown is true only when the view and all its ancestors are visible, so the form
            // really is on screen.
            assertTrue(login.findViewById<View>(id)!!.isShown)
        }
        assertEquals("Entrar", login.binding.loginButton.text.toString())

        // A session saved by an earlier login is restored at start and skips the login screen
        app.store.prefs.edit().putString("host", "127.0.0.1").putString("puerto", "9")
            .putString("protocolo", "http").putString("usuario", "ana").putString("clave", "x").commit()
        // onCreate runs again by hand so the application rereads the keys just written. Otherwise
        // the session restored at first start would stay in place.
        app.onCreate()
        assertEquals("ana", app.session!!.username)
        val skipped = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        // With a session, LoginActivity finishes at once and starts the main screen instead.
        assertTrue(skipped.isFinishing)
        val next = shadowOf(skipped).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // MainActivity opens with its five tabs, the first one selected
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Idling the main looper runs the posted layout work so the tab holders exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.binding.tabsList
        assertEquals(5, tabs.adapter!!.itemCount)
        val first = tabs.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("En vivo", first.text.toString())
        assertTrue(first.isSelected)
    }
}
