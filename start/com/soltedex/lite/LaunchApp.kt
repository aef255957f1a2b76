/*
 * Moves through the launcher screen and, if a user name is given, the login and the main screen,
 * using one polling helper for all waits. At each step, show prints the visible texts and writes a
 * PNG named after that step. A wait that runs out never fails the run; the next step works with
 * whatever is on screen, and if no screen follows the login, the login is shown a second time.
 */
package com.soltedex.lite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.soltedex.lite.ui.LoginActivity
import com.soltedex.lite.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start in its host: Robolectric runs the launcher activity through LiteApp, prints what the
 * screen shows and writes a PNG of it. With -Dlite.user and -Dlite.password it types them, taps the
 * button and shows the next screen the same way. Run by tools/start.sh (not a test: surefire's
 * default patterns leave it out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    /**
     * Runs the main looper in 10 ms steps and sleeps 20 ms between them so background threads can
     * post back; it stops at done or at the time limit and never throws, unlike
     * AppHarness.idleUntil.
     */
    private fun idle(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
    }

    /**
     * Depth first over shown views only, as isShown is false under a hidden parent; a field prints
     * in brackets with its text, or its hint when empty, and blank labels are left out.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is EditText) out.add("[" + (view.text.ifEmpty { view.hint ?: "" }) + "]")
        else if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        texts(root, lines)
        println("== " + activity.javaClass.simpleName)
        lines.forEach { println("  $it") }
        // The folder comes from lite.screens, by default target/screens.
        val png = File(System.getProperty("lite.screens", "target/screens"), "$name.png")
        // runCatching drops any failure in drawing or writing, such as createBitmap refusing a
        // zero-size root, so the text dump still stands.
        runCatching {
            png.parentFile.mkdirs()
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screen: ${png.absolutePath})")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is looked up by name from the launch intent, so any launcher activity runs;
        // the later steps happen only if it is a LoginActivity.
        val login = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // Waits up to 3 s for the server list; for any other activity the condition is true at
        // once.
        idle(3000) { (login as? LoginActivity)?.items?.isNotEmpty() ?: true }
        show(login, "1-login")
        // Without lite.user only the first screen is shown.
        val user = System.getProperty("lite.user") ?: return
        if (login !is LoginActivity) return
        login.binding.userInput.setText(user)
        login.binding.passwordInput.setText(System.getProperty("lite.password", ""))
        login.binding.loginButton.performClick()
        var next: Intent? = null
        idle(15000) { next = shadowOf(login).nextStartedActivity; next != null }
        // If no screen follows within 15 s, the login is shown again as "2-login", with whatever
        // it now displays.
        if (next == null) return show(login, "2-login")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Waits up to 15 s for cards, then half a second more of looper passes before the capture.
        idle(15000) { main.contentAdapter.itemCount > 0 }
        idle(500)
        show(main, "2-main")
    }
}
