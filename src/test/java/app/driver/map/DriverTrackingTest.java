/*
 * Runs the driver screen with a real TrackingClient against a local tracking backend. The
 * backend's REST, GraphQL and websocket addresses are stored in the SDK settings before the
 * activity starts. setUp also grants location and activity-recognition permissions and reads the
 * SDK's device id into the driver user, so the screen and the backend name the same device. One
 * test starts the tracking service, feeds a location, checks where the map draws it and then
 * destroys the activity. The other accepts an order, ties it to a backend trip and completes that
 * trip to reach the summary card.
 */
package app.driver.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranetec.sdk.service.DraneTecSDKService;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sollefen.wser.R;
import com.sollefen.wser.components.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.TrackingBackend;
import tracking.core.SdkTestSupport;
import tracking.core.TrackingClient;

/**
 * The driver's map with the tracking SDK and the GraphQL views on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverTrackingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TrackingBackend backend;
    private String deviceId;
    private ActivityController<MainActivity> controller;
    private ActiveRideFragment fragment;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
        FirebaseFirestore.getInstance().clearPersistence();
        backend = TrackingBackend.start(app.getString(R.string.publishable_key));
        TrackingBackend.installTrust();
        app.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
                .putString("base_API_URL", backend.hostPort())
                .putString("graphql_api_url", backend.graphQlUrl())
                .putString("graphql_ws_url", backend.webSocketUrl()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        // The device id comes from the SDK's own preferences, so the driver user stored below
        // carries the id the SDK reports.
        deviceId = new TrackingClient(app.getString(R.string.publishable_key), app).provider.sdkPreferences.getDeviceId();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id\":\"u1\",\"type\":\"driver\",\"name\":\"Sam\",\"deviceId\":\"" + deviceId + "\"}").commit();
        // setup brings the activity to resumed, which is when the screen asks for the tracking
        // service.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        fragment = (ActiveRideFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void theMapTracksTheDeviceAndLeavingStopsListening() throws Exception {
        // The screen requested the SDK service with its start action; the test builds that service
        // itself, since Robolectric records started services but does not run them.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.dranetec.sdk.service.DraneTecSdkService.ACTION_START", start.getAction());
        final DraneTecSDKService service = Robolectric.buildService(DraneTecSDKService.class, start).create().startCommand(0, 1).get();
        // Feeding a location before the controller runs would not reach the presenter, so the test
        // waits for it first.
        SdkTestSupport.waitFor(() -> DraneTecSDKService.getTrackingController(service).isRunning());

        SdkTestSupport.fix(app, 51.5, -0.1);
        final DriverMapPresenter presenter = fragment.presenter;
        SdkTestSupport.waitFor(() -> presenter.lastLocation != null);
        assertEquals(51.5, presenter.lastLocation.latitude, 1e-6);
        final List<Point> dots = new ArrayList<>();
        ((ViewGroup) fragment.getView().findViewById(R.id.map_frame)).getChildAt(0).draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dots.add(new Point((int) x, (int) y));
            }
        });
        // Exactly one circle, at the screen point the projection gives for the last location.
        assertEquals(Arrays.asList(fragment.map.getProjection().toScreenLocation(presenter.lastLocation)), dots);

        // Taking the activity down must detach the location helper from the SDK's error
        // dispatcher.
        controller.pause().stop().destroy();
        assertFalse(presenter.locationHelper.tracker.provider.errorDispatcher.listeners.contains(presenter.locationHelper));
        // The backend must still receive a device-settings request after the screen is gone.
        SdkTestSupport.waitFor(() -> backend.requests().toString().contains("GET /device-settings"));
    }

    @Test
    public void theCompletedTripOfTheRideShowsItsSummary() throws Exception {
        Map<String, Object> pickup = new HashMap<>();
        pickup.put("latitude", 51.5);
        pickup.put("longitude", -0.1);
        pickup.put("address", "1 Harbour Rd");
        Map<String, Object> rider = new HashMap<>();
        rider.put("name", "Ann");
        Map<String, Object> order = new HashMap<>();
        order.put("status", "NEW");
        order.put("pickup", pickup);
        order.put("rider", rider);
        // A minimal order with no dropOff or createdAt, which is enough to select and accept.
        FirebaseFirestore.getInstance().collection("wser-orders").document("o1").set(order);
        shadowOf(getMainLooper()).idle();
        fragment.presenter.selectOrder("o1");
        // The dialog is clicked without idling after selectOrder, so it must exist as soon as that
        // call returns.
        fragment.acceptDialog.findViewById(R.id.ht_action).performClick();
        shadowOf(getMainLooper()).idle();

        // The trip id comes from the backend for this device, through the presenter's
        // deviceChannel.
        String tripId = SdkTestSupport.tripSeenBy(fragment.presenter.deviceChannel, backend, deviceId);
        // Storing tripId together with STARTED_RIDE is what links the ride to the backend trip.
        FirebaseFirestore.getInstance().collection("wser-orders").document("o1").update("tripId", tripId, "status", "STARTED_RIDE");
        shadowOf(getMainLooper()).idle();
        // The trip is completed on the backend, not in Firestore; the card must react to that
        // alone.
        backend.completeTrip(tripId);

        final View card = fragment.tripEndSnackbar.contentView;
        SdkTestSupport.waitFor(() -> fragment.tripEndSnackbar.isShown());
        assertEquals("Find new rides", ((TextView) card.findViewById(R.id.header)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.distance)).getText().toString().endsWith("miles"));
    }
}
