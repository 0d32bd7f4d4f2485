/*
 * Runs DeviceChannel against a local TrackingBackend over real HTTP and the GraphQL subscription.
 * The test uploads events for device d1 through the same authenticate-then-POST flow as the SDK
 * and polls the listener's recordings until a matching object shows up. setUp stores both the
 * GraphQL HTTP and WebSocket URLs before building the ApiClient, and it starts the backend with
 * the app's publishable key. The channel then presents that key, so a channel built with any other
 * key is refused, which the last test checks.
 */
package com.dranetec.sdk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.trip.callbacks.ResultListener;
import backend.TrackingBackend;
import app.graphql.client.api.ApiClient;
import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.StatusUpdate;
import com.dranetec.sdk.views.dao.Trip;
import com.sollefen.wser.R;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The views' jobs against the backend stand-in: what a device uploads reaches the listener through
 * the subscription, the movement status snapshot fills in the rest, and trip updates run the
 * loaders.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceChannelTest {
  /**
   * Media type of both request bodies that upload() sends.
   */
  private static final MediaType JSON = MediaType.parse("application/json");
  private final List<Object> delivered = new CopyOnWriteArrayList<>();
  private final ResultListener listener = new ResultListener() {
    @Override public void onLocation(Location location) { delivered.add(location); }
    @Override public void onTrip(Trip trip) { delivered.add(trip); }
    @Override public void onStatusUpdate(StatusUpdate status) { delivered.add(status); }
    @Override public void onCode(int code) { delivered.add(code); }
    @Override public void onFailure(Exception exception, String requestTag) { delivered.add(exception); }
    @Override public void onMessage(String message) { delivered.add(message); }
  };
  private TrackingBackend backend;
  private DeviceChannel channel;
  private OkHttpClient http;
  /**
   * Cached after the first /authenticate, so later uploads in the same test reuse it; JUnit
   * creates a new instance per test, so each test authenticates once.
   */
  private String token;
  private String key;

  @Before
  public void setUp() throws IOException {
    TrackingBackend.installTrust();
    http = new OkHttpClient();
    Context context = RuntimeEnvironment.getApplication();
    key = context.getString(R.string.publishable_key);
    // The backend accepts this key; the last test shows that a channel presenting another key is
    // refused.
    backend = TrackingBackend.start(key);
    context.getSharedPreferences("app.settings.AppConfig", Context.MODE_PRIVATE).edit()
        .putString("graphql_api_url", backend.graphQlUrl())
        .putString("graphql_ws_url", backend.webSocketUrl()).commit();
    channel = new DeviceChannel(new ApiClient(context), key);
  }

  @After
  public void tearDown() throws IOException {
    backend.close();
  }

  /** Uploads one event of device d1 the way the SDK does: a token, then POST /events. */
  private void upload(String type, String data) throws IOException {
    if (token == null) {
      // HTTP Basic credentials with the key as the username and an empty password, encoded from
      // "key:".
      String basic = Base64.getEncoder().encodeToString((key + ":").getBytes(StandardCharsets.UTF_8));
      try (okhttp3.Response response = http.newCall(new Request.Builder()
          .url("https://" + backend.hostPort() + "/authenticate").header("Authorization", "Basic " + basic)
          .post(RequestBody.create(JSON, "{\"device_id\":\"d1\"}")).build()).execute()) {
        token = new com.google.gson.JsonParser().parse(response.body().string())
            .getAsJsonObject().get("access_token").getAsString();
      }
    }
    // A fresh UUID gives every upload its own id; recorded_at is fixed.
    String event = "[{\"id\":\"" + UUID.randomUUID() + "\",\"type\":\"" + type
        + "\",\"recorded_at\":\"2020-02-25T01:33:52.222Z\",\"data\":" + data + "}]";
    // The response is closed at once and its status is not checked.
    http.newCall(new Request.Builder().url("https://" + backend.hostPort() + "/events")
        .header("Authorization", "Bearer " + token).post(RequestBody.create(JSON, event)).build()).execute().close();
  }

  /**
   * GeoJSON order, longitude then latitude: 13.4 is the longitude and 52.5 the latitude, as the
   * first test asserts.
   */
  private static final String LOCATION =
      "{\"location\":{\"type\":\"Point\",\"coordinates\":[13.4,52.5]},\"speed\":3.0,\"location_accuracy\":7.0,\"bearing\":90.0}";

  @SuppressWarnings("unchecked")
  private <T> T await(Class<T> type, Predicate<T> test) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Object each : delivered) {
        if (type.isInstance(each) && test.test((T) each)) {
          return (T) each;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + delivered);
  }

  /** Subscribes, then uploads locations until one comes back through the subscription. */
  private Location subscribe() throws Exception {
    channel.subscribeToDeviceUpdates("d1", listener);
    // A fresh location is uploaded every 250 ms, up to 40 times, and the first Location delivered
    // ends the loop.
    for (int attempt = 0; attempt < 40; attempt++) {
      upload("location", LOCATION);
      Thread.sleep(250);
      shadowOf(Looper.getMainLooper()).idle();
      for (Object each : delivered) {
        if (each instanceof Location) {
          return (Location) each;
        }
      }
    }
    throw new AssertionError("no live location: " + delivered);
  }

  @Test
  public void deviceUpdatesReachTheListener() throws Exception {
    Location location = subscribe();
    assertEquals(52.5, location.getLatitude(), 0);
    assertEquals(13.4, location.getLongitude(), 0);
    assertEquals(3.0, location.getSpeed(), 0);
    assertEquals(7.0, location.getAccuracy(), 0);
    upload("activity", "{\"value\":\"drive\"}");
    // An activity upload arrives as a StatusUpdate whose value is "drive".
    await(StatusUpdate.class, status -> "drive".equals(status.value));
    upload("health", "{\"value\":\"battery\",\"hint\":\"battery.low\"}");
    // The battery.low hint arrives as code 1; battery.charging arrives as code 2 in the next test.
    await(Integer.class, code -> code == 1);
  }

  @Test
  public void theMovementStatusSnapshotReachesTheListener() throws Exception {
    // Everything is uploaded and created before subscribing, so only the movement status snapshot
    // can deliver these items.
    upload("location", LOCATION);
    upload("health", "{\"value\":\"battery\",\"hint\":\"battery.charging\"}");
    String tripId = backend.createTrip("d1", "{\"metadata\":{\"ride\":\"r1\"}}");
    channel.subscribeToDeviceUpdates("d1", listener);
    assertEquals(52.5, await(Location.class, l -> true).getLatitude(), 0);
    await(Integer.class, code -> code == 2);
    assertEquals("{\"ride\":\"r1\"}", await(Trip.class, trip -> trip.getTripId().equals(tripId)).getMetadata());
  }

  @Test
  public void tripUpdatesRunTheirLoaders() throws Exception {
    subscribe();
    // The trip is created after the subscription is live; its destination and its one geofence
    // share the point [13.41,52.5] with radius 100.
    String tripId = backend.createTrip("d1",
        "{\"destination\":{\"geometry\":{\"coordinates\":[13.41,52.5]},\"radius\":100},"
            + "\"geofences\":[{\"geometry\":{\"coordinates\":[13.41,52.5]},\"radius\":100}]}");
    Trip created = await(Trip.class, trip -> trip.getTripId().equals(tripId));
    assertNotNull(created.getDestination());
    // A location at exactly that point is expected to mark arrival on the destination and then on
    // the first geofence.
    upload("location", "{\"location\":{\"type\":\"Point\",\"coordinates\":[13.41,52.5]}}");
    Trip arrived = await(Trip.class, trip -> trip.getDestination() != null && trip.getDestination().getArrivedAt() != null);
    assertEquals(tripId, arrived.getTripId());
    Trip summarized = await(Trip.class, trip -> !trip.geofences.isEmpty()
        && trip.geofences.get(0).arrivedAt != null);
    assertEquals(tripId, summarized.getTripId());
  }

  @Test
  public void aRefusedMovementStatusReachesOnFailure() throws Exception {
    // Reuses the same ApiClient, so only the key differs from the working channel.
    new DeviceChannel(channel.client, "pk_another_app").subscribeToDeviceUpdates("d1", listener);
    assertTrue(await(Exception.class, e -> true) instanceof com.apollographql.apollo.exception.ApolloException);
  }
}
