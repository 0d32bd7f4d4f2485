/*
 * Builds a GraphQL query that fetches one trip, with its estimate, route and polyline, by trip id
 * and turns the response into immutable nested objects. The constructor wraps the id in
 * TripVariables, whose marshaller and value map supply $trip_id. responseFieldMapper() returns a
 * QueryData.Mapper that walks the response top-down, each Mapper reading its own FIELDS by index
 * and passing nested objects on to a child mapper or list reader. Each data class writes itself
 * back through a marshaller driven by the same FIELDS array and caches its toString and hashCode
 * lazily in volatile fields. Constructors reject nulls for required fields, while getTrip,
 * estimate and remaining_duration may be null.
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
import app.trip.CustomType;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query for one trip's estimate and route, keyed by trip_id. The nested data classes mirror the
 * selection set in queryDocument() field for field.
 */
public final class GetTripEstimateQuery implements Query {
  /**
   * Shared instance returned by name(); the string matches the operation declared in
   * queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetTripEstimate";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables().
   */
  public final TripVariables variables;

  public GetTripEstimateQuery(String trip_id) {
    // Rejects a null id up front, so the variables built here never carry a null trip_id.
    Utils.checkNotNull(trip_id, "trip_id == null");
    variables = new GetTripEstimateQuery.TripVariables(trip_id);
  }

  @Override
  public String queryDocument() {
    // Each selected field has an entry in the matching FIELDS array below; adding a field here
    // also needs a FIELDS entry, a data field, a mapper read and a marshaller write, or it is
    // fetched but never read.
    return "query GetTripEstimate($trip_id: String!) {\n"
      + "  getTrip(trip_id: $trip_id) {\n"
      + "    __typename\n"
      + "    trip_id\n"
      + "    device_id\n"
      + "    estimate {\n"
      + "      __typename\n"
      + "      arrive_at\n"
      + "      reroutes_exceeded\n"
      + "      route {\n"
      + "        __typename\n"
      + "        distance\n"
      + "        duration\n"
      + "        remaining_duration\n"
      + "        start_address\n"
      + "        end_address\n"
      + "        polyline {\n"
      + "          __typename\n"
      + "          coordinates\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation; it does not vary with the trip_id value.
    return "4cbe5d034516c73318a77df3cdecb475a9204bdaca7d40f18c7ed2adbacda118";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Casts without checking, so data from any other operation throws ClassCastException here.
    return (GetTripEstimateQuery.QueryData) data;
  }

  @Override
  public ResponseFieldMapper<GetTripEstimateQuery.QueryData> responseFieldMapper() {
    // A fresh mapper on each call, and each one builds its own chain of child mappers.
    return new GetTripEstimateQuery.QueryData.Mapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public String trip_id;
  }

  /**
   * Holds the $trip_id value in two forms: the typed field used by the marshaller and a
   * name-to-value map served by valueMap().
   */
  public static final class TripVariables extends Operation.Variables {
    public final String trip_id;

    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public TripVariables(String trip_id) {
      this.trip_id = trip_id;
      this.valueMap.put("trip_id", trip_id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws java.io.IOException {
          // Written under the same name as the $trip_id declaration in queryDocument().
          writer.writeString("trip_id", trip_id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class QueryData implements Operation.Data {
    /**
     * Assigned in the static block because the argument map has to be built before the field
     * descriptor.
     */
    public static final ResponseField[] FIELDS;

    static {
      // getTrip takes its trip_id argument from the $trip_id variable
      Map<String, Object> arguments = new HashMap<>(1);
      // Marks the argument as a variable reference rather than a literal value: kind Variable,
      // pointing at variableName trip_id.
      Map<String, Object> tripIdArgument = new HashMap<>(2);
      tripIdArgument.put("kind", "Variable");
      tripIdArgument.put("variableName", "trip_id");
      // Wrapped read-only because FIELDS is static and shared by every instance and mapper.
      arguments.put("trip_id", Collections.unmodifiableMap(tripIdArgument));
      FIELDS = new ResponseField[] {
        ResponseField.forObject("getTrip", "getTrip", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }

    /**
     * Null when the response has no trip; getTrip is declared optional in FIELDS.
     */
    public final GetTripData getTrip;

    /**
     * Filled on the first toString() call and reused after that; two threads may both build it,
     * and the cost is only the extra work.
     */
    public volatile String toStringCache;

    /**
     * Holds the cached hash, which is only meaningful once hashCodeComputed is true.
     */
    public volatile int hashCodeValue;

    /**
     * Set after hashCodeValue is stored; both are volatile, so a thread that sees true here also
     * sees the stored hash.
     */
    public volatile boolean hashCodeComputed;

    public QueryData(GetTripData getTrip) {
      this.getTrip = getTrip;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null for a missing trip, so the writer records getTrip as null instead of
          // calling a marshaller.
          writer.writeObject(FIELDS[0], getTrip != null ? getTrip.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "getTrip=" + getTrip
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTripEstimateQuery.QueryData) {
        GetTripEstimateQuery.QueryData that = (GetTripEstimateQuery.QueryData) o;
        // Null-aware comparison because getTrip is optional.
        return ((this.getTrip == null) ? (that.getTrip == null) : this.getTrip.equals(that.getTrip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Example with getTrip null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 leaves 1000003 as
        // the cached hash.
        h *= 1000003;
        h ^= (getTrip == null) ? 0 : getTrip.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTripEstimateQuery.QueryData> {
      /**
       * One child mapper per QueryData.Mapper, reused for every getTrip object this mapper reads.
       */
      public final GetTripEstimateQuery.GetTripData.Mapper getTripFieldMapper = new GetTripEstimateQuery.GetTripData.Mapper();

      @Override
      public GetTripEstimateQuery.QueryData map(ResponseReader reader) {
        // GetTripEstimateObjectReader(this) delegates to getTripFieldMapper, so every getTrip object is built
        // by the one mapper held by this instance.
        final GetTripEstimateQuery.GetTripData getTrip = reader.readObject(FIELDS[0], new GetTripEstimateObjectReader(this));
        return new GetTripEstimateQuery.QueryData(getTrip);
      }
    }
  }

  public static class GetTripData {
    /**
     * The mapper and marshaller address these entries by index, FIELDS[0] to FIELDS[3], so the
     * order here is binding; the fourth argument marks a field optional, and only estimate is.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("trip_id", "trip_id", null, false, Collections.emptyList()),
      ResponseField.forString("device_id", "device_id", null, false, Collections.emptyList()),
      ResponseField.forObject("estimate", "estimate", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String trip_id;

    public final String device_id;

    public final EstimateData estimate;

    public volatile String toStringCache;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public GetTripData(String typename, String trip_id,
        String device_id, EstimateData estimate) {
      // __typename, trip_id and device_id are required, so a null coming from the reader fails
      // here with NullPointerException instead of surfacing later.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.trip_id = Utils.checkNotNull(trip_id, "trip_id == null");
      this.device_id = Utils.checkNotNull(device_id, "device_id == null");
      // No null check, because estimate is optional.
      this.estimate = estimate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], trip_id);
          writer.writeString(FIELDS[2], device_id);
          writer.writeObject(FIELDS[3], estimate != null ? estimate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "GetTrip{"
          + "__typename=" + typename + ", "
          + "trip_id=" + trip_id + ", "
          + "device_id=" + device_id + ", "
          + "estimate=" + estimate
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTripEstimateQuery.GetTripData) {
        GetTripEstimateQuery.GetTripData that = (GetTripEstimateQuery.GetTripData) o;
        // Required fields are compared with equals directly since the constructor rejected nulls;
        // only estimate needs the null test.
        return this.typename.equals(that.typename)
         && this.trip_id.equals(that.trip_id)
         && this.device_id.equals(that.device_id)
         && ((this.estimate == null) ? (that.estimate == null) : this.estimate.equals(that.estimate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each field folds in as h = (h * 1000003) ^ fieldHash; the multiply overflows and wraps
        // in int arithmetic, which Java defines, so negative results are normal.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= trip_id.hashCode();
        h *= 1000003;
        h ^= device_id.hashCode();
        h *= 1000003;
        h ^= (estimate == null) ? 0 : estimate.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTripEstimateQuery.GetTripData> {
      /**
       * Built once per GetTripData.Mapper and shared by every estimate this mapper reads.
       */
      public final GetTripEstimateQuery.EstimateData.Mapper estimateFieldMapper = new GetTripEstimateQuery.EstimateData.Mapper();

      @Override
      public GetTripEstimateQuery.GetTripData map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String trip_id = reader.readString(FIELDS[1]);
        final String device_id = reader.readString(FIELDS[2]);
        // The anonymous ObjectReader only forwards to estimateFieldMapper, which parses the nested
        // estimate object.
        final GetTripEstimateQuery.EstimateData estimate = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<GetTripEstimateQuery.EstimateData>() {
          @Override
          public GetTripEstimateQuery.EstimateData read(ResponseReader reader) {
            return estimateFieldMapper.map(reader);
          }
        });
        // Arguments are matched by position, not by name; swapping trip_id and device_id would
        // still compile and mix the two values up.
        return new GetTripEstimateQuery.GetTripData(typename, trip_id, device_id, estimate);
      }
    }
  }

  public static class EstimateData {
    /**
     * Here route is the one required nested object, and arrive_at is read through the AWSDATETIME
     * custom type.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrive_at", "arrive_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forBoolean("reroutes_exceeded", "reroutes_exceeded", null, false, Collections.emptyList()),
      ResponseField.forObject("route", "route", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Held as a String; this class does no date parsing.
     */
    public final String arrive_at;

    public final boolean reroutes_exceeded;

    public final RouteData route;

    public volatile String toStringCache;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public EstimateData(String typename, String arrive_at,
        boolean reroutes_exceeded, RouteData route) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.arrive_at = Utils.checkNotNull(arrive_at, "arrive_at == null");
      this.reroutes_exceeded = reroutes_exceeded;
      // route is required, so the marshaller and equals can use it without a null guard.
      this.route = Utils.checkNotNull(route, "route == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because FIELDS is typed ResponseField[] while writeCustom takes the
          // custom-type subtype; it holds because FIELDS[1] was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], arrive_at);
          writer.writeBoolean(FIELDS[2], reroutes_exceeded);
          // route is never null here, so its marshaller is called directly, unlike the null guard
          // used for estimate.
          writer.writeObject(FIELDS[3], route.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Estimate{"
          + "__typename=" + typename + ", "
          + "arrive_at=" + arrive_at + ", "
          + "reroutes_exceeded=" + reroutes_exceeded + ", "
          + "route=" + route
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTripEstimateQuery.EstimateData) {
        GetTripEstimateQuery.EstimateData that = (GetTripEstimateQuery.EstimateData) o;
        return this.typename.equals(that.typename)
         && this.arrive_at.equals(that.arrive_at)
         && this.reroutes_exceeded == that.reroutes_exceeded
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
        h ^= arrive_at.hashCode();
        h *= 1000003;
        // Boolean.hashCode() gives 1231 for true and 1237 for false, so the flag changes the hash.
        h ^= Boolean.valueOf(reroutes_exceeded).hashCode();
        h *= 1000003;
        h ^= route.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTripEstimateQuery.EstimateData> {
      public final GetTripEstimateQuery.RouteData.Mapper routeFieldMapper = new GetTripEstimateQuery.RouteData.Mapper();

      @Override
      public GetTripEstimateQuery.EstimateData map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Same cast as in the marshaller, for the same reason, so FIELDS[1] has to stay a
        // custom-type field.
        final String arrive_at = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // readBoolean returns a Boolean that is unboxed into a boolean, so a null value in the
        // response throws NullPointerException here.
        final boolean reroutes_exceeded = reader.readBoolean(FIELDS[2]);
        final GetTripEstimateQuery.RouteData route = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<GetTripEstimateQuery.RouteData>() {
          @Override
          public GetTripEstimateQuery.RouteData read(ResponseReader reader) {
            return routeFieldMapper.map(reader);
          }
        });
        return new GetTripEstimateQuery.EstimateData(typename, arrive_at, reroutes_exceeded, route);
      }
    }
  }

  public static class RouteData {
    /**
     * remaining_duration is the only optional field, which is why it alone is held as an Integer.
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
     * Boxed so a missing remaining duration can be null; distance and duration are primitives and
     * required.
     */
    public final Integer remaining_duration;

    public final String start_address;

    public final String end_address;

    public final PolylineData polyline;

    public volatile String toStringCache;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public RouteData(String typename, int distance, int duration,
        Integer remaining_duration, String start_address,
        String end_address, PolylineData polyline) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.distance = distance;
      this.duration = duration;
      this.remaining_duration = remaining_duration;
      this.start_address = Utils.checkNotNull(start_address, "start_address == null");
      this.end_address = Utils.checkNotNull(end_address, "end_address == null");
      // Required, like the two addresses, so a response without a polyline fails at construction.
      this.polyline = Utils.checkNotNull(polyline, "polyline == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], distance);
          writer.writeInt(FIELDS[2], duration);
          // writeInt takes an Integer, so a null remaining_duration is written as null.
          writer.writeInt(FIELDS[3], remaining_duration);
          writer.writeString(FIELDS[4], start_address);
          writer.writeString(FIELDS[5], end_address);
          writer.writeObject(FIELDS[6], polyline.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Route{"
          + "__typename=" + typename + ", "
          + "distance=" + distance + ", "
          + "duration=" + duration + ", "
          + "remaining_duration=" + remaining_duration + ", "
          + "start_address=" + start_address + ", "
          + "end_address=" + end_address + ", "
          + "polyline=" + polyline
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTripEstimateQuery.RouteData) {
        GetTripEstimateQuery.RouteData that = (GetTripEstimateQuery.RouteData) o;
        // Only remaining_duration needs a null test; ints compare with == and the other objects
        // were null-checked at construction.
        return this.typename.equals(that.typename)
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Primitive ints are XORed in as their own values, with no hashCode() call.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTripEstimateQuery.RouteData> {
      public final GetTripEstimateQuery.PolylineData.Mapper polylineFieldMapper = new GetTripEstimateQuery.PolylineData.Mapper();

      @Override
      public GetTripEstimateQuery.RouteData map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readInt returns an Integer; assigning it to int unboxes, so a missing distance or
        // duration throws NullPointerException, while remaining_duration stays boxed and may be
        // null.
        final int distance = reader.readInt(FIELDS[1]);
        final int duration = reader.readInt(FIELDS[2]);
        final Integer remaining_duration = reader.readInt(FIELDS[3]);
        final String start_address = reader.readString(FIELDS[4]);
        final String end_address = reader.readString(FIELDS[5]);
        // Delegates the nested polyline object to polylineFieldMapper.
        final GetTripEstimateQuery.PolylineData polyline = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<GetTripEstimateQuery.PolylineData>() {
          @Override
          public GetTripEstimateQuery.PolylineData read(ResponseReader reader) {
            return polylineFieldMapper.map(reader);
          }
        });
        return new GetTripEstimateQuery.RouteData(typename, distance, duration, remaining_duration, start_address, end_address, polyline);
      }
    }
  }

  public static class PolylineData {
    /**
     * coordinates is a required list of lists, and each inner list holds Doubles.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Polyline as list of coordinates
     */
    public final List<List<Double>> coordinates;

    public volatile String toStringCache;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public PolylineData(String typename,
        List<List<Double>> coordinates) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null list is rejected, but an empty list is accepted as a polyline with no points.
      this.coordinates = Utils.checkNotNull(coordinates, "coordinates == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The ListWriter is called once per outer item, that is, once per inner coordinate list.
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(item); /* nested list: 0.5.0 has no ListItemWriter.writeList */
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Polyline{"
          + "__typename=" + typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTripEstimateQuery.PolylineData) {
        GetTripEstimateQuery.PolylineData that = (GetTripEstimateQuery.PolylineData) o;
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
        // List.hashCode() combines the hash of each inner list in order, so equal polylines hash
        // equally, as equals requires.
        h ^= coordinates.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTripEstimateQuery.PolylineData> {
      @Override
      public GetTripEstimateQuery.PolylineData map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The outer reader is called once per outer item and reads that item as an inner list; for
        // example, [[1.5, 2.5], [3.5, 4.5]] yields two inner lists of two Doubles each.
        final List<List<Double>> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<List<Double>>() {
          @Override
          public List<Double> read(ResponseReader.ListItemReader reader) {
            // CoordinatesItemReader turns each element of the inner list into one Double.
            return reader.readList(new CoordinatesItemReader());
          }
        });
        return new GetTripEstimateQuery.PolylineData(typename, coordinates);
      }
    }
  }
}
