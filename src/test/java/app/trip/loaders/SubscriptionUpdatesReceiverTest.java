/*
 * Tests SubscriptionUpdatesReceiver against a local TrackingBackend by building subscription
 * responses from JSON, passing them to onResponse or accept, and reading what the ResultListener
 * recorded. setUp writes the backend's GraphQL URL into the app's settings preferences before the
 * ApiClient is built. The trips map is shared with the receiver as its trip cache: load() seeds it
 * and then watches whether the entry survives. Listener calls go through a main-looper Handler, so
 * nothing is delivered until a test calls idle().
 */
package app.trip.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.graphql.client.api.ApiClient;
import app.movement.status.QueryResponseParsingTest;
import app.movement.status.SubscribeToLatestEventSubscription;
import app.trip.callbacks.ResultListener;
import backend.TrackingBackend;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.MovementStatus;
import com.dranetec.sdk.views.dao.StatusUpdate;
import com.dranetec.sdk.views.dao.Trip;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The receiver's rules, with its loaders querying the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionUpdatesReceiverTest {
  /**
   * Each listener callback appends one entry in arrival order, so tests compare exact sequences:
   * an Integer from onCode, an exception from onFailure, a Trip or Location otherwise.
   */
  private final List<Object> delivered = new CopyOnWriteArrayList<>();
  /**
   * Shared with the receiver as its trip cache, keyed by trip id; load() puts the held trip here
   * and reads a missing key as the loader having dropped it.
   */
  private final Map<String, Trip> trips = new ConcurrentHashMap<>();
  private TrackingBackend backend;
  private SubscriptionUpdatesReceiver receiver;

  @Before
  public void setUp() throws IOException {
    // Runs before the backend starts and before this method builds the ApiClient.
    TrackingBackend.installTrust();
    backend = TrackingBackend.start();
    Context context = RuntimeEnvironment.getApplication();
    // commit() writes the URL synchronously, so the ApiClient built just below already finds the
    // backend's address.
    context.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
        .putString("graphql_api_url", backend.graphQlUrl()).commit();
    // The receiver is bound to device "d1", so events carrying another device id are ignored; its
    // Handler is on the main looper, so deliveries wait for idle().
    receiver = new SubscriptionUpdatesReceiver("d1", new ResultListener() {
      @Override public void onLocation(Location location) { delivered.add(location); }
      @Override public void onTrip(Trip trip) { delivered.add(trip); }
      @Override public void onStatusUpdate(StatusUpdate status) { delivered.add(status); }
      @Override public void onCode(int code) { delivered.add(code); }
      @Override public void onFailure(Exception exception, String requestTag) { delivered.add(exception); }
      @Override public void onMessage(String message) { delivered.add(message); }
    }, new Handler(Looper.getMainLooper()), null, new ApiClient(context), trips);
  }

  @After
  public void tearDown() throws IOException {
    backend.close();
  }

  /**
   * battery and tripUpdate are pasted into the JSON unquoted, so callers pass JSON literals:
   * event("d1", "\"charging\"", null) yields "battery":"charging","trip_update":null, because
   * concatenating a null String writes null.
   */
  private static Response<SubscribeToLatestEventSubscription.Data> event(String deviceId, String battery,
      String tripUpdate) throws IOException {
    SubscribeToLatestEventSubscription subscription = new SubscribeToLatestEventSubscription(deviceId);
    String json = "{\"data\":{\"subscribeToLatestEvent\":{\"__typename\":\"DeviceEvent\",\"device_id\":\"" + deviceId
        + "\",\"location\":null,\"device_status\":null,\"battery\":" + battery + ",\"trip_update\":" + tripUpdate + "}}}";
    return Response.<SubscribeToLatestEventSubscription.Data>builder(subscription)
        .data(QueryResponseParsingTest.parse(subscription, json)).build();
  }

  /**
   * Sends a trip_update for the held trip; returns what the listener got as "metadata/has
   * destination/geofences", "none" when the cache entry was dropped, or the failure.
   */
  private String load(Trip held, String reason) throws Exception {
    // Cleared so that the first entry seen below is this trip update's answer.
    delivered.clear();
    trips.put(held.getTripId(), held);
    // battery is null so no code is delivered ahead of the loader's answer.
    receiver.onResponse(event("d1", "null", "{\"__typename\":\"TripUpdate\",\"trip_id\":\""
        + held.getTripId() + "\",\"change_reason\":\"" + reason + "\"}"));
    // The answer comes only after the loader's backend query returns, so the loop alternates
    // idling the looper with 50 ms sleeps, for up to 200 rounds (about 10 s).
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // A delivery is checked before the cache, so it wins; for example "held/true/0" means
      // metadata "held", a destination present and no geofences.
      if (!delivered.isEmpty()) {
        Object first = delivered.get(0);
        return first instanceof Trip ? ((Trip) first).getMetadata() + "/" + (((Trip) first).getDestination() != null)
            + "/" + ((Trip) first).geofences.size() : String.valueOf(first);
      }
      // "none" is returned only when nothing was delivered and the held entry is gone.
      if (!trips.containsKey(held.getTripId())) {
        return "none";
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no answer to " + reason);
  }

  @Test
  public void updatesForAnotherDeviceAreDropped() throws IOException {
    // The "d2" event is dropped; "charging" for d1 is expected to arrive as code 2.
    receiver.onResponse(event("d2", "\"low\"", null));
    receiver.onResponse(event("d1", "\"charging\"", null));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.<Object>asList(2), delivered);
  }

  @Test
  public void theSnapshotFillsInOnlyWhatNoLiveUpdateDelivered() throws IOException {
    // The live update delivers code 2 first; the later snapshot's BATTERY_LOW is then expected to
    // be skipped while its location, which nothing live delivered, gets through.
    receiver.onResponse(event("d1", "\"charging\"", null));
    Location location = new Location(52.5, 13.4, null, null, null, null, "2020-02-25T01:33:52.222Z");
    receiver.accept(new MovementStatus("d1", location, null, MovementStatus.BATTERY_LOW, null,
        Collections.<Trip>emptyList()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.<Object>asList(2, location), delivered);
  }

  @Test
  public void eachChangeReasonRunsItsLoader() throws Exception {
    String tripId = backend.createTrip("d1", "{\"destination\":{\"geometry\":{\"coordinates\":[13.4,52.5]},"
        + "\"radius\":50},\"geofences\":[{\"geometry\":{\"coordinates\":[13.4,52.5]},\"radius\":50}],\"metadata\":{\"m\":1}}");
    // The held copy tells the loaders apart: GetTripDestination replaces only its destination,
    // GetTripGeofencesAndSummary only its geofences, GetTrip the whole trip; GetTripEstimate finds
    // no estimate (no location yet), and the loader drops the entry.
    Trip held = new Trip(tripId, null, null, "active", null, null, "held", null, null, null);
    // load() puts held back before each reason, so every case starts from the same cache entry.
    assertEquals("held/true/0", load(held, "destination_arrival"));
    assertEquals("none", load(held, "delayed"));
    assertEquals("held/false/1", load(held, "geofence_enter"));
    assertEquals("{\"m\":1}/true/1", load(held, "metadata_change"));
  }

  @Test
  public void aNullTripLeavesTheCache() throws Exception {
    // "t9" was never created on the backend, so the query finds no trip: the entry is dropped and
    // nothing is delivered.
    assertEquals("none", load(new Trip("t9", null, null, "active", null, null, null, null, null, null), "created"));
    // Idling once more checks that no late delivery follows the drop.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(String.valueOf(delivered), delivered.isEmpty());
  }

  @Test
  public void aFailingTripQueryReachesOnFailure() throws Exception {
    // With the backend closed, the trip query fails and the first recorded entry must be the
    // failure passed to onFailure.
    backend.close();
    load(new Trip("t9", null, null, "active", null, null, null, null, null, null), "created");
    assertTrue(String.valueOf(delivered), delivered.get(0) instanceof ApolloException);
  }
}
