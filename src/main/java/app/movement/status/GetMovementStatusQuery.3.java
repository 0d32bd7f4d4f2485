package app.movement.status;
import app.common.util.check.Checks;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Collections;
import java.util.List;
import type.CustomType;

public final class GetMovementStatusQuery implements Query {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMovementStatus";
    }
  };

  public final Variables variables;

  /**
   * A route_to object: duration and distance of the route and where it starts.
   */
  public static class GetTrip {
    /**
     * Marshaller and Mapper address these entries by position (FIELDS[0] to FIELDS[3]), so
     * reordering or inserting an entry shifts every index used below. The false argument marks
     * each field as non-null in the response, matching the null checks in the constructor.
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

    public GetTrip(String __typename, int duration, int distance,
        StartLocation startLocation) {
      Checks.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.duration = duration;
      this.distance = distance;
      Checks.checkNotNull(startLocation, "start_location == null");
      this.startLocation = startLocation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Values are written in the same order and at the same indices as FIELDS, which keeps
          // output aligned with what Mapper reads.
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], duration);
          writer.writeInt(FIELDS[2], distance);
          writer.writeObject(FIELDS[3], startLocation.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once and reused. As with the hash, this relies on all fields being
      // final.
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
      if (o instanceof GetTrip) {
        GetTrip that = (GetTrip) o;
        return this.__typename.equals(that.__typename)
         && this.duration == that.duration
         && this.distance == that.distance
         && this.startLocation.equals(that.startLocation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and kept, which holds only because every field is final and set
      // in the constructor. Two threads may both compute it, but they store the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping.
        // The first step gives 1 * 1000003 = 1000003 before __typename is mixed in. A field added
        // to equals must be added here too.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= distance;
        h *= 1000003;
        h ^= startLocation.hashCode();
        // $hashCode is written before the volatile flag is set, so a thread that sees
        // $hashCodeMemoized as true also sees the finished hash. If these two lines were swapped,
        // another thread could return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetTrip> {
      /**
       * One nested mapper is created per Mapper and reused for every start_location this Mapper
       * reads.
       */
      public final StartLocation.Mapper startLocationFieldMapper = new StartLocation.Mapper();

      @Override
      public GetTrip map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // duration and distance are primitive ints, matching the non-null entries in FIELDS.
        final int duration = reader.readInt(FIELDS[1]);
        final int distance = reader.readInt(FIELDS[2]);
        // The nested object is read through its own mapper, so the FIELDS indices of StartLocation
        // apply inside this callback.
        final StartLocation startLocation = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<StartLocation>() {
          @Override
          public StartLocation read(ResponseReader reader) {
            return startLocationFieldMapper.map(reader);
          }
        });
        return new GetTrip(__typename, duration, distance, startLocation);
      }
    }
  }

  /**
   * Where a route starts: the time it was recorded and its geometry. All three fields are
   * required.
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
     * All three arguments are required. Each is null-checked before it is stored.
     */
    public StartLocation(String __typename, String recordedAt,
        Geometry6 geometry) {
      Checks.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Checks.checkNotNull(recordedAt, "recorded_at == null");
      this.recordedAt = recordedAt;
      Checks.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The cast is valid only because FIELDS[1] was built with forCustomType.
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
   * Geometry6 and Geometry5 have the same fields but are separate types. Because equals uses
   * instanceof, an instance of one never equals an instance of the other.
   */
  public static class Geometry6 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public Geometry6(String __typename, List<Double> coordinates) {
      Checks.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Checks.checkNotNull(coordinates, "coordinates == null");
      // The list is stored as given, not copied. Later changes to it through another reference
      // would not show in the cached hash or string.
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
                // The cast assumes every element is a Double, as the mapper produces.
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
        // Each list item is read as a double, so coordinates keep the numbers in the order the
        // response lists them.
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

  public static class Geometry5 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public Geometry5(String __typename, List<Double> coordinates) {
      Checks.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Checks.checkNotNull(coordinates, "coordinates == null");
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

  public static class Geofence2 {
    /**
     * arrived_at, exited_at and metadata are the only entries marked optional (true). For that
     * reason the constructor does not check them, and equals and hashCode allow null. Entries 3 to
     * 5 must stay custom-type fields because the mapper and marshaller cast them to
     * CustomTypeField.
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
     * radius is a primitive int, so it cannot be null and needs no check. The three optional
     * strings may be null.
     */
    public Geofence2(String __typename, String geofenceId, int radius,
        String arrivedAt, String exitedAt, String metadata,
        Geometry5 geometry) {
      Checks.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Checks.checkNotNull(geofenceId, "geofence_id == null");
      this.geofenceId = geofenceId;
      this.radius = radius;
      this.arrivedAt = arrivedAt;
      this.exitedAt = exitedAt;
      this.metadata = metadata;
      Checks.checkNotNull(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each write uses the FIELDS index of its value. Reordering FIELDS without updating
          // these indices would write values under the wrong names.
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], geofenceId);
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geofence2) {
        Geofence2 that = (Geofence2) o;
        // For each optional field, two nulls compare equal, and a null on one side against a value
        // on the other is unequal.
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
        // A null optional field contributes 0, so null and a value whose hash is 0 mix in the same
        // way. equals still tells them apart.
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
       * Created once per Mapper and reused for every geometry read.
       */
      public final Geometry5.Mapper geometry5FieldMapper = new Geometry5.Mapper();

      @Override
      public Geofence2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String geofenceId = reader.readString(FIELDS[1]);
        final int radius = reader.readInt(FIELDS[2]);
        // These AWSDATETIME and AWSJSON values are kept as Strings. The cast throws
        // ClassCastException if the reader yields another type for them. Absent optional values
        // stay null.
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
   * Holds a recording time, metadata JSON as text, a location and a route_to. All five fields are
   * required.
   */
  public static class AsTripMarkerData {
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
     * Unlike Geofence2, metadata is required here, so a null value is rejected along with the
     * other fields.
     */
    public AsTripMarkerData(String __typename, String recordedAt,
        String metadata, Location3 location, RouteTo2 routeTo) {
      Checks.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Checks.checkNotNull(recordedAt, "recorded_at == null");
      this.recordedAt = recordedAt;
      Checks.checkNotNull(metadata, "metadata == null");
      this.metadata = metadata;
      Checks.checkNotNull(location, "location == null");
      this.location = location;
      Checks.checkNotNull(routeTo, "route_to == null");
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

    /**
     * Nested mappers are created once per Mapper and reused for every object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<AsTripMarkerData> {
      public final Location3.Mapper location3FieldMapper = new Location3.Mapper();

      public final RouteTo2.Mapper routeTo2FieldMapper = new RouteTo2.Mapper();

      @Override
      public AsTripMarkerData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // recorded_at and metadata are read as Strings for AWSDATETIME and AWSJSON. The cast
        // throws ClassCastException if the reader returns another type.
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
}
