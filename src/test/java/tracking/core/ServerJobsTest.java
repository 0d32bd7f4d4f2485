/*
 * Runs the SDK's upload, authentication, device-info, device-settings and trip-marker jobs end to
 * end against a TrackingBackend on a loopback port. setUp resets process state, starts the backend
 * with the test key, redirects base_API_URL to it, registers a receiver for the tracking-error
 * broadcast and grants permissions, all before the client is built. Tests start the SDK service by
 * hand from the intent the client queued, then poll the backend's request log and stored events
 * with waitFor. The log holds one "METHOD /path status" entry for each request.
 */
package tracking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dranetec.sdk.service.DraneTecSDKService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.state.manager.MotionSettings;

import backend.TrackingBackend;
import net.grandcentrix.tray.TrayPreferences;

/** The SDK's server jobs, end to end against the backend stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * The key the backend is started with; the refused-key test builds its client with a different
     * one.
     */
    private static final String KEY = "pk_test";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Declared to the package manager in setUp so the error broadcast has a receiver to resolve
     * to. The refused-key test finds its broadcast by this component.
     */
    private final ComponentName receiver = new ComponentName(app, "com.sollefen.wser.TrackingErrorReceiver");
    private TrackingBackend backend;
    private TrackingClient client;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
        backend = TrackingBackend.start(KEY);
        TrackingBackend.installTrust();
        // Replaces the closed port that resetProcess stored, so the client's requests reach the
        // backend.
        app.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
                .putString("base_API_URL", backend.hostPort()).commit();
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter("com.dranetec.sdk.TRACKING_ERROR"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        client = new TrackingClient(KEY, app);
        // Read after construction, because the constructor derives the device id from the key.
        deviceId = client.provider.sdkPreferences.getDeviceId();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Robolectric only records startService, so the intent the client queued is taken and used to
     * create and start the service. Returns once the tracking controller reports running.
     * getNextStartedService is null if the client queued nothing.
     */
    private DraneTecSDKService startTracking() throws Exception {
        client.startTracking();
        Intent start = shadowOf(app).getNextStartedService();
        DraneTecSDKService service = Robolectric.buildService(DraneTecSDKService.class, start).create().startCommand(0, 1).get();
        SdkTestSupport.waitFor(() -> DraneTecSDKService.getTrackingController(service).isRunning());
        return service;
    }

    /**
     * Backend events for this device whose type field equals the argument; an event with no type
     * field throws.
     */
    private List<JsonObject> uploaded(String type) {
        return backend.events(deviceId).stream()
                .filter(event -> type.equals(event.get("type").getAsString())).collect(Collectors.toList());
    }

    /**
     * Counts exact log entries such as "POST /events 200".
     */
    private long count(String request) {
        return backend.requests().stream().filter(request::equals).count();
    }

    @Test
    public void startTrackingUploadsALocationFixAndEmptiesTheTable() throws Exception {
        startTracking();
        // The request log is the failure message, so a missing authentication shows what was
        // actually sent.
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /authenticate 200"));

        SdkTestSupport.fix(app, 52.52, 13.405);
        // Two waits: first the upload reaches the backend, then the local events table empties,
        // which shows that uploaded rows are deleted afterwards.
        SdkTestSupport.waitFor(() -> !uploaded("location").isEmpty());
        SdkTestSupport.waitFor(() -> SdkTestSupport.rows(app, "events", null).isEmpty());

        JsonObject location = uploaded("location").get(0).getAsJsonObject("data").getAsJsonObject("location");
        // Coordinates hold longitude first, so a reading at 52.52, 13.405 uploads as
        // [13.405,52.52].
        assertEquals("[13.405,52.52]", location.get("coordinates").toString());
    }

    @Test
    public void a401FromEventsFetchesANewTokenAndResendsOnce() throws Exception {
        startTracking();
        // The token obtained during startTracking is now rejected, so the next events post gets a
        // 401.
        backend.revokeTokens();

        SdkTestSupport.fix(app, 52.52, 13.405);
        SdkTestSupport.waitFor(() -> !uploaded("location").isEmpty());

        List<String> requests = backend.requests();
        // The two entries right after the 401 must be a new authentication and the accepted
        // resend. Exactly one 401 in the log shows the batch was refused only once.
        int refused = requests.indexOf("POST /events 401");
        assertEquals(requests.toString(), 1, count("POST /events 401"));
        assertEquals(requests.toString(), List.of("POST /authenticate 200", "POST /events 200"),
                requests.subList(refused + 1, refused + 3));
    }

    @Test
    public void aRefusedKeyReportsError1AndStopsTheService() throws Exception {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        // The backend refuses this key; the listener below collects every error code the
        // dispatcher reports.
        client = new TrackingClient("pk_refused", app);
        client.addTrackingListener(new TrackingErrorDispatcher.TrackingErrorListener() {
            public void onTrackingStart() {
            }

            public void onTrackingStop() {
            }

            public void onTrackingError(SdkError error) {
                codes.add(error.code);
            }
        });

        client.startTracking();
        DraneTecSDKService service = Robolectric.buildService(DraneTecSDKService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The service stops itself after the refused authentication. The assertions then require
        // code 1 at both the listener and a broadcast to the registered receiver, a stopped
        // controller, and /authenticate 401 as the only request.
        SdkTestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());

        assertTrue(codes.toString(), codes.contains(1));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(intent ->
                receiver.equals(intent.getComponent()) && intent.getIntExtra("code", -1) == 1));
        assertFalse(DraneTecSDKService.getTrackingController(service).isRunning());
        assertEquals(List.of("POST /authenticate 401"), backend.requests());
    }

    /**
     * Builds and creates a fresh service and moves its state from the start mode to WALK, the
     * transition under test that may send device info.
     */
    private static void leaveStartInANewService() {
        Robolectric.buildService(DraneTecSDKService.class).create().get().storage.setTrackingMode(MotionSettings.WALK);
    }

    @Test
    public void leavingStartSendsTheDeviceInfoOncePerChange() throws Exception {
        TrayPreferences prefs = new TrayPreferences(app, "com.dranetec.core.sdk", 1);
        leaveStartInANewService();
        // device_info_version in the SDK's tray preferences changes after a device-info upload, so
        // the test waits on it instead of on the network.
        SdkTestSupport.waitFor(() -> prefs.getInt("device_info_version", 0) != 0);
        int firstVersion = prefs.getInt("device_info_version", 0);
        // A second transition with nothing changed must not upload. After setDeviceMetadata, the
        // third one sends again, so two PATCH requests are expected in all.
        leaveStartInANewService();
        client.setDeviceMetadata("{\"name\":\"Ann\"}");
        leaveStartInANewService();
        SdkTestSupport.waitFor(() -> prefs.getInt("device_info_version", 0) != firstVersion);

        assertEquals(2, count("PATCH /device-info/" + deviceId + " 200"));
        assertEquals("{\"name\":\"Ann\"}", backend.deviceInfo(deviceId).get("device-meta").getAsString());
        assertEquals(deviceId, backend.deviceInfo(deviceId).get("device_id").getAsString());
    }

    @Test
    public void syncDeviceSettingsRunsTheCommandAtMostOnceInFiveMinutes() throws Exception {
        backend.putDeviceSettings(deviceId, "{\"tracking\":\"stop\"}");
        // Marked initialized first, because the sync is expected to act only for an initialized
        // SDK.
        client.provider.sdkPreferences.setSdkInitialized(true);

        client.syncDeviceSettings();
        SdkTestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // The sync time is read after the first run. The immediate second call must leave it
        // unchanged, which is the five-minute limit as seen in the preferences.
        long syncedAt = client.provider.sdkPreferences.store.store.getLong("last_sync_time", -1);
        client.syncDeviceSettings();
        assertEquals(syncedAt, client.provider.sdkPreferences.store.store.getLong("last_sync_time", -1));

        // The stored "stop" command arrives as a stop intent with the settings.tracking.stopped
        // hint, and only one GET reached the backend.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP", stop.getAction());
        assertEquals("settings.tracking.stopped", stop.getStringExtra("com.dranetec.sdk.service.EVENT_HINT_EXTRA"));
        assertEquals(1, count("GET /device-settings 200"));
    }

    @Test
    public void aTripMarkerIsPostedAndLeavesTheTable() throws Exception {
        // A trip-marker intent on its own. The service is expected to queue the marker and stop
        // itself at once, with the post completing on another thread.
        Intent marker = new Intent(app, DraneTecSDKService.class)
                .setAction("com.dranetec.sdk.service.DraneTecSdkService.ACTION_TRIP_MARKER")
                .putExtra("com.dranetec.sdk.service.TRIP_MARKER_DATA", "{\"ride\":\"pickup\"}");
        DraneTecSDKService service = Robolectric.buildService(DraneTecSDKService.class, marker).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());

        SdkTestSupport.waitFor(() -> !backend.customEvents(deviceId).isEmpty());
        SdkTestSupport.waitFor(() -> SdkTestSupport.rows(app, "custom_events", null).isEmpty());
        assertEquals("{\"ride\":\"pickup\"}", backend.customEvents(deviceId).get(0).get("data").getAsString());
    }

    @Test
    public void stopEndsTheServicesAfterALastUpload() throws Exception {
        DraneTecSDKService service = startTracking();
        SdkTestSupport.fix(app, 52.52, 13.405);
        // The stop arrives with start id 2 while a location is queued. The controller stops
        // synchronously, and the final upload is awaited afterwards.
        service.onStartCommand(new Intent(app, DraneTecSDKService.class)
                .setAction("com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP"), 0, 2);

        assertFalse(DraneTecSDKService.getTrackingController(service).isRunning());
        assertTrue(shadowOf(service).isStoppedBySelf());
        SdkTestSupport.waitFor(() -> !uploaded("location").isEmpty());
    }
}
