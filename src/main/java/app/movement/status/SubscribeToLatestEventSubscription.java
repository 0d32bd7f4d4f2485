/*
 * Defines a GraphQL subscription for the latest event of one device, chosen by a device_id
 * variable, and turns each response payload into a tree of immutable value objects. The outer
 * class gives the Apollo runtime the query text, its id, its name and the variables.
 * Data.DataMapper is where parsing starts. Each mapper reads its object's fields in the order of
 * that class's FIELDS array and passes nested objects to child mappers it holds. Every value class
 * also has a marshaller that writes the same fields back by the same FIELDS indexes, and it caches
 * toString and hashCode in volatile fields after their first use.
 */
package app.movement.status;

import app.trip.ActivityType;
import app.trip.BatteryState;
import app.trip.CustomType;
import app.trip.TrackingFailureReason;
import app.trip.TripEventType;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A GraphQL subscription operation for subscription SubscribeToLatestEvent
 */
@SuppressWarnings("all")
public final class SubscribeToLatestEventSubscription implements Subscription<SubscribeToLatestEventSubscription.Data, SubscribeToLatestEventSubscription.Data, SubscribeToLatestEventSubscription.Variables> {
  /**
   * Anonymous OperationName whose name() returns the operation name used in OPERATION_DEFINITION;
   * name() below hands out this one shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubscribeToLatestEvent";
    }
  };

  /**
   * Query text sent to the server. Each selection at each level needs a matching entry in that
   * class's FIELDS, plus a constructor argument, mapper step and marshaller step, so adding a
   * field here means editing all of them. __typename is requested on every object, and every
   * constructor requires it.
   */
  public static final String OPERATION_DEFINITION = "subscription SubscribeToLatestEvent($device_id: String) {\n" +
      "  subscribeToLatestEvent(device_id: $device_id) {\n" +
      "    __typename\n" +
      "    device_id\n" +
      "    location {\n" +
      "      __typename\n" +
      "      geometry {\n" +
      "        __typename\n" +
      "        coordinates\n" +
      "      }\n" +
      "      accuracy\n" +
      "      bearing\n" +
      "      speed\n" +
      "      recorded_at\n" +
      "    }\n" +
      "    battery\n" +
      "    device_status {\n" +
      "      __typename\n" +
      "      value\n" +
      "      active {\n" +
      "        __typename\n" +
      "        activity\n" +
      "        recorded_at\n" +
      "      }\n" +
      "      inactive {\n" +
      "        __typename\n" +
      "        reason\n" +
      "        recorded_at\n" +
      "      }\n" +
      "      disconnected {\n" +
      "        __typename\n" +
      "        recorded_at\n" +
      "      }\n" +
      "    }\n" +
      "    trip_update {\n" +
      "      __typename\n" +
      "      trip_id\n" +
      "      change_reason\n" +
      "    }\n" +
      "  }\n" +
      "}";

  /**
   * Opaque id returned by operationId() alongside the text from queryDocument(); it is the same
   * for every instance, whatever device id that instance carries.
   */
  public static final String OPERATION_ID = "92e3430dfc354687f9410204cfd81346b381bc99d9e1b46bc2ae0f088416edc7";

  /**
   * Set once in the constructor; the runtime reads it through variables() to fill $device_id.
   */
  public final Variables variables;

  /**
   * deviceId may be null, since the query declares $device_id as String without !, and no check is
   * made here.
   */
  public SubscribeToLatestEventSubscription(String deviceId) {
    this.variables = new Variables(deviceId);
  }

  /**
   * Returns the constant, so all instances report one id even when their variables differ.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Same text for every instance; the device id travels separately, through variables().
   */
  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  /**
   * Data is both the raw and the wrapped result type in the Subscription type parameters, so the
   * parsed value is passed through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh DataMapper on each call; each mapper builds its own child mappers, so mappers
   * from separate calls share no mapper objects.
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
   * Returns a new Builder whose deviceId starts out null.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public String deviceId;
  }

  /**
   * Carries the single device_id variable in two forms: valueMap for lookups by name, and
   * marshaller() for writing the variables payload.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled only by the constructor and exposed read-only by valueMap(). Being transient keeps it
     * out of Java serialization of this object, and LinkedHashMap returns keys in insertion order.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String deviceId;

    /**
     * The key "device_id" must match the variable name in OPERATION_DEFINITION and the
     * variableName in Data.FIELDS; a null deviceId is stored as a null value under that key.
     */
    public Variables(String deviceId) {
      this.deviceId = deviceId;
      this.valueMap.put("device_id", deviceId);
    }

    /**
     * Writes the variable under the same name as the valueMap key, reading the final deviceId
     * field, so every marshaller writes the value that was given to the constructor.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("device_id", deviceId);
        }
      };
    }

    /**
     * Returns an unmodifiable view over valueMap, so callers can read it, but a put through the
     * view throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of a parsed payload. It holds only the subscribeToLatestEvent object, which is null when
   * the server sends null, because FIELDS marks that field optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Assigned in the static block below because the argument map takes several statements to
     * build.
     */
    public static final ResponseField[] FIELDS;

    static {
      // Builds the arguments for subscribeToLatestEvent. The device_id entry is itself a map with
      // kind "Variable" and variableName "device_id", which describes the argument as a reference
      // to the operation variable rather than a literal. Both maps are wrapped as unmodifiable
      // before being stored.
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> deviceIdArgument = new HashMap<>(2);
      deviceIdArgument.put("kind", "Variable");
      deviceIdArgument.put("variableName", "device_id");
      arguments.put("device_id", Collections.unmodifiableMap(deviceIdArgument));
      // The array has a single entry, so index 0 in the mapper and the marshaller always means
      // subscribeToLatestEvent; the true argument marks the field optional.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("subscribeToLatestEvent", "subscribeToLatestEvent", Collections.unmodifiableMap(arguments),
          true, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public final SubscribeToLatestEvent subscribeToLatestEvent;

    /**
     * Cache for toString(); it stays null until the first call.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * Guards $hashCode. Because 0 is a valid hash, a separate flag, not the value itself, records
     * whether the hash has been computed.
     */
    public volatile boolean $hashCodeMemoized;

    public Data(SubscribeToLatestEvent subscribeToLatestEvent) {
        this.subscribeToLatestEvent = subscribeToLatestEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as a null field value, and no nested marshaller is created
          // for it.
          writer.writeObject(FIELDS[0], subscribeToLatestEvent != null ? subscribeToLatestEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, both compute an equal string, because every field it reads is
      // final.
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToLatestEvent=" + subscribeToLatestEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two nulls count as equal, and a null never equals a non-null.
        return ((this.subscribeToLatestEvent == null) ? (that.subscribeToLatestEvent == null) : this.subscribeToLatestEvent.equals(that.subscribeToLatestEvent));
      }
      return false;
    }

    /**
     * Every class here hashes the same way: start at 1, then for each field multiply by 1000003
     * and XOR in the field's hash, with a null field adding 0. For a null subscribeToLatestEvent:
     * 1 * 1000003 = 1000003, then XOR 0 = 1000003. The multiplications overflow and wrap in int
     * arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (subscribeToLatestEvent == null) ? 0 : subscribeToLatestEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Parsing entry point returned by responseFieldMapper(); it keeps one
     * SubscribeToLatestEventMapper for its lifetime and reuses it on every map call.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {

      public final SubscribeToLatestEvent.SubscribeToLatestEventMapper subscribeToLatestEventFieldMapper = new SubscribeToLatestEvent.SubscribeToLatestEventMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader gets a reader for the nested object, from which the child mapper reads
        // its own FIELDS. A null result is accepted because Data allows a null
        // subscribeToLatestEvent.
        final SubscribeToLatestEvent subscribeToLatestEvent = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SubscribeToLatestEvent>() {
          @Override
          public SubscribeToLatestEvent read(ResponseReader reader) {
            return subscribeToLatestEventFieldMapper.map(reader);
          }
        });
        return new Data(subscribeToLatestEvent);
      }
    }
  }

  /**
   * One event for a device. device_id and __typename are required, while location, battery,
   * device_status and trip_update may each be absent.
   */
  public static class SubscribeToLatestEvent {
    /**
     * The index order is the contract: the mapper reads FIELDS[0] to FIELDS[5] and the marshaller
     * writes by the same indexes, so inserting an entry shifts every later index in both places.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("device_id", "device_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("battery", "battery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("device_status", "device_status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("trip_update", "trip_update", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String deviceId;

    public final Location location;

    /**
     * Held as an enum; it crosses the wire as the constant's name string, as the mapper and
     * marshaller show.
     */
    public final BatteryState battery;

    public final DeviceStatus deviceStatus;

    public final TripUpdate tripUpdate;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Utils.checkNotNull rejects a null __typename or deviceId with the given message, so a
     * payload missing either fails here. The other four arguments are stored as given, nulls
     * included.
     */
    public SubscribeToLatestEvent(String __typename, String deviceId, Location location,
        BatteryState battery, DeviceStatus deviceStatus, TripUpdate tripUpdate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deviceId = Utils.checkNotNull(deviceId, "device_id == null");
      this.location = location;
      this.battery = battery;
      this.deviceStatus = deviceStatus;
      this.tripUpdate = tripUpdate;
    }

    /**
     * Returns a new marshaller on each call. It writes the six fields by FIELDS index and passes
     * null for absent nested objects instead of calling their marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], deviceId);
          writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
          // The enum is written back by name(), the inverse of BatteryState.valueOf in the mapper;
          // null stays null.
          writer.writeString(FIELDS[3], battery != null ? battery.name() : null);
          writer.writeObject(FIELDS[4], deviceStatus != null ? deviceStatus.marshaller() : null);
          writer.writeObject(FIELDS[5], tripUpdate != null ? tripUpdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeToLatestEvent{"
          + "__typename=" + __typename + ", "
          + "device_id=" + deviceId + ", "
          + "location=" + location + ", "
          + "battery=" + battery + ", "
          + "device_status=" + deviceStatus + ", "
          + "trip_update=" + tripUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeToLatestEvent) {
        SubscribeToLatestEvent that = (SubscribeToLatestEvent) o;
        // __typename and deviceId are compared without null checks because the constructor forbids
        // nulls in them.
        return this.__typename.equals(that.__typename)
         && this.deviceId.equals(that.deviceId)
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
         && ((this.battery == null) ? (that.battery == null) : this.battery.equals(that.battery))
         && ((this.deviceStatus == null) ? (that.deviceStatus == null) : this.deviceStatus.equals(that.deviceStatus))
         && ((this.tripUpdate == null) ? (that.tripUpdate == null) : this.tripUpdate.equals(that.tripUpdate));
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
        h ^= deviceId.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (battery == null) ? 0 : battery.hashCode();
        h *= 1000003;
        h ^= (deviceStatus == null) ? 0 : deviceStatus.hashCode();
        h *= 1000003;
        h ^= (tripUpdate == null) ? 0 : tripUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper for each nested object type and reuses them for every event it maps.
     */
    public static final class SubscribeToLatestEventMapper implements ResponseFieldMapper<SubscribeToLatestEvent> {

      public final Location.LocationMapper locationFieldMapper = new Location.LocationMapper();

      public final DeviceStatus.DeviceStatusMapper deviceStatusFieldMapper = new DeviceStatus.DeviceStatusMapper();

      public final TripUpdate.TripUpdateMapper tripUpdateFieldMapper = new TripUpdate.TripUpdateMapper();

      @Override
      public SubscribeToLatestEvent map(ResponseReader reader) {
        // Required strings are read here without checks; if the reader yields null, the
        // constructor below throws.
        final String __typename = reader.readString(FIELDS[0]);
        final String deviceId = reader.readString(FIELDS[1]);
        final Location location = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final BatteryState battery;
        String batteryStr = reader.readString(FIELDS[3]);
        // Converts by exact constant name. Null maps to null, while a string with no matching
        // BatteryState constant makes valueOf throw IllegalArgumentException, which aborts mapping
        // of the whole event rather than leaving battery null.
        battery = batteryStr != null ? BatteryState.valueOf(batteryStr) : null;
        final DeviceStatus deviceStatus = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<DeviceStatus>() {
          @Override
          public DeviceStatus read(ResponseReader reader) {
            return deviceStatusFieldMapper.map(reader);
          }
        });
        final TripUpdate tripUpdate = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<TripUpdate>() {
          @Override
          public TripUpdate read(ResponseReader reader) {
            return tripUpdateFieldMapper.map(reader);
          }
        });
        return new SubscribeToLatestEvent(__typename, deviceId, location, battery, deviceStatus, tripUpdate);
      }
    }
  }

  /**
   * A position fix. geometry and recorded_at are required; accuracy, bearing and speed are boxed
   * Double, so a missing value stays null instead of becoming 0.0.
   */
  public static class Location {
    /**
     * FIELDS[5] is built with forCustomType and AWSDATETIME, which is why the mapper and
     * marshaller can cast it to ResponseField.CustomTypeField.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("accuracy", "accuracy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("bearing", "bearing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("speed", "speed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final Geometry geometry;

    public final Double accuracy;

    public final Double bearing;

    public final Double speed;

    /**
     * The AWSDATETIME value is kept as an unparsed String, so equals compares the exact text: the
     * same instant written two different ways counts as unequal.
     */
    public final String recordedAt;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * A null __typename, geometry or recordedAt throws through checkNotNull; the three
     * measurements may be null.
     */
    public Location(String __typename, Geometry geometry, Double accuracy, Double bearing,
        Double speed, String recordedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.geometry = Utils.checkNotNull(geometry, "geometry == null");
      this.accuracy = accuracy;
      this.bearing = bearing;
      this.speed = speed;
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // No null check is needed before geometry.marshaller(), because the constructor already
          // refused a null geometry.
          writer.writeObject(FIELDS[1], geometry.marshaller());
          writer.writeDouble(FIELDS[2], accuracy);
          writer.writeDouble(FIELDS[3], bearing);
          writer.writeDouble(FIELDS[4], speed);
          // The cast matches how FIELDS[5] was built; writeCustom needs the CustomTypeField form
          // of the field.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], recordedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "geometry=" + geometry + ", "
          + "accuracy=" + accuracy + ", "
          + "bearing=" + bearing + ", "
          + "speed=" + speed + ", "
          + "recorded_at=" + recordedAt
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
         && this.geometry.equals(that.geometry)
         && ((this.accuracy == null) ? (that.accuracy == null) : this.accuracy.equals(that.accuracy))
         && ((this.bearing == null) ? (that.bearing == null) : this.bearing.equals(that.bearing))
         && ((this.speed == null) ? (that.speed == null) : this.speed.equals(that.speed))
         && this.recordedAt.equals(that.recordedAt);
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
        // Double.hashCode and Double.equals both tell 0.0 and -0.0 apart, so two locations that
        // differ only in that sign are unequal and hash differently, which keeps equals and
        // hashCode consistent.
        h ^= (accuracy == null) ? 0 : accuracy.hashCode();
        h *= 1000003;
        h ^= (bearing == null) ? 0 : bearing.hashCode();
        h *= 1000003;
        h ^= (speed == null) ? 0 : speed.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses one GeometryMapper for every location it maps.
     */
    public static final class LocationMapper implements ResponseFieldMapper<Location> {

      public final Geometry.GeometryMapper geometryFieldMapper = new Geometry.GeometryMapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Geometry geometry = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        // readDouble yields a boxed Double, so a null from the reader passes straight through to
        // the optional measurement.
        final Double accuracy = reader.readDouble(FIELDS[2]);
        final Double bearing = reader.readDouble(FIELDS[3]);
        final Double speed = reader.readDouble(FIELDS[4]);
        // Read in its string form; if it is null, the Location constructor throws, since
        // recorded_at is required.
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        return new Location(__typename, geometry, accuracy, bearing, speed, recordedAt);
      }
    }
  }

  /**
   * A point geometry: a required list of Double coordinates, whose order and length are whatever
   * the server sent, with no checks here.
   */
  public static class Geometry {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    /**
     * The constructor stores the List it is given without copying. equals and hashCode follow List
     * semantics, so element order matters.
     */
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
          writer.writeString(FIELDS[0], __typename);
          // writeList calls the ListWriter once per element, and each element is cast to Double
          // and written as a double item.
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
        return this.__typename.equals(that.__typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // coordinates.hashCode() follows the List contract and combines element hashes in order, so
      // [1.0, 2.0] and [2.0, 1.0] hash differently.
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

    /**
     * Holds no child mappers, because coordinates are plain doubles read directly.
     */
    public static final class GeometryMapper implements ResponseFieldMapper<Geometry> {

      @Override
      public Geometry map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The ListReader is called once per item and returns it as a Double, building the
        // coordinates list in the order the server sent.
        final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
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
   * Device state: a required value string plus three optional sub-objects, active, inactive and
   * disconnected. The constructor accepts any combination of those being present or null.
   */
  public static class DeviceStatus {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("inactive", "inactive", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("disconnected", "disconnected", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String value;

    public final Active active;

    public final Inactive inactive;

    public final Disconnected disconnected;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeviceStatus(String __typename, String value, Active active, Inactive inactive,
        Disconnected disconnected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = Utils.checkNotNull(value, "value == null");
      this.active = active;
      this.inactive = inactive;
      this.disconnected = disconnected;
    }

    /**
     * Each optional sub-object is written as null when absent and otherwise through its own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], value);
          writer.writeObject(FIELDS[2], active != null ? active.marshaller() : null);
          writer.writeObject(FIELDS[3], inactive != null ? inactive.marshaller() : null);
          writer.writeObject(FIELDS[4], disconnected != null ? disconnected.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Device_status{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "active=" + active + ", "
          + "inactive=" + inactive + ", "
          + "disconnected=" + disconnected
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeviceStatus) {
        DeviceStatus that = (DeviceStatus) o;
        return this.__typename.equals(that.__typename)
         && this.value.equals(that.value)
         && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
         && ((this.inactive == null) ? (that.inactive == null) : this.inactive.equals(that.inactive))
         && ((this.disconnected == null) ? (that.disconnected == null) : this.disconnected.equals(that.disconnected));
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
        h ^= value.hashCode();
        h *= 1000003;
        h ^= (active == null) ? 0 : active.hashCode();
        h *= 1000003;
        h ^= (inactive == null) ? 0 : inactive.hashCode();
        h *= 1000003;
        h ^= (disconnected == null) ? 0 : disconnected.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one mapper for each of the three sub-objects and reuses them across calls.
     */
    public static final class DeviceStatusMapper implements ResponseFieldMapper<DeviceStatus> {

      public final Active.ActiveMapper activeFieldMapper = new Active.ActiveMapper();

      public final Inactive.InactiveMapper inactiveFieldMapper = new Inactive.InactiveMapper();

      public final Disconnected.DisconnectedMapper disconnectedFieldMapper = new Disconnected.DisconnectedMapper();

      /**
       * Reads the five fields in FIELDS order and passes them to the constructor, which throws if
       * __typename or value came back null.
       */
      @Override
      public DeviceStatus map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String value = reader.readString(FIELDS[1]);
        final Active active = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Active>() {
          @Override
          public Active read(ResponseReader reader) {
            return activeFieldMapper.map(reader);
          }
        });
        final Inactive inactive = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Inactive>() {
          @Override
          public Inactive read(ResponseReader reader) {
            return inactiveFieldMapper.map(reader);
          }
        });
        final Disconnected disconnected = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Disconnected>() {
          @Override
          public Disconnected read(ResponseReader reader) {
            return disconnectedFieldMapper.map(reader);
          }
        });
        return new DeviceStatus(__typename, value, active, inactive, disconnected);
      }
    }
  }

  /**
   * Active state: all three fields are required, and activity is held as an ActivityType.
   */
  public static class Active {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activity", "activity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final ActivityType activity;

    public final String recordedAt;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Any null argument throws, so activity must already have been converted to a constant before
     * this is called.
     */
    public Active(String __typename, ActivityType activity, String recordedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.activity = Utils.checkNotNull(activity, "activity == null");
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // activity.name() is called without a guard because the constructor forbids a null
          // activity; it produces the string that ActivityType.valueOf reads back in the mapper.
          writer.writeString(FIELDS[1], activity.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], recordedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Active{"
          + "__typename=" + __typename + ", "
          + "activity=" + activity + ", "
          + "recorded_at=" + recordedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Active) {
        Active that = (Active) o;
        return this.__typename.equals(that.__typename)
         && this.activity.equals(that.activity)
         && this.recordedAt.equals(that.recordedAt);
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
        h ^= activity.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ActiveMapper implements ResponseFieldMapper<Active> {
      @Override
      public Active map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final ActivityType activity;
        String activityStr = reader.readString(FIELDS[1]);
        // A null activity string becomes null here and then fails in the constructor with
        // "activity == null"; an unknown name fails earlier, in valueOf.
        activity = activityStr != null ? ActivityType.valueOf(activityStr) : null;
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Active(__typename, activity, recordedAt);
      }
    }
  }

  /**
   * Inactive state: a required TrackingFailureReason and its recorded_at time.
   */
  public static class Inactive {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reason", "reason", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final TrackingFailureReason reason;

    public final String recordedAt;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Inactive(String __typename, TrackingFailureReason reason, String recordedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.reason = Utils.checkNotNull(reason, "reason == null");
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The enum is written by name(), which is the form TrackingFailureReason.valueOf expects
          // when the mapper reads it back.
          writer.writeString(FIELDS[1], reason.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], recordedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Inactive{"
          + "__typename=" + __typename + ", "
          + "reason=" + reason + ", "
          + "recorded_at=" + recordedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Inactive) {
        Inactive that = (Inactive) o;
        return this.__typename.equals(that.__typename)
         && this.reason.equals(that.reason)
         && this.recordedAt.equals(that.recordedAt);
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
        h ^= reason.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class InactiveMapper implements ResponseFieldMapper<Inactive> {
      @Override
      public Inactive map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final TrackingFailureReason reason;
        String reasonStr = reader.readString(FIELDS[1]);
        // Same conversion as activity in Active: null stays null and is then rejected by the
        // constructor, while a name with no constant throws IllegalArgumentException from valueOf.
        reason = reasonStr != null ? TrackingFailureReason.valueOf(reasonStr) : null;
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Inactive(__typename, reason, recordedAt);
      }
    }
  }

  /**
   * Disconnected state: only __typename and the required recorded_at time.
   */
  public static class Disconnected {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String recordedAt;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Disconnected(String __typename, String recordedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recordedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Disconnected{"
          + "__typename=" + __typename + ", "
          + "recorded_at=" + recordedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Disconnected) {
        Disconnected that = (Disconnected) o;
        return this.__typename.equals(that.__typename)
         && this.recordedAt.equals(that.recordedAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields, h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^
      // recordedAt.hashCode(), all in wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads both required fields; a null from either one makes the constructor throw.
     */
    public static final class DisconnectedMapper implements ResponseFieldMapper<Disconnected> {
      @Override
      public Disconnected map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new Disconnected(__typename, recordedAt);
      }
    }
  }

  /**
   * Trip change attached to an event: trip_id and change_reason are both required whenever
   * trip_update itself is present.
   */
  public static class TripUpdate {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("trip_id", "trip_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("change_reason", "change_reason", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String tripId;

    /**
     * Parsed from the change_reason string by TripEventType.valueOf in the mapper.
     */
    public final TripEventType changeReason;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are checked for null, so equals, hashCode and the marshaller use them
     * without null guards.
     */
    public TripUpdate(String __typename, String tripId, TripEventType changeReason) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tripId = Utils.checkNotNull(tripId, "trip_id == null");
      this.changeReason = Utils.checkNotNull(changeReason, "change_reason == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], tripId);
          // name() gives back the exact constant name, so a TripUpdate that is mapped and then
          // marshalled writes the same change_reason string it read.
          writer.writeString(FIELDS[2], changeReason.name());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Trip_update{"
          + "__typename=" + __typename + ", "
          + "trip_id=" + tripId + ", "
          + "change_reason=" + changeReason
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TripUpdate) {
        TripUpdate that = (TripUpdate) o;
        return this.__typename.equals(that.__typename)
         && this.tripId.equals(that.tripId)
         && this.changeReason.equals(that.changeReason);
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
        h ^= tripId.hashCode();
        h *= 1000003;
        h ^= changeReason.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, trip_id and change_reason in FIELDS order.
     */
    public static final class TripUpdateMapper implements ResponseFieldMapper<TripUpdate> {
      @Override
      public TripUpdate map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String tripId = reader.readString(FIELDS[1]);
        final TripEventType changeReason;
        String changeReasonStr = reader.readString(FIELDS[2]);
        // A null string stays null until the constructor rejects it; an unknown name throws
        // IllegalArgumentException here.
        changeReason = changeReasonStr != null ? TripEventType.valueOf(changeReasonStr) : null;
        return new TripUpdate(__typename, tripId, changeReason);
      }
    }
  }
}
