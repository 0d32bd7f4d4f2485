/*
 * Defines a GraphQL query that fetches one trip by its trip_id and reads back its device id and
 * destination, using the Apollo runtime API. A caller builds the query with a non-null trip_id,
 * which is kept in Variables and written as the single "trip_id" input. The runtime sends
 * OPERATION_DEFINITION and parses the reply through responseFieldMapper. Parsing goes down Data,
 * GetTrip, Destination and Geometry2 in turn: each level's mapper reads its FIELDS array by index
 * and passes the values to a constructor that checks required fields with Utils.checkNotNull. Each
 * value class writes itself back out in the same field order and caches its hash code and string
 * form in volatile fields.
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

public final class GetTripDestinationQuery implements Query {

  /**
   * The query text sent to the server. Its selection set must line up with the FIELDS arrays
   * below, because the mappers read exactly those fields by name and index. Every object level
   * asks for __typename, which is why each value class stores it and requires it to be non-null.
   */
  public static final String OPERATION_DEFINITION = "query GetTripDestination($trip_id: String!) {\n"
      + "  getTrip(trip_id: $trip_id) {\n"
      + "    __typename\n"
      + "    trip_id\n"
      + "    device_id\n"
      + "    destination {\n"
      + "      __typename\n"
      + "      geometry {\n"
      + "        __typename\n"
      + "        coordinates\n"
      + "      }\n"
      + "      radius\n"
      + "      address\n"
      + "      scheduled_at\n"
      + "      arrived_at\n"
      + "      exited_at\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned by name(). Its value matches the operation name written in the query text above.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetTripDestination";
    }
  };

  public final Variables variables;

  /**
   * The query declares $trip_id as String!, so a null id is refused here, before any Variables
   * object is built.
   */
  public GetTripDestinationQuery(String trip_id) {
    Utils.checkNotNull(trip_id, "trip_id == null");
    this.variables = new Variables(trip_id);
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  // Operation id: hash of the query document.
  @Override
  public String operationId() {
    return "4bf217de7c492f3f9b0f0c2281dc7d33feaba6694ade6ea34f77f29f51a7465a";
  }

  @Override
  public Operation.Variables variables() {
    return this.variables;
  }

  /**
   * Passes the parsed data through unchanged, cast to this query's Data type, which is what
   * responseFieldMapper produces.
   */
  @Override
  public Object wrapData(Operation.Data data) {
    return (Data) data;
  }

  /**
   * Builds a fresh DataMapper on every call, so each parse gets its own chain of nested GetTrip,
   * Destination and Geometry mappers.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The returned Builder has a trip_id field that starts out null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single query variable twice: as a field, which the marshaller reads, and in an
   * insertion-ordered map, which valueMap() exposes.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, so Java serialization leaves the map out. The map is filled once, in the
     * constructor.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String trip_id;

    public Variables(String trip_id) {
      this.trip_id = trip_id;
      this.valueMap.put("trip_id", trip_id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws java.io.IOException {
          // The key "trip_id" must match the $trip_id variable name in OPERATION_DEFINITION, or
          // the server will not bind the value.
          writer.writeString("trip_id", trip_id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, so they cannot add or change variables through
      // valueMap().
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. It holds the getTrip result, which may be null.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // Describes getTrip's trip_id argument as a reference to the operation variable named
      // "trip_id", given as a kind/variableName map, rather than as a literal value.
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> variableArgument = new HashMap<>(2);
      variableArgument.put("kind", "Variable");
      variableArgument.put("variableName", "trip_id");
      arguments.put("trip_id", Collections.unmodifiableMap(variableArgument));
      // The single root field. The optional flag is true, so a response whose getTrip is null is
      // accepted and leaves getTrip null.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("getTrip", "getTrip", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }

    public final GetTrip getTrip;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    /**
     * Kept apart from cachedHashCode because a hash that works out to 0 could not otherwise be
     * told apart from one that was never computed.
     */
    public volatile boolean hashCodeComputed;

    public Data(GetTrip getTrip) {
      this.getTrip = getTrip;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When getTrip is null, a null marshaller is passed, so the field is written as null
          // rather than skipped.
          writer.writeObject(FIELDS[0], getTrip != null ? getTrip.marshaller() : null);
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
        // Compares the two getTrip values with null-safety, so two Data objects that both have a
        // null getTrip are equal.
        return (this.getTrip == null) ? (that.getTrip == null) : this.getTrip.equals(that.getTrip);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and then XORs in the field hash. With a null getTrip
      // the result is 1 × 1000003 ^ 0 = 1000003. The value is computed once and then reused.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (getTrip == null) ? 0 : getTrip.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first use and reused afterwards. All the fields it prints are final.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getTrip=" + getTrip
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One GetTrip mapper is created per DataMapper and reused for every read through
       * GetTripDestinationObjectReader.
       */
      public final GetTrip.GetTripMapper getTripFieldMapper = new GetTrip.GetTripMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root object with a GetTripDestinationObjectReader that is given this mapper,
        // then wraps the result, which may be null, in Data.
        final GetTrip getTrip = (GetTrip) reader.readObject(Data.FIELDS[0], new GetTripDestinationObjectReader(this));
        return new Data(getTrip);
      }
    }
  }

  /**
   * One trip as returned by getTrip. __typename, trip_id and device_id are required; destination
   * is optional.
   */
  public static class GetTrip {
    /**
     * The indexes here are the ones the marshaller and GetTripMapper use: 0 through 2 are required
     * strings, and 3 is the only optional field, destination.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("trip_id", "trip_id", null, false, Collections.emptyList()),
      ResponseField.forString("device_id", "device_id", null, false, Collections.emptyList()),
      ResponseField.forObject("destination", "destination", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String trip_id;

    public final String device_id;

    public final Destination destination;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Throws through Utils.checkNotNull if any of the three string fields is null. Only
     * destination is allowed to be null.
     */
    public GetTrip(String __typename, String trip_id, String device_id, Destination destination) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(trip_id, "trip_id == null");
      this.trip_id = trip_id;
      Utils.checkNotNull(device_id, "device_id == null");
      this.device_id = device_id;
      this.destination = destination;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          responseWriter.writeString(FIELDS[1], trip_id);
          responseWriter.writeString(FIELDS[2], device_id);
          // A null destination is written as a null object.
          responseWriter.writeObject(FIELDS[3], destination != null ? destination.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTrip) {
        GetTrip that = (GetTrip) o;
        // The required strings are compared directly, since the constructor guarantees they are
        // non-null. Only destination needs a null check.
        return this.__typename.equals(that.__typename)
         && this.trip_id.equals(that.trip_id)
         && this.device_id.equals(that.device_id)
         && ((this.destination == null) ? (that.destination == null) : this.destination.equals(that.destination));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as Data over four fields in declaration order.
      // Swapping two field values therefore usually changes the hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= trip_id.hashCode();
        h *= 1000003;
        h ^= device_id.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : destination.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "GetTrip{"
          + "__typename=" + __typename + ", "
          + "trip_id=" + trip_id + ", "
          + "device_id=" + device_id + ", "
          + "destination=" + destination
          + "}";
      }
      return cachedToString;
    }

    public static final class GetTripMapper implements ResponseFieldMapper<GetTrip> {
      /**
       * Created once per GetTripMapper and reused for every destination that this mapper reads.
       */
      public final Destination.DestinationMapper destinationFieldMapper = new Destination.DestinationMapper();

      @Override
      public GetTrip map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(GetTrip.FIELDS[0]);
        final String trip_id = responseReader.readString(GetTrip.FIELDS[1]);
        final String device_id = responseReader.readString(GetTrip.FIELDS[2]);
        // Delegates the nested object to destinationFieldMapper through an ObjectReader. Because
        // the field is optional, a null destination in the response leaves this variable null.
        final Destination destination = (Destination) responseReader.readObject(GetTrip.FIELDS[3], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return destinationFieldMapper.map(reader);
          }
        });
        return new GetTrip(__typename, trip_id, device_id, destination);
      }
    }
  }

  /**
   * A trip's destination. geometry and radius are required; address and the three timestamps are
   * optional.
   */
  public static class Destination {
    /**
     * The three timestamps are declared as the AWSDATETIME custom type. The marshaller and the
     * mapper cast entries 4 to 6 to CustomTypeField because of this.
     */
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

    public final Geometry2 geometry;

    public final int radius;

    public final String address;

    public final String scheduled_at;

    public final String arrived_at;

    public final String exited_at;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * radius is a primitive int, so it cannot be null. geometry and __typename are checked, and
     * the four optional strings are stored as given.
     */
    public Destination(String __typename, Geometry2 geometry, int radius, String address, String scheduled_at, String arrived_at, String exited_at) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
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
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          // geometry is required, so its marshaller is called without a null check.
          responseWriter.writeObject(FIELDS[1], geometry.marshaller());
          // radius is boxed to an Integer for writeInt.
          responseWriter.writeInt(FIELDS[2], Integer.valueOf(radius));
          responseWriter.writeString(FIELDS[3], address);
          // The cast is needed because FIELDS is typed as ResponseField[], even though entries 4
          // to 6 were built with forCustomType.
          responseWriter.writeCustom((ResponseField.CustomTypeField) FIELDS[4], scheduled_at);
          responseWriter.writeCustom((ResponseField.CustomTypeField) FIELDS[5], arrived_at);
          responseWriter.writeCustom((ResponseField.CustomTypeField) FIELDS[6], exited_at);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Destination) {
        Destination that = (Destination) o;
        // radius is compared by value, required fields directly, and each optional string with a
        // null-safe check.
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= geometry.hashCode();
        h *= 1000003;
        // radius is XORed in as its own hash. For example, a radius of 150 flips the bits of 150
        // in the running value.
        h ^= radius;
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (scheduled_at == null) ? 0 : scheduled_at.hashCode();
        h *= 1000003;
        h ^= (arrived_at == null) ? 0 : arrived_at.hashCode();
        h *= 1000003;
        h ^= (exited_at == null) ? 0 : exited_at.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Destination{"
          + "__typename=" + __typename + ", "
          + "geometry=" + geometry + ", "
          + "radius=" + radius + ", "
          + "address=" + address + ", "
          + "scheduled_at=" + scheduled_at + ", "
          + "arrived_at=" + arrived_at + ", "
          + "exited_at=" + exited_at
          + "}";
      }
      return cachedToString;
    }

    public static final class DestinationMapper implements ResponseFieldMapper<Destination> {
      /**
       * Created once per DestinationMapper and reused for every geometry that this mapper reads.
       */
      public final Geometry2.GeometryMapper geometryFieldMapper = new Geometry2.GeometryMapper();

      @Override
      public Destination map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(Destination.FIELDS[0]);
        // Reads the required geometry object by delegating to geometryFieldMapper.
        final Geometry2 geometry = (Geometry2) responseReader.readObject(Destination.FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        final int radius = responseReader.readInt(Destination.FIELDS[2]);
        final String address = responseReader.readString(Destination.FIELDS[3]);
        // Custom-type values are cast to String, so the timestamps are kept as text and never
        // parsed into date objects.
        final String scheduled_at = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Destination.FIELDS[4]);
        final String arrived_at = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Destination.FIELDS[5]);
        final String exited_at = (String) responseReader.readCustomType((ResponseField.CustomTypeField) Destination.FIELDS[6]);
        return new Destination(__typename, geometry, radius, address, scheduled_at, arrived_at, exited_at);
      }
    }
  }

  /**
   * The geometry of a destination: a type name and a required list of coordinate doubles.
   */
  public static class Geometry2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * The constructor keeps the list reference it is given.
     */
    public final List<Double> coordinates;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public Geometry2(String __typename, List<Double> coordinates) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter responseWriter) {
          responseWriter.writeString(FIELDS[0], __typename);
          // Writes each list item as a double, casting it from Object first.
          responseWriter.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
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
        // List.equals compares element by element, so the coordinates must match in both value and
        // order.
        return this.__typename.equals(that.__typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, so the lists [1.0, 2.0] and [2.0, 1.0] usually
        // produce different hashes.
        h ^= coordinates.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Geometry{"
          + "__typename=" + __typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return cachedToString;
    }

    public static final class GeometryMapper implements ResponseFieldMapper<Geometry2> {
      @Override
      public Geometry2 map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(Geometry2.FIELDS[0]);
        // Reads each item of the coordinates array as a double. readList gathers those values into
        // the list that is returned.
        final List<Double> coordinates = responseReader.readList(Geometry2.FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader reader) {
            return reader.readDouble();
          }
        });
        return new Geometry2(__typename, coordinates);
      }
    }
  }

  /**
   * Holds a trip_id for builder(). It declares no other members.
   */
  public static final class Builder {
    public String trip_id;
  }
}
