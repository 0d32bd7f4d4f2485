/*
 * Drives the rider's screen inside MainActivity, where booking writes a NEW order to Firestore
 * from the last known location. The tests play the driver by updating that order directly. setUp
 * resets the process, clears Firestore persistence, grants fine location and stores a rider user.
 * The trip-end test also starts a tracking backend and stores its GraphQL addresses before opening
 * the screen. After each step the main looper is idled, so Firestore callbacks and UI changes are
 * applied before the assertions read the presenter's state and the snackbar cards.
 */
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
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sollefen.wser.R;
import com.sollefen.wser.components.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.widget.DriverInfoSnackbar;
import backend.TrackingBackend;
import tracking.core.SdkTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RiderFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private RiderFragment fragment;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(app);
        firestore.clearPersistence();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id\":\"r1\",\"type\":\"rider\",\"name\":\"Ann\",\"phoneNumber\":\"555-0123\"}").commit();
    }

    @Test
    public void bookingWritesANewOrderAndWaits() {
        open();
        book();
        // Booking picks the order id, so the test takes it from the presenter.
        Map<String, Object> stored = SdkTestSupport.order(fragment.presenter.state.order.id);
        assertEquals("NEW", stored.get("status"));
        assertEquals("Ann", ((Map<?, ?>) stored.get("rider")).get("name"));
        // The pickup is the location book feeds in, 51.5,-0.1.
        assertEquals(51.5, ((Map<?, ?>) stored.get("pickup")).get("latitude"));
        assertTrue(fragment.stateSnackbar.isShown());
        assertEquals("Waiting for a driver", text(fragment.stateSnackbar, R.id.header));
    }

    @Test
    public void withNoKnownLocationNothingIsBooked() {
        open();
        // No location has been fed yet, so pressing book only shows a toast and creates no order.
        fragment.stateSnackbar.contentView.findViewById(R.id.ht_action).performClick();
        idle();
        assertNull(fragment.presenter.state.order);
        assertEquals("Your location is not known yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAcceptedOrderShowsItsDriverAndPickup() {
        open();
        book();
        // A null device id, so the driver has no tracked device in this case.
        accept(null);
        assertTrue(fragment.orderInfoSnackbar.isShown());
        assertEquals("Sam", text(fragment.orderInfoSnackbar, R.id.name));
        // The destination field shows the pickup as coordinates with five decimals.
        assertEquals("51.50000, -0.10000", text(fragment.orderInfoSnackbar, R.id.destination));
    }

    @Test
    public void yesOnACancelDialogCancelsTheOrderWaitingOrAccepted() {
        open();
        book();
        String waiting = fragment.presenter.state.order.id;
        fragment.stateSnackbar.contentView.findViewById(R.id.cancel).performClick();
        yes();
        assertEquals("CANCELLED", SdkTestSupport.order(waiting).get("status"));
        // After the waiting order is cancelled, the book button is visible again, so the same test
        // can book a second time.
        assertEquals(View.VISIBLE, fragment.stateSnackbar.contentView.findViewById(R.id.ht_action).getVisibility());

        book();
        String accepted = accept(null);
        fragment.orderInfoSnackbar.contentView.findViewById(R.id.cancel).performClick();
        yes();
        assertEquals("CANCELLED", SdkTestSupport.order(accepted).get("status"));
        // Cancelling an accepted order hides the driver card and brings back the booking card.
        assertFalse(fragment.orderInfoSnackbar.isShown());
        assertTrue(fragment.stateSnackbar.isShown());
    }

    @Test
    public void theTripsEndShowsItsSummaryAndClosingClearsTheOrder() throws Exception {
        // Only this test needs the backend, so it starts it and closes it in finally.
        TrackingBackend backend = TrackingBackend.start(app.getString(R.string.publishable_key));
        try {
            TrackingBackend.installTrust();
            app.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
                    .putString("graphql_api_url", backend.graphQlUrl())
                    .putString("graphql_ws_url", backend.webSocketUrl()).commit();
            open();
            book();
            // DEV-9 becomes the driver's device id, the one whose trip the backend reports.
            String id = accept("DEV-9");
            String tripId = SdkTestSupport.tripSeenBy(fragment.presenter.deviceChannel, backend, "DEV-9");
            firestore.collection("wser-orders").document(id).update("tripId", tripId, "status", "STARTED_RIDE");
            idle();
            backend.completeTrip(tripId);
            SdkTestSupport.waitFor(() -> fragment.tripEndSnackbar.isShown());
            assertEquals("Book another ride", text(fragment.tripEndSnackbar, R.id.header));
            assertTrue(text(fragment.tripEndSnackbar, R.id.distance).endsWith("miles"));

            // Closing the summary card clears the presenter's order.
            fragment.tripEndSnackbar.contentView.findViewById(R.id.cancel).performClick();
            idle();
            assertNull(fragment.presenter.state.order);
        } finally {
            backend.close();
        }
    }

    private void open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fragment = (RiderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    private void book() {
        // Booking reads the known location, so one is fed in before the button is pressed.
        SdkTestSupport.fix(app, 51.5, -0.1);
        fragment.stateSnackbar.contentView.findViewById(R.id.ht_action).performClick();
        idle();
    }

    /** A driver accepts the rider's order, as the driver's screen writes it. */
    private String accept(String deviceId) {
        Map<String, Object> driver = new HashMap<>();
        driver.put("name", "Sam");
        driver.put("deviceId", deviceId);
        String id = fragment.presenter.state.order.id;
        // Status and driver change in one update, the same single write the driver's screen makes.
        firestore.collection("wser-orders").document(id).update("status", "ACCEPTED", "driver", driver);
        idle();
        return id;
    }

    private void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(DriverInfoSnackbar card, int id) {
        return ((TextView) card.contentView.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Plain idle runs only the tasks already due and leaves the clock where it is.
        shadowOf(getMainLooper()).idle();
    }
}
