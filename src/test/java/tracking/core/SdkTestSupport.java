/*
 * Static helpers shared by the Robolectric tests. resetProcess belongs at the start of each setUp.
 * The other helpers drive the main looper from the test thread, so work posted by the code under
 * test runs before assertions. waitFor and tripSeenBy poll with short real sleeps so that network
 * and executor threads can progress between drains. rows reads the SDK's SQLite event tables
 * directly.
 */
package tracking.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dranetec.sdk.views.DeviceChannel;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.firebase.firestore.FirebaseFirestore;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.settings.AppConfig;
import backend.TrackingBackend;
import d.h.b.storage.sqlite.EventDatabase;

/**
 * Test support: a fresh process state for each test (the SDK keeps process-wide singletons and
 * the default event bus), the REST base pointed at a closed local port, a GPS fix, an order as the store holds it, and waiting for
 * the network and background threads and for a trip to reach the app.
 */
public final class SdkTestSupport {

    /**
     * Nulls the static singletons so the next getInstance builds fresh objects from the current
     * context, and drops EventBus's default instance so earlier subscribers stop receiving events.
     * Then empties the static listener lists on ActivityRecognitionClient. Last, it points
     * base_API_URL at a port that was free a moment ago, so requests a test does not redirect fail
     * to connect.
     */
    public static void resetProcess(Context context) throws Exception {
        AppConfig.instance = null;
        AppConfig.preferences = null;
        EventDatabase.instance = null;
        SdkPreferences.instance = null;
        TrackingErrorDispatcher.instance = null;
        // defaultInstance is a private static field, reached by reflection; setting it to null
        // makes the next getDefault create a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A missing field under either name throws NoSuchFieldException, which fails setUp.
        for (String name : new String[]{"activityUpdates", "transitionUpdates"}) {
            Field list = ActivityRecognitionClient.class.getDeclaredField(name);
            list.setAccessible(true);
            ((List<?>) list.get(null)).clear();
        }
        // Port 0 lets the operating system choose a free port. The socket closes at the end of the
        // block, so nothing listens there afterwards.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        context.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
                .putString("base_API_URL", "localhost:" + port).commit();
    }

    /** The device's GPS reports a fix at the given place; the main looper runs what it set off. */
    public static void fix(Context context, double latitude, double longitude) {
        // The reading has 5 m accuracy, and both its wall-clock and elapsed-realtime times are
        // stamped now, so it looks current to whoever receives it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Listeners receive the simulated location through the main looper, and this drain
        // delivers it before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order's document as the Firestore stand-in holds it now. */
    public static Map<String, Object> order(String id) {
        // Drains first so that writes posted to the main looper land before the read.
        // Task.getResult throws if the task is not complete, so the read must finish during that
        // drain. getData is null for a missing document.
        shadowOf(Looper.getMainLooper()).idle();
        return FirebaseFirestore.getInstance().collection("wser-orders").document(id).get().getResult().getData();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 15-second real-time deadline. The condition is tested before the deadline, so a
        // condition already true returns after one final drain.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives background threads time, and the next drain runs whatever they
            // posted back to the main looper.
            Thread.sleep(20);
        }
        // A final drain lets callbacks posted together with the state change run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates trips of the device on the backend until one reaches the channel (its subscription
     * is up); returns that trip's id.
     */
    public static String tripSeenBy(DeviceChannel channel, TrackingBackend backend, String deviceId) throws Exception {
        // Each attempt creates a new trip and watches for 2 s; attempts 0 to 5 give up after about
        // 12 s. A trip created before the channel's subscription is up may never arrive, so a
        // fresh one is created instead of waiting longer.
        for (int attempt = 0; ; attempt++) {
            String tripId = backend.createTrip(deviceId, "{}");
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (channel.trips.containsKey(tripId)) {
                    return tripId;
                }
                Thread.sleep(20);
            }
            if (attempt == 5) {
                throw new AssertionError("the trips never reached the app");
            }
        }
    }

    /**
     * The data column of the rows of one table, optionally of one event type, oldest first.
     */
    public static List<String> rows(Context context, String table, String eventType) {
        // A null eventType selects every row of the table; otherwise the type is bound as a query
        // argument. Rows come out ordered by recorded_at.
        EventDatabase db = EventDatabase.getInstance(context);
        List<String> data = new ArrayList<>();
        try (Cursor cursor = eventType == null
                ? db.database.rawQuery("SELECT data FROM " + table + " ORDER BY recorded_at", null)
                : db.database.rawQuery("SELECT data FROM " + table + " WHERE event_type = ? ORDER BY recorded_at",
                new String[]{eventType})) {
            // Column 0 is the data column, the only one selected.
            while (cursor.moveToNext()) {
                data.add(cursor.getString(0));
            }
        }
        return data;
    }
}
