/*
 * Drives DraneTecSDKService through Robolectric: TrackingClient.startTracking queues a service
 * intent, which the test picks up and passes to buildService. Permission results are reported
 * through PermissionsRequestActivity, and the assertions read the listener's calls together with
 * event rows that SdkTestSupport reads back by table and type. setUp resets process state, enables
 * location with the GPS provider, and stores an auth token so that no authentication call is
 * needed. Work the service does later is reached by polling with waitFor or by advancing the main
 * looper with idleFor.
 */
package com.dranetec.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dranetec.sdk.permissions.PermissionsRequestActivity;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tracking.core.SdkError;
import tracking.core.SdkTestSupport;
import tracking.core.ServiceRestartReceiver;
import tracking.core.TrackingClient;
import tracking.core.TrackingErrorDispatcher;

@RunWith(RobolectricTestRunner.class)
public class DraneTecSDKServiceTest {

    /**
     * Intent actions are this prefix followed by STOP, START, RESTART or UPDATE_NOTIFICATION.
     */
    private static final String ACTION = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_";
    /**
     * The grant-result arrays below follow this order: index 0 is fine location and index 1 is
     * activity recognition.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records listener callbacks as "start", "stop" or "error <code>".
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private TrackingClient client;

    @Before
    public void setUp() throws Exception {
        // Runs before anything else in setUp, so the client built below starts from the reset
        // state.
        SdkTestSupport.resetProcess(app);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location starts out on; the health test turns it off later to record location.disabled.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        client = new TrackingClient("pk_test", app);
        client.addTrackingListener(new TrackingErrorDispatcher.TrackingErrorListener() {
            public void onTrackingStart() {
                calls.add("start");
            }

            public void onTrackingStop() {
                calls.add("stop");
            }

            public void onTrackingError(SdkError error) {
                calls.add("error " + error.code);
            }
        });
        // a token from an earlier session, so the pipeline runs without the backend
        client.provider.sdkPreferences.setAuthToken("token");
    }

    /**
     * Each call builds a fresh service instance, runs onCreate and then onStartCommand with flags
     * 0 and startId 1, and returns that instance.
     */
    private DraneTecSDKService start(Intent intent) {
        return Robolectric.buildService(DraneTecSDKService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Expects the permissions to be granted already; otherwise the service starts
     * PermissionsRequestActivity, as in the first test.
     */
    private DraneTecSDKService startTracking() throws Exception {
        client.startTracking();
        // The service intent that client.startTracking() queued is taken from the application's
        // started-service queue.
        final DraneTecSDKService service = start(shadowOf(app).getNextStartedService());
        SdkTestSupport.waitFor(() -> DraneTecSDKService.getTrackingController(service).isRunning());
        return service;
    }

    private List<String> health() {
        return SdkTestSupport.rows(app, "events", "health");
    }

    @Test
    public void grantedPermissionsLetThePipelineStartTheServices() throws Exception {
        client.startTracking();
        // No permissions are granted yet, so the next started activity must be the permission
        // request.
        DraneTecSDKService service = start(shadowOf(app).getNextStartedService());
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsRequestActivity.class.getName(), request.getComponent().getClassName());

        PermissionsRequestActivity activity = Robolectric.buildActivity(PermissionsRequestActivity.class, request).setup().get();
        // The shadow grants are set before the result is reported, so a later permission check
        // also finds them granted.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Reports both permissions granted for request code 10.
        activity.onRequestPermissionsResult(10, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        SdkTestSupport.waitFor(() -> DraneTecSDKService.getTrackingController(service).isRunning());
        assertTrue(activity.isFinishing());
        assertTrue(client.provider.sdkPreferences.isSdkInitialized());
        assertFalse(calls.toString(), calls.toString().contains("error"));
    }

    @Test
    public void deniedPermissionsGiveError3AndStop() throws Exception {
        client.startTracking();
        final DraneTecSDKService service = start(shadowOf(app).getNextStartedService());
        PermissionsRequestActivity activity = Robolectric.buildActivity(PermissionsRequestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Fine location is denied while activity recognition is granted; this alone must yield
        // error 3 and a self-stop.
        activity.onRequestPermissionsResult(10, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        SdkTestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(calls.toString(), calls.contains("error 3"));
        assertFalse(DraneTecSDKService.getTrackingController(service).isRunning());
    }

    @Test
    public void aRevokedLocationPermissionStopsLocationUpdates() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        startTracking();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // After the revoke the main looper is advanced by 180 seconds; a fix delivered after that
        // must store no location row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));

        SdkTestSupport.fix(app, 52.52, 13.405);
        assertEquals(0, SdkTestSupport.rows(app, "events", "location").size());
    }

    @Test
    public void stopBeforeStartAndUnknownActionsStopTheService() {
        // A STOP arriving with nothing running still stops the service and reports exactly one
        // "stop".
        DraneTecSDKService stopped = start(new Intent(app, DraneTecSDKService.class).setAction(ACTION + "STOP"));
        assertTrue(shadowOf(stopped).isStoppedBySelf());
        assertEquals(Collections.singletonList("stop"), calls);
        DraneTecSDKService unknown = start(new Intent(app, DraneTecSDKService.class).setAction("unknown"));
        assertTrue(shadowOf(unknown).isStoppedBySelf());
        // An intent without an action does not stop the service, unlike an unknown action.
        DraneTecSDKService noAction = start(new Intent(app, DraneTecSDKService.class));
        assertFalse(shadowOf(noAction).isStoppedBySelf());
    }

    @Test
    public void updateNotificationShowsTheStoredTexts() {
        // Before anything is stored, the foreground notification carries the default title from
        // resources.
        DraneTecSDKService service = start(new Intent(app, DraneTecSDKService.class).setAction(ACTION + "UPDATE_NOTIFICATION"));
        assertEquals(app.getString(com.sollefen.wser.R.string.ht_service_notification_title),
                ShadowNotification.class.cast(shadowOf(shadowOf(service).getLastForegroundNotification())).getContentTitle());
        // The title is written straight into the store; the second UPDATE_NOTIFICATION must repost
        // notification 101010 with it.
        client.provider.sdkPreferences.store.putString("notification_title", "On duty");
        start(new Intent(app, DraneTecSDKService.class).setAction(ACTION + "UPDATE_NOTIFICATION"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("On duty", shadowOf(shadowOf(manager).getNotification(101010)).getContentTitle());
    }

    @Test
    public void restartRecordsTheOutageSinceLastActive() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // A RESTART carrying last_active must record both a resumption and an outage health event
        // once tracking runs.
        final DraneTecSDKService service = start(new Intent(app, DraneTecSDKService.class).setAction(ACTION + "RESTART")
                .putExtra("last_active", 1000L));
        SdkTestSupport.waitFor(() -> DraneTecSDKService.getTrackingController(service).isRunning());
        String rows = health().toString();
        assertTrue(rows, rows.contains("\"value\":\"resumption.software\""));
        assertTrue(rows, rows.contains("\"value\":\"outage.software\""));
    }

    @Test
    public void restartReceiversRestartTrackingThatWasOn() {
        // With tracking off, the restart receiver starts no service.
        new ServiceRestartReceiver().onReceive(app, new Intent());
        assertEquals(null, shadowOf(app).getNextStartedService());

        // With both flags set, the restart receiver sends RESTART and the boot receiver sends
        // START.
        client.provider.sdkPreferences.setTrackingOn(true);
        client.provider.sdkPreferences.setSdkInitialized(true);
        new ServiceRestartReceiver().onReceive(app, new Intent());
        assertEquals(ACTION + "RESTART", shadowOf(app).getNextStartedService().getAction());
        new com.dranetec.sdk.service.health.receivers.BootEventReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(ACTION + "START", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void startedServicesRecordLocationActivityHealthAndHeartbeat() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        startTracking();

        SdkTestSupport.fix(app, 52.52, 13.405);
        List<String> locations = SdkTestSupport.rows(app, "events", "location");
        assertEquals(1, locations.size());
        // Coordinates are stored longitude first: a fix at 52.52, 13.405 appears as
        // [13.405,52.52].
        assertTrue(locations.get(0), locations.get(0).contains("\"coordinates\":[13.405,52.52]"));

        // An IN_VEHICLE detection with confidence 90 must be stored as the activity value "drive".
        ActivityRecognition.getClient(app).deliver(new ActivityRecognitionResult(
                Collections.singletonList(new DetectedActivity(DetectedActivity.IN_VEHICLE, 90)),
                System.currentTimeMillis(), SystemClock.elapsedRealtime()));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> activities = SdkTestSupport.rows(app, "events", "activity");
        assertEquals(1, activities.size());
        assertTrue(activities.get(0), activities.get(0).contains("\"value\":\"drive\""));

        // Each broadcast maps to one health hint: power connected to battery.charging, package
        // replaced to application.updated, shutdown to os.shutdown, and providers changed with
        // location off to location.disabled.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        String rows = health().toString();
        for (String hint : new String[]{"battery.charging", "application.updated", "os.shutdown", "location.disabled"}) {
            assertTrue(hint + " in " + rows, rows.contains("\"hint\":\"" + hint + "\""));
        }

        long checked = client.provider.sdkPreferences.store.store.getLong("last_checked_time", -1);
        // The 5 ms sleep makes sure a time stored after the 180 s idle is greater than the one
        // read just before.
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertTrue(client.provider.sdkPreferences.store.store.getLong("last_checked_time", -1) > checked);
    }
}
