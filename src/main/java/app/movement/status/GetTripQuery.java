/*
 * Describes one GraphQL query that fetches a single trip by trip_id, turns the JSON response into
 * a tree of nested Java value classes, and writes that tree back out. GetTripQuery gives the
 * Apollo runtime the query text, a fixed operation id, the operation name and a GetTripVariables
 * holding the id. Parsing starts at Data.Mapper, whose field initializers build a matching tree of
 * child mappers; each one reads its class's FIELDS in index order and passes the values to a
 * constructor that rejects nulls in required fields. Each class's marshaller() walks the same
 * FIELDS in the same order to write the tree again. Marker data is polymorphic: Data1 keeps up to
 * three fragment objects, chosen by the response's __typename, and every response class caches its
 * toString and hashCode in volatile fields on first use.
 */
package app.movement.status;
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

import app.trip.ActivityType;
import app.trip.CustomType;
import app.trip.TrackingRecordType;
import app.trip.TripStatus;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Apollo's Query contract. An instance carries only its variables object; everything
 * else it returns is a constant shared by all instances.
 */
public final class GetTripQuery implements Query {
  /**
   * operationId() returns this constant unchanged. Nothing here derives it from QUERY_DOCUMENT, so editing
   * the document leaves it as it is.
   */
  public static final String OPERATION_ID = "447c7285a1c4b1a2eda98586216c82af05b013a4888dc661760878319173d097";

  /**
   * The selection set mirrors the class tree below: getTrip maps to GetTrip, views to Views,
   * destination to Destination, estimate to Estimate, and so on. Every selection asks for
   * __typename, which is why each class's FIELDS starts with it. Parsing never reads this text; it
   * goes by the FIELDS arrays. A field added here is therefore dropped unless the matching class
   * also gets a FIELDS entry, a constructor parameter, a mapper read and a marshaller write. The
   * three "... on" blocks under markers.data become the three fragment classes held by Data1.
   */
  public static final String QUERY_DOCUMENT = "query GetTrip($trip_id: String!) {\n  getTrip(trip_id: $trip_id) {\n    __typename\n    trip_id\n    device_id\n    started_at\n    completed_at\n    metadata\n    status\n    views {\n      __typename\n      embed_url\n      share_url\n    }\n    destination {\n      __typename\n      geometry {\n        __typename\n        coordinates\n      }\n      radius\n      address\n      scheduled_at\n      arrived_at\n      exited_at\n    }\n    geofences {\n      __typename\n      geofence_id\n      metadata\n      geometry {\n        __typename\n        coordinates\n      }\n      radius\n      arrived_at\n      exited_at\n    }\n    estimate {\n      __typename\n      arrive_at\n      reroutes_exceeded\n      route {\n        __typename\n        distance\n        duration\n        remaining_duration\n        start_address\n        end_address\n        polyline {\n          __typename\n          coordinates\n        }\n      }\n    }\n    trip_summary {\n      __typename\n      distance\n      duration\n      started_at\n      completed_at\n      locations {\n        __typename\n        coordinates {\n          __typename\n          coordinate\n          timestamp\n        }\n      }\n      markers {\n        __typename\n        type\n        data {\n          __typename\n          ... on GeofenceMarkerData {\n            geofence_visit_duration: duration\n            arrival {\n              __typename\n              location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n            exit {\n              __typename\n              location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n            geofence {\n              __typename\n              geofence_id\n              radius\n              arrived_at\n              exited_at\n              metadata\n              geometry {\n                __typename\n                coordinates\n              }\n            }\n            route_to {\n              __typename\n              duration\n              distance\n              start_location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n          }\n          ... on TripMarkerData {\n            recorded_at\n            metadata\n            location {\n              __typename\n              coordinates\n            }\n            route_to {\n              __typename\n              duration\n              distance\n              start_location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n          }\n          ... on DeviceStatusMarkerData {\n            distance\n            duration\n            reason\n            value\n            activity\n            start {\n              __typename\n              recorded_at\n              location {\n                __typename\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n            end {\n              __typename\n              recorded_at\n              location {\n                __typename\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}";

  /**
   * The returned name equals the operation name written in QUERY_DOCUMENT. One anonymous instance
   * is created at class load, and name() returns it every time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetTrip";
    }
  };

  /**
   * variables() hands out this same instance each time, so trip_id is fixed for the life of the query.
   */
  public final GetTripVariables variables;

  /**
   * trip_id is passed to Utils.checkNotNull with its message before GetTripVariables is built. GetTripVariables
   * itself stores whatever it receives.
   */
  public GetTripQuery(String trip_id) {
    // When this check throws, the constructor stops before the variables field is assigned, so no
    // GetTripQuery ever holds a null trip_id.
    Utils.checkNotNull(trip_id, "trip_id == null");
    // Created once here and never replaced; its valueMap and its marshaller both use the trip_id
    // captured at this point.
    variables = new GetTripVariables(trip_id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    // The runtime sends this text, but responses are parsed through the FIELDS arrays, so the text
    // and those arrays have to be edited together to stay in step.
    return QUERY_DOCUMENT;
  }

  // Wraps the parsed response data; it is always this query's Data.
  @Override
  public Object wrapData(Operation.Data data) {
    // Any Operation.Data other than Data fails this cast with ClassCastException.
    return (Data) data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a fresh Data.Mapper. Building it runs the field initializers of every
    // nested Mapper down to the Geometry leaves, so one call allocates the whole mapper tree. The
    // mappers hold no per-response state beyond their child mappers, so that one tree maps every
    // list item it meets.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    // Returns the same shared OperationName instance on every call.
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    // Typed as Operation.Variables for the runtime; callers that need trip_id itself can read the
    // public variables field.
    return variables;
  }

  public static Builder builder() {
    // Each call returns a new Builder whose trip_id starts as null.
    return new Builder();
  }

  /**
   * Root of the parsed response. It holds only getTrip, which FIELDS[0] declares nullable, so a
   * response without a trip still yields a Data whose getTrip is null.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // The array is sized for the single root field and filled in this static block because the
      // argument map has to be assembled in steps before the ResponseField can be built.
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new HashMap<>(1);
      // This two-entry map says that the getTrip argument's value is the operation variable named
      // trip_id rather than a literal; the runtime resolves it from the query's variables when it
      // needs the argument.
      Map<String, Object> tripIdVariable = new HashMap<>(2);
      tripIdVariable.put("kind", "Variable");
      tripIdVariable.put("variableName", "trip_id");
      // The inner map is wrapped unmodifiable before it goes into the arguments map, and the outer
      // map is wrapped the same way below, so neither map can be modified by code that reaches it
      // through the ResponseField.
      arguments.put("trip_id", Collections.unmodifiableMap(tripIdVariable));
      // The fourth argument, true, marks getTrip as nullable. The response name and the field name
      // are both "getTrip" because the document gives it no alias.
      fields[0] = ResponseField.forObject("getTrip", "getTrip", Collections.unmodifiableMap(arguments), true,
          Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * Null when the server returns no trip; every reader of this field has to allow for that.
     */
    public final GetTrip getTrip;

    /**
     * Holds the text built on the first toString call and returned unchanged after that. It is
     * volatile so that a string stored by one thread is seen whole by other threads.
     */
    public volatile String $toString;

    /**
     * Cached result of hashCode; meaningful only once $hashCodeMemoized is true.
     */
    public volatile int $hashCode;

    /**
     * Set to true only after $hashCode has been stored, which lets hashCode trust $hashCode
     * without taking a lock.
     */
    public volatile boolean $hashCodeMemoized;

    public Data(GetTrip getTrip) {
      this.getTrip = getTrip;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A null getTrip is written as null.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // getTrip.marshaller() runs only when getTrip is present; the writer then recurses into
          // GetTrip's own field writes under the getTrip key.
          writer.writeObject(FIELDS[0], getTrip != null ? getTrip.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The check and the assignment are not locked together, so two threads may each build the
      // string. Both build equal text from the same final field, so whichever store lands last
      // changes nothing.
      if ($toString == null) {
        $toString = "Data{"
          + "getTrip=" + getTrip
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        // The same instance is equal without comparing any fields.
        return true;
      }
      // instanceof is false for null, so equals(null) returns false instead of throwing.
      if (o instanceof Data) {
      Data that = (Data) o;
        // getTrip is nullable: two Data objects with no trip are equal, and a Data without a trip
        // never equals one with a trip.
        return ((this.getTrip == null) ? (that.getTrip == null) : this.getTrip.equals(that.getTrip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once; later calls return the stored value. Worked: with getTrip null, h
      // becomes 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003. With a getTrip hash of 5,
      // the result is 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getTrip == null) ? 0 : getTrip.hashCode();
        // $hashCode is written before the volatile flag, so any thread that reads the flag as true
        // also sees the stored hash. Swapping these two lines would let a thread return the
        // default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Declared without a type argument, so map returns Object and the runtime receives the Data
     * through that wider type.
     */
    public static final class Mapper implements ResponseFieldMapper {
      /**
       * Built once with this Mapper and reused for every response it maps; building it in turn
       * builds the mappers of every nested class.
       */
      public final GetTrip.Mapper getTripFieldMapper = new GetTrip.Mapper();

      @Override
      public Object map(ResponseReader responseReader) {
        // A null getTrip still produces a Data.
        final GetTrip getTrip = (GetTrip) responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            // Runs only when the response has a getTrip object. It hands the nested reader,
            // positioned inside that object, to the GetTrip mapper.
            return getTripFieldMapper.map(reader);
          }
        });
        // Data has no null checks, so this always produces a Data, with getTrip null when the
        // object was absent.
        return new Data(getTrip);
      }
    }
  }

  /**
   * The trip object under getTrip. The required fields are __typename, trip_id, device_id,
   * started_at, status and views. completed_at, metadata, destination, geofences, estimate and
   * trip_summary may be null, and every method that touches them handles that case.
   */
  public static class GetTrip {
    /**
     * Marshaller and Mapper both address these entries by index, so the array order is the
     * contract. Inserting an entry shifts every FIELDS[n] that follows, in both places. Entries
     * built with a(...) carry a CustomType and are cast to CustomTypeField wherever they are used. The boolean
     * is true exactly for the fields the constructor stores without a check.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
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

    public final String __typename;

    public final String trip_id;

    public final String device_id;

    /**
     * Holds the AWSDATETIME value as the String the reader returns for it; no date parsing happens
     * anywhere here.
     */
    public final String started_at;

    public final String completed_at;

    /**
     * AWSJSON content kept as raw text, possibly null. Nothing here parses or validates it.
     */
    public final String metadata;

    /**
     * The enum constant is rebuilt from its name in Mapper.map and written back with name(), so
     * the constant names must match the server's strings exactly.
     */
    public final TripStatus status;

    public final Views views;

    public final Destination destination;

    /**
     * Items keep the order the response gave them. The list itself is null when the response
     * carries no value for geofences.
     */
    public final List<Geofence> geofences;

    public final Estimate estimate;

    /**
     * Holds the summary object, or null when the response has none.
     */
    public final TripSummary trip_summary;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public GetTrip(String __typename, String trip_id, String device_id,
        String started_at, String completed_at, String metadata,
        TripStatus status, Views views, Destination destination,
        List<Geofence> geofences, Estimate estimate,
        TripSummary trip_summary) {
      // Each required field is passed to Utils.checkNotNull with a message naming it before it is stored. The
      // optional ones are assigned as given.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(trip_id, "trip_id == null");
      this.trip_id = trip_id;
      Utils.checkNotNull(device_id, "device_id == null");
      this.device_id = device_id;
      Utils.checkNotNull(started_at, "started_at == null");
      this.started_at = started_at;
      this.completed_at = completed_at;
      this.metadata = metadata;
      Utils.checkNotNull(status, "status == null");
      this.status = status;
      Utils.checkNotNull(views, "views == null");
      this.views = views;
      this.destination = destination;
      this.geofences = geofences;
      this.estimate = estimate;
      this.trip_summary = trip_summary;
    }

    /**
     * Writes every field in FIELDS index order, 0 through 11. Required fields are dereferenced
     * directly because the constructor has already refused nulls for them. Each optional object
     * goes through a null test before its marshaller is requested.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], trip_id);
          writer.writeString(FIELDS[2], device_id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], started_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], completed_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], metadata);
          // name() is the inverse of the valueOf call in Mapper.map, so writing a trip and reading
          // it back yields the same TripStatus constant.
          writer.writeString(FIELDS[6], status.name());
          // views is required, so its marshaller is called without a null test; the constructor's
          // check is what keeps this call from failing.
          writer.writeObject(FIELDS[7], views.marshaller());
          writer.writeObject(FIELDS[8], destination != null ? destination.marshaller() : null);
          // Each list element is cast to Geofence and written as a nested object by its own
          // marshaller.
          writer.writeList(FIELDS[9], geofences, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Geofence) value).marshaller());
            }
          });
          writer.writeObject(FIELDS[10], estimate != null ? estimate.marshaller() : null);
          writer.writeObject(FIELDS[11], trip_summary != null ? trip_summary.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Builds the text once. It recurses into the toString of views, destination, each
        // geofence, estimate and trip_summary, each of which caches its own text. A null optional
        // child prints as "null".
        $toString = "GetTrip{"
          + "__typename=" + __typename + ", "
          + "trip_id=" + trip_id + ", "
          + "device_id=" + device_id + ", "
          + "started_at=" + started_at + ", "
          + "completed_at=" + completed_at + ", "
          + "metadata=" + metadata + ", "
          + "status=" + status + ", "
          + "views=" + views + ", "
          + "destination=" + destination + ", "
          + "geofences=" + geofences + ", "
          + "estimate=" + estimate + ", "
          + "trip_summary=" + trip_summary
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTrip) {
      GetTrip that = (GetTrip) o;
        // Required fields are compared with equals directly because the constructor keeps them
        // non-null; optional fields use the null-aware form. geofences is compared with
        // List.equals, element by element in order, so the same geofences in a different order
        // make two trips unequal.
        return this.__typename.equals(that.__typename)
         && this.trip_id.equals(that.trip_id)
         && this.device_id.equals(that.device_id)
         && this.started_at.equals(that.started_at)
         && ((this.completed_at == null) ? (that.completed_at == null) : this.completed_at.equals(that.completed_at))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && this.status.equals(that.status)
         && this.views.equals(that.views)
         && ((this.destination == null) ? (that.destination == null) : this.destination.equals(that.destination))
         && ((this.geofences == null) ? (that.geofences == null) : this.geofences.equals(that.geofences))
         && ((this.estimate == null) ? (that.estimate == null) : this.estimate.equals(that.estimate))
         && ((this.trip_summary == null) ? (that.trip_summary == null) : this.trip_summary.equals(that.trip_summary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the twelve fields in the same order as equals: multiply by 1000003, then XOR the
      // next field's hash, with a null optional field adding 0. The arithmetic wraps in int; for
      // example, 1000003 times 1000003 is 1000006000009, which wraps to -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= trip_id.hashCode();
        h *= 1000003;
        h ^= device_id.hashCode();
        h *= 1000003;
        h ^= started_at.hashCode();
        h *= 1000003;
        h ^= (completed_at == null) ? 0 : completed_at.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        // Enum hashCode is identity-based, so this part of the value can differ between JVM runs
        // even for the same status. The hash is consistent only within one run.
        h ^= status.hashCode();
        h *= 1000003;
        h ^= views.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : destination.hashCode();
        h *= 1000003;
        h ^= (geofences == null) ? 0 : geofences.hashCode();
        h *= 1000003;
        h ^= (estimate == null) ? 0 : estimate.hashCode();
        h *= 1000003;
        h ^= (trip_summary == null) ? 0 : trip_summary.hashCode();
        // Same ordering rule as in Data: the hash is stored before the flag that publishes it.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper for each nested object or list field. They are created with this
     * Mapper and reused for every GetTrip it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetTrip> {
      public final Views.Mapper viewsFieldMapper = new Views.Mapper();

      public final Destination.Mapper destinationFieldMapper = new Destination.Mapper();

      public final Geofence.Mapper geofencesFieldMapper = new Geofence.Mapper();

      public final Estimate.Mapper estimateFieldMapper = new Estimate.Mapper();

      public final TripSummary.Mapper trip_summaryFieldMapper = new TripSummary.Mapper();

      @Override
      public GetTrip map(ResponseReader reader) {
        // The reads run in FIELDS order, one local per field, and all values go to the constructor
        // at the end. A missing required value therefore surfaces there, as the
        // NullPointerException from Utils.checkNotNull, not on the read.
        final String __typename = reader.readString(FIELDS[0]);
        final String trip_id = reader.readString(FIELDS[1]);
        final String device_id = reader.readString(FIELDS[2]);
        // readCustomType returns Object. The cast expects the AWSDATETIME scalar to come back as a
        // String; any other type throws ClassCastException here.
        final String started_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String completed_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String statusName = reader.readString(FIELDS[6]);
        // A null name yields a null status, which the constructor then rejects. A name that
        // matches no TripStatus constant, including one that differs only in case, makes valueOf
        // throw IllegalArgumentException, so the enum must list every status the server can send.
        final TripStatus status = statusName != null ? TripStatus.valueOf(statusName) : null;
        // The callback receives a reader positioned inside the views object and delegates to the
        // reused Views mapper.
        final Views views = (Views) reader.readObject(FIELDS[7], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return viewsFieldMapper.map(reader);
          }
        });
        final Destination destination = (Destination) reader.readObject(FIELDS[8], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return destinationFieldMapper.map(reader);
          }
        });
        // readList calls the outer callback once per element. Each element is itself an object, so
        // the inner readObject hands a nested reader to the Geofence mapper. A null list comes
        // back as null and is stored unchanged.
        final List<Geofence> geofences = reader.readList(FIELDS[9], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return (Geofence) listItemReader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Object read(ResponseReader reader) {
                return geofencesFieldMapper.map(reader);
              }
            });
          }
        });
        final Estimate estimate = (Estimate) reader.readObject(FIELDS[10], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return estimateFieldMapper.map(reader);
          }
        });
        final TripSummary trip_summary = (TripSummary) reader.readObject(FIELDS[11], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return trip_summaryFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's parameter order, which matches FIELDS here. All
        // twelve values have been read before any null check runs.
        return new GetTrip(__typename, trip_id, device_id, started_at, completed_at, metadata, status, views, destination, geofences, estimate, trip_summary);
      }
    }
  }

  /**
   * Arrival estimate, with all four fields required. reroutes_exceeded is a primitive boolean, so
   * it cannot be null once the object is built.
   */
  public static class Estimate {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrive_at", "arrive_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forBoolean("reroutes_exceeded", "reroutes_exceeded", null, false, Collections.emptyList()),
      ResponseField.forObject("route", "route", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String arrive_at;

    /**
     * Primitive, so the constructor has no null check for it and equals compares it with ==.
     */
    public final boolean reroutes_exceeded;

    public final Route route;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Estimate(String __typename, String arrive_at,
        boolean reroutes_exceeded, Route route) {
      // Each required reference is checked just before it is stored, so construction stops at the
      // first null in parameter order: __typename, then arrive_at, then route.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(arrive_at, "arrive_at == null");
      this.arrive_at = arrive_at;
      this.reroutes_exceeded = reroutes_exceeded;
      Utils.checkNotNull(route, "route == null");
      this.route = route;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], arrive_at);
          // writeBoolean takes a Boolean, so the primitive is boxed; Boolean.valueOf returns the
          // shared TRUE or FALSE instance.
          writer.writeBoolean(FIELDS[2], Boolean.valueOf(reroutes_exceeded));
          // route is never null after construction, so its marshaller is requested without a test.
          writer.writeObject(FIELDS[3], route.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate{"
          + "__typename=" + __typename + ", "
          + "arrive_at=" + arrive_at + ", "
          + "reroutes_exceeded=" + reroutes_exceeded + ", "
          + "route=" + route
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimate) {
      Estimate that = (Estimate) o;
        // Every field is required, so no null-aware comparison is needed; reroutes_exceeded
        // compares as a primitive.
        return this.__typename.equals(that.__typename)
         && this.arrive_at.equals(that.arrive_at)
         && this.reroutes_exceeded == that.reroutes_exceeded
         && this.route.equals(that.route);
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
        h ^= arrive_at.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so this step XORs one of those
        // two numbers into h.
        h ^= Boolean.valueOf(reroutes_exceeded).hashCode();
        h *= 1000003;
        h ^= route.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Estimate> {
      public final Route.Mapper routeFieldMapper = new Route.Mapper();

      @Override
      public Estimate map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String arrive_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // readBoolean returns a Boolean that is unboxed into the primitive here, so the response
        // must carry a value; a null throws NullPointerException on this line.
        final boolean reroutes_exceeded = reader.readBoolean(FIELDS[2]);
        final Route route = (Route) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return routeFieldMapper.map(reader);
          }
        });
        // The Route was already built by the nested mapper, with its own checks, before this
        // constructor checks it for null again.
        return new Estimate(__typename, arrive_at, reroutes_exceeded, route);
      }
    }
  }

  /**
   * Route of an estimate. distance and duration are required ints, remaining_duration is an
   * optional Integer, and both addresses and the polyline are required.
   */
  public static class Route {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forInt("remaining_duration", "remaining_duration", null, true, Collections.emptyList()),
      ResponseField.forString("start_address", "start_address", null, false, Collections.emptyList()),
      ResponseField.forString("end_address", "end_address", null, false, Collections.emptyList()),
      ResponseField.forObject("polyline", "polyline", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final int distance;

    public final int duration;

    /**
     * Boxed, so an absent remaining_duration stays null instead of becoming 0.
     */
    public final Integer remaining_duration;

    public final String start_address;

    public final String end_address;

    public final Polyline polyline;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Route(String __typename, int distance, int duration,
        Integer remaining_duration, String start_address,
        String end_address, Polyline polyline) {
      // distance and duration are primitives and need no check; remaining_duration is stored as
      // given, null included.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.distance = distance;
      this.duration = duration;
      this.remaining_duration = remaining_duration;
      Utils.checkNotNull(start_address, "start_address == null");
      this.start_address = start_address;
      Utils.checkNotNull(end_address, "end_address == null");
      this.end_address = end_address;
      Utils.checkNotNull(polyline, "polyline == null");
      this.polyline = polyline;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The primitives are boxed because writeInt takes an Integer.
          writer.writeInt(FIELDS[1], Integer.valueOf(distance));
          writer.writeInt(FIELDS[2], Integer.valueOf(duration));
          // Passed straight through, so a null remaining_duration is written as null.
          writer.writeInt(FIELDS[3], remaining_duration);
          writer.writeString(FIELDS[4], start_address);
          writer.writeString(FIELDS[5], end_address);
          writer.writeObject(FIELDS[6], polyline.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Route{"
          + "__typename=" + __typename + ", "
          + "distance=" + distance + ", "
          + "duration=" + duration + ", "
          + "remaining_duration=" + remaining_duration + ", "
          + "start_address=" + start_address + ", "
          + "end_address=" + end_address + ", "
          + "polyline=" + polyline
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Route) {
      Route that = (Route) o;
        // The primitive ints compare with ==. remaining_duration uses the null-aware form because
        // it is boxed and optional.
        return this.__typename.equals(that.__typename)
         && this.distance == that.distance
         && this.duration == that.duration
         && ((this.remaining_duration == null) ? (that.remaining_duration == null) : this.remaining_duration.equals(that.remaining_duration))
         && this.start_address.equals(that.start_address)
         && this.end_address.equals(that.end_address)
         && this.polyline.equals(that.polyline);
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
        // XOR with the raw int gives the same bits as Integer.hashCode, which returns the value
        // itself; for example, a distance of 1500 XORs exactly 1500 into h.
        h ^= distance;
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= (remaining_duration == null) ? 0 : remaining_duration.hashCode();
        h *= 1000003;
        h ^= start_address.hashCode();
        h *= 1000003;
        h ^= end_address.hashCode();
        h *= 1000003;
        h ^= polyline.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Route> {
      public final Polyline.Mapper polylineFieldMapper = new Polyline.Mapper();

      @Override
      public Route map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readInt returns an Integer that is unboxed here, so a null distance or duration throws
        // NullPointerException on these lines rather than reaching the constructor.
        final int distance = reader.readInt(FIELDS[1]);
        final int duration = reader.readInt(FIELDS[2]);
        // Kept as an Integer, so null passes through to the constructor, which allows it.
        final Integer remaining_duration = reader.readInt(FIELDS[3]);
        final String start_address = reader.readString(FIELDS[4]);
        final String end_address = reader.readString(FIELDS[5]);
        final Polyline polyline = (Polyline) reader.readObject(FIELDS[6], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return polylineFieldMapper.map(reader);
          }
        });
        // distance comes before duration, matching both FIELDS and the constructor.
        return new Route(__typename, distance, duration, remaining_duration, start_address, end_address, polyline);
      }
    }
  }

  /**
   * Route shape. It holds coordinates as a list of lists of doubles, one inner list per element of
   * the response's coordinates array; both fields are required.
   */
  public static class Polyline {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Each inner list holds the numbers of one coordinates element as Doubles, in response order.
     */
    public final List<List<Double>> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Polyline(String __typename, List<List<Double>> coordinates) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, as in every marshaller here, matching FIELDS[0].
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value); /* nested list: 0.5.0 has no ListItemWriter.writeList */
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Polyline{"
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
      if (o instanceof Polyline) {
      Polyline that = (Polyline) o;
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
        // List.hashCode folds in each inner list's own List.hashCode, so the hash depends on every
        // coordinate value.
        h ^= coordinates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Polyline> {
      @Override
      public Polyline map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each item is itself a list of doubles.
        final List<List<Double>> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // The inner reader yields one Double per number; the list it returns becomes one
            // element of the outer list.
            return listItemReader.readList(new ResponseReader.ListReader() {
              @Override
              public Object read(ResponseReader.ListItemReader innerItemReader) {
                return innerItemReader.readDouble();
              }
            });
          }
        });
        // A null coordinates list from the reader fails the constructor's check.
        return new Polyline(__typename, coordinates);
      }
    }
  }

  /**
   * Destination. __typename, geometry and radius are required; address and the three AWSDATETIME
   * timestamps may be null.
   */
  public static class Destination {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList()),
      ResponseField.forInt("radius", "radius", null, false, Collections.emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.emptyList()),
      ResponseField.forCustomType("scheduled_at", "scheduled_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String __typename;

    public final Geometry geometry;

    /**
     * Primitive int, so it is always present once the object is built and is compared with ==.
     */
    public final int radius;

    public final String address;

    public final String scheduled_at;

    public final String arrived_at;

    public final String exited_at;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Destination(String __typename, Geometry geometry,
        int radius, String address, String scheduled_at,
        String arrived_at, String exited_at) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      // geometry is the only required object here; a missing one stops construction.
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
      this.radius = radius;
      this.address = address;
      this.scheduled_at = scheduled_at;
      this.arrived_at = arrived_at;
      this.exited_at = exited_at;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The constructor guarantees geometry, so its marshaller is requested directly.
          writer.writeObject(FIELDS[1], geometry.marshaller());
          // Boxed for writeInt.
          writer.writeInt(FIELDS[2], Integer.valueOf(radius));
          writer.writeString(FIELDS[3], address);
          // Each of the three timestamps is written through the custom-type path, with its FIELDS
          // entry cast to CustomTypeField; null values pass straight through.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], scheduled_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], arrived_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], exited_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Destination{"
          + "__typename=" + __typename + ", "
          + "geometry=" + geometry + ", "
          + "radius=" + radius + ", "
          + "address=" + address + ", "
          + "scheduled_at=" + scheduled_at + ", "
          + "arrived_at=" + arrived_at + ", "
          + "exited_at=" + exited_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Destination) {
      Destination that = (Destination) o;
        // Only __typename, geometry and radius are compared directly; the four optional strings
        // use the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.geometry.equals(that.geometry)
         && this.radius == that.radius
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.scheduled_at == null) ? (that.scheduled_at == null) : this.scheduled_at.equals(that.scheduled_at))
         && ((this.arrived_at == null) ? (that.arrived_at == null) : this.arrived_at.equals(that.arrived_at))
         && ((this.exited_at == null) ? (that.exited_at == null) : this.exited_at.equals(that.exited_at));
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
        h ^= geometry.hashCode();
        h *= 1000003;
        // The raw radius is XORed in, which equals its Integer hash.
        h ^= radius;
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (scheduled_at == null) ? 0 : scheduled_at.hashCode();
        h *= 1000003;
        h ^= (arrived_at == null) ? 0 : arrived_at.hashCode();
        h *= 1000003;
        h ^= (exited_at == null) ? 0 : exited_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Destination> {
      public final Geometry.Mapper geometryFieldMapper = new Geometry.Mapper();

      @Override
      public Destination map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Geometry geometry = (Geometry) reader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        // Unboxed from the reader's Integer, so the response must carry a radius.
        final int radius = reader.readInt(FIELDS[2]);
        final String address = reader.readString(FIELDS[3]);
        // Each cast to String expects the timestamp scalars to come back as Strings; a null stays
        // null.
        final String scheduled_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final String arrived_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String exited_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        return new Destination(__typename, geometry, radius, address, scheduled_at, arrived_at, exited_at);
      }
    }
  }

  /**
   * Coordinates holder used by Destination. Geometry1 through Geometry8 have the same two fields,
   * but each is a separate class and equals tests instanceof, so a Geometry never equals a
   * Geometry1 with identical coordinates.
   */
  public static class Geometry {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * One Double per number in the response's coordinates array, in order.
     */
    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry(String __typename, List<Double> coordinates) {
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
              // Each element is cast to Double before it is written; a list holding another number
              // type throws ClassCastException here.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry{"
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
      if (o instanceof Geometry) {
      Geometry that = (Geometry) o;
        // coordinates compare with List.equals, so order and every value count. Double.equals
        // treats two NaN values as equal and 0.0 and -0.0 as different.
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
        // For two fields the hash works out to ((1000003 ^ typenameHash) * 1000003) ^
        // coordinatesHash, with int wrapping on the multiply.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Geometry> {
      @Override
      public Geometry map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // readDouble returns one Double per list element, and the callback's return value
            // becomes that element of the result list.
            return listItemReader.readDouble();
          }
        });
        return new Geometry(__typename, coordinates);
      }
    }
  }

  /**
   * One geofence of the trip. metadata sits at index 2 and geometry at index 3 here, while
   * Geofence1 under marker data orders its fields differently. Each class's mapper and marshaller
   * follow only their own FIELDS.
   */
  public static class Geofence {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("geofence_id", "geofence_id", null, false, Collections.emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList()),
      ResponseField.forInt("radius", "radius", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String __typename;

    public final String geofence_id;

    /**
     * AWSJSON text, possibly null, kept unparsed.
     */
    public final String metadata;

    /**
     * Points at Geometry1, not Geometry, so a destination geometry and a geofence geometry never
     * compare equal.
     */
    public final Geometry1 geometry;

    public final int radius;

    public final String arrived_at;

    public final String exited_at;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geofence(String __typename, String geofence_id,
        String metadata, Geometry1 geometry, int radius,
        String arrived_at, String exited_at) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      // Besides __typename, geofence_id and geometry are the required values; metadata and both
      // timestamps may be null.
      Utils.checkNotNull(geofence_id, "geofence_id == null");
      this.geofence_id = geofence_id;
      this.metadata = metadata;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
      this.radius = radius;
      this.arrived_at = arrived_at;
      this.exited_at = exited_at;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], geofence_id);
          // metadata is written before geometry, as FIELDS orders them.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], metadata);
          writer.writeObject(FIELDS[3], geometry.marshaller());
          writer.writeInt(FIELDS[4], Integer.valueOf(radius));
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], arrived_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], exited_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geofence{"
          + "__typename=" + __typename + ", "
          + "geofence_id=" + geofence_id + ", "
          + "metadata=" + metadata + ", "
          + "geometry=" + geometry + ", "
          + "radius=" + radius + ", "
          + "arrived_at=" + arrived_at + ", "
          + "exited_at=" + exited_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geofence) {
      Geofence that = (Geofence) o;
        // The three optional strings use the null-aware form; geometry and geofence_id are
        // compared directly.
        return this.__typename.equals(that.__typename)
         && this.geofence_id.equals(that.geofence_id)
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && this.geometry.equals(that.geometry)
         && this.radius == that.radius
         && ((this.arrived_at == null) ? (that.arrived_at == null) : this.arrived_at.equals(that.arrived_at))
         && ((this.exited_at == null) ? (that.exited_at == null) : this.exited_at.equals(that.exited_at));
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
        h ^= geofence_id.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        h *= 1000003;
        h ^= radius;
        h *= 1000003;
        h ^= (arrived_at == null) ? 0 : arrived_at.hashCode();
        h *= 1000003;
        h ^= (exited_at == null) ? 0 : exited_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Geofence> {
      public final Geometry1.Mapper geometryFieldMapper = new Geometry1.Mapper();

      @Override
      public Geofence map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String geofence_id = reader.readString(FIELDS[1]);
        // Cast to String for the AWSJSON scalar; null passes through.
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Geometry1 geometry = (Geometry1) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        // Unboxed, so a null radius throws NullPointerException here.
        final int radius = reader.readInt(FIELDS[4]);
        final String arrived_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String exited_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        return new Geofence(__typename, geofence_id, metadata, geometry, radius, arrived_at, exited_at);
      }
    }
  }

  /**
   * Same shape as Geometry, used only for the trip's geofences.
   */
  public static class Geometry1 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry1(String __typename, List<Double> coordinates) {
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
              // Same Double cast as in Geometry's marshaller.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry1{"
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
      if (o instanceof Geometry1) {
      Geometry1 that = (Geometry1) o;
        // Only another Geometry1 can be equal.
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

    public static final class Mapper implements ResponseFieldMapper<Geometry1> {
      @Override
      public Geometry1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry1(__typename, coordinates);
      }
    }
  }

  /**
   * Trip summary. distance and duration are required ints; started_at, locations and markers are
   * required; completed_at may be null.
   */
  public static class TripSummary {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forCustomType("started_at", "started_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("completed_at", "completed_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("locations", "locations", null, false, Collections.emptyList()),
      ResponseField.forList("markers", "markers", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final int distance;

    public final int duration;

    public final String started_at;

    public final String completed_at;

    public final Locations locations;

    /**
     * Marker order follows the response, and equals and hashCode depend on that order.
     */
    public final List<Marker> markers;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public TripSummary(String __typename, int distance,
        int duration, String started_at, String completed_at,
        Locations locations, List<Marker> markers) {
      // After __typename, started_at, locations and markers are checked in parameter order; the
      // ints need no check.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.distance = distance;
      this.duration = duration;
      Utils.checkNotNull(started_at, "started_at == null");
      this.started_at = started_at;
      this.completed_at = completed_at;
      Utils.checkNotNull(locations, "locations == null");
      this.locations = locations;
      Utils.checkNotNull(markers, "markers == null");
      this.markers = markers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], Integer.valueOf(distance));
          writer.writeInt(FIELDS[2], Integer.valueOf(duration));
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], started_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], completed_at);
          // locations is written as one nested object; the coordinate list lives inside it, not
          // directly under the summary.
          writer.writeObject(FIELDS[5], locations.marshaller());
          writer.writeList(FIELDS[6], markers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each marker is cast to Marker and written by its own marshaller, which in turn
              // writes the marker's data fragments.
              listItemWriter.writeObject(((Marker) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label printed is "Trip_summary", so log output shows that text rather than the class
        // name.
        $toString = "Trip_summary{"
          + "__typename=" + __typename + ", "
          + "distance=" + distance + ", "
          + "duration=" + duration + ", "
          + "started_at=" + started_at + ", "
          + "completed_at=" + completed_at + ", "
          + "locations=" + locations + ", "
          + "markers=" + markers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TripSummary) {
      TripSummary that = (TripSummary) o;
        // markers is compared with List.equals, so two summaries with the same markers in a
        // different order are unequal.
        return this.__typename.equals(that.__typename)
         && this.distance == that.distance
         && this.duration == that.duration
         && this.started_at.equals(that.started_at)
         && ((this.completed_at == null) ? (that.completed_at == null) : this.completed_at.equals(that.completed_at))
         && this.locations.equals(that.locations)
         && this.markers.equals(that.markers);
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
        h ^= distance;
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= started_at.hashCode();
        h *= 1000003;
        h ^= (completed_at == null) ? 0 : completed_at.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= markers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TripSummary> {
      public final Locations.Mapper locationsFieldMapper = new Locations.Mapper();

      public final Marker.Mapper markersFieldMapper = new Marker.Mapper();

      @Override
      public TripSummary map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Unboxed from Integer; a null distance or duration throws NullPointerException here.
        final int distance = reader.readInt(FIELDS[1]);
        final int duration = reader.readInt(FIELDS[2]);
        final String started_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String completed_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final Locations locations = (Locations) reader.readObject(FIELDS[5], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationsFieldMapper.map(reader);
          }
        });
        // One Marker per list element, each read through the same reused Marker mapper. A null
        // list later fails the constructor's markers check.
        final List<Marker> markers = reader.readList(FIELDS[6], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return (Marker) listItemReader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Object read(ResponseReader reader) {
                return markersFieldMapper.map(reader);
              }
            });
          }
        });
        return new TripSummary(__typename, distance, duration, started_at, completed_at, locations, markers);
      }
    }
  }

  /**
   * Wrapper whose only content besides __typename is the list of Coordinate objects; both fields
   * are required.
   */
  public static class Locations {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Coordinate> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Locations(String __typename, List<Coordinate> coordinates) {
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
              // Each element is cast to Coordinate and written as a nested object.
              listItemWriter.writeObject(((Coordinate) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Locations{"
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
      if (o instanceof Locations) {
      Locations that = (Locations) o;
        // The coordinates compare element by element, in order.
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

    public static final class Mapper implements ResponseFieldMapper<Locations> {
      public final Coordinate.Mapper coordinatesFieldMapper = new Coordinate.Mapper();

      @Override
      public Locations map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Coordinate> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // Each element is an object, so a nested reader goes to the reused Coordinate mapper.
            return (Coordinate) listItemReader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Object read(ResponseReader reader) {
                return coordinatesFieldMapper.map(reader);
              }
            });
          }
        });
        return new Locations(__typename, coordinates);
      }
    }
  }

  /**
   * One tracked point: the coordinate numbers as a list of Doubles plus an AWSDATETIME timestamp,
   * all required.
   */
  public static class Coordinate {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinate", "coordinate", null, false, Collections.emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, false, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Numbers in response order; nothing here checks how many there are.
     */
    public final List<Double> coordinate;

    public final String timestamp;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Coordinate(String __typename, List<Double> coordinate, String timestamp) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(coordinate, "coordinate == null");
      this.coordinate = coordinate;
      // All three checks run, so a Coordinate never lacks its list or its timestamp.
      Utils.checkNotNull(timestamp, "timestamp == null");
      this.timestamp = timestamp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinate, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) value);
            }
          });
          // Written after the list, because the timestamp is FIELDS[2].
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], timestamp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "coordinate=" + coordinate + ", "
          + "timestamp=" + timestamp
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
      Coordinate that = (Coordinate) o;
        return this.__typename.equals(that.__typename)
         && this.coordinate.equals(that.coordinate)
         && this.timestamp.equals(that.timestamp);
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
        h ^= coordinate.hashCode();
        h *= 1000003;
        h ^= timestamp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The same per-element readDouble as in the geometry classes.
        final List<Double> coordinate = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        // Read after the list because it is FIELDS[2].
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Coordinate(__typename, coordinate, timestamp);
      }
    }
  }

  /**
   * One entry in the summary's markers: a TrackingRecordType plus a Data1 holding the
   * type-specific details. All three fields are required.
   */
  public static class Marker {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forObject("data", "data", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Rebuilt from its name by valueOf in Mapper.map and written back with name().
     */
    public final TrackingRecordType type;

    public final Data1 data;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Marker(String __typename, TrackingRecordType type,
        Data1 data) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(type, "type == null");
      this.type = type;
      Utils.checkNotNull(data, "data == null");
      this.data = data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // type is never null after construction, so name() is called directly.
          writer.writeString(FIELDS[1], type.name());
          writer.writeObject(FIELDS[2], data.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Marker{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "data=" + data
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Marker) {
      Marker that = (Marker) o;
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.data.equals(that.data);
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
        h ^= type.hashCode();
        h *= 1000003;
        h ^= data.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Marker> {
      public final Data1.Mapper dataFieldMapper = new Data1.Mapper();

      @Override
      public Marker map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String typeName = reader.readString(FIELDS[1]);
        // A null name gives a null type, which the constructor then rejects; an unknown name makes
        // valueOf throw IllegalArgumentException.
        final TrackingRecordType type = typeName != null ? TrackingRecordType.valueOf(typeName) : null;
        final Data1 data = (Data1) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            // The nested reader sits inside the data object, and the Data1 mapper reads __typename
            // and every fragment's fields from that same level.
            return dataFieldMapper.map(reader);
          }
        });
        return new Marker(__typename, type, data);
      }
    }
  }

  /**
   * Marker data; at most the fragment matching __typename is set.
   */
  public static class Data1 {
    /**
     * Index 0 reads __typename as a plain string. Indexes 1 to 3 are inline fragments keyed on
     * __typename, each with a one-name type list; the mapper reads them in that order and fills
     * whichever fragment's type matches.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.<String>asList("GeofenceMarkerData")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.<String>asList("TripMarkerData")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.<String>asList("DeviceStatusMarkerData"))
    };

    /**
     * Required; it decides which of the three fragment fields the mapper fills.
     */
    public final String __typename;

    /**
     * Set only when __typename is GeofenceMarkerData.
     */
    public final GeofenceMarkerData asGeofenceMarkerData;

    /**
     * Set only when __typename is TripMarkerData.
     */
    public final TripMarkerData asTripMarkerData;

    /**
     * Set only when __typename is DeviceStatusMarkerData.
     */
    public final DeviceStatusMarkerData asDeviceStatusMarkerData;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data1(String __typename,
        GeofenceMarkerData asGeofenceMarkerData,
        TripMarkerData asTripMarkerData,
        DeviceStatusMarkerData asDeviceStatusMarkerData) {
      // Only __typename is checked. All three fragments may be null, which is the state produced
      // when __typename names none of the three listed types.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.asGeofenceMarkerData = asGeofenceMarkerData;
      this.asTripMarkerData = asTripMarkerData;
      this.asDeviceStatusMarkerData = asDeviceStatusMarkerData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          // The fragment marshallers write into this same writer, so their fields land in the data
          // object beside __typename rather than under a nested key. Each fragment's own FIELDS[0]
          // writes __typename again with the same value.
          responseWriter.writeString(FIELDS[0], __typename);
          final GeofenceMarkerData $asGeofenceMarkerData = asGeofenceMarkerData;
          // A null fragment writes nothing, so the output holds only the fields of fragments that
          // are present.
          if ($asGeofenceMarkerData != null) {
            $asGeofenceMarkerData.marshaller().marshal(responseWriter);
          }
          final TripMarkerData $asTripMarkerData = asTripMarkerData;
          if ($asTripMarkerData != null) {
            $asTripMarkerData.marshaller().marshal(responseWriter);
          }
          final DeviceStatusMarkerData $asDeviceStatusMarkerData = asDeviceStatusMarkerData;
          if ($asDeviceStatusMarkerData != null) {
            $asDeviceStatusMarkerData.marshaller().marshal(responseWriter);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "asGeofenceMarkerData=" + asGeofenceMarkerData + ", "
          + "asTripMarkerData=" + asTripMarkerData + ", "
          + "asDeviceStatusMarkerData=" + asDeviceStatusMarkerData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
      Data1 that = (Data1) o;
        // Compares __typename plus all three fragment slots with null-aware checks, so two Data1
        // values with the same typename and the same filled fragment are equal.
        return this.__typename.equals(that.__typename)
         && ((this.asGeofenceMarkerData == null) ? (that.asGeofenceMarkerData == null) : this.asGeofenceMarkerData.equals(that.asGeofenceMarkerData))
         && ((this.asTripMarkerData == null) ? (that.asTripMarkerData == null) : this.asTripMarkerData.equals(that.asTripMarkerData))
         && ((this.asDeviceStatusMarkerData == null) ? (that.asDeviceStatusMarkerData == null) : this.asDeviceStatusMarkerData.equals(that.asDeviceStatusMarkerData));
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
        // An absent fragment contributes 0 after its multiply step, so the hash still depends on
        // which slot is filled.
        h ^= (asGeofenceMarkerData == null) ? 0 : asGeofenceMarkerData.hashCode();
        h *= 1000003;
        h ^= (asTripMarkerData == null) ? 0 : asTripMarkerData.hashCode();
        h *= 1000003;
        h ^= (asDeviceStatusMarkerData == null) ? 0 : asDeviceStatusMarkerData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      public final GeofenceMarkerData.Mapper geofenceMarkerDataFieldMapper = new GeofenceMarkerData.Mapper();

      public final TripMarkerData.Mapper tripMarkerDataFieldMapper = new TripMarkerData.Mapper();

      public final DeviceStatusMarkerData.Mapper deviceStatusMarkerDataFieldMapper = new DeviceStatusMarkerData.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional returns null unless __typename is in this entry's type list. On a match,
        // the callback gets a reader for the same object and ignores the type string passed in.
        // Worked: for __typename "TripMarkerData", this call returns null, the next one returns a
        // TripMarkerData, and the third returns null.
        final GeofenceMarkerData asGeofenceMarkerData = (GeofenceMarkerData) reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String type, ResponseReader reader) {
            return geofenceMarkerDataFieldMapper.map(reader);
          }
        });
        // Reads the TripMarkerData fields from the same object level as __typename.
        final TripMarkerData asTripMarkerData = (TripMarkerData) reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String type, ResponseReader reader) {
            return tripMarkerDataFieldMapper.map(reader);
          }
        });
        // The last of the three fragment reads. Each type list holds a different single name, so
        // at most one of the three matches a given __typename.
        final DeviceStatusMarkerData asDeviceStatusMarkerData = (DeviceStatusMarkerData) reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String type, ResponseReader reader) {
            return deviceStatusMarkerDataFieldMapper.map(reader);
          }
        });
        // The holder is built even when no fragment matched, because only __typename is checked.
        return new Data1(__typename, asGeofenceMarkerData, asTripMarkerData, asDeviceStatusMarkerData);
      }
    }
  }

  /**
   * Device-status variant of marker data. __typename, duration, value, start and end are required;
   * distance, reason and activity may be null.
   */
  public static class DeviceStatusMarkerData {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, true, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.emptyList()),
      ResponseField.forString("activity", "activity", null, true, Collections.emptyList()),
      ResponseField.forObject("start", "start", null, false, Collections.emptyList()),
      ResponseField.forObject("end", "end", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Boxed, so an absent distance stays null; duration, by contrast, is a primitive and must be
     * present.
     */
    public final Integer distance;

    public final int duration;

    public final String reason;

    public final String value;

    /**
     * Optional enum, null when the response has no activity.
     */
    public final ActivityType activity;

    public final Start start;

    public final End end;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeviceStatusMarkerData(String __typename, Integer distance,
        int duration, String reason, String value,
        ActivityType activity, Start start, End end) {
      // Checks run in parameter order: __typename, value, start, end. The optional fields are
      // stored as given.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The Integer passes straight through, so a null distance is written as null.
          writer.writeInt(FIELDS[1], distance);
          writer.writeInt(FIELDS[2], Integer.valueOf(duration));
          writer.writeString(FIELDS[3], reason);
          writer.writeString(FIELDS[4], value);
          // activity is optional, so name() is called only when it is present; otherwise null is
          // written.
          writer.writeString(FIELDS[5], activity != null ? activity.name() : null);
          writer.writeObject(FIELDS[6], start.marshaller());
          writer.writeObject(FIELDS[7], end.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label printed is "AsDeviceStatusMarkerData", not the class name.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeviceStatusMarkerData) {
      DeviceStatusMarkerData that = (DeviceStatusMarkerData) o;
        // distance, reason and activity use null-aware comparisons; duration compares as an int,
        // and the remaining fields are compared directly.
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

    public static final class Mapper implements ResponseFieldMapper<DeviceStatusMarkerData> {
      public final Start.Mapper startFieldMapper = new Start.Mapper();

      public final End.Mapper endFieldMapper = new End.Mapper();

      @Override
      public DeviceStatusMarkerData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Stays an Integer, so a null distance passes through.
        final Integer distance = reader.readInt(FIELDS[1]);
        // Unboxed; a null duration throws NullPointerException here.
        final int duration = reader.readInt(FIELDS[2]);
        final String reason = reader.readString(FIELDS[3]);
        final String value = reader.readString(FIELDS[4]);
        final String activityName = reader.readString(FIELDS[5]);
        // A null name gives a null activity, which is allowed; an unknown name makes valueOf throw
        // IllegalArgumentException.
        final ActivityType activity = activityName != null ? ActivityType.valueOf(activityName) : null;
        final Start start = (Start) reader.readObject(FIELDS[6], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return startFieldMapper.map(reader);
          }
        });
        // end is read after start, following FIELDS indexes 6 and 7.
        final End end = (End) reader.readObject(FIELDS[7], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return endFieldMapper.map(reader);
          }
        });
        return new DeviceStatusMarkerData(__typename, distance, duration, reason, value, activity, start, end);
      }
    }
  }

  /**
   * Start point of a device-status marker: a required recorded_at and an optional Location3.
   */
  public static class Start {
    /**
     * recorded_at is declared here as a plain string field, not the AWSDATETIME custom type used
     * by Location.recorded_at, so it is read with d and written without the CustomTypeField cast. Changing its
     * kind means changing FIELDS, Mapper and marshaller together.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("recorded_at", "recorded_at", null, false, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    /**
     * May be null; the marshaller, equals and hashCode all test for that.
     */
    public final Location3 location;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Start(String __typename, String recorded_at,
        Location3 location) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(recorded_at, "recorded_at == null");
      this.recorded_at = recorded_at;
      // Stored without a check, as the only optional field here.
      this.location = location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written with writeString, matching the forString entry at FIELDS[1].
          writer.writeString(FIELDS[1], recorded_at);
          // A null location is written as null; otherwise its marshaller writes the geometry
          // beneath it.
          writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
        }
      };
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

    public static final class Mapper implements ResponseFieldMapper<Start> {
      public final Location3.Mapper locationFieldMapper = new Location3.Mapper();

      @Override
      public Start map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readString, not readCustomType, because FIELDS[1] is a string entry in this class.
        final String recorded_at = reader.readString(FIELDS[1]);
        final Location3 location = (Location3) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new Start(__typename, recorded_at, location);
      }
    }
  }

  /**
   * Location under a device-status Start, holding a required Geometry7. It has no recorded_at,
   * because the enclosing Start carries that value.
   */
  public static class Location3 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Geometry7 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Location3(String __typename, Geometry7 geometry) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(geometry, "geometry == null");
      // geometry is required even though the Location3 around it is optional in Start.
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written directly; the constructor ensures it is present.
          writer.writeObject(FIELDS[1], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location3{"
          + "__typename=" + __typename + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location3) {
      Location3 that = (Location3) o;
        return this.__typename.equals(that.__typename)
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
        h ^= geometry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Location3> {
      public final Geometry7.Mapper geometryFieldMapper = new Geometry7.Mapper();

      @Override
      public Location3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Geometry7 geometry = (Geometry7) reader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Location3(__typename, geometry);
      }
    }
  }

  /**
   * Coordinates for a device-status start location; same shape as Geometry, used only here.
   */
  public static class Geometry7 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry7(String __typename, List<Double> coordinates) {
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
              // Each element is cast to Double and written.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geometry7) {
      Geometry7 that = (Geometry7) o;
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

    public static final class Mapper implements ResponseFieldMapper<Geometry7> {
      @Override
      public Geometry7 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry7(__typename, coordinates);
      }
    }
  }

  /**
   * End point of a device-status marker, the counterpart of Start with the same three fields:
   * recorded_at is a plain string field as in Start, and location is an optional Location4.
   */
  public static class End {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("recorded_at", "recorded_at", null, false, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    public final Location4 location;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public End(String __typename, String recorded_at,
        Location4 location) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(recorded_at, "recorded_at == null");
      this.recorded_at = recorded_at;
      // The optional location is stored without a check.
      this.location = location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written as a plain string, matching FIELDS[1].
          writer.writeString(FIELDS[1], recorded_at);
          // A null location is written as null.
          writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "End{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recorded_at + ", "
          + "location=" + location
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof End) {
      End that = (End) o;
        return this.__typename.equals(that.__typename)
         && this.recorded_at.equals(that.recorded_at)
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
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
        h ^= (location == null) ? 0 : location.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<End> {
      public final Location4.Mapper locationFieldMapper = new Location4.Mapper();

      @Override
      public End map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readString, because FIELDS[1] is a string entry.
        final String recorded_at = reader.readString(FIELDS[1]);
        final Location4 location = (Location4) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new End(__typename, recorded_at, location);
      }
    }
  }

  /**
   * Location under a device-status End, holding a required Geometry8.
   */
  public static class Location4 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Geometry8 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Location4(String __typename, Geometry8 geometry) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(geometry, "geometry == null");
      // Required even though the enclosing Location4 may be absent in End.
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location4{"
          + "__typename=" + __typename + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location4) {
      Location4 that = (Location4) o;
        return this.__typename.equals(that.__typename)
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
        h ^= geometry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Location4> {
      public final Geometry8.Mapper geometryFieldMapper = new Geometry8.Mapper();

      @Override
      public Location4 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Geometry8 geometry = (Geometry8) reader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Location4(__typename, geometry);
      }
    }
  }

  /**
   * Coordinates for a device-status end location.
   */
  public static class Geometry8 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry8(String __typename, List<Double> coordinates) {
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
              // Each element is cast to Double.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry8{"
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
      if (o instanceof Geometry8) {
      Geometry8 that = (Geometry8) o;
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

    public static final class Mapper implements ResponseFieldMapper<Geometry8> {
      @Override
      public Geometry8 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry8(__typename, coordinates);
      }
    }
  }

  /**
   * Trip-marker variant of marker data. All five fields are required, metadata included, so a trip
   * marker without metadata fails construction even though GetTrip.metadata is optional.
   */
  public static class TripMarkerData {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, false, CustomType.AWSJSON, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.emptyList()),
      ResponseField.forObject("route_to", "route_to", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    /**
     * AWSJSON text; required here.
     */
    public final String metadata;

    public final Location2 location;

    /**
     * Route_to1, not Route_to; the geofence variant uses the other class, so the two never compare
     * equal.
     */
    public final Route_to1 route_to;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public TripMarkerData(String __typename, String recorded_at,
        String metadata, Location2 location, Route_to1 route_to) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(recorded_at, "recorded_at == null");
      this.recorded_at = recorded_at;
      // metadata is checked here, unlike in GetTrip and Geofence, where it may be null.
      Utils.checkNotNull(metadata, "metadata == null");
      this.metadata = metadata;
      Utils.checkNotNull(location, "location == null");
      this.location = location;
      Utils.checkNotNull(route_to, "route_to == null");
      this.route_to = route_to;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // recorded_at goes through the custom-type path with its FIELDS entry cast to
          // CustomTypeField, unlike Start and End, which write theirs as plain strings.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], metadata);
          writer.writeObject(FIELDS[3], location.marshaller());
          writer.writeObject(FIELDS[4], route_to.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label printed is "AsTripMarkerData".
        $toString = "AsTripMarkerData{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recorded_at + ", "
          + "metadata=" + metadata + ", "
          + "location=" + location + ", "
          + "route_to=" + route_to
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TripMarkerData) {
      TripMarkerData that = (TripMarkerData) o;
        // Every field is required, so every comparison is direct.
        return this.__typename.equals(that.__typename)
         && this.recorded_at.equals(that.recorded_at)
         && this.metadata.equals(that.metadata)
         && this.location.equals(that.location)
         && this.route_to.equals(that.route_to);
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
        h ^= metadata.hashCode();
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= route_to.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TripMarkerData> {
      public final Location2.Mapper locationFieldMapper = new Location2.Mapper();

      public final Route_to1.Mapper route_toFieldMapper = new Route_to1.Mapper();

      @Override
      public TripMarkerData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Cast to String for the AWSDATETIME scalar.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // Cast to String for the AWSJSON scalar; a null here later fails the constructor's
        // metadata check.
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Location2 location = (Location2) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final Route_to1 route_to = (Route_to1) reader.readObject(FIELDS[4], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return route_toFieldMapper.map(reader);
          }
        });
        return new TripMarkerData(__typename, recorded_at, metadata, location, route_to);
      }
    }
  }

  /**
   * Point of a trip marker. Unlike the other Location classes, it carries coordinates directly
   * instead of through a geometry object.
   */
  public static class Location2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * The numbers of the location's coordinates array, in response order.
     */
    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Location2(String __typename, List<Double> coordinates) {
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
              // Each element is cast to Double.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location2{"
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
      if (o instanceof Location2) {
      Location2 that = (Location2) o;
        // Compares the typename and then the coordinates, element by element.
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

    public static final class Mapper implements ResponseFieldMapper<Location2> {
      @Override
      public Location2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Location2(__typename, coordinates);
      }
    }
  }

  /**
   * Route leading to a trip marker. FIELDS orders duration before distance, the reverse of Route,
   * and the constructor takes them in that order too. Both are ints, so swapped arguments compile
   * and exchange the two values.
   */
  public static class Route_to1 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forObject("start_location", "start_location", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final int duration;

    public final int distance;

    /**
     * Required start point, a Start_location1.
     */
    public final Start_location1 start_location;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Route_to1(String __typename, int duration,
        int distance, Start_location1 start_location) {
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
          // duration and distance are boxed for writeInt and written in FIELDS order, duration
          // first.
          writer.writeInt(FIELDS[1], Integer.valueOf(duration));
          writer.writeInt(FIELDS[2], Integer.valueOf(distance));
          writer.writeObject(FIELDS[3], start_location.marshaller());
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Route_to1) {
      Route_to1 that = (Route_to1) o;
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
        // duration is folded in before distance, following this class's field order.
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

    public static final class Mapper implements ResponseFieldMapper<Route_to1> {
      public final Start_location1.Mapper start_locationFieldMapper = new Start_location1.Mapper();

      @Override
      public Route_to1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // duration is read first because it is FIELDS[1]. Both reads unbox, so a null value throws
        // NullPointerException.
        final int duration = reader.readInt(FIELDS[1]);
        final int distance = reader.readInt(FIELDS[2]);
        final Start_location1 start_location = (Start_location1) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return start_locationFieldMapper.map(reader);
          }
        });
        // Arguments go duration then distance, matching this constructor.
        return new Route_to1(__typename, duration, distance, start_location);
      }
    }
  }

  /**
   * Start of the route to a trip marker: an AWSDATETIME recorded_at and a required Geometry6.
   */
  public static class Start_location1 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    public final Geometry6 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Start_location1(String __typename, String recorded_at,
        Geometry6 geometry) {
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
          // recorded_at goes through the custom-type path, unlike in Start and End.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
          writer.writeObject(FIELDS[2], geometry.marshaller());
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Start_location1) {
      Start_location1 that = (Start_location1) o;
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

    public static final class Mapper implements ResponseFieldMapper<Start_location1> {
      public final Geometry6.Mapper geometryFieldMapper = new Geometry6.Mapper();

      @Override
      public Start_location1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Cast to String for the AWSDATETIME scalar.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Geometry6 geometry = (Geometry6) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Start_location1(__typename, recorded_at, geometry);
      }
    }
  }

  /**
   * Coordinates for the start of the route to a trip marker.
   */
  public static class Geometry6 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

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
              // Each element is cast to Double.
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

    public static final class Mapper implements ResponseFieldMapper<Geometry6> {
      @Override
      public Geometry6 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry6(__typename, coordinates);
      }
    }
  }

  /**
   * Geofence variant of marker data. exit and the visit duration may be null; arrival, geofence
   * and route_to are required.
   */
  public static class GeofenceMarkerData {
    /**
     * FIELDS[1] uses the response name geofence_visit_duration for the server field duration,
     * matching the alias in QUERY_DOCUMENT. The reader and writer use the aliased key, so renaming
     * only one side breaks the match.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("geofence_visit_duration", "duration", null, true, Collections.emptyList()),
      ResponseField.forObject("arrival", "arrival", null, false, Collections.emptyList()),
      ResponseField.forObject("exit", "exit", null, true, Collections.emptyList()),
      ResponseField.forObject("geofence", "geofence", null, false, Collections.emptyList()),
      ResponseField.forObject("route_to", "route_to", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Boxed and optional, so a visit without a duration stays null.
     */
    public final Integer geofence_visit_duration;

    public final Arrival arrival;

    /**
     * Optional; null when the response has no exit.
     */
    public final Exit exit;

    public final Geofence1 geofence;

    public final Route_to route_to;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public GeofenceMarkerData(String __typename,
        Integer geofence_visit_duration, Arrival arrival,
        Exit exit, Geofence1 geofence, Route_to route_to) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.geofence_visit_duration = geofence_visit_duration;
      // arrival, geofence and route_to are checked in parameter order; the visit duration and exit
      // are stored as given.
      Utils.checkNotNull(arrival, "arrival == null");
      this.arrival = arrival;
      this.exit = exit;
      Utils.checkNotNull(geofence, "geofence == null");
      this.geofence = geofence;
      Utils.checkNotNull(route_to, "route_to == null");
      this.route_to = route_to;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The Integer passes through, so a null is written as null under the aliased key.
          writer.writeInt(FIELDS[1], geofence_visit_duration);
          writer.writeObject(FIELDS[2], arrival.marshaller());
          // A null exit is written as null; otherwise its marshaller writes the nested location.
          writer.writeObject(FIELDS[3], exit != null ? exit.marshaller() : null);
          writer.writeObject(FIELDS[4], geofence.marshaller());
          writer.writeObject(FIELDS[5], route_to.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label printed is "AsGeofenceMarkerData".
        $toString = "AsGeofenceMarkerData{"
          + "__typename=" + __typename + ", "
          + "geofence_visit_duration=" + geofence_visit_duration + ", "
          + "arrival=" + arrival + ", "
          + "exit=" + exit + ", "
          + "geofence=" + geofence + ", "
          + "route_to=" + route_to
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GeofenceMarkerData) {
      GeofenceMarkerData that = (GeofenceMarkerData) o;
        // geofence_visit_duration and exit use null-aware comparisons; the required objects are
        // compared directly.
        return this.__typename.equals(that.__typename)
         && ((this.geofence_visit_duration == null) ? (that.geofence_visit_duration == null) : this.geofence_visit_duration.equals(that.geofence_visit_duration))
         && this.arrival.equals(that.arrival)
         && ((this.exit == null) ? (that.exit == null) : this.exit.equals(that.exit))
         && this.geofence.equals(that.geofence)
         && this.route_to.equals(that.route_to);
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
        h ^= (geofence_visit_duration == null) ? 0 : geofence_visit_duration.hashCode();
        h *= 1000003;
        h ^= arrival.hashCode();
        h *= 1000003;
        h ^= (exit == null) ? 0 : exit.hashCode();
        h *= 1000003;
        h ^= geofence.hashCode();
        h *= 1000003;
        h ^= route_to.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GeofenceMarkerData> {
      public final Arrival.Mapper arrivalFieldMapper = new Arrival.Mapper();

      public final Exit.Mapper exitFieldMapper = new Exit.Mapper();

      public final Geofence1.Mapper geofenceFieldMapper = new Geofence1.Mapper();

      public final Route_to.Mapper route_toFieldMapper = new Route_to.Mapper();

      @Override
      public GeofenceMarkerData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Kept as an Integer, so null passes through.
        final Integer geofence_visit_duration = reader.readInt(FIELDS[1]);
        final Arrival arrival = (Arrival) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return arrivalFieldMapper.map(reader);
          }
        });
        // exit is nullable in FIELDS, so this can be null, and the constructor accepts it.
        final Exit exit = (Exit) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return exitFieldMapper.map(reader);
          }
        });
        final Geofence1 geofence = (Geofence1) reader.readObject(FIELDS[4], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geofenceFieldMapper.map(reader);
          }
        });
        final Route_to route_to = (Route_to) reader.readObject(FIELDS[5], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return route_toFieldMapper.map(reader);
          }
        });
        return new GeofenceMarkerData(__typename, geofence_visit_duration, arrival, exit, geofence, route_to);
      }
    }
  }

  /**
   * Arrival of a geofence marker, holding a required Location.
   */
  public static class Arrival {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Location location;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Arrival(String __typename, Location location) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      // location is required, so an arrival always has a recorded point.
      Utils.checkNotNull(location, "location == null");
      this.location = location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written directly, because the constructor ensures the location is present.
          writer.writeObject(FIELDS[1], location.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Arrival{"
          + "__typename=" + __typename + ", "
          + "location=" + location
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Arrival) {
      Arrival that = (Arrival) o;
        return this.__typename.equals(that.__typename)
         && this.location.equals(that.location);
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
        h ^= location.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Arrival> {
      public final Location.Mapper locationFieldMapper = new Location.Mapper();

      @Override
      public Arrival map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Location location = (Location) reader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new Arrival(__typename, location);
      }
    }
  }

  /**
   * Arrival point: an AWSDATETIME recorded_at and a required Geometry2.
   */
  public static class Location {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    public final Geometry2 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Location(String __typename, String recorded_at,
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
          // recorded_at goes through the custom-type path with a CustomTypeField cast.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
          writer.writeObject(FIELDS[2], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recorded_at + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location) {
      Location that = (Location) o;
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

    public static final class Mapper implements ResponseFieldMapper<Location> {
      public final Geometry2.Mapper geometryFieldMapper = new Geometry2.Mapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Cast to String for the AWSDATETIME scalar; a null later fails the constructor's check.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Geometry2 geometry = (Geometry2) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Location(__typename, recorded_at, geometry);
      }
    }
  }

  /**
   * Coordinates for the arrival point.
   */
  public static class Geometry2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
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
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast to Double.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry2{"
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

    public static final class Mapper implements ResponseFieldMapper<Geometry2> {
      @Override
      public Geometry2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry2(__typename, coordinates);
      }
    }
  }

  /**
   * Exit of a geofence marker, holding a required Location1; the Exit itself may be absent in
   * GeofenceMarkerData.
   */
  public static class Exit {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Location1 location;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Exit(String __typename, Location1 location) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(location, "location == null");
      // Required inside an Exit, even though the Exit is optional.
      this.location = location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], location.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Exit{"
          + "__typename=" + __typename + ", "
          + "location=" + location
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Exit) {
      Exit that = (Exit) o;
        return this.__typename.equals(that.__typename)
         && this.location.equals(that.location);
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
        h ^= location.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Exit> {
      public final Location1.Mapper locationFieldMapper = new Location1.Mapper();

      @Override
      public Exit map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Location1 location = (Location1) reader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new Exit(__typename, location);
      }
    }
  }

  /**
   * Exit point: an AWSDATETIME recorded_at and a required Geometry3. Same shape as Location, but a
   * separate class.
   */
  public static class Location1 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    public final Geometry3 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Location1(String __typename, String recorded_at,
        Geometry3 geometry) {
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
          // recorded_at is written through the custom-type path.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
          writer.writeObject(FIELDS[2], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location1{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recorded_at + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location1) {
      Location1 that = (Location1) o;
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

    public static final class Mapper implements ResponseFieldMapper<Location1> {
      public final Geometry3.Mapper geometryFieldMapper = new Geometry3.Mapper();

      @Override
      public Location1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Cast to String for the AWSDATETIME scalar.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Geometry3 geometry = (Geometry3) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Location1(__typename, recorded_at, geometry);
      }
    }
  }

  /**
   * Coordinates for the exit point.
   */
  public static class Geometry3 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry3(String __typename, List<Double> coordinates) {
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
              // Each element is cast to Double.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry3{"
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
      if (o instanceof Geometry3) {
      Geometry3 that = (Geometry3) o;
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

    public static final class Mapper implements ResponseFieldMapper<Geometry3> {
      @Override
      public Geometry3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry3(__typename, coordinates);
      }
    }
  }

  /**
   * Geofence as seen from a marker. radius is at index 2 and metadata at index 5 here, unlike the
   * Geofence under getTrip, so indexes cannot be copied between the two classes.
   */
  public static class Geofence1 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("geofence_id", "geofence_id", null, false, Collections.emptyList()),
      ResponseField.forInt("radius", "radius", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String geofence_id;

    public final int radius;

    /**
     * Optional AWSDATETIME text; may be null.
     */
    public final String arrived_at;

    public final String exited_at;

    public final String metadata;

    public final Geometry4 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geofence1(String __typename, String geofence_id,
        int radius, String arrived_at, String exited_at,
        String metadata, Geometry4 geometry) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      // geofence_id and geometry are required. radius is a primitive, and the two timestamps and
      // metadata are stored as given.
      Utils.checkNotNull(geofence_id, "geofence_id == null");
      this.geofence_id = geofence_id;
      this.radius = radius;
      this.arrived_at = arrived_at;
      this.exited_at = exited_at;
      this.metadata = metadata;
      Utils.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], geofence_id);
          // Boxed for writeInt.
          writer.writeInt(FIELDS[2], Integer.valueOf(radius));
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], arrived_at);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], exited_at);
          // metadata is written after the two timestamps, following this class's FIELDS.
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
          + "geofence_id=" + geofence_id + ", "
          + "radius=" + radius + ", "
          + "arrived_at=" + arrived_at + ", "
          + "exited_at=" + exited_at + ", "
          + "metadata=" + metadata + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geofence1) {
      Geofence1 that = (Geofence1) o;
        // The two timestamps and metadata use null-aware comparisons.
        return this.__typename.equals(that.__typename)
         && this.geofence_id.equals(that.geofence_id)
         && this.radius == that.radius
         && ((this.arrived_at == null) ? (that.arrived_at == null) : this.arrived_at.equals(that.arrived_at))
         && ((this.exited_at == null) ? (that.exited_at == null) : this.exited_at.equals(that.exited_at))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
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
        h ^= geofence_id.hashCode();
        h *= 1000003;
        h ^= radius;
        h *= 1000003;
        h ^= (arrived_at == null) ? 0 : arrived_at.hashCode();
        h *= 1000003;
        h ^= (exited_at == null) ? 0 : exited_at.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Geofence1> {
      public final Geometry4.Mapper geometryFieldMapper = new Geometry4.Mapper();

      @Override
      public Geofence1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String geofence_id = reader.readString(FIELDS[1]);
        // Unboxed; a null radius throws NullPointerException here.
        final int radius = reader.readInt(FIELDS[2]);
        final String arrived_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String exited_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        // Cast to String for the AWSJSON scalar; null passes through.
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final Geometry4 geometry = (Geometry4) reader.readObject(FIELDS[6], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Geofence1(__typename, geofence_id, radius, arrived_at, exited_at, metadata, geometry);
      }
    }
  }

  /**
   * Coordinates for a marker's geofence.
   */
  public static class Geometry4 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry4(String __typename, List<Double> coordinates) {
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
              // Each element is cast to Double.
              listItemWriter.writeDouble((Double) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Geometry4{"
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
      if (o instanceof Geometry4) {
      Geometry4 that = (Geometry4) o;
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

    public static final class Mapper implements ResponseFieldMapper<Geometry4> {
      @Override
      public Geometry4 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry4(__typename, coordinates);
      }
    }
  }

  /**
   * Route leading to a geofence marker. It has the same field order as Route_to1, duration before
   * distance, and both are ints, so swapped arguments compile without error.
   */
  public static class Route_to {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forObject("start_location", "start_location", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final int duration;

    public final int distance;

    /**
     * Required start point, a Start_location.
     */
    public final Start_location start_location;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Route_to(String __typename, int duration,
        int distance, Start_location start_location) {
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
          // Boxed and written in FIELDS order, duration first.
          writer.writeInt(FIELDS[1], Integer.valueOf(duration));
          writer.writeInt(FIELDS[2], Integer.valueOf(distance));
          writer.writeObject(FIELDS[3], start_location.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Route_to{"
          + "__typename=" + __typename + ", "
          + "duration=" + duration + ", "
          + "distance=" + distance + ", "
          + "start_location=" + start_location
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Route_to) {
      Route_to that = (Route_to) o;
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

    public static final class Mapper implements ResponseFieldMapper<Route_to> {
      public final Start_location.Mapper start_locationFieldMapper = new Start_location.Mapper();

      @Override
      public Route_to map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // duration is FIELDS[1] and is read first; both reads unbox.
        final int duration = reader.readInt(FIELDS[1]);
        final int distance = reader.readInt(FIELDS[2]);
        final Start_location start_location = (Start_location) reader.readObject(FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return start_locationFieldMapper.map(reader);
          }
        });
        return new Route_to(__typename, duration, distance, start_location);
      }
    }
  }

  /**
   * Start of the route to a geofence marker: an AWSDATETIME recorded_at and a required Geometry5.
   */
  public static class Start_location {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recorded_at;

    public final Geometry5 geometry;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Start_location(String __typename, String recorded_at,
        Geometry5 geometry) {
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
          // Written through the custom-type path.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
          writer.writeObject(FIELDS[2], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Start_location{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recorded_at + ", "
          + "geometry=" + geometry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Start_location) {
      Start_location that = (Start_location) o;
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

    public static final class Mapper implements ResponseFieldMapper<Start_location> {
      public final Geometry5.Mapper geometryFieldMapper = new Geometry5.Mapper();

      @Override
      public Start_location map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Cast to String for the AWSDATETIME scalar.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Geometry5 geometry = (Geometry5) reader.readObject(FIELDS[2], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new Start_location(__typename, recorded_at, geometry);
      }
    }
  }

  /**
   * Coordinates for that route start.
   */
  public static class Geometry5 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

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
              // Each element is cast to Double.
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

    public static final class Mapper implements ResponseFieldMapper<Geometry5> {
      @Override
      public Geometry5 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // One Double per element.
            return listItemReader.readDouble();
          }
        });
        return new Geometry5(__typename, coordinates);
      }
    }
  }

  /**
   * Views of the trip. __typename and both URL strings are required, and the Views object itself
   * is required in GetTrip.
   */
  public static class Views {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("embed_url", "embed_url", null, false, Collections.emptyList()),
      ResponseField.forString("share_url", "share_url", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String embed_url;

    public final String share_url;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Views(String __typename, String embed_url,
        String share_url) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      // The URLs are stored as the text the server sent; nothing here parses them.
      Utils.checkNotNull(embed_url, "embed_url == null");
      this.embed_url = embed_url;
      Utils.checkNotNull(share_url, "share_url == null");
      this.share_url = share_url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Written as plain strings, in FIELDS order.
          writer.writeString(FIELDS[1], embed_url);
          writer.writeString(FIELDS[2], share_url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Views{"
          + "__typename=" + __typename + ", "
          + "embed_url=" + embed_url + ", "
          + "share_url=" + share_url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Views) {
      Views that = (Views) o;
        // All three strings are required, so direct equals comparisons are enough.
        return this.__typename.equals(that.__typename)
         && this.embed_url.equals(that.embed_url)
         && this.share_url.equals(that.share_url);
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
        h ^= embed_url.hashCode();
        h *= 1000003;
        h ^= share_url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Views> {
      @Override
      public Views map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String embed_url = reader.readString(FIELDS[1]);
        final String share_url = reader.readString(FIELDS[2]);
        // A null embed_url or share_url from the reader fails the constructor's check.
        return new Views(__typename, embed_url, share_url);
      }
    }
  }

  /**
   * Variables for the query: a single trip_id, exposed as a map for the runtime and written by
   * marshaller() when the request is built.
   */
  public static final class GetTripVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order in which variables were
     * put in; transient keeps the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    public final String trip_id;

    /**
     * No null check here; GetTripQuery's constructor checks trip_id before it calls this.
     */
    public GetTripVariables(String trip_id) {
      this.trip_id = trip_id;
      // The key "trip_id" must match the $trip_id variable name in QUERY_DOCUMENT.
      this.valueMap.put("trip_id", trip_id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws java.io.IOException {
          // Writes the same value under the same key as valueMap, taken from the final field.
          writer.writeString("trip_id", trip_id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables; any attempt to modify
      // it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Holds a trip_id that callers set directly through the public field.
   */
  public static final class Builder {
    /**
     * Public and mutable; starts as null.
     */
    public String trip_id;
  }
}
