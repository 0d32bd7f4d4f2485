package app.movement.status;

import app.trip.CustomType;
import app.trip.TrackingRecordType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the GetMovementStatus operation and its result types. Each nested type keeps a FIELDS
 * array that its marshaller and its Mapper both index by position, so reordering an array means
 * updating both sides.
 */
public final class GetMovementStatusQuery implements d.c.a.f.h_2 {
  /**
   * This name is fixed text shared by every instance.
   */
  public static final d.c.a.f.g_2 OPERATION_NAME = new d.c.a.f.g_2() {
    @Override
    public String name() {
      return "GetMovementStatus";
    }
  };

  public final Variables variables;

  /**
   * Any of the three as* fields may be null; equals, hashCode, toString and the marshaller all
   * treat null as absent. Each one pairs with one FIELDS entry naming a single type.
   */
  public static class MarkerData {
    // One conditional field per inline fragment of the marker data union
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.a("__typename", "__typename", Arrays.asList("GeofenceMarkerData")),
      d.c.a.f.j_2.a("__typename", "__typename", Arrays.asList("TripMarkerData")),
      d.c.a.f.j_2.a("__typename", "__typename", Arrays.asList("DeviceStatusMarkerData")),
        };

    /**
     * Must not be null: equals and hashCode call methods on it without a guard.
     */
    public final String typename;
    public final AsGeofenceMarkerData asGeofenceMarkerData;
    public final AsTripMarkerData asTripMarkerData;
    public final AsDeviceStatusMarkerData asDeviceStatusMarkerData;

    /**
     * Lazy caches. They are only correct while the referenced values do not change after
     * construction.
     */
    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    public MarkerData(
        String typename,
        AsGeofenceMarkerData asGeofenceMarkerData,
        AsTripMarkerData asTripMarkerData,
        AsDeviceStatusMarkerData asDeviceStatusMarkerData) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      this.asGeofenceMarkerData = asGeofenceMarkerData;
      this.asTripMarkerData = asTripMarkerData;
      this.asDeviceStatusMarkerData = asDeviceStatusMarkerData;
    }

    /**
     * Writes __typename first, then only the non-null fragments, in geofence, trip, device-status
     * order.
     */
    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[0], typename);
          if (asGeofenceMarkerData != null) {
            new ObjectWriter(asGeofenceMarkerData).a(writer);
          }
          if (asTripMarkerData != null) {
            new StatementWriter(asTripMarkerData).a(writer);
          }
          if (asDeviceStatusMarkerData != null) {
            new RecordWriter(asDeviceStatusMarkerData).a(writer);
          }
        }
      };
    }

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

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field is mixed in as h = (h * 1000003) ^ fieldHash. The first step gives 1 *
        // 1000003 = 1000003 before the typename hash is applied. Later multiplies wrap on int
        // overflow, which is fine for hashing.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (asGeofenceMarkerData == null) ? 0 : asGeofenceMarkerData.hashCode();
        h *= 1000003;
        h ^= (asTripMarkerData == null) ? 0 : asTripMarkerData.hashCode();
        h *= 1000003;
        h ^= (asDeviceStatusMarkerData == null) ? 0 : asDeviceStatusMarkerData.hashCode();
        // cachedHashCode is written before the volatile flag. A thread that sees hashCodeComputed
        // as true therefore also sees the stored value. Swapping these two lines could let a
        // reader return 0. Racing threads only compute the same value twice.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Concurrent callers may each build the string. The result is identical, so the last write
      // wins without harm.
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
     * The sub-mappers are created once per Mapper and reused for every response read.
     */
    public static final class Mapper implements d.c.a.f.k<MarkerData> {
      public final AsGeofenceMarkerData.Mapper geofenceMarkerDataMapper = new AsGeofenceMarkerData.Mapper();
      public final AsTripMarkerData.AsTripMarkerDataMapper tripMarkerDataMapper = new AsTripMarkerData.AsTripMarkerDataMapper();
      public final AsDeviceStatusMarkerData.AsDeviceStatusMarkerDataMapper deviceStatusMarkerDataMapper = new AsDeviceStatusMarkerData.AsDeviceStatusMarkerDataMapper();

      @Override
      public MarkerData a(d.c.a.f.m responseReader) {
        d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String __typename = realReader.d(FIELDS[0]);
        // FIELDS indexes 1 to 3 here must match the fragment order in FIELDS and in the
        // constructor arguments.
        final AsGeofenceMarkerData asGeofenceMarkerData = (AsGeofenceMarkerData) realReader.a(FIELDS[1], new d.c.a.f.m.a_2() {
          @Override
          public Object a(String conditionalType,
              d.c.a.f.m reader) {
            return geofenceMarkerDataMapper.a(reader);
          }
        });
        final AsTripMarkerData asTripMarkerData = (AsTripMarkerData) realReader.a(FIELDS[2], new d.c.a.f.m.a_2() {
          @Override
          public Object a(String conditionalType,
              d.c.a.f.m reader) {
            return tripMarkerDataMapper.a(reader);
          }
        });
        final AsDeviceStatusMarkerData asDeviceStatusMarkerData = (AsDeviceStatusMarkerData) realReader.a(FIELDS[3], new d.c.a.f.m.a_2() {
          @Override
          public Object a(String conditionalType,
              d.c.a.f.m reader) {
            return deviceStatusMarkerDataMapper.a(reader);
          }
        });
        return new MarkerData(__typename, asGeofenceMarkerData, asTripMarkerData, asDeviceStatusMarkerData);
      }
    }
  }

  /**
   * type and data are dereferenced unguarded in equals, hashCode and the marshaller, so neither
   * may be null.
   */
  public static class Marker2 {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.f("type", "type", null, false, Collections.emptyList()),
      d.c.a.f.j_2.e("data", "data", null, false, Collections.emptyList())
    };

    public final String typename;
    public final TrackingRecordType type;
    public final MarkerData data;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    public Marker2(
        String typename,
        TrackingRecordType type,
        MarkerData data) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(type, "type == null");
      this.type = type;
      a.a.a.a.a_2.b(data, "data == null");
      this.data = data;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          d.c.a.k.j.a.b_2 realWriter = (d.c.a.k.j.a.b_2) writer;
          realWriter.a(FIELDS[0], typename);
          // name() gives the exact constant name, the same form TrackingRecordType.valueOf expects
          // in the Mapper. Renaming a constant changes the value read and written.
          realWriter.a(FIELDS[1], type.name());
          realWriter.a(FIELDS[2], data.marshaller());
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

    public static final class Mapper implements d.c.a.f.k<Marker2> {
      public final MarkerData.Mapper markerDataMapper = new MarkerData.Mapper();

      @Override
      public Marker2 a(d.c.a.f.m responseReader) {
        d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String __typename = realReader.d(FIELDS[0]);
        final TrackingRecordType type;
        String trackingRecordTypeTemp = realReader.d(FIELDS[1]);
        // valueOf throws IllegalArgumentException for any string that is not exactly a constant
        // name (case-sensitive). A null string yields a null type, which equals and hashCode
        // cannot handle.
        type = trackingRecordTypeTemp != null ? TrackingRecordType.valueOf(trackingRecordTypeTemp) : null;
        final MarkerData data = (MarkerData) realReader.a(FIELDS[2], new d.c.a.f.m.d_2() {
          @Override
          public Object a(d.c.a.f.m reader) {
            return markerDataMapper.a(reader);
          }
        });
        return new Marker2(__typename, type, data);
      }
    }
  }

  /**
   * coordinate is stored as given, not copied. Mutating that list afterwards makes the cached
   * hashCode and toString stale.
   */
  public static class Coordinate {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.d("coordinate", "coordinate", null, false, Collections.emptyList()),
      d.c.a.f.j_2.a("timestamp", "timestamp", null, false, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String typename;
    public final List<Double> coordinate;
    public final String timestamp;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    public Coordinate(
        String typename,
        List<Double> coordinate,
        String timestamp) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(coordinate, "coordinate == null");
      this.coordinate = coordinate;
      a.a.a.a.a_2.b(timestamp, "timestamp == null");
      this.timestamp = timestamp;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          d.c.a.k.j.a.b_2 realWriter = (d.c.a.k.j.a.b_2) writer;
          realWriter.a(FIELDS[0], typename);
          // Each Double is handed to the item writer as is, one per list element, in list order.
          realWriter.a(FIELDS[1], coordinate, new d.c.a.f.n.b_2() {
            @Override
            public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
              ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(item);
            }
          });
          // The timestamp field is declared with CustomType.AWSDATETIME but carried as a String,
          // so it goes through the custom-typed overload.
          realWriter.a((d.c.a.f.j_2.c_2) FIELDS[2], timestamp);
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

    public static final class Mapper implements d.c.a.f.k<Coordinate> {
      @Override
      public Coordinate a(d.c.a.f.m responseReader) {
        d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String __typename = realReader.d(FIELDS[0]);
        // List items are read in order, so element positions match those in the response.
        final List<Double> coordinate = realReader.a(FIELDS[1], new d.c.a.f.m.c_2() {
          @Override
          public Object a(d.c.a.f.m.b_2 listItemReader) {
            return ((d.c.a.k.o.d_2.a_2) listItemReader).a();
          }
        });
        // The AWSDATETIME value is expected as a String. Any other returned type fails this cast
        // with ClassCastException.
        final String timestamp = (String) realReader.a((d.c.a.f.j_2.c_2) FIELDS[2]);
        return new Coordinate(__typename, coordinate, timestamp);
      }
    }
  }

  /**
   * coordinates is kept by reference. Its hashCode and toString are cached, so the list must not
   * change after construction.
   */
  public static class Locations {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;
    public final List<Coordinate> coordinates;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    public Locations(
        String typename,
        List<Coordinate> coordinates) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          d.c.a.k.j.a.b_2 realWriter = (d.c.a.k.j.a.b_2) writer;
          realWriter.a(FIELDS[0], typename);
          realWriter.a(FIELDS[1], coordinates, new d.c.a.f.n.b_2() {
            @Override
            public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
              ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(((Coordinate) item).marshaller());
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

    public static final class Mapper implements d.c.a.f.k<Locations> {
      public final Coordinate.Mapper coordinateMapper = new Coordinate.Mapper();

      @Override
      public Locations a(d.c.a.f.m responseReader) {
        d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String __typename = realReader.d(FIELDS[0]);
        final List<Coordinate> coordinates = realReader.a(FIELDS[1], new d.c.a.f.m.c_2() {
          @Override
          public Object a(d.c.a.f.m.b_2 listItemReader) {
            return (Coordinate) ((d.c.a.k.o.d_2.a_2) listItemReader).a(new d.c.a.f.m.d_2() {
              @Override
              public Object a(d.c.a.f.m reader) {
                return coordinateMapper.a(reader);
              }
            });
          }
        });
        return new Locations(__typename, coordinates);
      }
    }
  }

  /**
   * completed_at is the only field here declared with true in the fifth argument. It is also the
   * only object field that equals and hashCode guard against null. Every other object field must
   * be present.
   */
  public static class TripSummary {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.c("distance", "distance", null, false, Collections.emptyList()),
      d.c.a.f.j_2.c("duration", "duration", null, false, Collections.emptyList()),
      d.c.a.f.j_2.a("started_at", "started_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      d.c.a.f.j_2.a("completed_at", "completed_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      d.c.a.f.j_2.e("locations", "locations", null, false, Collections.emptyList()),
      d.c.a.f.j_2.d("markers", "markers", null, false, Collections.emptyList())
    };

    public final String typename;
    /**
     * distance and duration are primitive ints, so they can never be null. They are compared with
     * ==.
     */
    public final int distance;
    public final int duration;
    public final String startedAt;
    public final String completedAt;
    public final Locations locations;
    public final List<Marker2> markers;

    public volatile String cachedToString;
    public volatile int cachedHashCode;
    public volatile boolean hashCodeComputed;

    public TripSummary(
        String typename,
        int distance,
        int duration,
        String startedAt,
        String completedAt,
        Locations locations,
        List<Marker2> markers) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      // distance and duration need no null check because they are primitives.
      this.distance = distance;
      this.duration = duration;
      a.a.a.a.a_2.b(startedAt, "started_at == null");
      this.startedAt = startedAt;
      // completedAt may be null. It is stored without a check.
      this.completedAt = completedAt;
      a.a.a.a.a_2.b(locations, "locations == null");
      this.locations = locations;
      a.a.a.a.a_2.b(markers, "markers == null");
      this.markers = markers;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          d.c.a.k.j.a.b_2 realWriter = (d.c.a.k.j.a.b_2) writer;
          realWriter.a(FIELDS[0], typename);
          // Boxed only to fit the writer's Object parameter. The value written is the same int.
          realWriter.a(FIELDS[1], Integer.valueOf(distance));
          realWriter.a(FIELDS[2], Integer.valueOf(duration));
          realWriter.a((d.c.a.f.j_2.c_2) FIELDS[3], startedAt);
          // completedAt may be null here. The writer receives it unchanged.
          realWriter.a((d.c.a.f.j_2.c_2) FIELDS[4], completedAt);
          realWriter.a(FIELDS[5], locations.marshaller());
          realWriter.a(FIELDS[6], markers, new d.c.a.f.n.b_2() {
            @Override
            public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
              ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(((Marker2) item).marshaller());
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

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Ints are XORed in directly. For example, distance 7 flips the low three bits of h after
        // the multiply.
        h ^= this.distance;
        h *= 1000003;
        h ^= this.duration;
        h *= 1000003;
        h ^= this.startedAt.hashCode();
        h *= 1000003;
        // A null completedAt contributes 0, so null and any value whose hash is 0 mix in the same
        // way.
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

    public static final class Mapper implements d.c.a.f.k<TripSummary> {
      public final Locations.Mapper locationsMapper = new Locations.Mapper();

      public final Marker2.Mapper markerMapper = new Marker2.Mapper();

      @Override
      public TripSummary a(d.c.a.f.m responseReader) {
        d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String __typename = realReader.d(FIELDS[0]);
        // These reads must return an int. A missing value cannot be represented by the primitive
        // fields.
        final int distance = realReader.c(FIELDS[1]);
        final int duration = realReader.c(FIELDS[2]);
        final String startedAt = (String) realReader.a((d.c.a.f.j_2.c_2) FIELDS[3]);
        // May return null, matching the nullable completed_at declaration at FIELDS[4].
        final String completedAt = (String) realReader.a((d.c.a.f.j_2.c_2) FIELDS[4]);
        final Locations locations = (Locations) realReader.a(FIELDS[5], new d.c.a.f.m.d_2() {
          @Override
          public Object a(d.c.a.f.m reader) {
            return locationsMapper.a(reader);
          }
        });
        // Markers are mapped item by item with one shared Marker2.Mapper. Element order follows
        // the response.
        final List<Marker2> markers = realReader.a(FIELDS[6], new d.c.a.f.m.c_2() {
          @Override
          public Object a(d.c.a.f.m.b_2 listItemReader) {
            return (Marker2) ((d.c.a.k.o.d_2.a_2) listItemReader).a(new d.c.a.f.m.d_2() {
              @Override
              public Object a(d.c.a.f.m reader) {
                return markerMapper.a(reader);
              }
            });
          }
        });
        // Argument order must match the constructor: distance before duration, started_at before
        // completed_at.
        return new TripSummary(__typename, distance, duration, startedAt, completedAt, locations, markers);
      }
    }
  }
}
