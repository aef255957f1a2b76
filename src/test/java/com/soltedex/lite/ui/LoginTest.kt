/*
 * Covers the login screen against the server from AppHarness: a good sign-in with the demo
 * account, and the two ways a sign-in is turned down, a blank user name and a wrong password.
 */
package com.soltedex.lite.ui

import android.view.View
import com.soltedex.lite.ui.AppHarness.app
import com.soltedex.lite.ui.AppHarness.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        base = AppHarness.startServer()
    }

    @Test
    fun signInLoadsServersSavesSessionAndOpensMain() {
        val main = AppHarness.signIn()
        // The server list saved under "servidores" is exactly the base URL the remote config
        // pointed to.
        assertEquals(base, app.store.prefs.getString("servidores", null))
        assertEquals("demo", app.store.prefs.getString("usuario", null))
        assertEquals("demo1234", app.session!!.password)
        // The session keeps only the host, without scheme or port.
        assertEquals("127.0.0.1", main.session.host)
    }

    @Test
    fun refusedLoginAndEmptyUserShowTheirMessages() {
        val login = AppHarness.launch() as LoginActivity
        // Waits for the server list to load so that the clicks below reach the login itself.
        idleUntil("server list") { login.items.isNotEmpty() }
        val error = login.binding.errorText

        login.binding.userInput.setText("   ")
        // A blank name is turned down at once, before any request, and the button stays enabled.
        login.binding.loginButton.performClick()
        assertEquals("Escribe tu usuario", error.text.toString())
        assertTrue(login.binding.loginButton.isEnabled)

        login.binding.userInput.setText("demo")
        login.binding.passwordInput.setText("mala")
        login.binding.loginButton.performClick()
        // The wrong password reaches the server, whose refusal text contains "incorrectos"; after
        // it no activity is started and no session is kept.
        idleUntil("refusal") { error.visibility == View.VISIBLE && error.text.contains("incorrectos") }
        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertEquals(null, app.session)
    }
}
