package com.soltedex.lite

import app.content.ValueHolder
import android.app.Application
import app.content.Session

class LiteApp : Application() {
    /** The app's one preferences store: session, server list (servidores) and favourites. */
    lateinit var store: ValueHolder

    /** The signed-in session; null shows the login screen. */
    var session: Session? = null

    override fun onCreate() {
        super.onCreate()
        store = ValueHolder(0, getSharedPreferences("lite", MODE_PRIVATE))
        // Restore the session the login saved (ConnectSettingsJob writes these keys)
        val prefs = store.prefs
        val host = prefs.getString("host", null)
        val user = prefs.getString("usuario", null)
        val password = prefs.getString("clave", null)
        if (host != null && user != null && password != null) {
            session = Session(host, prefs.getString("puerto", null), prefs.getString("protocolo", null), user, password)
        }
    }
}
