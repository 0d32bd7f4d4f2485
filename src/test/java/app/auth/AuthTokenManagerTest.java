/*
 * Each test resets the process, starts a token backend that accepts key pk_test, and points the
 * SDK's base address at it. Only then does it send one authorized request through the
 * AuthTokenManager of a freshly built TrackingClient. send queues the same reply several times on
 * the data server and blocks until either listener has fired. The assertions then compare how
 * often the manager hit the data server against the token calls the backend recorded.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.TrackingBackend;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import tracking.core.SdkTestSupport;
import tracking.core.TrackingClient;

/**
 * The rules every data call rests on: the 401 retry limit, a failed token fetch reaching the
 * caller, a reply that is no JSON object going to the error listener. Tokens come from the
 * backend stand-in; the data endpoint is a plain local server answering as each case needs.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTokenManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer dataServer = new MockWebServer();
    /**
     * Copy-on-write lists let a listener add entries from another thread while the test thread
     * polls and reads them.
     */
    private final List<VolleyError> errors = new CopyOnWriteArrayList<>();
    private final List<Object> replies = new CopyOnWriteArrayList<>();
    private TrackingBackend backend;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
        backend = TrackingBackend.start("pk_test");
        TrackingBackend.installTrust();
        // commit writes synchronously, so the base address is stored before any client is built
        // from it.
        app.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
                .putString("base_API_URL", backend.hostPort()).commit();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        dataServer.shutdown();
    }

    private void send(String key, MockResponse dataReply) throws Exception {
        // Several queued copies mean the server never runs out of replies, however many retries
        // happen; each enqueue takes its own clone.
        for (int i = 0; i < 5; i++) {
            dataServer.enqueue(dataReply.clone());
        }
        AuthTokenManager manager = new TrackingClient(key, app).provider.authTokenManager;
        // The request targets the data server directly; its reply or error lands in the shared
        // lists, which is how every test sees the outcome.
        manager.sendAuthorized(new ApiRequest("test", dataServer.url("/events").toString(), new JsonArray(),
                replies::add, errors::add, 1));
        // Returns on the first callback, so later retries may still be in flight; the 401 case
        // waits further for that reason.
        SdkTestSupport.waitFor(() -> !errors.isEmpty() || !replies.isEmpty());
    }

    @Test
    public void aServerThatKeepsAnswering401IsAskedOnceMoreWithANewToken() throws Exception {
        // First 401, then a new token and one retry, then the second 401 goes to the error
        // listener: two data hits and two token fetches.
        send("pk_test", new MockResponse().setResponseCode(401).setBody("{}"));
        // The sleep and the looper idle give any third attempt or extra callback time to show, so
        // the counts prove there was none.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(401, errors.get(0).networkResponse.statusCode);
        assertEquals(2, dataServer.getRequestCount());
        assertEquals(List.of("POST /authenticate 200", "POST /authenticate 200"), backend.requests());
    }

    @Test
    public void aRefusedTokenFetchReachesTheCallersErrorListener() throws Exception {
        // The backend does not accept this key, so the token fetch fails with 401 and the data
        // server is never contacted.
        send("pk_refused", new MockResponse().setBody("{}"));

        assertTrue(replies.isEmpty());
        assertEquals(401, errors.get(0).networkResponse.statusCode);
        assertEquals(0, dataServer.getRequestCount());
    }

    @Test
    public void aReplyThatIsNoJsonObjectGoesToTheErrorListener() throws Exception {
        // Status 200 with a JSON array body cannot be read as an object, so a ParseError reaches
        // the error listener instead of a reply.
        send("pk_test", new MockResponse().setBody("[1]"));

        assertTrue(replies.isEmpty());
        assertTrue(errors.get(0) instanceof ParseError);
    }
}
