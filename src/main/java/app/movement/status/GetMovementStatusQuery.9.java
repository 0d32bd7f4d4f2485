package app.movement.status;

import app.trip.BatteryState;
import app.trip.CustomType;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query for one device's movement status, parameterised by device_id and publishable_key through
 * Variables.
 */
public final class GetMovementStatusQuery implements Query<GetMovementStatusQuery.Data, GetMovementStatusQuery.Data, GetMovementStatusQuery.Variables> {

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMovementStatus";
    }
  };

  public final Variables variables;

  /**
   * Both fields are required, and the constructor throws on null for either.
   */
  public static class Geometry {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Geometry(String __typename, List<Double> coordinates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coordinates = Utils.checkNotNull(coordinates, "coordinates == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each coordinate is written as a double, and the list order is kept.
          writer.writeList($responseFields[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble((Double) value);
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
      if (o instanceof Geometry) {
        Geometry that = (Geometry) o;
        return this.__typename.equals(that.__typename) && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached. The fields it reads are final, so every thread
      // computes the same value and a duplicate computation is harmless.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003, then XORs in a member hash, in int arithmetic that
        // wraps. With both member hashes 0 the result would be 1000003 * 1000003 = 1000006000009,
        // which wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        // The hash is written before the flag. A thread that sees the flag set therefore also sees
        // the stored hash. Reversing these two lines could return 0 for a hash not yet stored.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The text is built on first call and reused. The fields are final, so the cached text never
      // goes stale.
      if ($toString == null) {
        $toString = "Geometry{"
          + "__typename=" + __typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return $toString;
    }

    /**
     * Fields are read in the same index order as $responseFields.
     */
    public static final class GeometryMapper implements ResponseFieldMapper<Geometry> {
      @Override
      public Geometry map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // An empty coordinates array still passes the constructor, which rejects only a null list.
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

  public static class Location {
    /**
     * Entries 1 to 3 are optional. Geometry and recorded_at are required, and the constructor
     * rejects them as null. Marshal and map rely on this index order.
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
          writer.writeDouble($responseFields[1], accuracy);
          writer.writeDouble($responseFields[2], bearing);
          writer.writeDouble($responseFields[3], speed);
          writer.writeObject($responseFields[4], geometry.marshaller());
          // The cast is valid because entry 5 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], recorded_at);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location) {
        Location that = (Location) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. Optional ones are null-checked first.
        return this.__typename.equals(that.__typename)
         && ((this.accuracy == null) ? (that.accuracy == null) : this.accuracy.equals(that.accuracy))
         && ((this.bearing == null) ? (that.bearing == null) : this.bearing.equals(that.bearing))
         && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
         && this.geometry.equals(that.geometry)
         && this.recorded_at.equals(that.recorded_at);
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
        // Absent optional values contribute 0. This matches equals, where two nulls compare equal.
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

    public static final class LocationMapper implements ResponseFieldMapper<Location> {
      /**
       * This mapper instance is reused for every nested geometry and keeps no per-call state.
       */
      public final Geometry.GeometryMapper geometryFieldMapper = new Geometry.GeometryMapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double accuracy = reader.readDouble($responseFields[1]);
        final Double bearing = reader.readDouble($responseFields[2]);
        final Double speed = reader.readDouble($responseFields[3]);
        final Geometry geometry = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        // The cast holds only while the adapter for AWSDATETIME produces a String. Any other type
        // throws ClassCastException here.
        final String recorded_at = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new Location(__typename, accuracy, bearing, speed, geometry, recorded_at);
      }
    }
  }

  /**
   * device_id, device_status and device_info are required. metadata, location, battery and trips
   * may be null.
   */
  public static class MovementStatus {
    /**
     * The marshaller and mapper address these entries by position, so reordering or inserting one
     * means updating every index below. The boolean marks whether the field may be null, matching
     * which constructor arguments are null-checked.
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

    public final BatteryState battery;

    public final DeviceStatus device_status;

    public final DeviceInfo device_info;

    public final List<Trip> trips;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public MovementStatus(String __typename, String device_id, String metadata,
        Location location, BatteryState battery, DeviceStatus device_status,
        DeviceInfo device_info, List<Trip> trips) {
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
          // A null location is written as a null field instead of calling marshaller on it.
          writer.writeObject($responseFields[3], location != null ? location.marshaller() : null);
          // Written as the enum's name so the mapper's valueOf reads it back unchanged.
          writer.writeString($responseFields[4], battery != null ? battery.name() : null);
          writer.writeObject($responseFields[5], device_status.marshaller());
          writer.writeObject($responseFields[6], device_info.marshaller());
          writer.writeList($responseFields[7], trips, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Trip) value).marshaller());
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

    public static final class MovementStatusMapper implements ResponseFieldMapper<MovementStatus> {
      /**
       * The nested mappers are created once per MovementStatusMapper and reused for each object
       * they read.
       */
      public final Location.LocationMapper locationFieldMapper = new Location.LocationMapper();

      public final DeviceStatus.DeviceStatusMapper device_statusFieldMapper = new DeviceStatus.DeviceStatusMapper();

      public final DeviceInfo.DeviceInfoMapper device_infoFieldMapper = new DeviceInfo.DeviceInfoMapper();

      public final Trip.Mapper tripFieldMapper = new Trip.Mapper();

      @Override
      public MovementStatus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String device_id = reader.readString($responseFields[1]);
        // The same rule applies to AWSJSON: the value is kept as a String, and a non-String
        // adapter result fails this cast.
        final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Location location = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final String batteryStr = reader.readString($responseFields[4]);
        // valueOf needs the exact constant name. A battery string that BatteryState lacks throws
        // IllegalArgumentException and aborts mapping of the whole response. A missing battery
        // stays null.
        final BatteryState battery = batteryStr != null ? BatteryState.valueOf(batteryStr) : null;
        final DeviceStatus device_status = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<DeviceStatus>() {
          @Override
          public DeviceStatus read(ResponseReader reader) {
            return device_statusFieldMapper.map(reader);
          }
        });
        final DeviceInfo device_info = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<DeviceInfo>() {
          @Override
          public DeviceInfo read(ResponseReader reader) {
            return device_infoFieldMapper.map(reader);
          }
        });
        // Each trip element is read as an object through the shared Trip.Mapper. A null trips
        // field is allowed, since the constructor does not check it.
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
        return new MovementStatus(__typename, device_id, metadata, location, battery, device_status, device_info, trips);
      }
    }
  }

  public static class Data implements Operation.Data {
    public static final ResponseField[] $responseFields;

    static {
      // Each argument of getMovementStatus is bound to the query variable of the same name
      Map<String, Object> arguments = new HashMap<>(2);
      Map<String, Object> publishableKeyArgument = new HashMap<>(2);
      publishableKeyArgument.put("kind", "Variable");
      publishableKeyArgument.put("variableName", "publishable_key");
      // Each argument spec is wrapped read-only because this static array is shared by every Data
      // mapping.
      arguments.put("publishable_key", Collections.unmodifiableMap(publishableKeyArgument));
      Map<String, Object> deviceIdArgument = new HashMap<>(2);
      deviceIdArgument.put("kind", "Variable");
      deviceIdArgument.put("variableName", "device_id");
      arguments.put("device_id", Collections.unmodifiableMap(deviceIdArgument));
      // The single root field is nullable, so Data may hold a null getMovementStatus when the
      // server returns none.
      $responseFields = new ResponseField[] {
        ResponseField.forObject("getMovementStatus", "getMovementStatus", Collections.unmodifiableMap(arguments), true, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public final MovementStatus getMovementStatus;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * There is no null check here: null is a valid result for the nullable root field.
     */
    public Data(MovementStatus getMovementStatus) {
      this.getMovementStatus = getMovementStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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

  public static final class Variables extends Operation.Variables {
    public final String publishable_key;

    public final String device_id;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Parameters come device_id first, then publishable_key, the reverse of the field order. Both
     * are Strings, so swapped arguments still compile and send each value under the other name.
     * Nulls are stored as given.
     */
    public Variables(String device_id, String publishable_key) {
      this.publishable_key = publishable_key;
      this.device_id = device_id;
      // LinkedHashMap keeps insertion order, so valueMap lists device_id before publishable_key,
      // the same order the marshaller writes them.
      this.valueMap.put("device_id", device_id);
      this.valueMap.put("publishable_key", publishable_key);
    }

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

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over this same map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
