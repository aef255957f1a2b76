package com.soltedex.lite.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.content.AppConfig
import com.soltedex.lite.LiteApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.PanelServer
import java.time.Duration

/** Starts the stand-in server, points the remote config at it and drives the app from its launcher. */
object AppHarness {
    val app: LiteApp get() = RuntimeEnvironment.getApplication() as LiteApp

    fun startServer(code: String = "100011"): String {
        val base = "http://127.0.0.1:" + PanelServer.start(0)
        System.setProperty("lite.config.url", "$base/datos.php?code=$code")
        AppConfig.cachedConfig = null
        return base
    }

    fun idleUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Signs in as the server's demo user from the login screen and opens the main screen. */
    fun signIn(): MainActivity {
        val login = launch() as LoginActivity
        login.binding.userInput.setText("demo")
        login.binding.passwordInput.setText("demo1234")
        login.binding.loginButton.performClick()
        val next = started(login, "main screen")
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    fun started(from: Activity, what: String): Intent {
        var next: Intent? = null
        idleUntil(what) { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The dialog shown after [before] (null: any), still open unless [open] is false: a dialog that
     * closes by itself, such as the download's progress, may open and close within one idle pass.
     */
    fun dialogAfter(before: Any?, open: Boolean = true): AlertDialog {
        idleUntil("dialog") { ShadowDialog.getLatestDialog().let { it != null && it !== before && (it.isShowing || !open) } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun clickRow(list: RecyclerView, position: Int, long: Boolean = false) {
        idleUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        val view = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) view.performLongClick() else view.performClick()
    }
}
