/*
 * Talks to a player API over HTTP. login and connect turn a server address and credentials into a
 * Session, which the fetch methods and search then use to download JSON lists of categories,
 * streams, series episodes and name matches. Every request goes through httpGet on one shared
 * OkHttpClient, and firstString reads JSON fields tolerantly. The read methods absorb request and
 * parse failures and return an empty list or map. login lets network errors propagate and raises
 * AppException for rejected or unreadable replies.
 */
package app.content;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class XtreamApi {

    public static final OkHttpClient httpClient;

    static {
        // Shared by every request: a 12 second connect timeout, a 20 second read timeout, and
        // retry on connection failure.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(12L, unit);
        builder.readTimeout(20L, unit);
        builder.retryOnConnectionFailure(true);
        httpClient = builder.build();
    }

    public static List search(Session session, String query) {
        Intrinsics.checkNotNullParameter(session, "s");
        Intrinsics.checkNotNullParameter(query, "consulta");
        // Matching is a case-insensitive substring test on the trimmed query. Fewer than 2
        // characters returns an empty list without making any request.
        String needle = StringsKt.trim(query).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(needle, "toLowerCase(...)");
        if (needle.length() < 2) {
            return EmptyList.INSTANCE;
        }
        ArrayList matches = new ArrayList(64);
        // Each triple holds an API action, the content type it yields, and the JSON key with the
        // item id. Live streams are searched first, then movies, then series.
        for (Triple endpoint : (List<Triple>) ArraysKt.asList(new Triple[]{new Triple("get_live_streams", ContentType.CANAL, "stream_id"), new Triple("get_vod_streams", ContentType.PELICULA, "stream_id"), new Triple("get_series", ContentType.SERIE, "series_id")})) {
            String action = (String) endpoint.getFirst();
            ContentType contentType = (ContentType) endpoint.getSecond();
            String idKey = (String) endpoint.getThird();
            // Results are capped at 300 across all three lists. The cap is checked before each
            // request and before each entry, so later types may be skipped entirely.
            if (matches.size() >= 300) {
                break;
            }
            Object parsed;
            try {
                // Flags 2 keep the action in the URL. A network error, a non-2xx reply or a body
                // that is not an array makes this endpoint add nothing instead of failing the
                // whole search.
                parsed = new JSONArray(httpGet(Session.apiUrlFor(session, action, 2)));
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            JSONArray entries = (JSONArray) parsed;
            if (entries != null) {
                int length = entries.length();
                for (int i = 0; i < length; i++) {
                    if (matches.size() >= 300) {
                        break;
                    }
                    JSONObject entry = entries.optJSONObject(i);
                    if (entry != null) {
                        String name = firstString(entry, "name", "title");
                        if (name.length() != 0) {
                            String lowerName = name.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, needle, false)) {
                                // Falls back to "num" when the type's own id key is empty, and
                                // matches still lacking an id are dropped. The last constructor
                                // argument, which fetchStreams fills from category_id, is left
                                // empty here.
                                String id = firstString(entry, idKey, "num");
                                if (id.length() != 0) {
                                    matches.add(new ContentItem(id, name, firstString(entry, "stream_icon", "cover", "movie_image"), contentType, firstString(entry, "container_extension"), ""));
                                }
                            }
                        }
                    }
                }
            }
        }
        return matches;
    }

    public static List fetchCategories(Session session, String action) {
        Object parsed;
        try {
            // Any failure to fetch or parse the array yields an empty list.
            parsed = new JSONArray(httpGet(Session.apiUrlFor(session, action, 2)));
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONArray entries = (JSONArray) parsed;
        if (entries == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList categories = new ArrayList(entries.length());
        int length = entries.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry != null) {
                String id = firstString(entry, "category_id");
                String name = firstString(entry, "category_name");
                // Entries lacking either an id or a name are skipped, so the result can be shorter
                // than the array.
                if (id.length() > 0 && name.length() > 0) {
                    categories.add(new Category(id, name));
                }
            }
        }
        return categories;
    }

    public static Session login(String servidor, String usuario, String clave) throws AppException, IOException {
        Intrinsics.checkNotNullParameter(servidor, "servidor");
        Intrinsics.checkNotNullParameter(usuario, "usuario");
        Intrinsics.checkNotNullParameter(clave, "clave");
        String url = StringsKt.removeSuffix(StringsKt.trim(servidor).toString(), "/");
        if (!StringsKt.contains(url, "://", false)) {
            url = "http://".concat(url);
        }
        String afterScheme = StringsKt.substringAfter(url, "://", url);
        String protocol = StringsKt.substringBefore(url, "://", url).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(protocol, "toLowerCase(...)");
        String authority = StringsKt.substringBefore(afterScheme, "/", afterScheme);
        String host = StringsKt.substringBefore(authority, ":", authority);
        String port = StringsKt.substringAfter(authority, ":", "");
        if (StringsKt.isBlank(port)) {
            if (protocol.equals("https")) {
                port = "443";
            } else {
                port = "80";
            }
        }
        // The probe session is used only to build the first request URL. Flags 3 drop the action,
        // and the reply is read as an object with user_info and server_info.
        Session probe = new Session(host, port, protocol, usuario, clave);
        String serverPort = null;
        // Network errors and non-2xx replies propagate from here as IOException or AppException.
        // Only a body that is not a JSON object becomes the invalid-response error.
        String responseText = httpGet(Session.apiUrlFor(probe, null, 3));
        Object parsed;
        try {
            parsed = new JSONObject(responseText);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONObject reply = (JSONObject) parsed;
        if (reply == null) {
            throw new AppException("El servidor no devolvió una respuesta válida", 0);
        }
        JSONObject userInfo = reply.optJSONObject("user_info");
        if (userInfo == null) {
            throw new AppException("Usuario o contraseña incorrectos", 0);
        }
        // A missing user_info and an auth value of "0" both count as wrong credentials. Any
        // non-empty status other than "Active" (case ignored) rejects the account and puts that
        // status in the message.
        if (firstString(userInfo, "auth").equals("0")) {
            throw new AppException("Usuario o contraseña incorrectos", 0);
        }
        String status = firstString(userInfo, "status");
        if (status.length() > 0 && !status.equalsIgnoreCase("Active")) {
            throw new AppException("La cuenta está ".concat(status));
        }
        // Los datos de server_info, si vienen, sustituyen host, protocolo y puerto.
        JSONObject serverInfo = reply.optJSONObject("server_info");
        if (serverInfo != null) {
            String serverUrl = firstString(serverInfo, "url");
            String serverAddress = StringsKt.substringAfter(serverUrl, "://", serverUrl);
            String serverAuthority = StringsKt.substringBefore(serverAddress, "/", serverAddress);
            String serverHost = StringsKt.substringBefore(serverAuthority, ":", serverAuthority);
            if (!StringsKt.isBlank(serverHost)) {
                host = serverHost;
            }
        }
        if (serverInfo != null) {
            String serverProtocol = firstString(serverInfo, "server_protocol").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(serverProtocol, "toLowerCase(...)");
            if (!StringsKt.isBlank(serverProtocol)) {
                protocol = serverProtocol;
            }
        }
        // The port is chosen after any protocol override, so an advertised https protocol reads
        // https_port. A blank or absent value keeps the port parsed from the input address.
        if (protocol.equals("https")) {
            if (serverInfo != null) {
                serverPort = firstString(serverInfo, "https_port");
            }
        } else if (serverInfo != null) {
            serverPort = firstString(serverInfo, "port");
        }
        String finalPort = serverPort != null && !StringsKt.isBlank(serverPort) ? serverPort : port;
        return new Session(host, finalPort, protocol, usuario, clave);
    }

    /**
     * Tries each domain in list order and returns the first successful login. The latest
     * AppException from any attempt is kept in preference to other errors. If only other
     * exceptions occurred, a generic AppException is raised with the last of them as its cause.
     */
    public static Session connect(String usuario, String clave, List dominios) {
        try {
            Intrinsics.checkNotNullParameter(usuario, "usuario");
            Intrinsics.checkNotNullParameter(clave, "clave");
            // An empty list fails at once with the configuration error, before any request is
            // made.
            if (dominios.isEmpty()) {
                throw new AppException("No se pudo obtener la configuración. Revisa tu conexión.", 0);
            }
            Iterator it = dominios.iterator();
            AppException appException = null;
            Exception lastError = null;
            while (true) {
                Session session = null;
                if (!it.hasNext()) {
                    break;
                }
                try {
                    session = login((String) it.next(), usuario, clave);
                    return session;
                } catch (AppException e) {
                    appException = e;
                } catch (Exception e2) {
                    lastError = e2;
                }
            }
            if (appException == null) {
                appException = new AppException("No se pudo conectar con ningún servidor. Revisa tu conexión.", 0);
                appException.initCause(lastError);
            }
            throw appException;
        } catch (Throwable th) {
            // Rethrows the caught Throwable unchanged, so the checked AppException escapes even
            // though connect declares no throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns seasons in a LinkedHashMap, keyed and ordered by season key, each mapped to its
     * episodes sorted by number. A failed fetch or parse, or a reply without "episodes", gives an
     * empty map.
     */
    public static LinkedHashMap fetchEpisodes(Session session, String serieId) {
        Object parsed;
        Intrinsics.checkNotNullParameter(session, "s");
        Intrinsics.checkNotNullParameter(serieId, "serieId");
        LinkedHashMap seasons = new LinkedHashMap();
        try {
            parsed = new JSONObject(httpGet(session.buildApiUrl("get_series_info", "&series_id=".concat(serieId))));
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONObject seriesInfo = (JSONObject) parsed;
        if (seriesInfo == null) {
            return seasons;
        }
        JSONObject episodesBySeason = seriesInfo.optJSONObject("episodes");
        if (episodesBySeason == null) {
            return seasons;
        }
        Iterator<String> keyIterator = episodesBySeason.keys();
        Intrinsics.checkNotNullExpressionValue(keyIterator, "keys(...)");
        Sequence keySequence = SequencesKt.asSequence(keyIterator);
        ArrayList seasonKeys = new ArrayList();
        Iterator keys = keySequence.iterator();
        while (keys.hasNext()) {
            Object next = keys.next();
            seasonKeys.add(next);
        }
        // Season keys sort numerically through kind 0, so "10", "2", "S" become "2", "10", "S".
        // Collections.sort is stable, so non-numeric keys keep the reply's order after all numeric
        // ones.
        if (seasonKeys.size() > 1) {
            ItemComparator seasonOrder = new ItemComparator(0);
            if (seasonKeys.size() > 1) {
                Collections.sort(seasonKeys, seasonOrder);
            }
        }
        Iterator it = seasonKeys.iterator();
        while (it.hasNext()) {
            String season = (String) it.next();
            JSONArray episodeArray = episodesBySeason.optJSONArray(season);
            if (episodeArray != null) {
                ArrayList episodes = new ArrayList(episodeArray.length());
                for (int i = 0; i < episodeArray.length(); i++) {
                    JSONObject episodeObject = episodeArray.optJSONObject(i);
                    if (episodeObject != null) {
                        String id = firstString(episodeObject, "id");
                        if (id.length() != 0) {
                            String title = firstString(episodeObject, "title");
                            // A blank title becomes "Episodio " followed by episode_num, for
                            // example "Episodio 3". Episodes without an id were already dropped.
                            if (StringsKt.isBlank(title)) {
                                title = "Episodio ".concat(firstString(episodeObject, "episode_num"));
                            }
                            Intrinsics.checkNotNull(season);
                            episodes.add(new Episode(id, title, season, firstString(episodeObject, "episode_num"), firstString(episodeObject, "container_extension")));
                        }
                    }
                }
                // A season whose array has no usable episodes is left out of the map entirely.
                if (!episodes.isEmpty()) {
                    Intrinsics.checkNotNull(season);
                    ItemComparator episodeOrder = new ItemComparator(1);
                    List sortedEpisodes;
                    if (episodes.size() <= 1) {
                        sortedEpisodes = CollectionsKt.toList(episodes);
                    } else {
                        // Kind 1 orders by episode_num. Arrays.sort on objects is stable, so
                        // episodes with equal or non-numeric numbers keep their reply order, with
                        // the non-numeric ones last.
                        Object[] episodeItems = episodes.toArray(new Object[0]);
                        if (episodeItems.length > 1) {
                            Arrays.sort(episodeItems, episodeOrder);
                        }
                        sortedEpisodes = ArraysKt.asList(episodeItems);
                    }
                    seasons.put(season, sortedEpisodes);
                }
            }
        }
        return seasons;
    }

    /**
     * Descarga y convierte los items que devuelve una acción de la API.
     * @param categoryId en blanco = sin filtro de categoría.
     */
    public static List fetchStreams(Session session, String action, String categoryId, ContentType type) {
        // A blank categoryId leaves out the filter, so the whole list for the action is requested.
        String categoryFilter = StringsKt.isBlank(categoryId) ? "" : "&category_id=".concat(categoryId);
        Object parsed;
        try {
            parsed = new JSONArray(httpGet(session.buildApiUrl(action, categoryFilter)));
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONArray entries = (JSONArray) parsed;
        if (entries == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList items = new ArrayList(entries.length());
        int length = entries.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry != null) {
                // The id comes from stream_id, then series_id, then num, so one parser serves
                // live, movie and series lists. Items missing an id or a name are skipped.
                String id = firstString(entry, "stream_id", "series_id", "num");
                String name = firstString(entry, "name", "title");
                if (id.length() != 0 && name.length() != 0) {
                    items.add(new ContentItem(id, name, firstString(entry, "stream_icon", "cover", "movie_image"), type, firstString(entry, "container_extension"), firstString(entry, "category_id")));
                }
            }
        }
        return items;
    }

    /**
     * GET a la URL de la API y devuelve el cuerpo como texto.
     * Lanza AppException si la respuesta no es 2xx.
     */
    public static String httpGet(String url) throws AppException, IOException {
        Request request;
        String bodyText;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.header("User-Agent", "SolteDexLite");
        request = requestBuilder.build();
        Response response = httpClient.newCall(request).execute();
        int code = response.code();
        // Non-2xx codes throw with the status code in the message. The throw lands in the catch
        // below, which closes the response before rethrowing.
        boolean isSuccessful = 200 <= code && code < 300;
        try {
            if (!isSuccessful) {
                throw new AppException("El servidor respondió " + code);
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                bodyText = responseBody.string();
            } else {
                bodyText = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Closes the response on every failure path and attaches th as context if closing
                // also fails.
                CloseableKt.closeFinally(response, th);
            }
        }
        // A missing body is returned as "" rather than null.
        if (bodyText == null) {
            bodyText = "";
        }
        // The success path closes the response only after the whole body has been read into
        // bodyText.
        CloseableKt.closeFinally(response, null);
        return bodyText;
    }

    /**
     * Returns the first key whose value is present, not JSON null, not blank after trimming, and
     * not the literal text "null"; otherwise it returns "". For example, {"name":"
     * ","title":"Movie"} read with keys name and title gives "Movie". Numeric values come back as
     * text, so an id of 42 gives "42".
     */
    public static String firstString(JSONObject object, String... keys) {
        for (String key : keys) {
            if (!object.isNull(key)) {
                Object value = object.opt(key);
                if (value != null) {
                    String text = StringsKt.trim(value.toString()).toString();
                    if (text.length() > 0 && !text.equals("null")) {
                        return text;
                    }
                }
            }
        }
        return "";
    }

    // Relanza cualquier Throwable sin tener que declararlo.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write it after throw.
        throw (T) thrown;
    }
}
