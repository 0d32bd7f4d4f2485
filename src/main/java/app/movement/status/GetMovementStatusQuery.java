/*
 * Describes one GraphQL query, getMovementStatus, for the Apollo client runtime: the constructor
 * fixes the device_id and publishable_key variables, queryDocument() supplies the text, and the
 * nested classes hold the typed result. Reading runs top-down: responseFieldMapper() returns a
 * Data.Mapper, and each mapper reads its fields in the order of its class's static ResponseField
 * array, handing each nested object or list item to a child mapper it created once. Most response
 * classes also provide a marshaller that writes the same fields back in the same order, and they
 * memoize hashCode and toString in volatile fields. An index into a field array must name the same
 * entry in the mapper and in the marshaller, so the array, the query text, the constructor's
 * parameter order and those two places change together.
 */
package app.movement.status;

import app.trip.ActivityType;
import app.trip.BatteryState;
import app.trip.CustomType;
import app.trip.TrackingFailureReason;
import app.trip.TrackingRecordType;
import app.trip.TripStatus;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// GraphQL query that fetches the movement status of a device, with its variables, its builder
// and the response types it reads and writes.
public final class GetMovementStatusQuery implements Query<GetMovementStatusQuery.Data, GetMovementStatusQuery.Data, GetMovementStatusQuery.Variables> {
  /**
   * Anonymous OperationName whose name() returns the same text as the operation name inside
   * queryDocument(). The one static instance is shared by every query object, and name() below
   * returns it rather than building a new one per call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMovementStatus";
    }
  };

  /**
   * Fixed at construction; variables() hands out this same object.
   */
  public final Variables variables;

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Rejects a null device_id or publishable_key before any Variables object exists, so a query
   * never holds partial variables. The parameters come as device_id first and publishable_key
   * second, the same order Variables takes; both are Strings, so swapping them at a call site
   * still compiles but sends each value under the other name.
   */
  public GetMovementStatusQuery(String device_id, String publishable_key) {
    Utils.checkNotNull(device_id, "device_id == null");
    Utils.checkNotNull(publishable_key, "publishable_key == null");
    variables = new Variables(device_id, publishable_key);
  }

  @Override
  public String queryDocument() {
    // Returns the full GraphQL text sent along with the variables. Every selection set asks for
    // __typename, which is why each response class below reserves index 0 of its field array for
    // it. The duration of GeofenceMarkerData is aliased to geofence_visit_duration, and the marker
    // data block uses three inline fragments that MarkerData reads as conditional fields. Because
    // the text is one concatenation of string literals, Java folds it into a single compile-time
    // constant, so each call returns the same string instance.
    return "query GetMovementStatus($device_id: String!, $publishable_key: String!) {\n"
        + "  getMovementStatus(device_id: $device_id, publishable_key: $publishable_key) {\n"
        + "    __typename\n"
        + "    device_id\n"
        + "    metadata\n"
        + "    location {\n"
        + "      __typename\n"
        + "      accuracy\n"
        + "      bearing\n"
        + "      speed\n"
        + "      geometry {\n"
        + "        __typename\n"
        + "        coordinates\n"
        + "      }\n"
        + "      recorded_at\n"
        + "    }\n"
        + "    battery\n"
        + "    device_status {\n"
        + "      __typename\n"
        + "      value\n"
        + "      active {\n"
        + "        __typename\n"
        + "        activity\n"
        + "        recorded_at\n"
        + "      }\n"
        + "      inactive {\n"
        + "        __typename\n"
        + "        reason\n"
        + "        recorded_at\n"
        + "      }\n"
        + "      disconnected {\n"
        + "        __typename\n"
        + "        recorded_at\n"
        + "      }\n"
        + "    }\n"
        + "    device_info {\n"
        + "      __typename\n"
        + "      app_name\n"
        + "      app_version_string\n"
        + "      app_version_number\n"
        + "      device_brand\n"
        + "      device_model\n"
        + "      name\n"
        + "      os_name\n"
        + "      os_version\n"
        + "      sdk_version\n"
        + "    }\n"
        + "    trips {\n"
        + "      __typename\n"
        + "      trip_id\n"
        + "      device_id\n"
        + "      started_at\n"
        + "      completed_at\n"
        + "      metadata\n"
        + "      status\n"
        + "      views {\n"
        + "        __typename\n"
        + "        embed_url\n"
        + "        share_url\n"
        + "      }\n"
        + "      destination {\n"
        + "        __typename\n"
        + "        geometry {\n"
        + "          __typename\n"
        + "          coordinates\n"
        + "        }\n"
        + "        radius\n"
        + "        address\n"
        + "        scheduled_at\n"
        + "        arrived_at\n"
        + "        exited_at\n"
        + "      }\n"
        + "      geofences {\n"
        + "        __typename\n"
        + "        geofence_id\n"
        + "        metadata\n"
        + "        geometry {\n"
        + "          __typename\n"
        + "          coordinates\n"
        + "        }\n"
        + "        radius\n"
        + "        arrived_at\n"
        + "        exited_at\n"
        + "      }\n"
        + "      estimate {\n"
        + "        __typename\n"
        + "        arrive_at\n"
        + "        reroutes_exceeded\n"
        + "        route {\n"
        + "          __typename\n"
        + "          distance\n"
        + "          duration\n"
        + "          remaining_duration\n"
        + "          start_address\n"
        + "          end_address\n"
        + "          polyline {\n"
        + "            __typename\n"
        + "            coordinates\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "      trip_summary {\n"
        + "        __typename\n"
        + "        distance\n"
        + "        duration\n"
        + "        started_at\n"
        + "        completed_at\n"
        + "        locations {\n"
        + "          __typename\n"
        + "          coordinates {\n"
        + "            __typename\n"
        + "            coordinate\n"
        + "            timestamp\n"
        + "          }\n"
        + "        }\n"
        + "        markers {\n"
        + "          __typename\n"
        + "          type\n"
        + "          data {\n"
        + "            __typename\n"
        + "            ... on GeofenceMarkerData {\n"
        + "              geofence_visit_duration: duration\n"
        + "              arrival {\n"
        + "                __typename\n"
        + "                location {\n"
        + "                  __typename\n"
        + "                  recorded_at\n"
        + "                  geometry {\n"
        + "                    __typename\n"
        + "                    coordinates\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "              exit {\n"
        + "                __typename\n"
        + "                location {\n"
        + "                  __typename\n"
        + "                  recorded_at\n"
        + "                  geometry {\n"
        + "                    __typename\n"
        + "                    coordinates\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "              geofence {\n"
        + "                __typename\n"
        + "                geofence_id\n"
        + "                radius\n"
        + "                arrived_at\n"
        + "                exited_at\n"
        + "                metadata\n"
        + "                geometry {\n"
        + "                  __typename\n"
        + "                  coordinates\n"
        + "                }\n"
        + "              }\n"
        + "              route_to {\n"
        + "                __typename\n"
        + "                duration\n"
        + "                distance\n"
        + "                start_location {\n"
        + "                  __typename\n"
        + "                  recorded_at\n"
        + "                  geometry {\n"
        + "                    __typename\n"
        + "                    coordinates\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "            ... on TripMarkerData {\n"
        + "              recorded_at\n"
        + "              metadata\n"
        + "              location {\n"
        + "                __typename\n"
        + "                coordinates\n"
        + "              }\n"
        + "              route_to {\n"
        + "                __typename\n"
        + "                duration\n"
        + "                distance\n"
        + "                start_location {\n"
        + "                  __typename\n"
        + "                  recorded_at\n"
        + "                  geometry {\n"
        + "                    __typename\n"
        + "                    coordinates\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "            ... on DeviceStatusMarkerData {\n"
        + "              distance\n"
        + "              duration\n"
        + "              reason\n"
        + "              value\n"
        + "              activity\n"
        + "              start {\n"
        + "                __typename\n"
        + "                recorded_at\n"
        + "                location {\n"
        + "                  __typename\n"
        + "                  geometry {\n"
        + "                    __typename\n"
        + "                    coordinates\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "              end {\n"
        + "                __typename\n"
        + "                recorded_at\n"
        + "                location {\n"
        + "                  __typename\n"
        + "                  geometry {\n"
        + "                    __typename\n"
        + "                    coordinates\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  /**
   * Returns a fixed identifier string for this operation. It does not depend on the variables, so
   * queries for different devices report the same value; only a change to the query text would
   * call for a new one.
   */
  @Override
  public String operationId() {
    return "5b6bbdc2933b2a5fdb946dcc6c224b34342dd609d3a8e7b8ba10abe10831c4b2";
  }

  /**
   * Builds a new Data.Mapper on each call. That mapper creates its chain of child mappers as final
   * fields, so parsing one response allocates one tree of mapper objects, and no mapper instance
   * is shared between two calls.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is already the view type of this operation, so the value is returned unchanged; the cast
   * has no effect at runtime.
   */
  @Override
  public Data wrapData(Data data) {
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Point geometry nested under the device's last known location: a required type name and a
   * required flat list of doubles.
   */
  public static class Geometry {
    /**
     * Index 0 is __typename and index 1 coordinates. The marshaller and GeometryMapper address
     * fields by these indexes, so reordering the array without updating both would write or read
     * the wrong entry. The false flag marks both fields as non-optional, and the empty condition
     * lists mean no directive can skip either one.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    /**
     * Cache for toString(); null until the first call builds the string, and never reset
     * afterwards because every field it prints is final.
     */
    public volatile String $toString;

    /**
     * $hashCode is only meaningful once $hashCodeMemoized is true. hashCode() writes the value
     * before it sets the flag, and both are volatile, so a thread that reads the flag as true also
     * sees the stored number.
     */
    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Utils.checkNotNull throws a NullPointerException carrying the given message when its
     * argument is null and otherwise returns the argument, which lets the check and the assignment
     * share one line. The list is stored as passed, not wrapped.
     */
    public Geometry(String __typename, List<Double> coordinates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coordinates = Utils.checkNotNull(coordinates, "coordinates == null");
    }

    /**
     * Returns a new marshaller on each call. The anonymous class captures this instance and writes
     * __typename first and then the coordinates, following the order of $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list writer is called once per element, and each element is cast to Double before
          // writing, so a list holding any other type fails with a ClassCastException during
          // marshalling rather than at construction.
          writer.writeList($responseFields[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    /**
     * Two instances are equal when both the type name and the coordinate lists match. List.equals
     * compares element by element in order, so the same numbers in a different order do not count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geometry) {
        Geometry that = (Geometry) o;
        return this.__typename.equals(that.__typename) && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    /**
     * Memoized polynomial hash: start at 1, and for each field multiply by 1000003 and XOR in that
     * field's hash, letting int overflow wrap. Example: if __typename hashed to 5, the first step
     * gives 1000003 ^ 5 = 1000006; multiplying by 1000003 gives 1000009000018, which wraps to
     * -718379950; an empty coordinates list hashes to 1, giving -718379949.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on first use and cached. Two threads racing here may each build the string, but both
      // build it from the same final fields and either result is kept.
      if ($toString == null) {
        $toString = "Geometry{"
          + "__typename=" + __typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return $toString;
    }

    /**
     * Reads the two fields in array order and passes them to the constructor, which rejects a null
     * type name or coordinate list after both reads have finished.
     */
    public static final class GeometryMapper implements ResponseFieldMapper<Geometry> {
      @Override
      public Geometry map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element of the coordinates array is read as a double by the list item reader, and
        // the typed ListReader<Double> returns it without a cast.
        final List<Double> coordinates = reader.readList($responseFields[1], new ResponseReader.ListReader<Double>() {
          @Override
          public Double read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        return new Geometry(__typename, coordinates);
      }
    }
  }

  /**
   * The device's most recent location: a required type name, geometry and recorded_at, plus
   * accuracy, bearing and speed, each of which may be null.
   */
  public static class Location {
    /**
     * accuracy, bearing and speed carry the true optional flag and are held as boxed Double.
     * geometry is a nested object read with GeometryMapper, and recorded_at is a string held under
     * the AWSDATETIME custom type, so it is read and written through the CustomTypeField cast.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("accuracy", "accuracy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("bearing", "bearing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final Double accuracy;

    public final Double bearing;

    public final Double speed;

    public final Geometry geometry;

    public final String recorded_at;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, geometry and recorded_at are checked; the three measurement values are
     * stored as passed, null included, so callers must expect null from each of them.
     */
    public Location(String __typename, Double accuracy, Double bearing, Double speed,
        Geometry geometry, String recorded_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accuracy = accuracy;
      this.bearing = bearing;
      this.speed = speed;
      this.geometry = Utils.checkNotNull(geometry, "geometry == null");
      this.recorded_at = Utils.checkNotNull(recorded_at, "recorded_at == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null accuracy, bearing or speed is handed to the writer as null rather than replaced
          // with zero or any other number.
          writer.writeDouble($responseFields[1], accuracy);
          writer.writeDouble($responseFields[2], bearing);
          writer.writeDouble($responseFields[3], speed);
          // geometry is never null after construction, so its marshaller is called without a
          // guard, unlike MovementStatus.location, which is checked before its marshaller is
          // called.
          writer.writeObject($responseFields[4], geometry.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], recorded_at);
        }
      };
    }

    /**
     * Compares all six fields. For the three optional doubles, two nulls count as equal and a null
     * never equals a number. Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN
     * equals NaN, unlike the == operator on primitives.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location) {
        Location that = (Location) o;
        return this.__typename.equals(that.__typename)
         && ((this.accuracy == null) ? (that.accuracy == null) : this.accuracy.equals(that.accuracy))
         && ((this.bearing == null) ? (that.bearing == null) : this.bearing.equals(that.bearing))
         && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
         && this.geometry.equals(that.geometry)
         && this.recorded_at.equals(that.recorded_at);
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as Geometry. A null optional field contributes 0 at its step,
     * but the multiply by 1000003 still runs, so each field keeps its own position in the hash and
     * geometry's memoized hash is reused rather than recomputed.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (accuracy == null) ? 0 : accuracy.hashCode();
        h *= 1000003;
        h ^= (bearing == null) ? 0 : bearing.hashCode();
        h *= 1000003;
        h ^= (speed == null) ? 0 : speed.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        h *= 1000003;
        h ^= recorded_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The boxed doubles are concatenated with String.valueOf semantics, so a missing speed prints
     * as the text null instead of failing.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "accuracy=" + accuracy + ", "
          + "bearing=" + bearing + ", "
          + "speed=" + speed + ", "
          + "geometry=" + geometry + ", "
          + "recorded_at=" + recorded_at
          + "}";
      }
      return $toString;
    }

    /**
     * One GeometryMapper is created per LocationMapper and reused for every location that mapper
     * reads.
     */
    public static final class LocationMapper implements ResponseFieldMapper<Location> {
      public final Geometry.GeometryMapper geometryFieldMapper = new Geometry.GeometryMapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double accuracy = reader.readDouble($responseFields[1]);
        final Double bearing = reader.readDouble($responseFields[2]);
        final Double speed = reader.readDouble($responseFields[3]);
        // The nested geometry object is handed to a fresh ObjectReader callback, which delegates
        // to the shared geometryFieldMapper and returns its Geometry unchanged.
        final Geometry geometry = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        // readCustomType is called through the CustomTypeField cast and its result cast to String;
        // a value of another class coming back from the custom-type read would fail here with a
        // ClassCastException.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new Location(__typename, accuracy, bearing, speed, geometry, recorded_at);
      }
    }
  }

  /**
   * Root object of the result: the device id and status, with optional metadata, location, battery
   * and trip list.
   */
  public static class MovementStatus {
    /**
     * Index order here drives every read and write below: 0 __typename, 1 device_id, 2 metadata
     * (AWSJSON), 3 location, 4 battery, 5 device_status, 6 device_info, 7 trips. metadata,
     * location, battery and trips are optional; device_status and device_info are required
     * objects.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("device_id", "device_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("battery", "battery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("device_status", "device_status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("device_info", "device_info", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("trips", "trips", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String device_id;

    public final String metadata;

    public final Location location;

    /**
     * Held as the BatteryState enum although its entry at index 4 is a plain string; the mapper
     * converts with valueOf on the way in and the marshaller converts back with name() on the way
     * out.
     */
    public final BatteryState battery;

    public final Device_status device_status;

    public final Device_info device_info;

    public final List<Trip> trips;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, device_id, device_status and device_info for null, in that order;
     * metadata, location, battery and trips may be null and are stored as given, the list without
     * copying.
     */
    public MovementStatus(String __typename, String device_id, String metadata,
        Location location, BatteryState battery, Device_status device_status,
        Device_info device_info, List<Trip> trips) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.device_id = Utils.checkNotNull(device_id, "device_id == null");
      this.metadata = metadata;
      this.location = location;
      this.battery = battery;
      this.device_status = Utils.checkNotNull(device_status, "device_status == null");
      this.device_info = Utils.checkNotNull(device_info, "device_info == null");
      this.trips = trips;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], device_id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], metadata);
          // An absent location writes null instead of calling marshaller() on a null reference.
          writer.writeObject($responseFields[3], location != null ? location.marshaller() : null);
          // The enum goes out as its constant name, the same text BatteryState.valueOf accepts
          // when the mapper reads it back, so a write followed by a read gives the same constant.
          writer.writeString($responseFields[4], battery != null ? battery.name() : null);
          writer.writeObject($responseFields[5], device_status.marshaller());
          writer.writeObject($responseFields[6], device_info.marshaller());
          // Each trip is written as a nested object through its own marshaller; the cast to Trip
          // means the list must hold only Trip instances or marshalling fails with a
          // ClassCastException.
          writer.writeList($responseFields[7], trips, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Trip) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Required fields are compared directly because the constructor keeps them non-null; the four
     * optional fields use null-aware comparisons. trips is compared with List.equals, so the same
     * trips in a different order make two statuses unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MovementStatus) {
        MovementStatus that = (MovementStatus) o;
        return this.__typename.equals(that.__typename)
         && this.device_id.equals(that.device_id)
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
         && ((this.battery == null) ? (that.battery == null) : this.battery.equals(that.battery))
         && this.device_status.equals(that.device_status)
         && this.device_info.equals(that.device_info)
         && ((this.trips == null) ? (that.trips == null) : this.trips.equals(that.trips));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= device_id.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (battery == null) ? 0 : battery.hashCode();
        h *= 1000003;
        h ^= device_status.hashCode();
        h *= 1000003;
        h ^= device_info.hashCode();
        h *= 1000003;
        h ^= (trips == null) ? 0 : trips.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The cached text starts with the label GetMovementStatus, matching the operation name, and
     * nests the toString of each child object, so the first call walks the whole result tree.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetMovementStatus{"
          + "__typename=" + __typename + ", "
          + "device_id=" + device_id + ", "
          + "metadata=" + metadata + ", "
          + "location=" + location + ", "
          + "battery=" + battery + ", "
          + "device_status=" + device_status + ", "
          + "device_info=" + device_info + ", "
          + "trips=" + trips
          + "}";
      }
      return $toString;
    }

    /**
     * Holds one child mapper per nested type; they are created together with this mapper and
     * reused for every object it reads.
     */
    public static final class MovementStatusMapper implements ResponseFieldMapper<MovementStatus> {
      public final Location.LocationMapper locationFieldMapper = new Location.LocationMapper();

      public final Device_status.Mapper device_statusFieldMapper = new Device_status.Mapper();

      public final Device_info.Mapper device_infoFieldMapper = new Device_info.Mapper();

      public final Trip.Mapper tripFieldMapper = new Trip.Mapper();

      @Override
      public MovementStatus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String device_id = reader.readString($responseFields[1]);
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Location location = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final String batteryStr = reader.readString($responseFields[4]);
        // A null battery string stays null. Any other string must match a BatteryState constant
        // name exactly, case included, or valueOf throws IllegalArgumentException and the whole
        // read fails before device_status is reached.
        final BatteryState battery = batteryStr != null ? BatteryState.valueOf(batteryStr) : null;
        final Device_status device_status = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Device_status>() {
          @Override
          public Device_status read(ResponseReader reader) {
            return device_statusFieldMapper.map(reader);
          }
        });
        final Device_info device_info = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Device_info>() {
          @Override
          public Device_info read(ResponseReader reader) {
            return device_infoFieldMapper.map(reader);
          }
        });
        // Each list item is itself an object, so the list reader opens an object reader per
        // element and delegates it to the shared tripFieldMapper; the resulting list keeps the
        // order of the response.
        final List<Trip> trips = reader.readList($responseFields[7], new ResponseReader.ListReader<Trip>() {
          @Override
          public Trip read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Trip>() {
              @Override
              public Trip read(ResponseReader reader) {
                return tripFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's null checks run last, after every field has been read, so a missing
        // required field is reported only at this point.
        return new MovementStatus(__typename, device_id, metadata, location, battery, device_status, device_info, trips);
      }
    }
  }

  /**
   * Top-level data holder returned by responseFieldMapper(); its single field is the
   * getMovementStatus result, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Assigned once in the static initializer below, because the argument map has to be built
     * before the array that refers to it can be created.
     */
    public static final ResponseField[] $responseFields;

    static {
      // Each argument of getMovementStatus is bound to the query variable of the same name
      Map<String, Object> arguments = new HashMap<>(2);
      // Both variableName values must equal the keys that Variables puts in its valueMap and the
      // $-variables named in queryDocument(), since the argument is bound by that name.
      Map<String, Object> publishableKeyArgument = new HashMap<>(2);
      publishableKeyArgument.put("kind", "Variable");
      publishableKeyArgument.put("variableName", "publishable_key");
      // Each inner map is wrapped with Collections.unmodifiableMap before it is stored, so the
      // shared static field array cannot be changed through the wrapper.
      arguments.put("publishable_key", Collections.unmodifiableMap(publishableKeyArgument));
      Map<String, Object> deviceIdArgument = new HashMap<>(2);
      deviceIdArgument.put("kind", "Variable");
      deviceIdArgument.put("variableName", "device_id");
      arguments.put("device_id", Collections.unmodifiableMap(deviceIdArgument));
      // The true flag declares getMovementStatus optional, so a null result is accepted. The two
      // arguments sit in a HashMap, which gives them no fixed iteration order.
      $responseFields = new ResponseField[] {
        ResponseField.forObject("getMovementStatus", "getMovementStatus", Collections.unmodifiableMap(arguments), true, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public final MovementStatus getMovementStatus;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * No null check: a response without a movement status yields a Data whose field is null, and
     * every method below guards for that case.
     */
    public Data(MovementStatus getMovementStatus) {
      this.getMovementStatus = getMovementStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent result instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], getMovementStatus != null ? getMovementStatus.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getMovementStatus == null) ? (that.getMovementStatus == null) : this.getMovementStatus.equals(that.getMovementStatus));
      }
      return false;
    }

    /**
     * With a null result the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the movement status's
     * own memoized hash is XORed into 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getMovementStatus == null) ? 0 : getMovementStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getMovementStatus=" + getMovementStatus
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Reads the one root field and hands its object to MovementStatusMapper, which in turn reads
       * the whole tree beneath it.
       */
      public final MovementStatus.MovementStatusMapper movementStatusFieldMapper = new MovementStatus.MovementStatusMapper();

      @Override
      public Data map(ResponseReader reader) {
        final MovementStatus getMovementStatus = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MovementStatus>() {
          @Override
          public MovementStatus read(ResponseReader reader) {
            return movementStatusFieldMapper.map(reader);
          }
        });
        return new Data(getMovementStatus);
      }
    }
  }

  public static final class Builder {
    public String publishable_key;

    public String device_id;
  }

  /**
   * The operation's input values, kept both as final fields and as an ordered name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    public final String publishable_key;

    public final String device_id;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists device_id before publishable_key;
     * transient keeps the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not check for null itself; GetMovementStatusQuery's constructor checks both values
     * before it calls this one.
     */
    public Variables(String device_id, String publishable_key) {
      this.publishable_key = publishable_key;
      this.device_id = device_id;
      this.valueMap.put("device_id", device_id);
      this.valueMap.put("publishable_key", publishable_key);
    }

    /**
     * Writes the two variables in the same order as the map, under the same names as the
     * $-variables in queryDocument().
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("device_id", device_id);
          writer.writeString("publishable_key", publishable_key);
        }
      };
    }

    /**
     * Returns a read-only view of the map rather than a copy; callers cannot change it through the
     * view.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }


    /**
     * Descriptive data about the device and its app; the nine fields after __typename are all
     * optional strings.
     */
    public static class Device_info {
        /**
         * Named FIELDS here rather than $responseFields. The marshaller and mapper index it from 0
         * to 9 in the listed order; the entry for name sits at index 6 and is held in the field
         * deviceName.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("app_name", "app_name", null, true, Collections.emptyList()),
                ResponseField.forString("app_version_string", "app_version_string", null, true, Collections.emptyList()),
                ResponseField.forString("app_version_number", "app_version_number", null, true, Collections.emptyList()),
                ResponseField.forString("device_brand", "device_brand", null, true, Collections.emptyList()),
                ResponseField.forString("device_model", "device_model", null, true, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forString("os_name", "os_name", null, true, Collections.emptyList()),
                ResponseField.forString("os_version", "os_version", null, true, Collections.emptyList()),
                ResponseField.forString("sdk_version", "sdk_version", null, true, Collections.emptyList())
        };

        public final String typename;
        public final String appName;
        public final String appVersionString;
        public final String appVersionNumber;
        public final String deviceBrand;
        public final String deviceModel;
        public final String deviceName;
        public final String osName;
        public final String osVersion;
        public final String sdkVersion;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Only typename is required; the other nine values may be null and are stored without
         * checks, in the same order as FIELDS.
         */
        public Device_info(String typename, String appName, String appVersionString, String appVersionNumber, String deviceBrand, String deviceModel, String deviceName, String osName, String osVersion, String sdkVersion) {
            // The returned reference is ignored: the call serves only to throw on null, and the
            // assignment follows on the next line.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.appName = appName;
            this.appVersionString = appVersionString;
            this.appVersionNumber = appVersionNumber;
            this.deviceBrand = deviceBrand;
            this.deviceModel = deviceModel;
            this.deviceName = deviceName;
            this.osName = osName;
            this.osVersion = osVersion;
            this.sdkVersion = sdkVersion;
        }

        /**
         * Writes all ten strings in FIELDS order, passing nulls through unchanged.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], appName);
                    writer.writeString(FIELDS[2], appVersionString);
                    writer.writeString(FIELDS[3], appVersionNumber);
                    writer.writeString(FIELDS[4], deviceBrand);
                    writer.writeString(FIELDS[5], deviceModel);
                    writer.writeString(FIELDS[6], deviceName);
                    writer.writeString(FIELDS[7], osName);
                    writer.writeString(FIELDS[8], osVersion);
                    writer.writeString(FIELDS[9], sdkVersion);
                }
            };
        }

        /**
         * typename is compared directly since the constructor keeps it non-null; each of the other
         * nine fields uses a null-aware comparison, where two nulls are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Device_info) {
                Device_info that = (Device_info) o;
                return this.typename.equals(that.typename)
                        && ((this.appName == null) ? (that.appName == null) : this.appName.equals(that.appName))
                        && ((this.appVersionString == null) ? (that.appVersionString == null) : this.appVersionString.equals(that.appVersionString))
                        && ((this.appVersionNumber == null) ? (that.appVersionNumber == null) : this.appVersionNumber.equals(that.appVersionNumber))
                        && ((this.deviceBrand == null) ? (that.deviceBrand == null) : this.deviceBrand.equals(that.deviceBrand))
                        && ((this.deviceModel == null) ? (that.deviceModel == null) : this.deviceModel.equals(that.deviceModel))
                        && ((this.deviceName == null) ? (that.deviceName == null) : this.deviceName.equals(that.deviceName))
                        && ((this.osName == null) ? (that.osName == null) : this.osName.equals(that.osName))
                        && ((this.osVersion == null) ? (that.osVersion == null) : this.osVersion.equals(that.osVersion))
                        && ((this.sdkVersion == null) ? (that.sdkVersion == null) : this.sdkVersion.equals(that.sdkVersion));
            }
            return false;
        }

        /**
         * Ten steps of multiply by 1000003 and XOR; a null optional string contributes 0 at its
         * own position.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (appName == null) ? 0 : appName.hashCode();
                h *= 1000003;
                h ^= (appVersionString == null) ? 0 : appVersionString.hashCode();
                h *= 1000003;
                h ^= (appVersionNumber == null) ? 0 : appVersionNumber.hashCode();
                h *= 1000003;
                h ^= (deviceBrand == null) ? 0 : deviceBrand.hashCode();
                h *= 1000003;
                h ^= (deviceModel == null) ? 0 : deviceModel.hashCode();
                h *= 1000003;
                h ^= (deviceName == null) ? 0 : deviceName.hashCode();
                h *= 1000003;
                h ^= (osName == null) ? 0 : osName.hashCode();
                h *= 1000003;
                h ^= (osVersion == null) ? 0 : osVersion.hashCode();
                h *= 1000003;
                h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Labels fields with their response names, so the deviceName value prints after name=.
         */
        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Device_info{"
                        + "__typename=" + typename + ", "
                        + "app_name=" + appName + ", "
                        + "app_version_string=" + appVersionString + ", "
                        + "app_version_number=" + appVersionNumber + ", "
                        + "device_brand=" + deviceBrand + ", "
                        + "device_model=" + deviceModel + ", "
                        + "name=" + deviceName + ", "
                        + "os_name=" + osName + ", "
                        + "os_version=" + osVersion + ", "
                        + "sdk_version=" + sdkVersion
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Reads the ten strings in index order through a local alias of FIELDS and passes them to
         * the constructor in the same order; the constructor's parameter order matches the array,
         * so a reordering must change both.
         */
        public static final class Mapper implements ResponseFieldMapper<Device_info> {
            @Override
            public Device_info map(ResponseReader responseReader) {
                final ResponseField[] fields = FIELDS;
                final String typename = responseReader.readString(fields[0]);
                final String appName = responseReader.readString(fields[1]);
                final String appVersionString = responseReader.readString(fields[2]);
                final String appVersionNumber = responseReader.readString(fields[3]);
                final String deviceBrand = responseReader.readString(fields[4]);
                final String deviceModel = responseReader.readString(fields[5]);
                final String deviceName = responseReader.readString(fields[6]);
                final String osName = responseReader.readString(fields[7]);
                final String osVersion = responseReader.readString(fields[8]);
                final String sdkVersion = responseReader.readString(fields[9]);
                return new Device_info(typename, appName, appVersionString, appVersionNumber, deviceBrand, deviceModel, deviceName, osName, osVersion, sdkVersion);
            }
        }
    }

    /**
     * Timestamp of the device's disconnected state; both fields are required.
     */
    public static class Disconnected {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;
        public final String recordedAt;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * typename is checked first and recordedAt second, so when both are null the error names
         * __typename.
         */
        public Disconnected(String typename, String recordedAt) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // recorded_at is held as a plain String. Its FIELDS entry is built with the
                    // AWSDATETIME custom type, and it is cast to CustomTypeField wherever it is written or
                    // read. Index 1 must keep pointing at that entry or the cast fails.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recordedAt);
                }
            };
        }

        /**
         * Both fields are non-null after construction, so they are compared without null guards.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Disconnected) {
                Disconnected that = (Disconnected) o;
                return this.typename.equals(that.typename)
                        && this.recordedAt.equals(that.recordedAt);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Disconnected{"
                        + "__typename=" + typename + ", "
                        + "recorded_at=" + recordedAt
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Reads __typename as a plain string and recorded_at through the custom-type reader, then
         * leaves validation to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Disconnected> {
            @Override
            public Disconnected map(ResponseReader responseReader) {
                final ResponseField[] fields = FIELDS;
                final String typename = responseReader.readString(fields[0]);
                final String recordedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                return new Disconnected(typename, recordedAt);
            }
        }
    }

    /**
     * Inactive state of the device: a required TrackingFailureReason and the time it was recorded.
     */
    public static class Inactive {
        /**
         * reason is declared as a plain string field while the class holds an enum; the mapper and
         * the marshaller convert between the two by constant name.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("reason", "reason", null, false, Collections.emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;
        public final TrackingFailureReason reason;
        public final String recordedAt;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * All three values are required; a null reason, including one the mapper produced from a
         * missing string, stops construction here with the message reason == null.
         */
        public Inactive(String typename, TrackingFailureReason reason, String recordedAt) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(reason, "reason == null");
            this.reason = reason;
            Utils.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // reason is non-null after construction, so name() is called without a guard.
                    writer.writeString(FIELDS[1], reason.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], recordedAt);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Inactive) {
                Inactive that = (Inactive) o;
                return this.typename.equals(that.typename)
                        && this.reason.equals(that.reason)
                        && this.recordedAt.equals(that.recordedAt);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= reason.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Inactive{"
                        + "__typename=" + typename + ", "
                        + "reason=" + reason + ", "
                        + "recorded_at=" + recordedAt
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Inactive> {
            @Override
            public Inactive map(ResponseReader responseReader) {
                final ResponseField[] fields = FIELDS;
                final String typename = responseReader.readString(fields[0]);
                final String reasonName = responseReader.readString(fields[1]);
                // valueOf runs only on a non-null string and throws IllegalArgumentException for a
                // name that is not a TrackingFailureReason constant; a null string becomes a null
                // reason, which the constructor then rejects.
                final TrackingFailureReason reason = reasonName != null ? TrackingFailureReason.valueOf(reasonName) : null;
                final String recordedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[2]);
                return new Inactive(typename, reason, recordedAt);
            }
        }
    }

    /**
     * Active state of the device: the detected ActivityType and when it was recorded, all three
     * fields required.
     */
    public static class Active {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("activity", "activity", null, false, Collections.emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;
        public final ActivityType activity;
        public final String recordedAt;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Like Inactive, each argument is checked in parameter order, so the first null one named
         * in the message is the first missing field.
         */
        public Active(String typename, ActivityType activity, String recordedAt) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(activity, "activity == null");
            this.activity = activity;
            Utils.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Writes the enum's constant name, which is the text the mapper passes back to
                    // ActivityType.valueOf.
                    writer.writeString(FIELDS[1], activity.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], recordedAt);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Active) {
                Active that = (Active) o;
                return this.typename.equals(that.typename)
                        && this.activity.equals(that.activity)
                        && this.recordedAt.equals(that.recordedAt);
            }
            return false;
        }

        /**
         * activity contributes Enum.hashCode, which is the identity hash of the constant, so this
         * value can differ from one JVM run to the next even for equal data and is only fit for
         * in-memory use.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= activity.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Active{"
                        + "__typename=" + typename + ", "
                        + "activity=" + activity + ", "
                        + "recorded_at=" + recordedAt
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Active> {
            @Override
            public Active map(ResponseReader responseReader) {
                final ResponseField[] fields = FIELDS;
                final String typename = responseReader.readString(fields[0]);
                final String activityName = responseReader.readString(fields[1]);
                // A null activity string skips valueOf and yields null, which the constructor
                // rejects with activity == null; an unknown name fails earlier, inside valueOf,
                // with IllegalArgumentException.
                final ActivityType activity = activityName != null ? ActivityType.valueOf(activityName) : null;
                final String recordedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[2]);
                return new Active(typename, activity, recordedAt);
            }
        }
    }

    /**
     * Current device state: a required value string plus up to three optional detail objects, one
     * each for active, inactive and disconnected.
     */
    public static class Device_status {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("value", "value", null, false, Collections.emptyList()),
                ResponseField.forObject("active", "active", null, true, Collections.emptyList()),
                ResponseField.forObject("inactive", "inactive", null, true, Collections.emptyList()),
                ResponseField.forObject("disconnected", "disconnected", null, true, Collections.emptyList())
        };

        public final String typename;
        public final String value;
        public final Active active;
        public final Inactive inactive;
        public final Disconnected disconnected;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Only typename and value are checked; any of active, inactive and disconnected may be
         * null, and the constructor does not check how many of them are set.
         */
        public Device_status(String typename, String value, Active active, Inactive inactive, Disconnected disconnected) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(value, "value == null");
            this.value = value;
            this.active = active;
            this.inactive = inactive;
            this.disconnected = disconnected;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], value);
                    // Each optional detail writes null when absent instead of calling marshaller()
                    // on null.
                    writer.writeObject(FIELDS[2], active != null ? active.marshaller() : null);
                    writer.writeObject(FIELDS[3], inactive != null ? inactive.marshaller() : null);
                    writer.writeObject(FIELDS[4], disconnected != null ? disconnected.marshaller() : null);
                }
            };
        }

        /**
         * value is compared directly; the three detail objects compare null-aware, so a status
         * holding an Active object never equals one without it.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Device_status) {
                Device_status that = (Device_status) o;
                return this.typename.equals(that.typename)
                        && this.value.equals(that.value)
                        && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
                        && ((this.inactive == null) ? (that.inactive == null) : this.inactive.equals(that.inactive))
                        && ((this.disconnected == null) ? (that.disconnected == null) : this.disconnected.equals(that.disconnected));
            }
            return false;
        }

        /**
         * Five steps; each absent detail object contributes 0 at its step, and a present one
         * contributes its own memoized hash.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= value.hashCode();
                h *= 1000003;
                h ^= (active == null) ? 0 : active.hashCode();
                h *= 1000003;
                h ^= (inactive == null) ? 0 : inactive.hashCode();
                h *= 1000003;
                h ^= (disconnected == null) ? 0 : disconnected.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Device_status{"
                        + "__typename=" + typename + ", "
                        + "value=" + value + ", "
                        + "active=" + active + ", "
                        + "inactive=" + inactive + ", "
                        + "disconnected=" + disconnected
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Device_status> {
            /**
             * One mapper per detail type, created once with this mapper and shared by every status
             * it reads.
             */
            public final GetMovementStatusQuery.Active.Mapper activeFieldMapper = new GetMovementStatusQuery.Active.Mapper();
            public final GetMovementStatusQuery.Inactive.Mapper inactiveFieldMapper = new GetMovementStatusQuery.Inactive.Mapper();
            public final GetMovementStatusQuery.Disconnected.Mapper disconnectedFieldMapper = new GetMovementStatusQuery.Disconnected.Mapper();

            @Override
            public Device_status map(ResponseReader responseReader) {
                final ResponseField[] fields = FIELDS;
                final String typename = responseReader.readString(fields[0]);
                final String value = responseReader.readString(fields[1]);
                // The raw ObjectReader returns Object, so the result is cast to Active; the
                // callback only returns what activeFieldMapper builds, which keeps the cast valid.
                final Active active = (Active) responseReader.readObject(fields[2], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return activeFieldMapper.map(reader);
                    }
                });
                final Inactive inactive = (Inactive) responseReader.readObject(fields[3], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return inactiveFieldMapper.map(reader);
                    }
                });
                final Disconnected disconnected = (Disconnected) responseReader.readObject(fields[4], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return disconnectedFieldMapper.map(reader);
                    }
                });
                // The null checks on typename and value happen here, after all five reads.
                return new Device_status(typename, value, active, inactive, disconnected);
            }
        }
    }


    /**
     * Destination geometry of a trip: a required type name and a flat list of doubles.
     */
    public static class Geometry1 {
        /**
         * Same two-entry layout as Geometry's array, held separately for Destination; index 0 is
         * __typename and index 1 coordinates.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
        };

        /**
         * The cache fields are declared before the data fields here; field order in the class has
         * no effect on behaviour.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final List<Double> coordinates;

        /**
         * Checks each argument just before storing it; the list is stored as passed.
         */
        public Geometry1(String typename, List<Double> coordinates) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Geometry1.this names the enclosing instance from inside the anonymous
                    // marshaller; plain field names would resolve to the same fields.
                    responseWriter.writeString(Geometry1.FIELDS[0], Geometry1.this.typename);
                    responseWriter.writeList(Geometry1.FIELDS[1], Geometry1.this.coordinates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeDouble((Double) item);
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Geometry1) {
                Geometry1 that = (Geometry1) obj;
                return this.typename.equals(that.typename)
                        && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.coordinates.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Geometry1{" +
                        "__typename=" + this.typename +
                        ", coordinates=" + this.coordinates +
                        "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Geometry1> {
            @Override
            public Geometry1 map(ResponseReader responseReader) {
                String typename = responseReader.readString(Geometry1.FIELDS[0]);
                // Uses a raw ListReader and raw List, so the element type is not checked at
                // compile time; each element is the value returned by readDouble.
                List coordinates = responseReader.readList(Geometry1.FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                });
                return new Geometry1(typename, coordinates);
            }
        }
    }

    /**
     * Destination of a trip: required geometry and integer radius, plus an optional address and
     * three optional AWSDATETIME timestamps.
     */
    public static class Destination {
        /**
         * radius is the only int entry and is non-optional. scheduled_at, arrived_at and exited_at
         * at indexes 4 to 6 are custom-type entries that the mapper and marshaller reach through
         * the CustomTypeField cast.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList()),
                ResponseField.forInt("radius", "radius", null, false, Collections.emptyList()),
                ResponseField.forString("address", "address", null, true, Collections.emptyList()),
                ResponseField.forCustomType("scheduled_at", "scheduled_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList())
        };

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final Geometry1 geometry;

        /**
         * Primitive int, so it cannot be null; the mapper unboxes the reader's Integer into it.
         */
        public final int radius;

        public final String address;

        public final String scheduledAt;

        public final String arrivedAt;

        public final String exitedAt;

        /**
         * typename and geometry are checked; radius is primitive, and the address and the three
         * timestamps may be null.
         */
        public Destination(String typename, Geometry1 geometry, int radius, String address, String scheduledAt,
                String arrivedAt, String exitedAt) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(geometry, "geometry == null");
            this.geometry = geometry;
            this.radius = radius;
            this.address = address;
            this.scheduledAt = scheduledAt;
            this.arrivedAt = arrivedAt;
            this.exitedAt = exitedAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Destination.FIELDS[0], Destination.this.typename);
                    responseWriter.writeObject(Destination.FIELDS[1], Destination.this.geometry.marshaller());
                    // radius is boxed with Integer.valueOf to match the writer's Integer
                    // parameter.
                    responseWriter.writeInt(Destination.FIELDS[2], Integer.valueOf(Destination.this.radius));
                    responseWriter.writeString(Destination.FIELDS[3], Destination.this.address);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) Destination.FIELDS[4], Destination.this.scheduledAt);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) Destination.FIELDS[5], Destination.this.arrivedAt);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) Destination.FIELDS[6], Destination.this.exitedAt);
                }
            };
        }

        /**
         * radius is compared with == as a primitive; the optional strings use null-aware equals,
         * and geometry descends into Geometry1.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Destination) {
                Destination that = (Destination) obj;
                return this.typename.equals(that.typename)
                        && this.geometry.equals(that.geometry)
                        && this.radius == that.radius
                        && (this.address == null ? that.address == null : this.address.equals(that.address))
                        && (this.scheduledAt == null ? that.scheduledAt == null : this.scheduledAt.equals(that.scheduledAt))
                        && (this.arrivedAt == null ? that.arrivedAt == null : this.arrivedAt.equals(that.arrivedAt))
                        && (this.exitedAt == null ? that.exitedAt == null : this.exitedAt.equals(that.exitedAt));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.geometry.hashCode();
                h *= 1000003;
                // A primitive int is XORed in as its own value; for radius 100 (binary 1100100),
                // the bits worth 64, 32 and 4 of the running product are flipped.
                h ^= this.radius;
                h *= 1000003;
                h ^= (this.address == null) ? 0 : this.address.hashCode();
                h *= 1000003;
                h ^= (this.scheduledAt == null) ? 0 : this.scheduledAt.hashCode();
                h *= 1000003;
                h ^= (this.arrivedAt == null) ? 0 : this.arrivedAt.hashCode();
                h *= 1000003;
                h ^= (this.exitedAt == null) ? 0 : this.exitedAt.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Destination{" +
                        "__typename=" + this.typename +
                        ", geometry=" + this.geometry +
                        ", radius=" + this.radius +
                        ", address=" + this.address +
                        ", scheduled_at=" + this.scheduledAt +
                        ", arrived_at=" + this.arrivedAt +
                        ", exited_at=" + this.exitedAt +
                        "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Destination> {
            /**
             * One Geometry1.Mapper per Destination.Mapper, reused for every destination it reads.
             */
            public final Geometry1.Mapper geometryMapper = new Geometry1.Mapper();

            @Override
            public Destination map(ResponseReader responseReader) {
                String typename = responseReader.readString(Destination.FIELDS[0]);
                Geometry1 geometry = (Geometry1) responseReader.readObject(Destination.FIELDS[1], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader objectReader) {
                        return Mapper.this.geometryMapper.map(objectReader);
                    }
                });
                // readInt yields an Integer that is unboxed into int; if it were null the unboxing
                // would throw a NullPointerException. The field is declared non-optional.
                int radius = responseReader.readInt(Destination.FIELDS[2]);
                String address = responseReader.readString(Destination.FIELDS[3]);
                String scheduledAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Destination.FIELDS[4]);
                String arrivedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Destination.FIELDS[5]);
                String exitedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Destination.FIELDS[6]);
                return new Destination(typename, geometry, radius, address, scheduledAt, arrivedAt, exitedAt);
            }
        }
    }

    /**
     * The two view addresses of a trip; all three fields are required.
     */
    public static class Views {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("embed_url", "embed_url", null, false, Collections.emptyList()),
                ResponseField.forString("share_url", "share_url", null, false, Collections.emptyList())
        };

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final String embedUrl;

        public final String shareUrl;

        /**
         * Checks the three strings in order; a missing share_url is only reported when the first
         * two are present.
         */
        public Views(String typename, String embedUrl, String shareUrl) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(embedUrl, "embed_url == null");
            this.embedUrl = embedUrl;
            Utils.checkNotNull(shareUrl, "share_url == null");
            this.shareUrl = shareUrl;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Views.FIELDS[0], Views.this.typename);
                    responseWriter.writeString(Views.FIELDS[1], Views.this.embedUrl);
                    responseWriter.writeString(Views.FIELDS[2], Views.this.shareUrl);
                }
            };
        }

        /**
         * All three fields are non-null after construction, so equality is three plain equals
         * calls.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Views) {
                Views that = (Views) obj;
                return this.typename.equals(that.typename)
                        && this.embedUrl.equals(that.embedUrl)
                        && this.shareUrl.equals(that.shareUrl);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.embedUrl.hashCode();
                h *= 1000003;
                h ^= this.shareUrl.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Views{" +
                        "__typename=" + this.typename +
                        ", embed_url=" + this.embedUrl +
                        ", share_url=" + this.shareUrl +
                        "}";
            }
            return this.cachedToString;
        }

        /**
         * Reads the three strings in index order and leaves validation to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Views> {
            @Override
            public Views map(ResponseReader responseReader) {
                String typename = responseReader.readString(Views.FIELDS[0]);
                String embedUrl = responseReader.readString(Views.FIELDS[1]);
                String shareUrl = responseReader.readString(Views.FIELDS[2]);
                return new Views(typename, embedUrl, shareUrl);
            }
        }
    }

    /**
     * One trip of the device: ids, timestamps and status, plus nested views, destination,
     * geofences, estimate and summary.
     */
    public static class Trip {
        /**
         * Required: __typename, trip_id, device_id, started_at, status and views. Optional:
         * completed_at, metadata, destination, geofences, estimate and trip_summary. Indexes 3 to
         * 5 are custom types (two AWSDATETIME, one AWSJSON), and status at index 6 is a string
         * that maps to TripStatus.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("trip_id", "trip_id", null, false, Collections.emptyList()),
                ResponseField.forString("device_id", "device_id", null, false, Collections.emptyList()),
                ResponseField.forCustomType("started_at", "started_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forCustomType("completed_at", "completed_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.emptyList()),
                ResponseField.forObject("views", "views", null, false, Collections.emptyList()),
                ResponseField.forObject("destination", "destination", null, true, Collections.emptyList()),
                ResponseField.forList("geofences", "geofences", null, true, Collections.emptyList()),
                ResponseField.forObject("estimate", "estimate", null, true, Collections.emptyList()),
                ResponseField.forObject("trip_summary", "trip_summary", null, true, Collections.emptyList())
        };

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final String tripId;

        public final String deviceId;

        public final String startedAt;

        public final String completedAt;

        public final String metadata;

        public final TripStatus status;

        public final Views views;

        public final Destination destination;

        public final List<Geofence> geofences;

        public final Estimate estimate;

        public final TripSummary tripSummary;

        /**
         * Checks the six required values in parameter order; the six optional ones are stored as
         * given, a null geofences list included.
         */
        public Trip(String typename, String tripId, String deviceId, String startedAt, String completedAt,
                String metadata, TripStatus status, Views views, Destination destination, List<Geofence> geofences,
                Estimate estimate, TripSummary tripSummary) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(tripId, "trip_id == null");
            this.tripId = tripId;
            Utils.checkNotNull(deviceId, "device_id == null");
            this.deviceId = deviceId;
            Utils.checkNotNull(startedAt, "started_at == null");
            this.startedAt = startedAt;
            this.completedAt = completedAt;
            this.metadata = metadata;
            Utils.checkNotNull(status, "status == null");
            this.status = status;
            Utils.checkNotNull(views, "views == null");
            this.views = views;
            this.destination = destination;
            this.geofences = geofences;
            this.estimate = estimate;
            this.tripSummary = tripSummary;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Trip.FIELDS[0], Trip.this.typename);
                    responseWriter.writeString(Trip.FIELDS[1], Trip.this.tripId);
                    responseWriter.writeString(Trip.FIELDS[2], Trip.this.deviceId);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) Trip.FIELDS[3], Trip.this.startedAt);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) Trip.FIELDS[4], Trip.this.completedAt);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) Trip.FIELDS[5], Trip.this.metadata);
                    // status is non-null after construction, so name() needs no guard; the string
                    // written is the TripStatus constant name.
                    responseWriter.writeString(Trip.FIELDS[6], Trip.this.status.name());
                    responseWriter.writeObject(Trip.FIELDS[7], Trip.this.views.marshaller());
                    responseWriter.writeObject(Trip.FIELDS[8], Trip.this.destination != null ? Trip.this.destination.marshaller() : null);
                    // Each geofence is written as a nested object through its own marshaller;
                    // items must be Geofence instances for the cast to hold.
                    responseWriter.writeList(Trip.FIELDS[9], Trip.this.geofences, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            ResponseFieldMarshaller geofenceMarshaller = ((Geofence) item).marshaller();
                            listItemWriter.writeObject(geofenceMarshaller);
                        }
                    });
                    responseWriter.writeObject(Trip.FIELDS[10], Trip.this.estimate != null ? Trip.this.estimate.marshaller() : null);
                    responseWriter.writeObject(Trip.FIELDS[11], Trip.this.tripSummary != null ? Trip.this.tripSummary.marshaller() : null);
                }
            };
        }

        /**
         * Accessor that returns the same Views object the field holds.
         */
        public Views views() {
            return views;
        }

        /**
         * Required fields compare directly and optional ones null-aware; geofences uses
         * List.equals, so both the order and each Geofence's own equals decide the result.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Trip) {
                Trip that = (Trip) obj;
                return this.typename.equals(that.typename)
                        && this.tripId.equals(that.tripId)
                        && this.deviceId.equals(that.deviceId)
                        && this.startedAt.equals(that.startedAt)
                        && (this.completedAt == null ? that.completedAt == null : this.completedAt.equals(that.completedAt))
                        && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata))
                        && this.status.equals(that.status)
                        && this.views.equals(that.views)
                        && (this.destination == null ? that.destination == null : this.destination.equals(that.destination))
                        && (this.geofences == null ? that.geofences == null : this.geofences.equals(that.geofences))
                        && (this.estimate == null ? that.estimate == null : this.estimate.equals(that.estimate))
                        && (this.tripSummary == null ? that.tripSummary == null : this.tripSummary.equals(that.tripSummary));
            }
            return false;
        }

        /**
         * Twelve multiply-and-XOR steps in field order. Nested objects contribute their own
         * memoized hashes, so the first call walks the whole trip tree and later calls reuse the
         * cached values at every level.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.tripId.hashCode();
                h *= 1000003;
                h ^= this.deviceId.hashCode();
                h *= 1000003;
                h ^= this.startedAt.hashCode();
                h *= 1000003;
                h ^= (this.completedAt == null) ? 0 : this.completedAt.hashCode();
                h *= 1000003;
                h ^= (this.metadata == null) ? 0 : this.metadata.hashCode();
                h *= 1000003;
                h ^= this.status.hashCode();
                h *= 1000003;
                h ^= this.views.hashCode();
                h *= 1000003;
                h ^= (this.destination == null) ? 0 : this.destination.hashCode();
                h *= 1000003;
                h ^= (this.geofences == null) ? 0 : this.geofences.hashCode();
                h *= 1000003;
                h ^= (this.estimate == null) ? 0 : this.estimate.hashCode();
                h *= 1000003;
                h ^= (this.tripSummary == null) ? 0 : this.tripSummary.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Trip{" +
                        "__typename=" + this.typename +
                        ", trip_id=" + this.tripId +
                        ", device_id=" + this.deviceId +
                        ", started_at=" + this.startedAt +
                        ", completed_at=" + this.completedAt +
                        ", metadata=" + this.metadata +
                        ", status=" + this.status +
                        ", views=" + this.views +
                        ", destination=" + this.destination +
                        ", geofences=" + this.geofences +
                        ", estimate=" + this.estimate +
                        ", trip_summary=" + this.tripSummary +
                        "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Trip> {
            /**
             * Mappers for the five nested types are built once with this mapper; a
             * MovementStatusMapper creates a single Trip.Mapper, so all trips in one response
             * share them.
             */
            public final Views.Mapper viewsMapper = new Views.Mapper();
            public final Destination.Mapper destinationMapper = new Destination.Mapper();
            public final Geofence.GeofenceMapper geofenceMapper = new Geofence.GeofenceMapper();
            public final Estimate.EstimateMapper estimateMapper = new Estimate.EstimateMapper();
            public final TripSummary.Mapper tripSummaryMapper = new TripSummary.Mapper();

            @Override
            public Trip map(ResponseReader responseReader) {
                String typename = responseReader.readString(Trip.FIELDS[0]);
                String tripId = responseReader.readString(Trip.FIELDS[1]);
                String deviceId = responseReader.readString(Trip.FIELDS[2]);
                String startedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Trip.FIELDS[3]);
                String completedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Trip.FIELDS[4]);
                String metadata = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Trip.FIELDS[5]);
                String statusName = responseReader.readString(Trip.FIELDS[6]);
                // A null status string gives a null TripStatus, which the constructor then
                // rejects; an unrecognised name throws IllegalArgumentException from valueOf.
                TripStatus status = statusName != null ? TripStatus.valueOf(statusName) : null;
                Views views = (Views) responseReader.readObject(Trip.FIELDS[7], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader objectReader) {
                        return Mapper.this.viewsMapper.map(objectReader);
                    }
                });
                Destination destination = (Destination) responseReader.readObject(Trip.FIELDS[8], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader objectReader) {
                        return Mapper.this.destinationMapper.map(objectReader);
                    }
                });
                // Raw ListReader and List: each item is read as an object and cast to Geofence,
                // and the list reaches the constructor as List<Geofence> without a compile-time
                // check.
                List geofences = responseReader.readList(Trip.FIELDS[9], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        // each list item is read as an object by a reader bound to this list reader
                        ResponseReader.ObjectReader<Geofence> geofenceReader = new ResponseReader.ObjectReader<Geofence>() { @Override public Geofence read(ResponseReader objectReader) { return Mapper.this.geofenceMapper.map(objectReader); } };
                        return (Geofence) listItemReader.readObject(geofenceReader);
                    }
                });
                Estimate estimate = (Estimate) responseReader.readObject(Trip.FIELDS[10], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader objectReader) {
                        return Mapper.this.estimateMapper.map(objectReader);
                    }
                });
                TripSummary tripSummary = (TripSummary) responseReader.readObject(Trip.FIELDS[11], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader objectReader) {
                        return Mapper.this.tripSummaryMapper.map(objectReader);
                    }
                });
                // Arguments go in the constructor's parameter order, which matches the FIELDS
                // order here.
                return new Trip(typename, tripId, deviceId, startedAt, completedAt, metadata, status, views,
                        destination, geofences, estimate, tripSummary);
            }
        }
    }


  /**
   * The route line of an estimate: a list of positions, each of which is itself a list of doubles.
   */
  public static class Polyline {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Nested list: the outer list holds one inner List<Double> per position, as built by
     * PolylineMapper.
     */
    public final List<List<Double>> coordinates;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Both fields are required; the nested list is stored as passed.
     */
    public Polyline(String typename, List<List<Double>> coordinates) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(item); /* nested list: 0.5.0 has no ListItemWriter.writeList */
            }
          });
        }
      };
    }

    /**
     * List.equals compares element by element, and each element is itself a list, so positions are
     * compared down to each double.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Polyline) {
        Polyline that = (Polyline) o;
        return this.typename.equals(that.typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    /**
     * coordinates.hashCode() combines the hashes of the inner lists, so every double of the nested
     * structure feeds the hash.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Builds the text with a StringBuilder instead of concatenation; the output has the same
     * field=value form as the other classes.
     */
    @Override
    public String toString() {
      if (cachedString == null) {
        StringBuilder sb = new StringBuilder("Polyline{")
          .append("__typename=").append(typename).append(", ")
          .append("coordinates=").append(coordinates)
          .append("}");
        cachedString = sb.toString();
      }
      return cachedString;
    }

    /**
     * Reads __typename, then the nested coordinate arrays, and builds the Polyline from them.
     */
    public static final class PolylineMapper implements ResponseFieldMapper<Polyline> {
      @Override
      public Polyline map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each coordinate is itself read as a nested list of doubles.
        final List<List<Double>> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // For each outer element a second list reader is opened, and its items are read as
            // doubles, producing one inner list per position.
            return listItemReader.readList(new ResponseReader.ListReader() {
              @Override
              public Object read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readDouble();
              }
            });
          }
        });
        return new Polyline(typename, coordinates);
      }
    }
  }

  /**
   * Route part of an estimate: integer distance and duration, an optional remaining_duration, the
   * two addresses and the polyline.
   */
  public static class Route {
    /**
     * remaining_duration at index 3 is the only optional entry; distance and duration are
     * non-optional ints that the mapper unboxes.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forInt("remaining_duration", "remaining_duration", null, true, Collections.emptyList()),
      ResponseField.forString("start_address", "start_address", null, false, Collections.emptyList()),
      ResponseField.forString("end_address", "end_address", null, false, Collections.emptyList()),
      ResponseField.forObject("polyline", "polyline", null, false, Collections.emptyList())
    };

    public final String typename;

    public final int distance;

    public final int duration;

    /**
     * Boxed Integer so a missing remaining duration can be held as null, unlike distance and
     * duration.
     */
    public final Integer remainingDuration;

    public final String startAddress;

    public final String endAddress;

    public final Polyline polyline;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Checks typename, both addresses and the polyline; remainingDuration may be null.
     */
    public Route(String typename, int distance, int duration, Integer remainingDuration,
        String startAddress, String endAddress, Polyline polyline) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.distance = distance;
      this.duration = duration;
      this.remainingDuration = remainingDuration;
      Utils.checkNotNull(startAddress, "start_address == null");
      this.startAddress = startAddress;
      Utils.checkNotNull(endAddress, "end_address == null");
      this.endAddress = endAddress;
      Utils.checkNotNull(polyline, "polyline == null");
      this.polyline = polyline;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], distance);
          writer.writeInt(FIELDS[2], duration);
          // A null remainingDuration is passed to the writer as null; distance and duration are
          // boxed automatically on the two writes above.
          writer.writeInt(FIELDS[3], remainingDuration);
          writer.writeString(FIELDS[4], startAddress);
          writer.writeString(FIELDS[5], endAddress);
          writer.writeObject(FIELDS[6], polyline.marshaller());
        }
      };
    }

    /**
     * Primitive ints compare with ==, remainingDuration null-aware, and polyline through
     * Polyline.equals, which compares every position.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Route) {
        Route that = (Route) o;
        return this.typename.equals(that.typename)
         && this.distance == that.distance
         && this.duration == that.duration
         && (this.remainingDuration == null ? that.remainingDuration == null : this.remainingDuration.equals(that.remainingDuration))
         && this.startAddress.equals(that.startAddress)
         && this.endAddress.equals(that.endAddress)
         && this.polyline.equals(that.polyline);
      }
      return false;
    }

    /**
     * Seven steps; distance and duration are XORed in as plain ints, and a null remainingDuration
     * contributes 0.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= distance;
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= (remainingDuration == null) ? 0 : remainingDuration.hashCode();
        h *= 1000003;
        h ^= startAddress.hashCode();
        h *= 1000003;
        h ^= endAddress.hashCode();
        h *= 1000003;
        h ^= polyline.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        StringBuilder sb = new StringBuilder("Route{")
          .append("__typename=").append(typename).append(", ")
          .append("distance=").append(distance).append(", ")
          .append("duration=").append(duration).append(", ")
          .append("remaining_duration=").append(remainingDuration).append(", ")
          .append("start_address=").append(startAddress).append(", ")
          .append("end_address=").append(endAddress).append(", ")
          .append("polyline=").append(polyline)
          .append("}");
        cachedString = sb.toString();
      }
      return cachedString;
    }

    public static final class RouteMapper implements ResponseFieldMapper<Route> {
      /**
       * One PolylineMapper per RouteMapper, reused across routes.
       */
      public final Polyline.PolylineMapper polylineMapper = new Polyline.PolylineMapper();

      @Override
      public Route map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // distance and duration are unboxed into int, while remainingDuration keeps the Integer so
        // a null survives.
        final int distance = reader.readInt(FIELDS[1]);
        final int duration = reader.readInt(FIELDS[2]);
        final Integer remainingDuration = reader.readInt(FIELDS[3]);
        final String startAddress = reader.readString(FIELDS[4]);
        final String endAddress = reader.readString(FIELDS[5]);
        final Polyline polyline = (Polyline) reader.readObject(FIELDS[6], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return polylineMapper.map(reader);
          }
        });
        return new Route(typename, distance, duration, remainingDuration, startAddress, endAddress, polyline);
      }
    }
  }

  /**
   * Arrival estimate of a trip: the arrive_at time, the reroutes_exceeded flag and the route, all
   * required.
   */
  public static class Estimate {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrive_at", "arrive_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forBoolean("reroutes_exceeded", "reroutes_exceeded", null, false, Collections.emptyList()),
      ResponseField.forObject("route", "route", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String arriveAt;

    /**
     * Primitive boolean; the mapper unboxes the reader's value into it.
     */
    public final boolean reroutesExceeded;

    public final Route route;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * typename, arriveAt and route are checked; the boolean needs no check.
     */
    public Estimate(String typename, String arriveAt, boolean reroutesExceeded,
        Route route) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(arriveAt, "arrive_at == null");
      this.arriveAt = arriveAt;
      this.reroutesExceeded = reroutesExceeded;
      Utils.checkNotNull(route, "route == null");
      this.route = route;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast to CustomTypeField selects the custom-type overload of the writer. Without it, Java's
          // static overload resolution would pick the plain-field variant.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], arriveAt);
          // The boolean is boxed automatically for the writer.
          writer.writeBoolean(FIELDS[2], reroutesExceeded);
          writer.writeObject(FIELDS[3], route.marshaller());
        }
      };
    }

    /**
     * The boolean compares with ==; route equality descends through Route into the polyline.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimate) {
        Estimate that = (Estimate) o;
        return this.typename.equals(that.typename)
         && this.arriveAt.equals(that.arriveAt)
         && this.reroutesExceeded == that.reroutesExceeded
         && this.route.equals(that.route);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= arriveAt.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so the flag changes this step by
        // XOR with one of those two numbers.
        h ^= Boolean.valueOf(reroutesExceeded).hashCode();
        h *= 1000003;
        h ^= route.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        StringBuilder sb = new StringBuilder("Estimate{")
          .append("__typename=").append(typename).append(", ")
          .append("arrive_at=").append(arriveAt).append(", ")
          .append("reroutes_exceeded=").append(reroutesExceeded).append(", ")
          .append("route=").append(route)
          .append("}");
        cachedString = sb.toString();
      }
      return cachedString;
    }

    public static final class EstimateMapper implements ResponseFieldMapper<Estimate> {
      /**
       * One RouteMapper per EstimateMapper, reused across estimates.
       */
      public final Route.RouteMapper routeMapper = new Route.RouteMapper();

      @Override
      public Estimate map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Custom-type fields are read as Object through the CustomTypeField overload, then cast to String.
        final String arriveAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // readBoolean's result is unboxed into boolean; the field is declared non-optional.
        final boolean reroutesExceeded = reader.readBoolean(FIELDS[2]);
        final Route route = (Route) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return routeMapper.map(reader);
          }
        });
        return new Estimate(typename, arriveAt, reroutesExceeded, route);
      }
    }
  }

  /**
   * Geometry of a geofence in Trip.geofences: a required type name and a flat list of doubles.
   */
  public static class PointGeometry {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    public final List<Double> coordinates;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Both values are required; the list is stored as passed.
     */
    public PointGeometry(String typename, List<Double> coordinates) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) item);
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointGeometry) {
        PointGeometry that = (PointGeometry) o;
        return this.typename.equals(that.typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        StringBuilder sb = new StringBuilder("Geometry2{")
          .append("__typename=").append(typename).append(", ")
          .append("coordinates=").append(coordinates)
          .append("}");
        cachedString = sb.toString();
      }
      return cachedString;
    }

    /**
     * Reads __typename and the coordinates in array order; each element is a readDouble value.
     */
    public static final class PointGeometryMapper implements ResponseFieldMapper<PointGeometry> {
      @Override
      public PointGeometry map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        return new PointGeometry(typename, coordinates);
      }
    }
  }

  /**
   * One geofence attached to a trip: id, geometry and radius are required; metadata and the
   * arrival and exit times are optional.
   */
  public static class Geofence {
    /**
     * metadata (AWSJSON), arrived_at and exited_at (AWSDATETIME) have the true flag and are the
     * only references the constructor lets be null. All three custom-type entries need the CustomTypeField
     * cast when read or written.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("geofence_id", "geofence_id", null, false, Collections.emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList()),
      ResponseField.forInt("radius", "radius", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String typename;

    public final String geofenceId;

    public final String metadata;

    public final PointGeometry geometry;

    public final int radius;

    public final String arrivedAt;

    public final String exitedAt;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Checks typename, geofenceId and geometry in that order; radius is primitive, and the three
     * custom-type values may be null.
     */
    public Geofence(String typename, String geofenceId, String metadata,
        PointGeometry geometry, int radius, String arrivedAt,
        String exitedAt) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(geofenceId, "geofence_id == null");
      this.geofenceId = geofenceId;
      this.metadata = metadata;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
      this.radius = radius;
      this.arrivedAt = arrivedAt;
      this.exitedAt = exitedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], geofenceId);
          // Each custom-type field goes through the CustomTypeField overload, and a null value is passed
          // through as is.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], metadata);
          writer.writeObject(FIELDS[3], geometry.marshaller());
          // radius is boxed automatically for writeInt.
          writer.writeInt(FIELDS[4], radius);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], arrivedAt);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], exitedAt);
        }
      };
    }

    /**
     * radius compares with ==; metadata and both timestamps compare null-aware, and geometry
     * descends into PointGeometry.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geofence) {
        Geofence that = (Geofence) o;
        return this.typename.equals(that.typename)
         && this.geofenceId.equals(that.geofenceId)
         && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata))
         && this.geometry.equals(that.geometry)
         && this.radius == that.radius
         && (this.arrivedAt == null ? that.arrivedAt == null : this.arrivedAt.equals(that.arrivedAt))
         && (this.exitedAt == null ? that.exitedAt == null : this.exitedAt.equals(that.exitedAt));
      }
      return false;
    }

    /**
     * Seven steps in FIELDS order; radius is XORed in as its int value and null optional strings
     * contribute 0.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= geofenceId.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        h *= 1000003;
        h ^= radius;
        h *= 1000003;
        h ^= (arrivedAt == null) ? 0 : arrivedAt.hashCode();
        h *= 1000003;
        h ^= (exitedAt == null) ? 0 : exitedAt.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        StringBuilder sb = new StringBuilder("Geofence{")
          .append("__typename=").append(typename).append(", ")
          .append("geofence_id=").append(geofenceId).append(", ")
          .append("metadata=").append(metadata).append(", ")
          .append("geometry=").append(geometry).append(", ")
          .append("radius=").append(radius).append(", ")
          .append("arrived_at=").append(arrivedAt).append(", ")
          .append("exited_at=").append(exitedAt)
          .append("}");
        cachedString = sb.toString();
      }
      return cachedString;
    }

    public static final class GeofenceMapper implements ResponseFieldMapper<Geofence> {
      /**
       * One PointGeometryMapper per GeofenceMapper; since Trip.Mapper keeps one GeofenceMapper,
       * every geofence of every trip shares it.
       */
      public final PointGeometry.PointGeometryMapper geometryMapper = new PointGeometry.PointGeometryMapper();

      @Override
      public Geofence map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String geofenceId = reader.readString(FIELDS[1]);
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final PointGeometry geometry = (PointGeometry) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryMapper.map(reader);
          }
        });
        // The reader's Integer is unboxed into int; radius is declared non-optional.
        final int radius = reader.readInt(FIELDS[4]);
        final String arrivedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String exitedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        return new Geofence(typename, geofenceId, metadata, geometry, radius, arrivedAt, exitedAt);
      }
    }
  }


  /**
   * Data of a trip summary marker, held as a union: __typename plus one optional field for each of
   * the three fragment types.
   */
  public static class MarkerData {
    // One conditional field per inline fragment of the marker data union
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GeofenceMarkerData")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("TripMarkerData")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DeviceStatusMarkerData")),
        };

    /**
     * The concrete GraphQL type name of this marker's data, as read from the response.
     */
    public final String typename;
    public final AsGeofenceMarkerData asGeofenceMarkerData;
    public final AsTripMarkerData asTripMarkerData;
    public final AsDeviceStatusMarkerData asDeviceStatusMarkerData;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; all three fragment fields may be null, and the constructor does
     * not check how many are set.
     */
    public MarkerData(
        String typename,
        AsGeofenceMarkerData asGeofenceMarkerData,
        AsTripMarkerData asTripMarkerData,
        AsDeviceStatusMarkerData asDeviceStatusMarkerData) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.asGeofenceMarkerData = asGeofenceMarkerData;
      this.asTripMarkerData = asTripMarkerData;
      this.asDeviceStatusMarkerData = asDeviceStatusMarkerData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then each non-null fragment through the same writer; an
          // absent fragment writes nothing.
          writer.writeString(FIELDS[0], typename);
          if (asGeofenceMarkerData != null) {
            new AsGeofenceMarkerDataMarshaller(asGeofenceMarkerData).marshal(writer);
          }
          if (asTripMarkerData != null) {
            new AsTripMarkerDataMarshaller(asTripMarkerData).marshal(writer);
          }
          if (asDeviceStatusMarkerData != null) {
            new AsDeviceStatusMarkerDataMarshaller(asDeviceStatusMarkerData).marshal(writer);
          }
        }
      };
    }

    /**
     * typename plus a null-aware comparison of each fragment, so two markers whose present
     * fragments differ are never equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MarkerData) {
        MarkerData that = (MarkerData) o;
        return this.typename.equals(that.typename)
         && (this.asGeofenceMarkerData == null ? that.asGeofenceMarkerData == null : this.asGeofenceMarkerData.equals(that.asGeofenceMarkerData))
         && (this.asTripMarkerData == null ? that.asTripMarkerData == null : this.asTripMarkerData.equals(that.asTripMarkerData))
         && (this.asDeviceStatusMarkerData == null ? that.asDeviceStatusMarkerData == null : this.asDeviceStatusMarkerData.equals(that.asDeviceStatusMarkerData));
      }
      return false;
    }

    /**
     * Four steps; each absent fragment contributes 0 at its position.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (asGeofenceMarkerData == null) ? 0 : asGeofenceMarkerData.hashCode();
        h *= 1000003;
        h ^= (asTripMarkerData == null) ? 0 : asTripMarkerData.hashCode();
        h *= 1000003;
        h ^= (asDeviceStatusMarkerData == null) ? 0 : asDeviceStatusMarkerData.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data1{"
          + "__typename=" + typename + ", "
          + "asGeofenceMarkerData=" + asGeofenceMarkerData + ", "
          + "asTripMarkerData=" + asTripMarkerData + ", "
          + "asDeviceStatusMarkerData=" + asDeviceStatusMarkerData
          + "}";
      }
      return cachedToString;
    }

    /**
     * Keeps one mapper per fragment type, built once with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<MarkerData> {
      public final AsGeofenceMarkerData.Mapper geofenceMarkerDataMapper = new AsGeofenceMarkerData.Mapper();
      public final AsTripMarkerData.Mapper tripMarkerDataMapper = new AsTripMarkerData.Mapper();
      public final AsDeviceStatusMarkerData.AsDeviceStatusMarkerDataMapper deviceStatusMarkerDataMapper = new AsDeviceStatusMarkerData.AsDeviceStatusMarkerDataMapper();

      @Override
      public MarkerData map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        // readConditional is given the inline-fragment entry for GeofenceMarkerData; the callback
        // ignores conditionalType and always delegates to the geofence mapper, and the raw result
        // is cast to AsGeofenceMarkerData.
        final AsGeofenceMarkerData asGeofenceMarkerData = (AsGeofenceMarkerData) responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType,
              ResponseReader reader) {
            return geofenceMarkerDataMapper.map(reader);
          }
        });
        // Same pattern for the TripMarkerData fragment, through FIELDS[2] and the trip mapper.
        final AsTripMarkerData asTripMarkerData = (AsTripMarkerData) responseReader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType,
              ResponseReader reader) {
            return tripMarkerDataMapper.map(reader);
          }
        });
        // Same pattern for the DeviceStatusMarkerData fragment, through FIELDS[3] and the
        // device-status mapper.
        final AsDeviceStatusMarkerData asDeviceStatusMarkerData = (AsDeviceStatusMarkerData) responseReader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType,
              ResponseReader reader) {
            return deviceStatusMarkerDataMapper.map(reader);
          }
        });
        // Whatever the three reads returned, null or not, goes straight to the constructor.
        return new MarkerData(__typename, asGeofenceMarkerData, asTripMarkerData, asDeviceStatusMarkerData);
      }
    }
  }

  /**
   * One marker of a trip summary: its TrackingRecordType and its data, all required.
   */
  public static class Marker2 {
    /**
     * type at index 1 is a plain string entry that the mapper turns into a TrackingRecordType;
     * data at index 2 is the nested MarkerData object.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forObject("data", "data", null, false, Collections.emptyList())
    };

    public final String typename;
    public final TrackingRecordType type;
    public final MarkerData data;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    /**
     * All three arguments are checked in order; a null type, including one the mapper produced
     * from a missing string, stops construction here.
     */
    public Marker2(
        String typename,
        TrackingRecordType type,
        MarkerData data) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(type, "type == null");
      this.type = type;
      Utils.checkNotNull(data, "data == null");
      this.data = data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The enum is written as its constant name, the text valueOf accepts on the way back in.
          writer.writeString(FIELDS[1], type.name());
          writer.writeObject(FIELDS[2], data.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Marker2) {
        Marker2 that = (Marker2) o;
        return this.typename.equals(that.typename)
         && this.type.equals(that.type)
         && this.data.equals(that.data);
      }
      return false;
    }

    /**
     * type contributes an identity-based enum hash, so this value is not fixed across JVM runs,
     * while typename and data contribute content-based hashes.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.data.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Marker{"
          + "__typename=" + typename + ", "
          + "type=" + type + ", "
          + "data=" + data
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Marker2> {
      public final MarkerData.Mapper markerDataMapper = new MarkerData.Mapper();

      @Override
      public Marker2 map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        final TrackingRecordType type;
        String trackingRecordTypeTemp = responseReader.readString(FIELDS[1]);
        // valueOf runs only for a non-null string; an unknown name throws IllegalArgumentException
        // before data is read at all.
        type = trackingRecordTypeTemp != null ? TrackingRecordType.valueOf(trackingRecordTypeTemp) : null;
        // data is read by the shared MarkerData.Mapper and cast from the raw reader's Object
        // result.
        final MarkerData data = (MarkerData) responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return markerDataMapper.map(reader);
          }
        });
        return new Marker2(__typename, type, data);
      }
    }
  }

  /**
   * One recorded point of a trip summary: a list of doubles and its AWSDATETIME timestamp, all
   * required.
   */
  public static class Coordinate {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinate", "coordinate", null, false, Collections.emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, false, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String typename;
    public final List<Double> coordinate;
    public final String timestamp;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    /**
     * Checks all three in order; the coordinate list is stored as passed.
     */
    public Coordinate(
        String typename,
        List<Double> coordinate,
        String timestamp) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(coordinate, "coordinate == null");
      this.coordinate = coordinate;
      Utils.checkNotNull(timestamp, "timestamp == null");
      this.timestamp = timestamp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each element is cast to Double while writing, so only Double items can be marshalled.
          writer.writeList(FIELDS[1], coordinate, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) item);
            }
          });
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], timestamp);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
        Coordinate that = (Coordinate) o;
        return this.typename.equals(that.typename)
         && this.coordinate.equals(that.coordinate)
         && this.timestamp.equals(that.timestamp);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.coordinate.hashCode();
        h *= 1000003;
        h ^= this.timestamp.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Coordinate{"
          + "__typename=" + typename + ", "
          + "coordinate=" + coordinate + ", "
          + "timestamp=" + timestamp
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        final List<Double> coordinate = responseReader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        // timestamp comes through the custom-type reader and is cast to String.
        final String timestamp = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Coordinate(__typename, coordinate, timestamp);
      }
    }
  }

  /**
   * The recorded points of a trip summary; both fields are required.
   */
  public static class Locations {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;
    public final List<Coordinate> coordinates;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    public Locations(
        String typename,
        List<Coordinate> coordinates) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              // Each Coordinate is written as a nested object through its own marshaller.
              listItemWriter.writeObject(((Coordinate) item).marshaller());
            }
          });
        }
      };
    }

    /**
     * Equal when the typenames match and every Coordinate, in order, is equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Locations) {
        Locations that = (Locations) o;
        return this.typename.equals(that.typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.coordinates.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Locations{"
          + "__typename=" + typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Locations> {
      public final Coordinate.Mapper coordinateMapper = new Coordinate.Mapper();

      @Override
      public Locations map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        // Each list item is an object read by the shared coordinateMapper and cast from Object;
        // the result keeps the response's order.
        final List<Coordinate> coordinates = responseReader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return (Coordinate) listItemReader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Object read(ResponseReader reader) {
                return coordinateMapper.map(reader);
              }
            });
          }
        });
        return new Locations(__typename, coordinates);
      }
    }
  }

  /**
   * Summary of a trip: integer distance and duration, start and optional completion time, the
   * recorded locations and the marker list.
   */
  public static class TripSummary {
    /**
     * completed_at at index 4 is the only optional entry; markers is a required list, so the
     * constructor accepts an empty list but rejects a null one.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forCustomType("started_at", "started_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("completed_at", "completed_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("locations", "locations", null, false, Collections.emptyList()),
      ResponseField.forList("markers", "markers", null, false, Collections.emptyList())
    };

    public final String typename;
    public final int distance;
    public final int duration;
    public final String startedAt;
    public final String completedAt;
    public final Locations locations;
    public final List<Marker2> markers;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    /**
     * typename, startedAt, locations and markers are checked; completedAt may be null and the ints
     * need no check.
     */
    public TripSummary(
        String typename,
        int distance,
        int duration,
        String startedAt,
        String completedAt,
        Locations locations,
        List<Marker2> markers) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.distance = distance;
      this.duration = duration;
      Utils.checkNotNull(startedAt, "started_at == null");
      this.startedAt = startedAt;
      this.completedAt = completedAt;
      Utils.checkNotNull(locations, "locations == null");
      this.locations = locations;
      Utils.checkNotNull(markers, "markers == null");
      this.markers = markers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The ints are boxed explicitly with Integer.valueOf for the writer.
          writer.writeInt(FIELDS[1], Integer.valueOf(distance));
          writer.writeInt(FIELDS[2], Integer.valueOf(duration));
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], startedAt);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], completedAt);
          writer.writeObject(FIELDS[5], locations.marshaller());
          // Each marker goes out as a nested object through its own marshaller.
          writer.writeList(FIELDS[6], markers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Marker2) item).marshaller());
            }
          });
        }
      };
    }

    /**
     * Ints compare with ==, completedAt null-aware, and markers with List.equals, so marker order
     * counts.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TripSummary) {
        TripSummary that = (TripSummary) o;
        return this.typename.equals(that.typename)
         && this.distance == that.distance
         && this.duration == that.duration
         && this.startedAt.equals(that.startedAt)
         && (this.completedAt == null ? that.completedAt == null : this.completedAt.equals(that.completedAt))
         && this.locations.equals(that.locations)
         && this.markers.equals(that.markers);
      }
      return false;
    }

    /**
     * Seven steps; distance and duration enter as their int values, completedAt as 0 when null.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.distance;
        h *= 1000003;
        h ^= this.duration;
        h *= 1000003;
        h ^= this.startedAt.hashCode();
        h *= 1000003;
        h ^= (completedAt == null) ? 0 : completedAt.hashCode();
        h *= 1000003;
        h ^= this.locations.hashCode();
        h *= 1000003;
        h ^= this.markers.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Trip_summary{"
          + "__typename=" + typename + ", "
          + "distance=" + distance + ", "
          + "duration=" + duration + ", "
          + "started_at=" + startedAt + ", "
          + "completed_at=" + completedAt + ", "
          + "locations=" + locations + ", "
          + "markers=" + markers
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<TripSummary> {
      /**
       * Both child mappers are created once and reused for every summary this mapper reads.
       */
      public final Locations.Mapper locationsMapper = new Locations.Mapper();

      public final Marker2.Mapper markerMapper = new Marker2.Mapper();

      @Override
      public TripSummary map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        // distance and duration are unboxed into int; both are declared non-optional.
        final int distance = responseReader.readInt(FIELDS[1]);
        final int duration = responseReader.readInt(FIELDS[2]);
        final String startedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String completedAt = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final Locations locations = (Locations) responseReader.readObject(FIELDS[5], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationsMapper.map(reader);
          }
        });
        // Each marker item is an object read by the shared markerMapper and cast from Object;
        // order is kept.
        final List<Marker2> markers = responseReader.readList(FIELDS[6], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return (Marker2) listItemReader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Object read(ResponseReader reader) {
                return markerMapper.map(reader);
              }
            });
          }
        });
        return new TripSummary(__typename, distance, duration, startedAt, completedAt, locations, markers);
      }
    }
  }


    /**
     * Geometry under Location2, the exit location of a geofence marker; a required type name and
     * coordinate list.
     */
    public static class Geometry4 {
        /**
         * Lower-case fields array: index 0 __typename, index 1 coordinates, used alike by the
         * marshaller and the Mapper.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
        };

        /**
         * Caches for toString and hashCode under this class's own names; hashCodeCache is only
         * read after hashCodeCalculated is true.
         */
        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final List<Double> coordinates;

        /**
         * Both values are checked; the list is stored as passed.
         */
        public Geometry4(String typename, List<Double> coordinates) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        /**
         * Writes __typename and then the coordinates list in the same order as fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeList(fields[1], coordinates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeDouble((Double) item);
                        }
                    });
                }
            };
        }

        /**
         * Compares the type name and then the coordinate lists element by element.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Geometry4) {
                Geometry4 that = (Geometry4) o;
                return this.typename.equals(that.typename) && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        /**
         * Two-step hash; the value is stored before the flag is set, so a reader that sees the
         * flag also sees the value.
         */
        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= coordinates.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Geometry4{"
                        + "__typename=" + typename + ", "
                        + "coordinates=" + coordinates
                        + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Geometry4> {
            @Override
            public Geometry4 map(ResponseReader responseReader) {
                // The reads happen while the constructor arguments are built; Java evaluates
                // arguments left to right, so __typename is still read before coordinates, in
                // array order.
                return new Geometry4(responseReader.readString(fields[0]), responseReader.readList(fields[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                }));
            }
        }
    }

    /**
     * Location of a geofence exit: recorded_at and geometry, all required.
     */
    public static class Location2 {
        /**
         * Index 1 is the AWSDATETIME custom-type entry and index 2 the nested geometry, the same
         * order as recorded_at and geometry in the query's exit selection.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final String recordedAt;

        public final Geometry4 geometry;

        /**
         * Checks typename, recordedAt and geometry in that order.
         */
        public Location2(String typename, String recordedAt, Geometry4 geometry) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
            Utils.checkNotNull(geometry, "geometry == null");
            this.geometry = geometry;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    // recorded_at is written through the CustomTypeField overload of the writer.
                    responseWriter.writeCustom((ResponseField.CustomTypeField) fields[1], recordedAt);
                    responseWriter.writeObject(fields[2], geometry.marshaller());
                }
            };
        }

        /**
         * All three fields are non-null, so equality is three plain equals calls, descending into
         * Geometry4.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Location2) {
                Location2 that = (Location2) o;
                return this.typename.equals(that.typename) && this.recordedAt.equals(that.recordedAt) && this.geometry.equals(that.geometry);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                h *= 1000003;
                h ^= geometry.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Location2{"
                        + "__typename=" + typename + ", "
                        + "recorded_at=" + recordedAt + ", "
                        + "geometry=" + geometry
                        + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Location2> {
            /**
             * One Geometry4.Mapper per Location2.Mapper, reused for every location it reads.
             */
            public final Geometry4.Mapper geometry4FieldMapper = new Geometry4.Mapper();

            @Override
            public Location2 map(ResponseReader responseReader) {
                // The three reads are nested in the constructor call and run left to right: the
                // type name, then the custom-type recorded_at cast to String, then the geometry
                // object cast from the raw reader's Object.
                return new Location2(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]), (Geometry4) responseReader.readObject(fields[2], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return geometry4FieldMapper.map(source);
                    }
                }));
            }
        }
    }

    /**
     * The exit event of a geofence visit, holding its location; both fields are required.
     */
    public static class Exit {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("location", "location", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final Location2 location;

        /**
         * A missing location is rejected here; the part that may be absent is the exit itself,
         * declared optional in AsGeofenceMarkerData.
         */
        public Exit(String typename, Location2 location) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(location, "location == null");
            this.location = location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeObject(fields[1], location.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Exit) {
                Exit that = (Exit) o;
                return this.typename.equals(that.typename) && this.location.equals(that.location);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= location.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Exit{"
                        + "__typename=" + typename + ", "
                        + "location=" + location
                        + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Exit> {
            public final Location2.Mapper location2FieldMapper = new Location2.Mapper();

            @Override
            public Exit map(ResponseReader responseReader) {
                // Reads the type name, then the nested location through the shared Location2
                // mapper, left to right inside the constructor call.
                return new Exit(responseReader.readString(fields[0]), (Location2) responseReader.readObject(fields[1], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return location2FieldMapper.map(source);
                    }
                }));
            }
        }
    }

    /**
     * Geometry under Location1, the arrival location of a geofence marker; same layout and rules
     * as Geometry4.
     */
    public static class Geometry3 {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final List<Double> coordinates;

        public Geometry3(String typename, List<Double> coordinates) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeList(fields[1], coordinates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeDouble((Double) item);
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Geometry3) {
                Geometry3 that = (Geometry3) o;
                return this.typename.equals(that.typename) && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= coordinates.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Geometry3{"
                        + "__typename=" + typename + ", "
                        + "coordinates=" + coordinates
                        + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Geometry3> {
            @Override
            public Geometry3 map(ResponseReader responseReader) {
                // Reads in array order because constructor arguments are evaluated left to right.
                return new Geometry3(responseReader.readString(fields[0]), responseReader.readList(fields[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                }));
            }
        }
    }

    /**
     * Location of a geofence arrival: recorded_at and geometry, all required; the layout matches
     * Location2 but nests Geometry3.
     */
    public static class Location1 {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final String recordedAt;

        public final Geometry3 geometry;

        public Location1(String typename, String recordedAt, Geometry3 geometry) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
            Utils.checkNotNull(geometry, "geometry == null");
            this.geometry = geometry;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) fields[1], recordedAt);
                    responseWriter.writeObject(fields[2], geometry.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Location1) {
                Location1 that = (Location1) o;
                return this.typename.equals(that.typename) && this.recordedAt.equals(that.recordedAt) && this.geometry.equals(that.geometry);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                h *= 1000003;
                h ^= geometry.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Location1{"
                        + "__typename=" + typename + ", "
                        + "recorded_at=" + recordedAt + ", "
                        + "geometry=" + geometry
                        + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Location1> {
            public final Geometry3.Mapper geometry3FieldMapper = new Geometry3.Mapper();

            @Override
            public Location1 map(ResponseReader responseReader) {
                // Same left-to-right nested reads as Location2.Mapper, through
                // geometry3FieldMapper.
                return new Location1(responseReader.readString(fields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]), (Geometry3) responseReader.readObject(fields[2], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return geometry3FieldMapper.map(source);
                    }
                }));
            }
        }
    }

    /**
     * The arrival event of a geofence visit; unlike Exit, it is required in AsGeofenceMarkerData.
     */
    public static class Arrival {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("location", "location", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final Location1 location;

        /**
         * Both the type name and the location are required.
         */
        public Arrival(String typename, Location1 location) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(location, "location == null");
            this.location = location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeObject(fields[1], location.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Arrival) {
                Arrival that = (Arrival) o;
                return this.typename.equals(that.typename) && this.location.equals(that.location);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= location.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "Arrival{"
                        + "__typename=" + typename + ", "
                        + "location=" + location
                        + "}";
            }
            return stringCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Arrival> {
            public final Location1.Mapper location1FieldMapper = new Location1.Mapper();

            @Override
            public Arrival map(ResponseReader responseReader) {
                // Reads the type name and then the location object through the shared Location1
                // mapper.
                return new Arrival(responseReader.readString(fields[0]), (Location1) responseReader.readObject(fields[1], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return location1FieldMapper.map(source);
                    }
                }));
            }
        }
    }

    /**
     * Fields of the GeofenceMarkerData fragment: an optional visit duration, a required arrival,
     * an optional exit, and a required geofence and route_to.
     */
    public static class AsGeofenceMarkerData {
        /**
         * In index 1 the first name is the response name geofence_visit_duration and the second
         * the schema field duration, matching the alias in queryDocument(). exit at index 3 is the
         * only optional object.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("geofence_visit_duration", "duration", null, true, Collections.emptyList()),
                ResponseField.forObject("arrival", "arrival", null, false, Collections.emptyList()),
                ResponseField.forObject("exit", "exit", null, true, Collections.emptyList()),
                ResponseField.forObject("geofence", "geofence", null, false, Collections.emptyList()),
                ResponseField.forObject("route_to", "route_to", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        /**
         * Boxed so a missing visit duration stays null.
         */
        public final Integer geofenceVisitDuration;

        public final Arrival arrival;

        public final Exit exit;

        public final Geofence2 geofence;

        public final RouteTo routeTo;

        /**
         * Checks typename, arrival, geofence and routeTo; geofenceVisitDuration and exit may be
         * null.
         */
        public AsGeofenceMarkerData(String typename, Integer geofenceVisitDuration, Arrival arrival, Exit exit, Geofence2 geofence, RouteTo routeTo) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.geofenceVisitDuration = geofenceVisitDuration;
            Utils.checkNotNull(arrival, "arrival == null");
            this.arrival = arrival;
            this.exit = exit;
            Utils.checkNotNull(geofence, "geofence == null");
            this.geofence = geofence;
            Utils.checkNotNull(routeTo, "route_to == null");
            this.routeTo = routeTo;
        }

        /**
         * Null-aware comparison for geofenceVisitDuration and exit, plain equals for the other
         * four fields.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof AsGeofenceMarkerData) {
                AsGeofenceMarkerData that = (AsGeofenceMarkerData) o;
                return this.typename.equals(that.typename) && ((this.geofenceVisitDuration == null) ? (that.geofenceVisitDuration == null) : this.geofenceVisitDuration.equals(that.geofenceVisitDuration)) && this.arrival.equals(that.arrival) && ((this.exit == null) ? (that.exit == null) : this.exit.equals(that.exit)) && this.geofence.equals(that.geofence) && this.routeTo.equals(that.routeTo);
            }
            return false;
        }

        /**
         * Six steps; a missing duration or exit contributes 0 at its position.
         */
        @Override
        public int hashCode() {
            if (!hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (geofenceVisitDuration == null) ? 0 : geofenceVisitDuration.hashCode();
                h *= 1000003;
                h ^= arrival.hashCode();
                h *= 1000003;
                h ^= (exit == null) ? 0 : exit.hashCode();
                h *= 1000003;
                h ^= geofence.hashCode();
                h *= 1000003;
                h ^= routeTo.hashCode();
                hashCodeCache = h;

                hashCodeCalculated = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (stringCache == null) {
                stringCache = "AsGeofenceMarkerData{"
                        + "__typename=" + typename + ", "
                        + "geofence_visit_duration=" + geofenceVisitDuration + ", "
                        + "arrival=" + arrival + ", "
                        + "exit=" + exit + ", "
                        + "geofence=" + geofence + ", "
                        + "route_to=" + routeTo
                        + "}";
            }
            return stringCache;
        }

        /**
         * Four child mappers, built once and reused for every geofence marker.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGeofenceMarkerData> {
            public final Arrival.Mapper arrivalFieldMapper = new Arrival.Mapper();

            public final Exit.Mapper exitFieldMapper = new Exit.Mapper();

            public final Geofence2.Mapper geofenceFieldMapper = new Geofence2.Mapper();

            public final RouteTo.Mapper routeToFieldMapper = new RouteTo.Mapper();

            @Override
            public AsGeofenceMarkerData map(ResponseReader responseReader) {
                // All reads sit inside the constructor call and run left to right: the type name,
                // the Integer duration kept boxed so null survives, then the arrival, exit,
                // geofence and route_to objects, each cast from the raw reader's Object.
                return new AsGeofenceMarkerData(responseReader.readString(fields[0]), responseReader.readInt(fields[1]), (Arrival) responseReader.readObject(fields[2], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return arrivalFieldMapper.map(source);
                    }
                }), (Exit) responseReader.readObject(fields[3], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return exitFieldMapper.map(source);
                    }
                }), (Geofence2) responseReader.readObject(fields[4], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return geofenceFieldMapper.map(source);
                    }
                }), (RouteTo) responseReader.readObject(fields[5], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader source) {
                        return routeToFieldMapper.map(source);
                    }
                }));
            }
        }
    }

  /**
   * A route_to object: duration and distance of the route and where it starts.
   */
  public static class RouteTo {
    /**
     * Index order 0 __typename, 1 duration, 2 distance, 3 start_location; here duration comes
     * before distance, unlike Route, and the constructor takes them in this same order.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("start_location", "start_location", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final int duration;

    public final int distance;

    public final StartLocation startLocation;

    /**
     * duration precedes distance in the parameter list; both are ints, so swapping them at a call
     * site compiles and goes unnoticed.
     */
    public RouteTo(String __typename, int duration, int distance,
        StartLocation startLocation) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.duration = duration;
      this.distance = distance;
      Utils.checkNotNull(startLocation, "start_location == null");
      this.startLocation = startLocation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Both ints are boxed automatically for writeInt.
          writer.writeInt(FIELDS[1], duration);
          writer.writeInt(FIELDS[2], distance);
          writer.writeObject(FIELDS[3], startLocation.marshaller());
        }
      };
    }

    /**
     * Cached in $toString, which is declared further down; a method can use an instance field
     * declared after it.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Route_to{"
          + "__typename=" + __typename + ", "
          + "duration=" + duration + ", "
          + "distance=" + distance + ", "
          + "start_location=" + startLocation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RouteTo) {
        RouteTo that = (RouteTo) o;
        return this.__typename.equals(that.__typename)
         && this.duration == that.duration
         && this.distance == that.distance
         && this.startLocation.equals(that.startLocation);
      }
      return false;
    }

    /**
     * Four steps; duration and distance enter as their int values, in that order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= distance;
        h *= 1000003;
        h ^= startLocation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<RouteTo> {
      /**
       * One StartLocation.Mapper per RouteTo.Mapper, reused.
       */
      public final StartLocation.Mapper startLocationFieldMapper = new StartLocation.Mapper();

      @Override
      public RouteTo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // duration and distance are unboxed into int from the reader's Integer; both are declared
        // non-optional.
        final int duration = reader.readInt(FIELDS[1]);
        final int distance = reader.readInt(FIELDS[2]);
        final StartLocation startLocation = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<StartLocation>() {
          @Override
          public StartLocation read(ResponseReader reader) {
            return startLocationFieldMapper.map(reader);
          }
        });
        return new RouteTo(__typename, duration, distance, startLocation);
      }
    }
  }

  /**
   * Start of a geofence marker's route_to: recorded_at and a Geometry6, all required.
   */
  public static class StartLocation {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String recordedAt;

    public final Geometry6 geometry;

    /**
     * Checks all three in order.
     */
    public StartLocation(String __typename, String recordedAt,
        Geometry6 geometry) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(recordedAt, "recorded_at == null");
      this.recordedAt = recordedAt;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // recorded_at is written through the custom-type overload.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recordedAt);
          writer.writeObject(FIELDS[2], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Start_location{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recordedAt + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    /**
     * Plain equals on all three fields; the constructor ensures none is null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StartLocation) {
        StartLocation that = (StartLocation) o;
        return this.__typename.equals(that.__typename)
         && this.recordedAt.equals(that.recordedAt)
         && this.geometry.equals(that.geometry);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<StartLocation> {
      public final Geometry6.Mapper geometry6FieldMapper = new Geometry6.Mapper();

      @Override
      public StartLocation map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // recorded_at is read as a custom type and cast to String.
        final String recordedAt = (String)reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Geometry6 geometry = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Geometry6>() {
          @Override
          public Geometry6 read(ResponseReader reader) {
            return geometry6FieldMapper.map(reader);
          }
        });
        return new StartLocation(__typename, recordedAt, geometry);
      }
    }
  }

  /**
   * Geometry of StartLocation: a type name and a flat list of doubles, both required.
   */
  public static class Geometry6 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public Geometry6(String __typename, List<Double> coordinates) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                // Each element is cast to Double while writing.
                listItemWriter.writeDouble((Double) value);
              }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry6{"
          + "__typename=" + __typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geometry6) {
        Geometry6 that = (Geometry6) o;
        return this.__typename.equals(that.__typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Geometry6> {
      @Override
      public Geometry6 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // A typed ListReader<Double> returns each readDouble value directly, with no cast.
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
          @Override
          public Double read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        return new Geometry6(__typename, coordinates);
      }
    }
  }

  /**
   * Geometry of Geofence2 inside a geofence marker; same two-field layout as Geometry6.
   */
  public static class Geometry5 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public Geometry5(String __typename, List<Double> coordinates) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeDouble((Double) value);
              }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry5{"
          + "__typename=" + __typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geometry5) {
        Geometry5 that = (Geometry5) o;
        return this.__typename.equals(that.__typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Geometry5> {
      @Override
      public Geometry5 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads __typename and then the coordinates, in array order.
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
          @Override
          public Double read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        return new Geometry5(__typename, coordinates);
      }
    }
  }

  /**
   * The geofence referenced by a geofence marker.
   */
  public static class Geofence2 {
    /**
     * The order differs from Geofence: radius is at 2, the timestamps at 3 and 4, metadata at 5
     * and geometry at 6, matching the query's geofence selection inside GeofenceMarkerData. The
     * indexes used below follow this array, not Geofence's.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("geofence_id", "geofence_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("radius", "radius", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String geofenceId;

    public final int radius;

    public final String arrivedAt;

    public final String exitedAt;

    public final String metadata;

    public final Geometry5 geometry;

    /**
     * typename, geofenceId and geometry are checked; radius is primitive, and the three
     * custom-type strings may be null.
     */
    public Geofence2(String __typename, String geofenceId, int radius,
        String arrivedAt, String exitedAt, String metadata,
        Geometry5 geometry) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(geofenceId, "geofence_id == null");
      this.geofenceId = geofenceId;
      this.radius = radius;
      this.arrivedAt = arrivedAt;
      this.exitedAt = exitedAt;
      this.metadata = metadata;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], geofenceId);
          // radius is boxed automatically; the three custom-type fields follow through the
          // CustomTypeField overload.
          writer.writeInt(FIELDS[2], radius);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], arrivedAt);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], exitedAt);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], metadata);
          writer.writeObject(FIELDS[6], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geofence1{"
          + "__typename=" + __typename + ", "
          + "geofence_id=" + geofenceId + ", "
          + "radius=" + radius + ", "
          + "arrived_at=" + arrivedAt + ", "
          + "exited_at=" + exitedAt + ", "
          + "metadata=" + metadata + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    /**
     * radius compares with ==, the optional strings null-aware.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geofence2) {
        Geofence2 that = (Geofence2) o;
        return this.__typename.equals(that.__typename)
         && this.geofenceId.equals(that.geofenceId)
         && this.radius == that.radius
         && ((this.arrivedAt == null) ? (that.arrivedAt == null) : this.arrivedAt.equals(that.arrivedAt))
         && ((this.exitedAt == null) ? (that.exitedAt == null) : this.exitedAt.equals(that.exitedAt))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && this.geometry.equals(that.geometry);
      }
      return false;
    }

    /**
     * Seven steps following this class's own array order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= geofenceId.hashCode();
        h *= 1000003;
        h ^= radius;
        h *= 1000003;
        h ^= (arrivedAt == null) ? 0 : arrivedAt.hashCode();
        h *= 1000003;
        h ^= (exitedAt == null) ? 0 : exitedAt.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Geofence2> {
      /**
       * One Geometry5.Mapper per Geofence2.Mapper, reused.
       */
      public final Geometry5.Mapper geometry5FieldMapper = new Geometry5.Mapper();

      @Override
      public Geofence2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String geofenceId = reader.readString(FIELDS[1]);
        // radius is unboxed into int; the field is declared non-optional.
        final int radius = reader.readInt(FIELDS[2]);
        final String arrivedAt = (String)reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String exitedAt = (String)reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final String metadata = (String)reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final Geometry5 geometry = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Geometry5>() {
          @Override
          public Geometry5 read(ResponseReader reader) {
            return geometry5FieldMapper.map(reader);
          }
        });
        return new Geofence2(__typename, geofenceId, radius, arrivedAt, exitedAt, metadata, geometry);
      }
    }
  }

  /**
   * Fields of the TripMarkerData fragment: recorded_at, metadata, location and route_to, all
   * required.
   */
  public static class AsTripMarkerData {
    /**
     * metadata here carries the false flag, unlike the optional AWSJSON metadata of
     * MovementStatus, Trip and the geofence types, and the constructor enforces it.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, false, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("route_to", "route_to", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String recordedAt;

    public final String metadata;

    public final Location3 location;

    public final RouteTo2 routeTo;

    /**
     * Checks all five values in order, metadata included.
     */
    public AsTripMarkerData(String __typename, String recordedAt,
        String metadata, Location3 location, RouteTo2 routeTo) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(recordedAt, "recorded_at == null");
      this.recordedAt = recordedAt;
      Utils.checkNotNull(metadata, "metadata == null");
      this.metadata = metadata;
      Utils.checkNotNull(location, "location == null");
      this.location = location;
      Utils.checkNotNull(routeTo, "route_to == null");
      this.routeTo = routeTo;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTripMarkerData{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recordedAt + ", "
          + "metadata=" + metadata + ", "
          + "location=" + location + ", "
          + "route_to=" + routeTo
          + "}";
      }
      return $toString;
    }

    /**
     * All five fields are non-null, so plain equals is used throughout.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTripMarkerData) {
        AsTripMarkerData that = (AsTripMarkerData) o;
        return this.__typename.equals(that.__typename)
         && this.recordedAt.equals(that.recordedAt)
         && this.metadata.equals(that.metadata)
         && this.location.equals(that.location)
         && this.routeTo.equals(that.routeTo);
      }
      return false;
    }

    /**
     * Five steps, with no null cases.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        h *= 1000003;
        h ^= metadata.hashCode();
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= routeTo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AsTripMarkerData> {
      /**
       * Child mappers for Location3 and RouteTo2, built once and reused.
       */
      public final Location3.LocationMapper location3FieldMapper = new Location3.LocationMapper();

      public final RouteTo2.RouteToMapper routeTo2FieldMapper = new RouteTo2.RouteToMapper();

      @Override
      public AsTripMarkerData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // recorded_at and metadata both go through the custom-type reader, using their AWSDATETIME
        // and AWSJSON entries, and are cast to String.
        final String recordedAt = (String)reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String metadata = (String)reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Location3 location = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Location3>() {
          @Override
          public Location3 read(ResponseReader reader) {
            return location3FieldMapper.map(reader);
          }
        });
        final RouteTo2 routeTo = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<RouteTo2>() {
          @Override
          public RouteTo2 read(ResponseReader reader) {
            return routeTo2FieldMapper.map(reader);
          }
        });
        return new AsTripMarkerData(__typename, recordedAt, metadata, location, routeTo);
      }
    }
  }


    /**
     * Start of a device-status marker: the recorded_at time and an optional location.
     */
    public static class Start {
        /**
         * recorded_at is a forString entry here, not a custom type, so it is read with readString
         * and written with writeString; location at index 2 is the only optional field.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("recorded_at", "recorded_at", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final String recorded_at;

        public final Location4 location;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * typename and recorded_at are checked; location may be null.
         */
        public Start(String __typename, String recorded_at,
                     Location4 location) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(recorded_at, "recorded_at == null");
            this.recorded_at = recorded_at;
            this.location = location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], recorded_at);
                    // An absent location writes null instead of calling marshaller() on null.
                    writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
                }
            };
        }

        /**
         * location compares null-aware; the other two fields compare directly.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Start) {
                Start that = (Start) o;
                return this.__typename.equals(that.__typename)
                        && this.recorded_at.equals(that.recorded_at)
                        && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
            }
            return false;
        }

        /**
         * A null location contributes 0 at the last step.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= recorded_at.hashCode();
                h *= 1000003;
                h ^= (location == null) ? 0 : location.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Start{"
                        + "__typename=" + __typename + ", "
                        + "recorded_at=" + recorded_at + ", "
                        + "location=" + location
                        + "}";
            }
            return $toString;
        }

        public static final class StartMapper implements ResponseFieldMapper<Start> {
            /**
             * One Location4.Mapper per StartMapper, reused.
             */
            public final Location4.Mapper location4FieldMapper = new Location4.Mapper();

            @Override
            public Start map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String recorded_at = reader.readString(FIELDS[1]);
                // The typed ObjectReader returns Location4 directly, so no cast is needed.
                final Location4 location = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Location4>() {
                    @Override
                    public Location4 read(ResponseReader reader) {
                        return location4FieldMapper.map(reader);
                    }
                });
                return new Start(__typename, recorded_at, location);
            }
        }
    }

    /**
     * Fields of the DeviceStatusMarkerData fragment: an optional distance, required duration and
     * value, optional reason and activity, and required start and end.
     */
    public static class AsDeviceStatusMarkerData {
        /**
         * distance, reason and activity carry the true flag; duration, value, start and end do
         * not. reason and activity are plain strings on the wire, and only activity is converted
         * to an enum.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activity", "activity", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("start", "start", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("end", "end", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        /**
         * Boxed so a missing distance can be held as null, unlike duration.
         */
        public final Integer distance;

        public final int duration;

        public final String reason;

        public final String value;

        /**
         * Optional here, unlike Active.activity, which the constructor requires.
         */
        public final ActivityType activity;

        public final Start start;

        public final End end;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * Checks typename, value, start and end; distance, reason and activity may be null.
         */
        public AsDeviceStatusMarkerData(String __typename, Integer distance,
                                        int duration, String reason, String value, ActivityType activity,
                                        Start start, End end) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.distance = distance;
            this.duration = duration;
            this.reason = reason;
            Utils.checkNotNull(value, "value == null");
            this.value = value;
            this.activity = activity;
            Utils.checkNotNull(start, "start == null");
            this.start = start;
            Utils.checkNotNull(end, "end == null");
            this.end = end;
        }

        /**
         * Null-aware comparison for distance, reason and activity; duration with ==.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsDeviceStatusMarkerData) {
                AsDeviceStatusMarkerData that = (AsDeviceStatusMarkerData) o;
                return this.__typename.equals(that.__typename)
                        && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance))
                        && this.duration == that.duration
                        && ((this.reason == null) ? (that.reason == null) : this.reason.equals(that.reason))
                        && this.value.equals(that.value)
                        && ((this.activity == null) ? (that.activity == null) : this.activity.equals(that.activity))
                        && this.start.equals(that.start)
                        && this.end.equals(that.end);
            }
            return false;
        }

        /**
         * Eight steps; duration enters as its int value and each null optional field as 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (distance == null) ? 0 : distance.hashCode();
                h *= 1000003;
                h ^= duration;
                h *= 1000003;
                h ^= (reason == null) ? 0 : reason.hashCode();
                h *= 1000003;
                h ^= value.hashCode();
                h *= 1000003;
                h ^= (activity == null) ? 0 : activity.hashCode();
                h *= 1000003;
                h ^= start.hashCode();
                h *= 1000003;
                h ^= end.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsDeviceStatusMarkerData{"
                        + "__typename=" + __typename + ", "
                        + "distance=" + distance + ", "
                        + "duration=" + duration + ", "
                        + "reason=" + reason + ", "
                        + "value=" + value + ", "
                        + "activity=" + activity + ", "
                        + "start=" + start + ", "
                        + "end=" + end
                        + "}";
            }
            return $toString;
        }

        public static final class AsDeviceStatusMarkerDataMapper implements ResponseFieldMapper<AsDeviceStatusMarkerData> {
            /**
             * Mappers for Start and End, created once and reused for every device-status marker.
             */
            public final Start.StartMapper startFieldMapper = new Start.StartMapper();
            public final End.Mapper endFieldMapper = new End.Mapper();

            @Override
            public AsDeviceStatusMarkerData map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // distance keeps the reader's Integer so a null survives, while duration is
                // unboxed into int.
                final Integer distance = reader.readInt(FIELDS[1]);
                final int duration = reader.readInt(FIELDS[2]);
                final String reason = reader.readString(FIELDS[3]);
                final String value = reader.readString(FIELDS[4]);
                // activity is read as a string and converted only in the constructor call below.
                final String activity = reader.readString(FIELDS[5]);
                final Start start = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Start>() {
                    @Override
                    public Start read(ResponseReader reader) {
                        return startFieldMapper.map(reader);
                    }
                });
                final End end = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<End>() {
                    @Override
                    public End read(ResponseReader reader) {
                        return endFieldMapper.map(reader);
                    }
                });
                // A null activity stays null, since the field is optional; a non-null name must
                // match an ActivityType constant or valueOf throws IllegalArgumentException after
                // all fields have been read.
                return new AsDeviceStatusMarkerData(__typename, distance, duration, reason, value, activity != null ? ActivityType.valueOf(activity) : null, start, end);
            }
        }
    }

    /**
     * Geometry of StartLocation2 in a trip marker's route_to; a type name and a coordinate list,
     * both required.
     */
    public static class Geometry2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final List<Double> coordinates;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public Geometry2(String __typename, List<Double> coordinates) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeDouble((Double) item);
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Geometry2) {
                Geometry2 that = (Geometry2) o;
                return this.__typename.equals(that.__typename)
                        && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= coordinates.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Geometry7{"
                        + "__typename=" + __typename + ", "
                        + "coordinates=" + coordinates
                        + "}";
            }
            return $toString;
        }

        public static final class GeometryMapper implements ResponseFieldMapper<Geometry2> {
            @Override
            public Geometry2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Reads in array order with a typed ListReader<Double>.
                final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
                    @Override
                    public Double read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                });
                return new Geometry2(__typename, coordinates);
            }
        }
    }

    /**
     * Start of a trip marker's route_to: recorded_at as an AWSDATETIME custom type and a
     * Geometry2, all required.
     */
    public static class StartLocation2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("geometry", "geometry", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final String recorded_at;

        public final Geometry2 geometry;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * Checks all three in order.
         */
        public StartLocation2(String __typename, String recorded_at,
                              Geometry2 geometry) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(recorded_at, "recorded_at == null");
            this.recorded_at = recorded_at;
            Utils.checkNotNull(geometry, "geometry == null");
            this.geometry = geometry;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
                    writer.writeObject(FIELDS[2], geometry.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StartLocation2) {
                StartLocation2 that = (StartLocation2) o;
                return this.__typename.equals(that.__typename)
                        && this.recorded_at.equals(that.recorded_at)
                        && this.geometry.equals(that.geometry);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= recorded_at.hashCode();
                h *= 1000003;
                h ^= geometry.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Start_location1{"
                        + "__typename=" + __typename + ", "
                        + "recorded_at=" + recorded_at + ", "
                        + "geometry=" + geometry
                        + "}";
            }
            return $toString;
        }

        public static final class StartLocationMapper implements ResponseFieldMapper<StartLocation2> {
            /**
             * One Geometry2.GeometryMapper per StartLocationMapper, reused.
             */
            public final Geometry2.GeometryMapper geometry2FieldMapper = new Geometry2.GeometryMapper();

            @Override
            public StartLocation2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String recorded_at = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final Geometry2 geometry = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Geometry2>() {
                    @Override
                    public Geometry2 read(ResponseReader reader) {
                        return geometry2FieldMapper.map(reader);
                    }
                });
                return new StartLocation2(__typename, recorded_at, geometry);
            }
        }
    }

    /**
     * route_to of a trip marker: duration and distance ints and a StartLocation2, with the same
     * layout as RouteTo.
     */
    public static class RouteTo2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("distance", "distance", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("start_location", "start_location", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final int duration;

        public final int distance;

        public final StartLocation2 start_location;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * duration precedes distance, as in the FIELDS array; both are ints, so a swapped call
         * still compiles.
         */
        public RouteTo2(String __typename, int duration, int distance,
                       StartLocation2 start_location) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.duration = duration;
            this.distance = distance;
            Utils.checkNotNull(start_location, "start_location == null");
            this.start_location = start_location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeInt(FIELDS[1], duration);
                    writer.writeInt(FIELDS[2], distance);
                    // start_location is non-null after construction, so its marshaller is called
                    // without a guard.
                    writer.writeObject(FIELDS[3], start_location.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RouteTo2) {
                RouteTo2 that = (RouteTo2) o;
                return this.__typename.equals(that.__typename)
                        && this.duration == that.duration
                        && this.distance == that.distance
                        && this.start_location.equals(that.start_location);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= duration;
                h *= 1000003;
                h ^= distance;
                h *= 1000003;
                h ^= start_location.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Route_to1{"
                        + "__typename=" + __typename + ", "
                        + "duration=" + duration + ", "
                        + "distance=" + distance + ", "
                        + "start_location=" + start_location
                        + "}";
            }
            return $toString;
        }

        public static final class RouteToMapper implements ResponseFieldMapper<RouteTo2> {
            /**
             * One StartLocationMapper per RouteToMapper, reused.
             */
            public final StartLocation2.StartLocationMapper startLocation2FieldMapper = new StartLocation2.StartLocationMapper();

            @Override
            public RouteTo2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Both ints are unboxed from the reader's Integer; both fields are declared
                // non-optional.
                final int duration = reader.readInt(FIELDS[1]);
                final int distance = reader.readInt(FIELDS[2]);
                final StartLocation2 start_location = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<StartLocation2>() {
                    @Override
                    public StartLocation2 read(ResponseReader reader) {
                        return startLocation2FieldMapper.map(reader);
                    }
                });
                return new RouteTo2(__typename, duration, distance, start_location);
            }
        }
    }

    /**
     * Location of a trip marker: a type name and a flat coordinate list, with no nested geometry
     * object, unlike the other location types here.
     */
    public static class Location3 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final List<Double> coordinates;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public Location3(String __typename, List<Double> coordinates) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeDouble((Double) item);
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Location3) {
                Location3 that = (Location3) o;
                return this.__typename.equals(that.__typename)
                        && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= coordinates.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Location3{"
                        + "__typename=" + __typename + ", "
                        + "coordinates=" + coordinates
                        + "}";
            }
            return $toString;
        }

        public static final class LocationMapper implements ResponseFieldMapper<Location3> {
            @Override
            public Location3 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Reads __typename and then the coordinates with a typed ListReader<Double>.
                final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
                    @Override
                    public Double read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                });
                return new Location3(__typename, coordinates);
            }
        }
    }

  /**
   * Location of a device-status marker's end: a type name and a Geometry9.
   */
  public static class Location5 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Geometry9 geometry;

    /**
     * Caches for toString and hashCode named after the class; the int is only read once the
     * boolean is true.
     */
    public volatile String location5StringField;

    public volatile int location5HashCodeField;

    public volatile boolean location5HashCodeMemoized;

    /**
     * Both values are required.
     */
    public Location5(String typename, Geometry9 geometry) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (location5StringField == null) {
        location5StringField = "Location5{"
          + "__typename=" + typename + ", "
          + "geometry=" + geometry
          + "}";
      }
      return location5StringField;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location5) {
        Location5 that = (Location5) o;
        return (this.typename.equals(that.typename))
         && (this.geometry.equals(that.geometry));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!location5HashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        location5HashCodeField = h;
        location5HashCodeMemoized = true;
      }
      return location5HashCodeField;
    }

    public static final class Mapper implements ResponseFieldMapper<Location5> {
      public final Geometry9.Mapper geometry9FieldMapper = new Geometry9.Mapper();

      @Override
      public Location5 map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // The raw reader's Object result is cast to Geometry9, which the shared
        // geometry9FieldMapper builds.
        final Geometry9 geometry = (Geometry9) responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometry9FieldMapper.map(reader);
          }
        });
        return new Location5(typename, geometry);
      }
    }
  }

  /**
   * End of a device-status marker: recorded_at as a plain string and an optional Location5; the
   * same shape as Start.
   */
  public static class End {
    /**
     * As in Start, recorded_at is a forString entry and location at index 2 is the only optional
     * field.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("recorded_at", "recorded_at", null, false, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String recordedAt;

    public final Location5 location;

    public volatile String endStringField;

    public volatile int endHashCodeField;

    public volatile boolean endHashCodeMemoized;

    /**
     * typename and recordedAt are checked; location may be null.
     */
    public End(String typename, String recordedAt, Location5 location) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(recordedAt, "recorded_at == null");
      this.recordedAt = recordedAt;
      this.location = location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], recordedAt);
          // An absent location writes null.
          writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (endStringField == null) {
        endStringField = "End{"
          + "__typename=" + typename + ", "
          + "recorded_at=" + recordedAt + ", "
          + "location=" + location
          + "}";
      }
      return endStringField;
    }

    /**
     * location compares null-aware.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof End) {
        End that = (End) o;
        return (this.typename.equals(that.typename))
         && (this.recordedAt.equals(that.recordedAt))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
      }
      return false;
    }

    /**
     * A null location contributes 0.
     */
    @Override
    public int hashCode() {
      if (!endHashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        endHashCodeField = h;
        endHashCodeMemoized = true;
      }
      return endHashCodeField;
    }

    public static final class Mapper implements ResponseFieldMapper<End> {
      public final Location5.Mapper location5FieldMapper = new Location5.Mapper();

      @Override
      public End map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // recorded_at is read with readString, matching its forString entry.
        final String recordedAt = responseReader.readString(FIELDS[1]);
        final Location5 location = (Location5) responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return location5FieldMapper.map(reader);
          }
        });
        return new End(typename, recordedAt, location);
      }
    }
  }

  /**
   * Geometry of Location5; both fields are required.
   */
  public static class Geometry9 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    public final List<Double> coordinates;

    public volatile String geometry9StringField;

    public volatile int geometry9HashCodeField;

    public volatile boolean geometry9HashCodeMemoized;

    public Geometry9(String typename, List<Double> coordinates) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) item);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (geometry9StringField == null) {
        geometry9StringField = "Geometry9{"
          + "__typename=" + typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return geometry9StringField;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geometry9) {
        Geometry9 that = (Geometry9) o;
        return (this.typename.equals(that.typename))
         && (this.coordinates.equals(that.coordinates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!geometry9HashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        geometry9HashCodeField = h;
        geometry9HashCodeMemoized = true;
      }
      return geometry9HashCodeField;
    }

    public static final class Mapper implements ResponseFieldMapper<Geometry9> {
      @Override
      public Geometry9 map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // Raw ListReader and List; each element is a readDouble value, and the list reaches the
        // constructor without a compile-time type check.
        final List coordinates = responseReader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader reader) {
            return reader.readDouble();
          }
        });
        return new Geometry9(typename, coordinates);
      }
    }
  }

  /**
   * Location of a device-status marker's start: a type name and a Geometry8.
   */
  public static class Location4 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Geometry8 geometry;

    public volatile String location4StringField;

    public volatile int location4HashCodeField;

    public volatile boolean location4HashCodeMemoized;

    public Location4(String typename, Geometry8 geometry) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (location4StringField == null) {
        location4StringField = "Location4{"
          + "__typename=" + typename + ", "
          + "geometry=" + geometry
          + "}";
      }
      return location4StringField;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location4) {
        Location4 that = (Location4) o;
        return (this.typename.equals(that.typename))
         && (this.geometry.equals(that.geometry));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!location4HashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        location4HashCodeField = h;
        location4HashCodeMemoized = true;
      }
      return location4HashCodeField;
    }

    public static final class Mapper implements ResponseFieldMapper<Location4> {
      public final Geometry8.Mapper geometry8FieldMapper = new Geometry8.Mapper();

      @Override
      public Location4 map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // The raw reader's result is cast to Geometry8.
        final Geometry8 geometry = (Geometry8) responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometry8FieldMapper.map(reader);
          }
        });
        return new Location4(typename, geometry);
      }
    }
  }

  /**
   * Geometry of Location4; both fields are required and are read and written in array order.
   */
  public static class Geometry8 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    public final List<Double> coordinates;

    public volatile String geometry8StringField;

    public volatile int geometry8HashCodeField;

    public volatile boolean geometry8HashCodeMemoized;

    public Geometry8(String typename, List<Double> coordinates) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) item);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (geometry8StringField == null) {
        geometry8StringField = "Geometry8{"
          + "__typename=" + typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return geometry8StringField;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geometry8) {
        Geometry8 that = (Geometry8) o;
        return (this.typename.equals(that.typename))
         && (this.coordinates.equals(that.coordinates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!geometry8HashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        geometry8HashCodeField = h;
        geometry8HashCodeMemoized = true;
      }
      return geometry8HashCodeField;
    }

    public static final class Mapper implements ResponseFieldMapper<Geometry8> {
      @Override
      public Geometry8 map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // Raw ListReader and List, as in Geometry9.Mapper.
        final List coordinates = responseReader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader reader) {
            return reader.readDouble();
          }
        });
        return new Geometry8(typename, coordinates);
      }
    }
  }
}
