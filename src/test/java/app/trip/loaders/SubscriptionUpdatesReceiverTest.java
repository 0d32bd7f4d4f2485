package app.trip.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.graphql.client.api.ApiClient;
import app.movement.status.QueryResponseParsingTest;
import app.movement.status.SubscribeToLatestEventSubscription;
import app.trip.callbacks.ResultListener;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.StatusUpdate;
import com.dranetec.sdk.views.dao.Trip;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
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
 * The receiver's rules, with a GraphQL endpoint that answers every trip query with a null trip and
 * records which operation each loader sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionUpdatesReceiverTest {
  private final List<String> operations = new CopyOnWriteArrayList<>();
  private final List<Object> delivered = new CopyOnWriteArrayList<>();
  private final Map<String, Trip> trips = new ConcurrentHashMap<>();
  private HttpServer server;
  private SubscriptionUpdatesReceiver receiver;

  @Before
  public void setUp() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/graphql", exchange -> {
      operations.add(exchange.getRequestHeaders().getFirst("X-APOLLO-OPERATION-NAME"));
      byte[] body = "{\"data\":{\"getTrip\":null}}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    Context context = RuntimeEnvironment.getApplication();
    context.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
        .putString("graphql_api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql").commit();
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
  public void tearDown() {
    server.stop(0);
  }

  private static Response<SubscribeToLatestEventSubscription.Data> event(String deviceId, String battery,
      String tripUpdate) throws IOException {
    SubscribeToLatestEventSubscription subscription = new SubscribeToLatestEventSubscription(deviceId);
    String json = "{\"data\":{\"subscribeToLatestEvent\":{\"__typename\":\"DeviceEvent\",\"device_id\":\"" + deviceId
        + "\",\"location\":null,\"device_status\":null,\"battery\":" + battery + ",\"trip_update\":" + tripUpdate + "}}}";
    return Response.<SubscribeToLatestEventSubscription.Data>builder(subscription)
        .data(QueryResponseParsingTest.parse(subscription, json)).build();
  }

  @Test
  public void updatesForAnotherDeviceAreDropped() throws IOException {
    receiver.onResponse(event("d2", "\"low\"", null));
    receiver.onResponse(event("d1", "\"charging\"", null));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.<Object>asList(2), delivered);
  }

  @Test
  public void eachChangeReasonRunsItsLoaderAndANullTripLeavesTheCache() throws Exception {
    List<String> reasons = Arrays.asList("destination_arrival", "delayed", "geofence_enter", "metadata_change");
    for (String reason : reasons) {
      trips.put("t1", new Trip("t1", null, null, "active", null, null, null, null, null, null));
      receiver.onResponse(event("d1", "null",
          "{\"__typename\":\"TripUpdate\",\"trip_id\":\"t1\",\"change_reason\":\"" + reason + "\"}"));
      for (int i = 0; i < 100 && trips.containsKey("t1"); i++) {
        Thread.sleep(50);
      }
      assertFalse(reason, trips.containsKey("t1"));
    }
    assertEquals(Arrays.asList("GetTripDestination", "GetTripEstimate", "GetTripGeofencesAndSummary", "GetTrip"),
        operations);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(delivered.isEmpty());
  }

  @Test
  public void aFailingTripQueryReachesOnFailure() throws Exception {
    server.stop(0);
    receiver.onResponse(event("d1", "null",
        "{\"__typename\":\"TripUpdate\",\"trip_id\":\"t9\",\"change_reason\":\"created\"}"));
    for (int i = 0; i < 100 && delivered.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(String.valueOf(delivered), delivered.get(0) instanceof ApolloException);
  }
}
