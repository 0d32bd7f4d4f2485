/*
 * Loads JSON fixtures from /graphql/ on the test classpath and runs them through parse. parse
 * builds an OperationResponseParser from the operation's own field mapper with no custom scalar
 * adapters, and returns the typed Data. Each test reads values back through the generated classes,
 * covering nested objects, coordinate lists, enum constants and inline fragments. The last test
 * edits a fixture by string replacement to show that a missing required field or an unknown enum
 * value makes parsing throw.
 */
package app.movement.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.trip.ActivityType;
import app.trip.BatteryState;
import app.trip.TrackingFailureReason;
import app.trip.TrackingRecordType;
import app.trip.TripEventType;
import app.trip.TripStatus;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.response.CustomTypeAdapter;
import com.apollographql.apollo.response.OperationResponseParser;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.apollographql.apollo.api.ScalarType;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import okio.Buffer;
import okio.Okio;

/**
 * Responses in the backend's shapes, parsed by apollo-runtime's own parser into each operation's
 * Data, as the client does with a network reply.
 */
public class QueryResponseParsingTest {

  static String resource(String name) throws IOException {
    // A fixture name maps to /graphql/<name>.json; the stream is closed whatever the read does.
    try (InputStream in = QueryResponseParsingTest.class.getResourceAsStream("/graphql/" + name + ".json")) {
      return Okio.buffer(Okio.source(in)).readUtf8();
    }
  }

  @SuppressWarnings("unchecked")
  public static <D extends Operation.Data> D parse(Operation<D, ?, ?> operation, String json) throws IOException {
    // The cast makes Data serve as both the raw and the wrapped type, which the parser's generics
    // need.
    OperationResponseParser<D, D> parser = new OperationResponseParser<>((Operation<D, D, ?>) operation,
        operation.responseFieldMapper(),
        new ScalarTypeAdapters(Collections.<ScalarType, CustomTypeAdapter>emptyMap()));
    // Only data() is kept, so any errors section in a reply is ignored here.
    return parser.parse(new Buffer().writeString(json, StandardCharsets.UTF_8)).data();
  }

  @Test
  public void getMovementStatus() throws IOException {
    GetMovementStatusQuery.MovementStatus status =
        parse(new GetMovementStatusQuery("d1", "key"), resource("GetMovementStatus")).getMovementStatus;
    assertEquals("d1", status.device_id);
    assertEquals(BatteryState.normal, status.battery);
    // GeoJSON order: longitude 13.4 comes before latitude 52.5.
    assertEquals(Arrays.asList(13.4, 52.5), status.location.geometry.coordinates);
    assertEquals(TrackingFailureReason.location_permissions_denied, status.device_status.inactive.reason);
    GetMovementStatusQuery.Trip trip = status.trips.get(0);
    assertEquals("t1", trip.tripId);
    assertEquals(3, trip.tripSummary.markers.size());
  }

  @Test
  public void getTrip() throws IOException {
    GetTripQuery.GetTrip trip = ((GetTripQuery.Data) parse(new GetTripQuery("t1"), resource("GetTrip"))).getTrip;
    assertEquals("t1", trip.trip_id);
    assertEquals(TripStatus.active, trip.status);
    // metadata is a JSON object handed back in its string form.
    assertEquals("{\"k\":1}", trip.metadata);
    assertEquals(50, trip.geofences.get(0).radius);
    // The third marker is a geofence marker, so only the geofence fragment is filled and the
    // trip-marker fragment is null.
    GetTripQuery.Data1 geofenceMarker = trip.trip_summary.markers.get(2).data;
    assertEquals(Integer.valueOf(7), geofenceMarker.asGeofenceMarkerData.geofence_visit_duration);
    assertNull(geofenceMarker.asTripMarkerData);
  }

  @Test
  public void getTripEstimate() throws IOException {
    GetTripEstimateQuery.GetTripData trip =
        ((GetTripEstimateQuery.QueryData) parse(new GetTripEstimateQuery("t1"), resource("GetTripEstimate"))).getTrip;
    assertEquals("2020-01-01T01:00:00.000Z", trip.estimate.arrive_at);
    assertFalse(trip.estimate.reroutes_exceeded);
    assertEquals(100, trip.estimate.route.distance);
    // Each polyline entry is one point; index 1 is the second vertex, 3.0, 4.0.
    assertEquals(Arrays.asList(3.0, 4.0), trip.estimate.route.polyline.coordinates.get(1));
  }

  @Test
  public void getTripDestination() throws IOException {
    GetTripDestinationQuery.Destination destination = ((GetTripDestinationQuery.Data)
        parse(new GetTripDestinationQuery("t1"), resource("GetTripDestination"))).getTrip.destination;
    assertEquals(Arrays.asList(1.5, 2.5), destination.geometry.coordinates);
    assertEquals(30, destination.radius);
    // A nullable field that is null in the fixture comes through as null.
    assertNull(destination.arrived_at);
  }

  @Test
  public void getTripGeofencesAndSummary() throws IOException {
    GetTripGeofencesAndSummaryQuery.Trip trip =
        parse(new GetTripGeofencesAndSummaryQuery("t1"), resource("GetTripGeofencesAndSummary")).trip;
    assertEquals("g1", trip.geofences.get(0).geofenceId);
    GetTripGeofencesAndSummaryQuery.TripSummary summary = trip.tripSummary;
    assertEquals(Arrays.asList(1.0, 2.0, 3.0), summary.locations.coordinates.get(0).coordinate);
    assertEquals(TrackingRecordType.device_status, summary.markers.get(0).type);
    // A marker's data fills the branch that matches its type: deviceStatus here, trip and geofence
    // for the next two.
    assertEquals(ActivityType.walk, summary.markers.get(0).data.deviceStatus.activity);
    assertEquals("{}", summary.markers.get(1).data.trip.metadata);
    assertEquals(Integer.valueOf(7), summary.markers.get(2).data.geofence.duration);
    assertEquals(2, summary.markers.get(2).data.geofence.routeTo.distance);
  }

  @Test
  public void subscribeToLatestEvent() throws IOException {
    SubscribeToLatestEventSubscription.SubscribeToLatestEvent event =
        parse(new SubscribeToLatestEventSubscription("d1"), resource("SubscribeToLatestEvent")).subscribeToLatestEvent;
    assertEquals("d1", event.deviceId);
    // location is nullable, and the fixture leaves it empty.
    assertNull(event.location);
    assertEquals(BatteryState.charging, event.battery);
    assertEquals(ActivityType.drive, event.deviceStatus.active.activity);
    assertEquals(TripEventType.geofence_enter, event.tripUpdate.changeReason);
  }

  @Test
  public void missingNonNullFieldAndUnknownEnumFail() throws IOException {
    String estimate = resource("GetTripEstimate");
    // The replacement must match the fixture text exactly, trailing comma included, or nothing is
    // removed and the parse succeeds.
    assertParseFails(new GetTripEstimateQuery("t1"), estimate.replace("\"device_id\": \"d1\",", ""));
    // Enum values are case-sensitive: CHARGING is not the known charging.
    assertParseFails(new SubscribeToLatestEventSubscription("d1"),
        resource("SubscribeToLatestEvent").replace("\"charging\"", "\"CHARGING\""));
  }

  static void assertParseFails(Operation<?, ?, ?> operation, String json) throws IOException {
    try {
      // A raw cast, since the wildcard operation does not meet parse's generic bound.
      parse((Operation) operation, json);
      // fail throws an AssertionError, which is no RuntimeException, so the catch below cannot
      // swallow it.
      fail("parsed: " + json);
    } catch (RuntimeException expected) {
      // a required field that is absent, or an enum constant the app does not know
    }
  }
}
