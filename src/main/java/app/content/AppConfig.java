/*
 * Fetches a remote JSON configuration through one shared OkHttpClient and keeps the parsed object
 * in the static volatile cachedConfig. From it come a de-duplicated list of DNS server URLs and an
 * optional Lite update. In this class fetchDnsServers is what fills cachedConfig: getLiteUpdate
 * calls it only while nothing is cached, and loadDnsServers saves a non-empty fetched list to
 * SharedPreferences under "servidores" and reads that list back when the fetch fails or yields
 * nothing.
 */
package app.content;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.SharedPreferences;
import android.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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

    public static volatile JSONObject cachedConfig = null;

    public static final OkHttpClient client;

    static {
        // Every call through client gets a 12-second connect timeout and a 20-second read timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(12L, unit);
        builder.readTimeout(20L, unit);
        client = builder.build();
    }

    public static AppUpdate getLiteUpdate() {
        if (cachedConfig == null) {
            try {
                // Any failure is swallowed, so cachedConfig stays null and the method returns
                // null.
                fetchDnsServers();
            } catch (Throwable ignored) {}
        }
        JSONObject app = cachedConfig == null ? null : cachedConfig.optJSONObject("app_conf");
        if (app == null) return null;

        // optString gives "" for a missing key, so toIntOrNull yields null and the method returns
        // null; values such as "0" or "-3" also return null.
        Integer versionCode = StringsKt.toIntOrNull(StringsKt.trim(
            app.optString("lite_version_code")
        ).toString());
        if (versionCode == null || versionCode <= 0) return null;

        // The force flag is true only when the trimmed text is exactly "true"; "TRUE" or "1" give
        // false.
        return new AppUpdate(
            versionCode,
            StringsKt.trim(app.optString("lite_version_name")).toString(),
            StringsKt.trim(app.optString("lite_download_url")).toString(),
            StringsKt.trim(app.optString("lite_update_msg")).toString(),
            StringsKt.trim(app.optString("lite_force_update")).toString().equals("true")
        );
    }

    public static List fetchDnsServers() throws IOException {
        Request.Builder builder = new Request.Builder();
        // The system property lite.config.url points the fetch elsewhere (a stand-in server).
        builder.url(System.getProperty("lite.config.url", "https://config.example/datos.php?code=100011"));
        builder.header("User-Agent", "ExampleLite (Android)");
        Request request = builder.build();

        // execute blocks until the response arrives and lets an IOException propagate to the
        // caller.
        Response response = client.newCall(request).execute();
        String body;
        try {
            // A non-2xx status leaves body null, so the method returns EmptyList.INSTANCE.
            if (response.code() < 200 || response.code() >= 300) {
                body = null;
            } else {
                ResponseBody responseBody = response.body();
                body = responseBody != null ? responseBody.string() : null;
                if (body == null) body = "";
            }
        } catch (Throwable e) {
            // closeFinally closes the response and then the original throwable is rethrown.
            CloseableKt.closeFinally(response, e);
            throw e;
        }
        // On success the response is closed before the body is decoded.
        CloseableKt.closeFinally(response, null);
        if (body == null) return EmptyList.INSTANCE;
        if (StringsKt.isBlank(body)) return EmptyList.INSTANCE;

        // The payload is Base64-encoded four times over.
        String value = StringsKt.trim(body).toString();
        // A string that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
        // which leaves fetchDnsServers.
        for (byte i = 0; i < 4; i = (byte) (i + 1)) {
            byte[] decoded = Base64.decode(value, 0);
            Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
            value = StringsKt.trim(new String(decoded, Charsets.UTF_8)).toString();
        }

        JSONObject config = null;
        try {
            config = new JSONObject(value);
        } catch (Throwable ignored) {}
        // Text that is not a JSON object yields EmptyList and leaves the previous cachedConfig
        // untouched.
        if (config == null) return EmptyList.INSTANCE;

        // The config is cached before the app_dns check, so a config without DNS entries still
        // feeds getLiteUpdate.
        cachedConfig = config;
        JSONArray dns = config.optJSONArray("app_dns");
        if (dns == null) return EmptyList.INSTANCE;

        ArrayList<String> servers = new ArrayList<>(dns.length());
        // Entries that are not objects, or whose trimmed url is empty, are skipped, and repeats
        // keep their first position; for [{"url":" a "},{"url":"a"},{}] the result is ["a"].
        for (int i = 0; i < dns.length(); i++) {
            JSONObject item = dns.optJSONObject(i);
            if (item == null) continue;
            String url = StringsKt.trim(item.optString("url")).toString();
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
            // Any Throwable, including IOException, falls through to the stored list.
            remote = fetchDnsServers();
        } catch (Throwable t) {
            remote = null;
        }
        SharedPreferences preferences = (SharedPreferences) prefs.value;
        List dnsList = EmptyList.INSTANCE;
        if (remote != null && !remote.isEmpty()) {
            // The list is stored newline-joined, so ["a","b"] is saved as "a\nb" and split back
            // into ["a","b"] on a later fallback.
            preferences.edit().putString("servidores", CollectionsKt.joinToString(remote, "\n", "", "", -1, "...", null)).apply();
            dnsList = remote;
        } else {
            String stored = preferences.getString("servidores", "");
            String raw = stored == null ? "" : stored;
            // Empty stored text leaves EmptyList.INSTANCE.
            if (!StringsKt.isBlank(raw)) dnsList = StringsKt.split(raw, new String[]{"\n"}, false, 0);
        }
        return dnsList;
    }
}
