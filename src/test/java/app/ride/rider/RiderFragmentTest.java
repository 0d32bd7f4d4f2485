package app.ride.rider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.sollefen.wser.R;
import com.sollefen.wser.components.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.TrackingBackend;
import tracking.core.SdkTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RiderFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private TrackingBackend backend;
    private RiderFragment fragment;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
        firestore.clearPersistence();
        backend = TrackingBackend.start(app.getString(R.string.publishable_key));
        TrackingBackend.installTrust();
        app.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
                .putString("graphql_api_url", backend.graphQlUrl())
                .putString("graphql_ws_url", backend.webSocketUrl()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id\":\"r1\",\"type\":\"rider\",\"name\":\"Ann\"}").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fragment = (RiderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void bookingWritesANewOrderAndWaits() {
        String id = book();
        Map<String, Object> stored = read(id);
        assertEquals("NEW", stored.get("status"));
        assertEquals("Ann", ((Map<?, ?>) stored.get("rider")).get("name"));
        assertEquals(51.5, ((Number) ((Map<?, ?>) stored.get("pickup")).get("latitude")).doubleValue(), 1e-9);
        assertEquals("Waiting for a driver…", text(fragment.stateSnackbar.contentView, R.id.state));
        assertEquals(View.GONE, fragment.stateSnackbar.contentView.findViewById(R.id.book).getVisibility());
    }

    @Test
    public void anAcceptingDriverShowsOnTheRideCard() {
        String id = book();
        accept(id, "DRIVER-DEVICE");
        assertTrue(fragment.orderInfoSnackbar.isShown());
        assertEquals("Sam", text(fragment.orderInfoSnackbar.contentView, R.id.name));
        assertEquals("51.50000, -0.10000", text(fragment.orderInfoSnackbar.contentView, R.id.destination));
    }

    @Test
    public void cancellingTheRideClosesItsCard() {
        String id = book();
        accept(id, "DRIVER-DEVICE");
        fragment.orderInfoSnackbar.contentView.findViewById(R.id.cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("CANCELLED", read(id).get("status"));
        assertFalse(fragment.orderInfoSnackbar.isShown());
        assertNull(fragment.presenter.state.order);
    }

    @Test
    public void theCompletedTripEndsTheRideAndClosingClearsTheOrder() throws Exception {
        String id = book();
        accept(id, "DRIVER-DEVICE");
        String tripId = null;
        for (int attempt = 0; tripId == null && attempt < 5; attempt++) {
            String created = backend.createTrip("DRIVER-DEVICE", "{}");
            long end = System.currentTimeMillis() + 2000;
            while (tripId == null && System.currentTimeMillis() < end) {
                idle();
                tripId = fragment.presenter.deviceChannel.trips.containsKey(created) ? created : null;
                Thread.sleep(20);
            }
        }
        firestore.collection("wser-orders").document(id).update("tripId", tripId, "status", "STARTED_RIDE");
        idle();
        backend.completeTrip(tripId);
        SdkTestSupport.waitFor(() -> fragment.tripEndSnackbar.isShown());
        assertEquals("Book another ride", text(fragment.tripEndSnackbar.contentView, R.id.header));
        assertTrue(text(fragment.tripEndSnackbar.contentView, R.id.ride_time).endsWith("mins"));

        fragment.tripEndSnackbar.contentView.findViewById(R.id.cancel).performClick();
        idle();
        assertNull(fragment.presenter.state.order);
        assertEquals(View.VISIBLE, fragment.stateSnackbar.contentView.findViewById(R.id.book).getVisibility());
    }

    private String book() {
        fragment.stateSnackbar.contentView.findViewById(R.id.book).performClick();
        idle();
        return fragment.presenter.state.order.id;
    }

    private void accept(String id, String deviceId) {
        Map<String, Object> driver = new HashMap<>();
        driver.put("name", "Sam");
        driver.put("type", "driver");
        driver.put("deviceId", deviceId);
        firestore.collection("wser-orders").document(id).update("status", "ACCEPTED", "driver", driver);
        idle();
    }

    private Map<String, Object> read(String id) {
        final Map<String, Object>[] data = new Map[1];
        firestore.collection("wser-orders").document(id).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
                data[0] = value.getData();
            }
        });
        idle();
        return data[0];
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
