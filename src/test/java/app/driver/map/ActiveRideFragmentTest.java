/*
 * Drives the driver's active-ride screen inside MainActivity by writing orders to the wser-orders
 * collection in Firestore. The tests check how the presenter's order map, the notification list,
 * the accept dialog and the ride card react. setUp resets the process, clears Firestore
 * persistence, grants fine location and stores a driver user, then writes order o1 as NEW before
 * the activity opens. After each interaction, idle runs the main looper a second ahead so
 * Firestore callbacks and posted UI work take effect. open looks up the fragment and keeps its
 * presenter, whose state the assertions read.
 */
package app.driver.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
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

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import tracking.core.SdkTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActiveRideFragmentTest {
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private ActiveRideFragment fragment;
    private DriverMapPresenter presenter;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetProcess(RuntimeEnvironment.getApplication());
        // Clearing persistence drops documents left by earlier tests, so each case starts from the
        // orders its own setUp and body write.
        firestore.clearPersistence();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The user is stored as JSON under key user in the preference file named after the
        // package; its name is what an accepted order later records as the driver.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id\":\"u1\",\"type\":\"driver\",\"name\":\"Sam\",\"phoneNumber\":\"555-0100\",\"deviceId\":\"DEV-1\"}").commit();
        // o1 exists before the screen opens, which the first test relies on to find its marker
        // already placed.
        order("o1", "NEW", "2026-12-15T10:00:00Z", "1 Harbour Rd");
    }

    @Test
    public void ordersFeedShowsNewOrdersAndDropsCancelledOnes() {
        open();
        // The pre-existing o1 gets a marker but no notification row; rows appear for orders that
        // arrive after opening.
        assertNotNull(presenter.state.orders.get("o1").marker);
        assertEquals(0, fragment.notificationAdapter.getItemCount());

        // Six new orders, o2 to o7, created a minute apart, from 10:02 to 10:07.
        for (int i = 2; i <= 7; i++) {
            order("o" + i, "NEW", "2026-12-15T10:0" + i + ":00Z", i + " Mill Lane");
        }
        idle();
        // Six arrivals yet five rows, so the list keeps at most five; the newest order's pickup
        // address sits in row 0.
        assertEquals(5, fragment.notificationAdapter.getItemCount());
        assertEquals("7 Mill Lane", ((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.address)).getText().toString());

        // Cancelling o1 removes it from the presenter's order map altogether.
        firestore.collection("wser-orders").document("o1").update("status", "CANCELLED");
        idle();
        assertNull(presenter.state.orders.get("o1"));
    }

    @Test
    public void aTappedNotificationOpensTheRequestAndAcceptTakesTheRide() {
        open();
        order("o2", "NEW", "2026-12-15T10:05:00Z", "2 Mill Lane");
        idle();
        // Tapping the top row opens the accept dialog for that order, filled with the rider's name
        // from the document.
        fragment.recyclerView.getChildAt(0).performClick();
        idle();
        assertEquals("Ann", text(fragment.acceptDialog.findViewById(R.id.rider_name)));
        assertTrue(fragment.acceptDialog.isShowing());

        // ht_action accepts: it writes ACCEPTED and the driver's name to the order, closes the
        // dialog and fills the ride card with rider and pickup.
        fragment.acceptDialog.findViewById(R.id.ht_action).performClick();
        idle();
        Map<String, Object> stored = SdkTestSupport.order("o2");
        assertEquals("ACCEPTED", stored.get("status"));
        assertEquals("Sam", ((Map<?, ?>) stored.get("driver")).get("name"));
        assertFalse(fragment.acceptDialog.isShowing());
        assertEquals("Ann", text(fragment.orderInfoSnackbar.contentView.findViewById(R.id.name)));
        assertEquals("2 Mill Lane", text(fragment.orderInfoSnackbar.contentView.findViewById(R.id.destination)));

        // With a ride taken, a new NEW order is not added to the presenter's map.
        order("o3", "NEW", "2026-12-15T10:09:00Z", "3 Mill Lane");
        idle();
        assertNull(presenter.state.orders.get("o3"));
    }

    @Test
    public void markerTapsSelectKnownOrdersOnly() {
        open();
        Marker marker = presenter.state.orders.get("o1").marker;
        // The screen point comes from the map projection, so the tap lands on the marker wherever
        // the camera is.
        Point point = fragment.map.getProjection().toScreenLocation(marker.getPosition());
        // The first child of map_frame is the map's own view, which receives the raw touch events.
        View map = ((ViewGroup) fragment.getView().findViewById(R.id.map_frame)).getChildAt(0);
        tap(map, point);
        idle();
        assertTrue(fragment.acceptDialog.isShowing());
        fragment.acceptDialog.findViewById(R.id.cancel).performClick();
        assertFalse(fragment.acceptDialog.isShowing());

        // With a tag that matches no known order, onMarkerClick returns false, leaving the map's
        // default marker handling.
        marker.setTag("gone");
        assertFalse(presenter.onMarkerClick(marker));
    }

    @Test
    public void theRideMovesOnWithTheOrdersStatus() {
        open();
        accept("o1");
        View start = fragment.orderInfoSnackbar.contentView.findViewById(R.id.start_trip);
        View end = fragment.orderInfoSnackbar.contentView.findViewById(R.id.end_trip);
        // Just after accepting, start_trip is hidden until the order reaches the pickup.
        assertEquals(View.GONE, start.getVisibility());

        // At REACHED_PICKUP, start_trip shows and end_trip stays hidden; clicking start writes
        // STARTED_RIDE.
        firestore.collection("wser-orders").document("o1").update("status", "REACHED_PICKUP");
        idle();
        assertEquals(View.GONE, end.getVisibility());
        start.performClick();
        idle();
        assertEquals("STARTED_RIDE", SdkTestSupport.order("o1").get("status"));

        fragment.orderInfoSnackbar.contentView.findViewById(R.id.get_directions).performClick();
        Intent directions = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The navigation intent uses the dropOff coordinates, 51.6,-0.2, not the pickup's.
        assertEquals("google.navigation:q=51.6,-0.2", directions.getDataString());

        // At REACHED_DROPOFF the buttons swap: start hides and end writes COMPLETED.
        firestore.collection("wser-orders").document("o1").update("status", "REACHED_DROPOFF");
        idle();
        assertEquals(View.GONE, start.getVisibility());
        end.performClick();
        idle();
        assertEquals("COMPLETED", SdkTestSupport.order("o1").get("status"));
    }

    @Test
    public void theCardsCancelAsksAndCancels() {
        open();
        accept("o1");
        fragment.orderInfoSnackbar.contentView.findViewById(R.id.cancel).performClick();
        // The card's cancel first asks in an AlertDialog; the positive button confirms and writes
        // CANCELLED.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("CANCELLED", SdkTestSupport.order("o1").get("status"));
    }

    @Test
    public void aNotificationsCloseRemovesItsRow() {
        open();
        order("o2", "NEW", "2026-12-15T10:05:00Z", "2 Mill Lane");
        order("o3", "NEW", "2026-12-15T10:06:00Z", "3 Mill Lane");
        idle();
        // Row 0 holds the newest order, o3 at 10:06; closing it leaves o2 as the only row.
        fragment.recyclerView.getChildAt(0).findViewById(R.id.close).performClick();
        idle();
        assertEquals(1, fragment.notificationAdapter.getItemCount());
        assertEquals("2 Mill Lane", fragment.notificationAdapter.notifications.get(0).pickup.address);
    }

    private void open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fragment = (ActiveRideFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        presenter = fragment.presenter;
    }

    private void accept(String id) {
        // Selects through the presenter, then confirms in the accept dialog the way the driver
        // would.
        presenter.selectOrder(id);
        idle();
        fragment.acceptDialog.findViewById(R.id.ht_action).performClick();
        idle();
    }

    /**
     * Every order shares the same pickup and dropOff coordinates, dropOff address and rider; tests
     * vary only id, status, creation time and pickup address.
     */
    private void order(String id, String status, String createdAt, String address) {
        Map<String, Object> pickup = new HashMap<>();
        pickup.put("latitude", 51.5);
        pickup.put("longitude", -0.1);
        pickup.put("address", address);
        Map<String, Object> dropOff = new HashMap<>();
        dropOff.put("latitude", 51.6);
        dropOff.put("longitude", -0.2);
        dropOff.put("address", "Station Sq");
        Map<String, Object> rider = new HashMap<>();
        rider.put("name", "Ann");
        Map<String, Object> order = new HashMap<>();
        order.put("status", status);
        order.put("createdAt", createdAt);
        order.put("pickup", pickup);
        order.put("dropOff", dropOff);
        order.put("rider", rider);
        // set replaces any document with this id, so rewriting an id starts it afresh.
        firestore.collection("wser-orders").document(id).set(order);
    }

    private static void tap(View view, Point point) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, which the map reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // idleFor moves the clock one second, so delayed posts run as well as tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
