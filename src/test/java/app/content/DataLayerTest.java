/*
 * Runs the panel and remote-config calls against a local HTTP server started on a free port before
 * each test and stopped after it. It covers sign-in with fallback over a server list, the failure
 * messages, category, stream and search results, episode grouping by season, and the remote config
 * with its update record. It also checks that a failed config fetch falls back to the server list
 * stored earlier.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soltedex.lite.LiteApp;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PanelServer;

/** The panel and remote-config layer against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Base URL of this test's server, including the port it picked.
     */
    private String self;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port, which start returns.
        self = "http://127.0.0.1:" + PanelServer.start(0);
    }

    @After
    public void stopServer() {
        PanelServer.stop();
        // Clearing the property keeps one test's config URL from leaking into the next.
        System.clearProperty("lite.config.url");
    }

    /**
     * Expects connect to throw and returns the exception's message; a successful connect fails the
     * test.
     */
    private static String refused(String user, String password, List<String> servers) {
        try {
            XtreamApi.connect(user, password, servers);
        } catch (Exception e) {
            return e.getMessage();
        }
        fail("sin error");
        // fail always throws, so this return only completes the method.
        return null;
    }

    @Test
    public void connectGivesSessionOrTheMessage() {
        // A dead address first: the next one answers; server_info gives host and port.
        Session session = XtreamApi.connect("demo", "demo1234", Arrays.asList("http://127.0.0.1:9", "127.0.0.1:" + self.split(":")[2] + "/"));
        // The second entry has no scheme and a trailing slash, yet baseUrl comes out equal to
        // self.
        assertEquals(self, session.baseUrl());
        assertEquals("demo", session.username);

        // In order: a wrong password, an account whose status the server reports, an empty server
        // list, and a list of dead addresses only. Each one surfaces as its own message.
        assertEquals("Usuario o contraseña incorrectos", refused("demo", "mala", Collections.singletonList(self)));
        assertEquals("La cuenta está Expired", refused("caducado", "caducado1", Collections.singletonList(self)));
        assertEquals("No se pudo obtener la configuración. Revisa tu conexión.", refused("demo", "demo1234", Collections.emptyList()));
        assertEquals("No se pudo conectar con ningún servidor. Revisa tu conexión.", refused("demo", "demo1234", Collections.singletonList("http://127.0.0.1:9")));
    }

    @Test
    public void catalogueAsTheDataSays() {
        Session session = XtreamApi.connect("demo", "demo1234", Collections.singletonList(self));
        List<Category> live = XtreamApi.fetchCategories(session, "get_live_categories");
        // Categories keep the server's order.
        assertEquals(Arrays.asList("1", "2", "3"), live.stream().map(c -> c.categoryId).toList());

        List<ContentItem> sports = XtreamApi.fetchStreams(session, "get_live_streams", "2", ContentType.CANAL);
        assertEquals(Arrays.asList("102", "103"), sports.stream().map(i -> i.id).toList());
        // A category with no streams gives an empty list rather than an error, and an empty
        // category id returns all three series.
        assertTrue(XtreamApi.fetchStreams(session, "get_live_streams", "3", ContentType.CANAL).isEmpty());
        assertEquals(3, XtreamApi.fetchStreams(session, "get_series", "", ContentType.SERIE).size());

        // Under 2 characters after trimming: nothing asked; 320 matching movies: capped at 300.
        assertTrue(XtreamApi.search(session, " c ").isEmpty());
        assertEquals(300, XtreamApi.search(session, "CORTO").size());
        List<ContentItem> found = XtreamApi.search(session, "larga");
        // A hit can be a series: the first match is item 301, typed SERIE.
        assertEquals("301", found.get(0).id);
        assertEquals(ContentType.SERIE, found.get(0).type);

        // A wrong password: the panel answers auth 0, read as no categories.
        Session wrong = new Session(session.host, session.port, session.protocol, "demo", "mala");
        assertTrue(XtreamApi.fetchCategories(wrong, "get_live_categories").isEmpty());
    }

    @Test
    public void episodesInSeasonAndNumberOrder() {
        Session session = XtreamApi.connect("demo", "demo1234", Collections.singletonList(self));
        Map<String, List<Episode>> seasons = XtreamApi.fetchEpisodes(session, "301");
        // Seasons are ordered numerically, so 10 comes after 2 rather than sorting as text after
        // 1.
        assertEquals(Arrays.asList("1", "2", "10"), List.copyOf(seasons.keySet()));
        assertEquals(Arrays.asList("1", "2", "3"), seasons.get("1").stream().map(e -> e.number).toList());
        assertEquals("Episodio 1", seasons.get("2").get(0).title);
        // A series without episodes and an unknown id both give an empty map.
        assertTrue(XtreamApi.fetchEpisodes(session, "303").isEmpty());
        assertTrue(XtreamApi.fetchEpisodes(session, "999").isEmpty());
    }

    @Test
    public void remoteConfigAndStoredFallback() {
        LiteApp app = (LiteApp) RuntimeEnvironment.getApplication();
        // Clearing the cache forces the next call to fetch from the URL in the property.
        AppConfig.cachedConfig = null;
        System.setProperty("lite.config.url", self + "/datos.php?code=100011");
        // Only the server itself is listed. The fallback below shows that the list was also kept
        // in the app's preferences.
        assertEquals(Collections.singletonList(self), AppConfig.loadDnsServers(app.getStore()));

        AppUpdate update = AppConfig.getLiteUpdate();
        assertEquals(4, update.code);
        assertEquals("1.4", update.name);
        // The download URL is built on the server's own base.
        assertEquals(self + "/files/soltedex-lite-1.4.apk", update.url);
        assertEquals("Mejoras de estabilidad.", update.message);
        assertFalse(update.forceUpdate);

        // The fetch fails: the list stored before comes back.
        PanelServer.stop();
        assertEquals(Collections.singletonList(self), AppConfig.loadDnsServers(app.getStore()));
    }
}
