package app.content;

import J2.r_2;

import a3.k_2;
import a3.l_2;

import android.content.SharedPreferences;
import android.util.Base64;

import i3.p_2;
import i3.q_2;
import i3.t_2;
import i3.u_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Remote app configuration: DNS server candidates and Lite update info.
 */
public abstract class AppConfig {

    /**
     * Volatile, so a config stored by one thread is seen by others. It is replaced only after a
     * body parses as JSON.
     */
    public static volatile JSONObject cachedConfig = null;

    public static final q_2 client;

    static {
        p_2 builder = new p_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = j3.b_2.b(12L, unit);
        builder.s = j3.b_2.b(20L, unit);
        client = new q_2(builder);
    }

    public static AppUpdate getLiteUpdate() {
        // Fetches only when nothing is cached. Any failure leaves the cache empty, so null is
        // returned.
        if (cachedConfig == null) {
            try {
                fetchDnsServers();
            } catch (Throwable ignored) {}
        }
        JSONObject app = cachedConfig == null ? null : cachedConfig.optJSONObject("app_conf");
        if (app == null) return null;

        Integer versionCode = k_2.Z(a3.d_2.A0(
            app.optString("lite_version_code")
        ).toString());
        // A null or non-positive version code means no update.
        if (versionCode == null || versionCode <= 0) return null;

        return new AppUpdate(
            versionCode,
            a3.d_2.A0(app.optString("lite_version_name")).toString(),
            a3.d_2.A0(app.optString("lite_download_url")).toString(),
            a3.d_2.A0(app.optString("lite_update_msg")).toString(),
            a3.d_2.A0(app.optString("lite_force_update")).toString().equals("true")
        );
    }

    public static List fetchDnsServers() throws IOException {
        G2.a_2 builder = new G2.a_2(6);
        // The system property lite.config.url points the fetch elsewhere (a stand-in server).
        builder.O(System.getProperty("lite.config.url", "https://config.example/datos.php?code=100011"));
        builder.D("User-Agent", "ExampleLite (Android)");
        G2.b_2 request = builder.q();

        t_2 response = new m3.i(client, request).c();
        String body;
        try {
            // A non-2xx status leaves body null, so the method returns r_2.n.
            if (response.q < 200 || response.q >= 300) {
                body = null;
            } else {
                u_2 responseBody = response.t;
                body = responseBody != null ? responseBody.n() : null;
                if (body == null) body = "";
            }
        } catch (Throwable e) {
            android.support.v4.media.session.b_2.m(response, e);
            throw e;
        }
        android.support.v4.media.session.b_2.m(response, null);
        if (body == null) return r_2.n;
        if (l_2.b0(body)) return r_2.n;

        // The payload is Base64-encoded four times over.
        String value = a3.d_2.A0(body).toString();
        // Four rounds of Base64 decoding. Invalid input in any round throws
        // IllegalArgumentException to the caller.
        for (byte i = 0; i < 4; i = (byte) (i + 1)) {
            byte[] decoded = Base64.decode(value, 0);
            U2.f_2.d(decoded, "decode(...)");
            value = a3.d_2.A0(new String(decoded, a3.a_2.a)).toString();
        }

        JSONObject config = null;
        try {
            config = new JSONObject(value);
        } catch (Throwable ignored) {}
        // Invalid JSON keeps the previous cachedConfig.
        if (config == null) return r_2.n;

        cachedConfig = config;
        JSONArray dns = config.optJSONArray("app_dns");
        if (dns == null) return r_2.n;

        ArrayList<String> servers = new ArrayList<>(dns.length());
        // Entries that are not objects or have an empty url are skipped. Duplicates keep their
        // first position.
        for (int i = 0; i < dns.length(); i++) {
            JSONObject item = dns.optJSONObject(i);
            if (item == null) continue;
            String url = a3.d_2.A0(item.optString("url")).toString();
            if (url.length() <= 0) continue;
            if (!servers.contains(url)) servers.add(url);
        }
        return servers;
    }

    /**
     * Returns DNS servers from the remote config.
     * Falls back to locally cached servers when the remote list is empty or the fetch fails.
     */
    public static List loadDnsServers(ValueHolder prefs) {
        List remote;
        try {
            // Any exception, including a Base64 failure, counts as a failed fetch.
            remote = fetchDnsServers();
        } catch (Throwable t) {
            remote = null;
        }
        SharedPreferences preferences = (SharedPreferences) prefs.value;
        List dnsList = r_2.n;
        if (remote != null && !remote.isEmpty()) {
            // A non-empty remote list overwrites servidores, joined by newlines. The fallback
            // splits it on newlines again.
            preferences.edit().putString("servidores", J2.i.p0(remote, "\n", null, null, null, 62)).apply();
            dnsList = remote;
        } else {
            String stored = preferences.getString("servidores", "");
            String raw = stored == null ? "" : stored;
            // Empty stored text leaves r_2.n.
            if (!l_2.b0(raw)) dnsList = a3.d_2.t0(0, raw, "\n", false);
        }
        return dnsList;
    }
}
