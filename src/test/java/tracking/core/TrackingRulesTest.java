/*
 * Exercises single rules inside the tracking jobs by building the SDK's parts directly: the events
 * queue with its database, the device-settings listener, the location service and the health
 * service. setUp resets process state and constructs a TrackingClient for its effect of storing
 * the key. It then gives every test one AppConfig, one SdkServiceState marked as tracking and one
 * EventsQueue. No backend runs, so base_API_URL stays on the closed port and network calls fail.
 */
package tracking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Pair;

import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventFactory;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import java.util.List;

import app.auth.AuthTokenManager;
import app.device.sync.DeviceSyncStep;
import app.device.sync.DeviceSyncSuccessListener;
import bolts.TaskCompletionSource;
import app.health.checks.HealthCheckAlarmEvent;
import app.health.receivers.DynamicReceiverRegistry;
import app.location.LocationService;
import app.settings.AppConfig;
import app.state.manager.EventsQueue;
import app.state.manager.MotionSettings;
import app.state.manager.SdkServiceState;
import d.h.b.storage.PreferencesStore;
import sdk.notification.util.StaticUtils;
import tracking.health.HealthService;

/**
 * The rules the tracking jobs rest on, through the SDK's classes as the service joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SdkServiceState state;
    private AppConfig config;
    private EventsQueue queue;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
        new TrackingClient("pk_test", app);
        config = AppConfig.getInstance(app);
        state = new SdkServiceState(new PreferencesStore(app));
        // Marked as tracking because parts of the jobs act only while tracking is on; a test that
        // needs the opposite resets the flag itself.
        state.store.putBoolean("is_tracking_on", true);
        queue = new EventsQueue(app, state, config, new AuthTokenManager(app, state, config));
    }

    @Test
    public void uploadBatchExcludesRowsInFlight() {
        EventFactory factory = new EventFactory();
        queue.addEvents(Arrays.asList(factory.getHealthEvent("status.update", "a"),
                factory.getHealthEvent("status.update", "b"), factory.getHealthEvent("status.update", "c")));
        // getLastEvents returns events with their row ids and skips the ids passed in. Adding the
        // first two ids to pendingEventIds mimics a batch that is still being sent.
        Pair<List<Event>, List<Integer>> first = queue.eventsDb.getLastEvents(2, queue.pendingEventIds);
        queue.pendingEventIds.addAll(first.second);

        Pair<List<Event>, List<Integer>> next = queue.eventsDb.getLastEvents(50, queue.pendingEventIds);
        // Three rows, two in flight, so a request for up to 50 returns only the third.
        assertEquals(1, next.first.size());
        assertFalse(first.second.contains(next.second.get(0)));
        assertEquals("health", next.first.get(0).type);
    }

    @Test
    public void failedTokenFetchReleasesTheBatchInFlight() throws Exception {
        queue.addEvents(Collections.singletonList(new EventFactory().getHealthEvent("status.update", "a")));
        // The batch is marked pending at once. The token fetch then fails against the closed port,
        // which must empty the pending set while keeping the row for a later attempt.
        queue.submitPendingEvents();
        assertEquals(1, queue.pendingEventIds.size());
        SdkTestSupport.waitFor(() -> queue.pendingEventIds.isEmpty());
        assertEquals(1, SdkTestSupport.rows(app, "events", "health").size());
    }

    @Test
    public void deviceSettingsStartCommandTurnsTrackingOnAndAnEmptyOneDoesNothing() {
        state.store.putBoolean("is_tracking_on", false);
        DeviceSyncStep step = new DeviceSyncStep(app, new AuthTokenManager(app, state, config),
                SdkPreferences.getInstance(new PreferencesStore(app), app), config);
        // An empty settings response starts nothing. A "start" command sends the start action with
        // the resumed hint and sets the state's tracking flag.
        new DeviceSyncSuccessListener(step, new TaskCompletionSource<>()).onResponse(new JsonObject());
        assertNull(shadowOf(app).getNextStartedService());

        new DeviceSyncSuccessListener(step, new TaskCompletionSource<>()).onResponse(json("{\"tracking\":\"start\"}"));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.dranetec.sdk.service.DraneTecSdkService.ACTION_START", start.getAction());
        assertEquals("settings.tracking.resumed", start.getStringExtra("com.dranetec.sdk.service.EVENT_HINT_EXTRA"));
        assertTrue(state.isTrackingOn());
    }

    private static JsonObject json(String json) {
        // Parses with the SDK's shared Gson.
        return StaticUtils.getGson().fromJson(json, JsonObject.class);
    }

    @Test
    public void trackingModesGiveTheirLocationRequests() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the grant and the enabled provider are set before start, so the service can
        // register for GPS updates.
        shadowOf(locationManager).setLocationEnabled(true);
        LocationService service = new LocationService(app, config, queue, state);
        service.start();
        try {
            for (MotionSettings mode : Arrays.asList(MotionSettings.START, MotionSettings.CRITICAL, MotionSettings.STOP,
                    MotionSettings.WALK, MotionSettings.RUN, MotionSettings.CYCLE, MotionSettings.DRIVE)) {
                state.setTrackingMode(mode);
                // The newest GPS request belongs to the mode just set. Its interval must be half
                // the mode's intervalMillis and its minimum distance the mode's
                // smallestDisplacement; a mode of 10000 ms would ask for 5000 ms.
                List<android.location.LocationRequest> requests = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER);
                android.location.LocationRequest request = requests.get(requests.size() - 1);
                assertEquals(mode.label, mode.intervalMillis / 2, request.getIntervalMillis());
                assertEquals(mode.label, mode.smallestDisplacement, request.getMinUpdateDistanceMeters(), 0f);
            }
            // a change of activity goes through CRITICAL; with no activity known it ends in DEFAULT
            state.setTrackingMode(MotionSettings.DEFAULT);
            assertEquals(MotionSettings.CRITICAL, state.trackingMode);
            // Advancing the looper clock by CRITICAL's duration lets its timed switch run. The
            // mode then becomes DEFAULT, and a new request carries DEFAULT's half interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MotionSettings.CRITICAL.durationMillis));
            assertEquals(MotionSettings.DEFAULT, state.trackingMode);
            List<android.location.LocationRequest> requests = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER);
            assertEquals(MotionSettings.DEFAULT.intervalMillis / 2, requests.get(requests.size() - 1).getIntervalMillis());
        } finally {
            service.stop();
        }
    }

    @Test
    public void permissionChangesGiveTheirHealthEvents() {
        HealthService health = new HealthService(app, config, queue, state, new DynamicReceiverRegistry(app));
        // No permission is granted at start, so the first check writes an outage.denied health row
        // and marks location disabled.
        health.start("tracking.resumed");
        try {
            String rows = SdkTestSupport.rows(app, "events", "health").toString();
            assertTrue(rows, rows.contains("{\"value\":\"outage.denied\",\"hint\":\"location.permission_denied\"}"));
            assertFalse(state.isLocationEnabled());

            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
            // A health-check alarm re-reads the permissions. With both granted, it writes
            // resumption.granted and sets both flags.
            health.onHealthCheckEvent(new HealthCheckAlarmEvent());
            rows = SdkTestSupport.rows(app, "events", "health").toString();
            assertTrue(rows, rows.contains("{\"value\":\"resumption.granted\",\"hint\":\"location.permission_granted\"}"));
            assertTrue(state.isLocationEnabled() && state.isActivityEnabled());

            // activity off and its permission gone: nothing the user allowed was lost, so no event
            int count = SdkTestSupport.rows(app, "events", "health").size();
            state.setActivityEnabled(false);
            shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
            health.onHealthCheckEvent(new HealthCheckAlarmEvent());
            assertEquals(count, SdkTestSupport.rows(app, "events", "health").size());
        } finally {
            // Stopped in finally, so the health service is stopped even when an assertion fails.
            health.stop("test");
        }
    }
}
