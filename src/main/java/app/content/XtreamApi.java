package app.content;

import collections.EmptyResult;

import collections.ArrayUtils;

import collections.Lists;

import collections.ObjectArrays;

import base.ResultFailure;

import base.Endpoint;

import sequences.LazySequence;

import sequences.Sequences;

import text.TextUtils;

import text.StringUtils;

import http.HttpClient;

import http.ClientBuilder;

import http.HttpResponse;

import http.HttpBody;

import httputil.Durations;

import httpcall.HttpCall;

import bindings.LoginBinding;

import bindings.MainBinding;

import results.ResultUtils;

import runtime.KotlinIntrinsics;

import android.support.v4.media.session.CloseUtils;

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

    public static final HttpClient httpClient;

    static {
        ClientBuilder builder = new ClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        KotlinIntrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout = Durations.of(12L, unit);
        builder.readTimeout = Durations.of(20L, unit);
        builder.retryOnConnectionFailure = true;
        httpClient = new HttpClient(builder);
    }

    public static List search(Session session, String query) {
        KotlinIntrinsics.checkNotNullParameter(session, "s");
        KotlinIntrinsics.checkNotNullParameter(query, "consulta");
        String lowerCase = StringUtils.trim(query).toString().toLowerCase(Locale.ROOT);
        KotlinIntrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (lowerCase.length() < 2) {
            return EmptyResult.EMPTY;
        }
        ArrayList nonRepeating = new ArrayList(64);
        for (Endpoint endpoint : (List<Endpoint>) ArrayUtils.asList(new Endpoint[]{new Endpoint("get_live_streams", ContentType.CANAL, "stream_id"), new Endpoint("get_vod_streams", ContentType.PELICULA, "stream_id"), new Endpoint("get_series", ContentType.SERIE, "series_id")})) {
            String str = (String) endpoint.action;
            ContentType contentType = (ContentType) endpoint.type;
            String str2 = (String) endpoint.idKey;
            if (nonRepeating.size() >= 300) {
                break;
            }
            Object obj;
            try {
                obj = new JSONArray(httpGet(Session.apiUrlFor(session, str, 2)));
            } catch (Throwable th) {
                obj = ResultUtils.fromThrowable(th);
            }
            if (obj instanceof ResultFailure) {
                obj = null;
            }
            JSONArray jSONArray = (JSONArray) obj;
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    if (nonRepeating.size() >= 300) {
                        break;
                    }
                    JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
                    if (jSONObjectOptJSONObject != null) {
                        String strFirstString = firstString(jSONObjectOptJSONObject, "name", "title");
                        if (strFirstString.length() != 0) {
                            String lowerCase2 = strFirstString.toLowerCase(Locale.ROOT);
                            KotlinIntrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                            if (StringUtils.contains(lowerCase2, lowerCase)) {
                                String strFirstString2 = firstString(jSONObjectOptJSONObject, str2, "num");
                                if (strFirstString2.length() != 0) {
                                    nonRepeating.add(new ContentItem(strFirstString2, strFirstString, firstString(jSONObjectOptJSONObject, "stream_icon", "cover", "movie_image"), contentType, firstString(jSONObjectOptJSONObject, "container_extension"), ""));
                                }
                            }
                        }
                    }
                }
            }
        }
        return nonRepeating;
    }

    public static List fetchCategories(Session session, String action) {
        Object obj;
        try {
            obj = new JSONArray(httpGet(Session.apiUrlFor(session, action, 2)));
        } catch (Throwable th) {
            obj = ResultUtils.fromThrowable(th);
        }
        if (obj instanceof ResultFailure) {
            obj = null;
        }
        JSONArray jSONArray = (JSONArray) obj;
        if (jSONArray == null) {
            return EmptyResult.EMPTY;
        }
        ArrayList builderInitialize = new ArrayList(jSONArray.length());
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
            if (jSONObjectOptJSONObject != null) {
                String strFirstString = firstString(jSONObjectOptJSONObject, "category_id");
                String strFirstString2 = firstString(jSONObjectOptJSONObject, "category_name");
                if (strFirstString.length() > 0 && strFirstString2.length() > 0) {
                    builderInitialize.add(new Category(strFirstString, strFirstString2));
                }
            }
        }
        return builderInitialize;
    }

    public static Session login(String servidor, String usuario, String clave) throws AppException, IOException {
        KotlinIntrinsics.checkNotNullParameter(servidor, "servidor");
        KotlinIntrinsics.checkNotNullParameter(usuario, "usuario");
        KotlinIntrinsics.checkNotNullParameter(clave, "clave");
        String url = StringUtils.removeSuffix(StringUtils.trim(servidor).toString(), "/");
        if (!StringUtils.contains(url, "://")) {
            url = "http://".concat(url);
        }
        String afterScheme = StringUtils.substringAfter(url, "://", url);
        String protocol = StringUtils.substringBefore(url, "://").toLowerCase(Locale.ROOT);
        KotlinIntrinsics.checkNotNullExpressionValue(protocol, "toLowerCase(...)");
        String host = StringUtils.substringBefore(StringUtils.substringBefore(afterScheme, "/"), ":");
        String port = StringUtils.substringAfter(StringUtils.substringBefore(afterScheme, "/"), ":", "");
        if (TextUtils.isBlank(port)) {
            if (protocol.equals("https")) {
                port = "443";
            } else {
                port = "80";
            }
        }
        Session probe = new Session(host, port, protocol, usuario, clave);
        String serverPort = null;
        String strHttpGet = httpGet(Session.apiUrlFor(probe, null, 3));
        Object obj;
        try {
            obj = new JSONObject(strHttpGet);
        } catch (Throwable th) {
            obj = ResultUtils.fromThrowable(th);
        }
        if (obj instanceof ResultFailure) {
            obj = null;
        }
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject == null) {
            throw new AppException("El servidor no devolvió una respuesta válida", 0);
        }
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("user_info");
        if (jSONObjectOptJSONObject == null) {
            throw new AppException("Usuario o contraseña incorrectos", 0);
        }
        if (firstString(jSONObjectOptJSONObject, "auth").equals("0")) {
            throw new AppException("Usuario o contraseña incorrectos", 0);
        }
        String strFirstString = firstString(jSONObjectOptJSONObject, "status");
        if (strFirstString.length() > 0 && !strFirstString.equalsIgnoreCase("Active")) {
            throw new AppException("La cuenta está ".concat(strFirstString));
        }
        // Los datos de server_info, si vienen, sustituyen host, protocolo y puerto.
        JSONObject serverInfo = jSONObject.optJSONObject("server_info");
        if (serverInfo != null) {
            String serverUrl = firstString(serverInfo, "url");
            String serverHost = StringUtils.substringBefore(StringUtils.substringBefore(StringUtils.substringAfter(serverUrl, "://", serverUrl), "/"), ":");
            if (!TextUtils.isBlank(serverHost)) {
                host = serverHost;
            }
        }
        if (serverInfo != null) {
            String serverProtocol = firstString(serverInfo, "server_protocol").toLowerCase(Locale.ROOT);
            KotlinIntrinsics.checkNotNullExpressionValue(serverProtocol, "toLowerCase(...)");
            if (!TextUtils.isBlank(serverProtocol)) {
                protocol = serverProtocol;
            }
        }
        if (protocol.equals("https")) {
            if (serverInfo != null) {
                serverPort = firstString(serverInfo, "https_port");
            }
        } else if (serverInfo != null) {
            serverPort = firstString(serverInfo, "port");
        }
        String finalPort = serverPort != null && !TextUtils.isBlank(serverPort) ? serverPort : port;
        return new Session(host, finalPort, protocol, usuario, clave);
    }

    public static Session connect(String usuario, String clave, List dominios) {
        try {
            KotlinIntrinsics.checkNotNullParameter(usuario, "usuario");
            KotlinIntrinsics.checkNotNullParameter(clave, "clave");
            if (dominios.isEmpty()) {
                throw new AppException("No se pudo obtener la configuración. Revisa tu conexión.", 0);
            }
            Iterator it = dominios.iterator();
            AppException appException = null;
            Exception exceptionE = null;
            while (true) {
                Session h = null;
                if (!it.hasNext()) {
                    break;
                }
                try {
                    h = login((String) it.next(), usuario, clave);
                    return h;
                } catch (AppException e) {
                    appException = e;
                } catch (Exception e2) {
                    exceptionE = e2;
                }
            }
            if (appException == null) {
                appException = new AppException("No se pudo conectar con ningún servidor. Revisa tu conexión.", 0);
                appException.initCause(exceptionE);
            }
            throw appException;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static LinkedHashMap fetchEpisodes(Session session, String serieId) {
        Object obj;
        KotlinIntrinsics.checkNotNullParameter(session, "s");
        KotlinIntrinsics.checkNotNullParameter(serieId, "serieId");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            obj = new JSONObject(httpGet(session.buildApiUrl("get_series_info", "&series_id=".concat(serieId))));
        } catch (Throwable th) {
            obj = ResultUtils.fromThrowable(th);
        }
        if (obj instanceof ResultFailure) {
            obj = null;
        }
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject == null) {
            return linkedHashMap;
        }
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("episodes");
        if (jSONObjectOptJSONObject == null) {
            return linkedHashMap;
        }
        Iterator<String> itKeys = jSONObjectOptJSONObject.keys();
        KotlinIntrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
        LazySequence sequenceAsSequence = Sequences.asSequence(itKeys);
        ArrayList arrayList = new ArrayList();
        Iterator itIterator = sequenceAsSequence.iterator();
        while (itIterator.hasNext()) {
            Object next = itIterator.next();
            arrayList.add(next);
        }
        if (arrayList.size() > 1) {
            ItemComparator itemComparator = new ItemComparator(0);
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, itemComparator);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray(str);
            if (jSONArrayOptJSONArray != null) {
                ArrayList builderInitialize = new ArrayList(jSONArrayOptJSONArray.length());
                for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                    JSONObject episodeObject = jSONArrayOptJSONArray.optJSONObject(i);
                    if (episodeObject != null) {
                        String strFirstString = firstString(episodeObject, "id");
                        if (strFirstString.length() != 0) {
                            String strFirstString2 = firstString(episodeObject, "title");
                            if (TextUtils.isBlank(strFirstString2)) {
                                strFirstString2 = "Episodio ".concat(firstString(episodeObject, "episode_num"));
                            }
                            KotlinIntrinsics.checkNotNull(str);
                            builderInitialize.add(new Episode(strFirstString, strFirstString2, str, firstString(episodeObject, "episode_num"), firstString(episodeObject, "container_extension")));
                        }
                    }
                }
                if (!builderInitialize.isEmpty()) {
                    KotlinIntrinsics.checkNotNull(str);
                    ItemComparator itemComparator2 = new ItemComparator(1);
                    List listWithCapacity;
                    if (builderInitialize.size() <= 1) {
                        listWithCapacity = Lists.toList(builderInitialize);
                    } else {
                        Object[] episodes = builderInitialize.toArray(new Object[0]);
                        if (episodes.length > 1) {
                            Arrays.sort(episodes, itemComparator2);
                        }
                        listWithCapacity = ObjectArrays.asList(episodes);
                    }
                    linkedHashMap.put(str, listWithCapacity);
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * Descarga y convierte los items que devuelve una acción de la API.
     * @param categoryId en blanco = sin filtro de categoría.
     */
    public static List fetchStreams(Session session, String action, String categoryId, ContentType type) {
        String str = TextUtils.isBlank(categoryId) ? "" : "&category_id=".concat(categoryId);
        Object obj;
        try {
            obj = new JSONArray(httpGet(session.buildApiUrl(action, str)));
        } catch (Throwable th) {
            obj = ResultUtils.fromThrowable(th);
        }
        if (obj instanceof ResultFailure) {
            obj = null;
        }
        JSONArray jSONArray = (JSONArray) obj;
        if (jSONArray == null) {
            return EmptyResult.EMPTY;
        }
        ArrayList builderInitialize = new ArrayList(jSONArray.length());
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
            if (jSONObjectOptJSONObject != null) {
                String strFirstString = firstString(jSONObjectOptJSONObject, "stream_id", "series_id", "num");
                String strFirstString2 = firstString(jSONObjectOptJSONObject, "name", "title");
                if (strFirstString.length() != 0 && strFirstString2.length() != 0) {
                    builderInitialize.add(new ContentItem(strFirstString, strFirstString2, firstString(jSONObjectOptJSONObject, "stream_icon", "cover", "movie_image"), type, firstString(jSONObjectOptJSONObject, "container_extension"), firstString(jSONObjectOptJSONObject, "category_id")));
                }
            }
        }
        return builderInitialize;
    }

    /**
     * GET a la URL de la API y devuelve el cuerpo como texto.
     * Lanza AppException si la respuesta no es 2xx.
     */
    public static String httpGet(String url) throws AppException, IOException {
        MainBinding req;
        String strString;
        LoginBinding loginBinding = new LoginBinding(6);
        loginBinding.url(url);
        loginBinding.header("User-Agent", "SolteDexLite");
        req = loginBinding.build();
        HttpResponse response = new HttpCall(httpClient, req).execute();
        int code = response.code;
        boolean isSuccessful = 200 <= code && code < 300;
        try {
            if (!isSuccessful) {
                throw new AppException("El servidor respondió " + code);
            }
            HttpBody responseBody = response.body;
            if (responseBody != null) {
                strString = responseBody.string();
            } else {
                strString = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeSuppressed(response, th);
            }
        }
        if (strString == null) {
            strString = "";
        }
        CloseUtils.closeSuppressed(response, null);
        return strString;
    }

    public static String firstString(JSONObject object, String... keys) {
        for (String str : keys) {
            if (!object.isNull(str)) {
                Object objOpt = object.opt(str);
                if (objOpt != null) {
                    String string = StringUtils.trim(objOpt.toString()).toString();
                    if (string.length() > 0 && !string.equals("null")) {
                        return string;
                    }
                }
            }
        }
        return "";
    }

    // Relanza cualquier Throwable sin tener que declararlo.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
