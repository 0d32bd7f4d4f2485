package app.movement.status;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// GraphQL query that fetches the movement status of a device, with its variables, its builder
// and the response types it reads and writes.
public final class GetMovementStatusQuery implements d.c.a.f.h_2 {
  /**
   * Shared by every instance of this query, so name() returns the same object each time.
   */
  public static final d.c.a.f.g_2 operationName = new d.c.a.f.g_2() {
    @Override
    public String name() {
      return "GetMovementStatus";
    }
  };

  /**
   * Fixed at construction; b() hands out this same object.
   */
  public final Variables variables;

  @Override
  public d.c.a.f.f_2.b_2 b() {
    return variables;
  }

  /**
   * Both values go into Variables under the names the query text declares as $device_id and
   * $publishable_key.
   */
  public GetMovementStatusQuery(String device_id, String publishable_key) {
    a.a.a.a.a_2.b(device_id, "device_id == null");
    a.a.a.a.a_2.b(publishable_key, "publishable_key == null");
    variables = new Variables(device_id, publishable_key);
  }

  @Override
  public String a() {
    // Every object level asks for __typename, and each response class keeps it as typename. The
    // names and nesting here must line up with the FIELDS arrays below, because the mappers read
    // response keys by those names. Both variables are declared String!, matching the two
    // constructor arguments. Inside GeofenceMarkerData, duration is aliased to
    // geofence_visit_duration, so that key, not duration, is the one to read for that branch. Each
    // inline fragment adds its fields only when data has that concrete type.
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

  @Override
  public String c() {
    return "5b6bbdc2933b2a5fdb946dcc6c224b34342dd609d3a8e7b8ba10abe10831c4b2";
  }

  @Override
  public d.c.a.f.k<Data> d() {
    // Returns a new mapper on every call, so no reader state is shared between calls.
    return new Data.DataMapper();
  }

  @Override
  public Object a(d.c.a.f.f_2.a_2 data) {
    // The cast is unchecked until run time; anything that is not a Data throws ClassCastException
    // here.
    return (Data) data;
  }

  @Override
  public d.c.a.f.g_2 name() {
    return operationName;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public String device_id;

    public String publishable_key;
  }

  public static final class Variables extends d.c.a.f.f_2.b_2 {
    /**
     * The LinkedHashMap keeps insertion order, so b() lists device_id before publishable_key. The
     * map is transient, so Java serialization leaves it out and only the two String fields are
     * written.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String publishableKey;

    public final String deviceId;

    /**
     * valueMap is filled only here, and its entries always match the two final fields.
     */
    public Variables(String deviceId, String publishableKey) {
      this.deviceId = deviceId;
      this.publishableKey = publishableKey;
      valueMap.put("device_id", deviceId);
      valueMap.put("publishable_key", publishableKey);
    }

    @Override
    public d.c.a.f.b_2 a() {
      return new d.c.a.f.b_2() {
        @Override
        public void a(d.c.a.f.c_2 writer) {
          writer.a("device_id", deviceId);
          writer.a("publishable_key", publishableKey);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // A read-only view: callers cannot change it, and it always shows the current valueMap.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Immutable holder of a location object whose only payload is a required geometry.
   */
  public static class Location5 {
    /**
     * The marshaller and the Mapper use fixed indexes into this array, so reordering entries
     * breaks both.
     */
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.e("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Geometry9 geometry;

    /**
     * Caches for toString and hashCode. They rely on typename and geometry never changing after
     * construction.
     */
    public volatile String location5StringField;

    public volatile int location5HashCodeField;

    public volatile boolean location5HashCodeMemoized;

    public Location5(String typename, Geometry9 geometry) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(geometry, "geometry == null");
      this.geometry = geometry;
    }

    /**
     * Writes fields in FIELDS order; geometry is written through its own marshaller.
     */
    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[0], typename);
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[1], geometry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string. Both get equal text, so the race only costs time.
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
      // Only typename and geometry take part; the cache fields are ignored.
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
      // The hash field is written before the flag, and both are volatile. A thread that sees the
      // flag true therefore also sees the finished hash.
      if (!location5HashCodeMemoized) {
        // Multiply-then-xor over each field, with int overflow wrapping silently. Example with
        // both field hashes 0: 1 * 1000003 = 1000003, then 1000003 * 1000003 = 1000006000009,
        // which wraps to -721379959.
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

    public static final class Mapper implements d.c.a.f.k<Location5> {
      /**
       * One nested mapper, reused for every Location5 this Mapper reads.
       */
      public final Geometry9.Mapper geometry9FieldMapper = new Geometry9.Mapper();

      @Override
      public Location5 a(d.c.a.f.m responseReader) {
        // Reads follow FIELDS order: typename first, then the nested geometry object.
        final d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String typename = realReader.d(FIELDS[0]);
        final Geometry9 geometry = (Geometry9) realReader.a(FIELDS[1], new d.c.a.f.m.d_2() {
          @Override
          public Object a(d.c.a.f.m reader) {
            return geometry9FieldMapper.a(reader);
          }
        });
        return new Location5(typename, geometry);
      }
    }
  }

  /**
   * The start or end point of a marker span. recorded_at is required, but location may be absent.
   */
  public static class End {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.f("recorded_at", "recorded_at", null, false, Collections.emptyList()),
      d.c.a.f.j_2.e("location", "location", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String recordedAt;

    public final Location5 location;

    public volatile String endStringField;

    public volatile int endHashCodeField;

    public volatile boolean endHashCodeMemoized;

    /**
     * location is not checked here, and null is a valid value for it.
     */
    public End(String typename, String recordedAt, Location5 location) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(recordedAt, "recorded_at == null");
      this.recordedAt = recordedAt;
      this.location = location;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[0], typename);
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[1], recordedAt);
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[2], location != null ? location.marshaller() : null);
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof End) {
        End that = (End) o;
        // Two Ends with null locations compare equal on the remaining fields.
        return (this.typename.equals(that.typename))
         && (this.recordedAt.equals(that.recordedAt))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!endHashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= recordedAt.hashCode();
        h *= 1000003;
        // A null location adds 0 at this step, so it still goes through the final xor.
        h ^= (location == null) ? 0 : location.hashCode();
        endHashCodeField = h;
        endHashCodeMemoized = true;
      }
      return endHashCodeField;
    }

    public static final class Mapper implements d.c.a.f.k<End> {
      public final Location5.Mapper location5FieldMapper = new Location5.Mapper();

      @Override
      public End a(d.c.a.f.m responseReader) {
        final d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String typename = realReader.d(FIELDS[0]);
        final String recordedAt = realReader.d(FIELDS[1]);
        // Any null the reader hands back for location reaches the constructor unchanged.
        final Location5 location = (Location5) realReader.a(FIELDS[2], new d.c.a.f.m.d_2() {
          @Override
          public Object a(d.c.a.f.m reader) {
            return location5FieldMapper.a(reader);
          }
        });
        return new End(typename, recordedAt, location);
      }
    }
  }

  /**
   * A geometry made of a list of coordinates.
   */
  public static class Geometry9 {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Stored as given, not copied. If the caller changes this list later, the cached toString and
     * hashCode go stale, and equals and the cache disagree.
     */
    public final List<Double> coordinates;

    public volatile String geometry9StringField;

    public volatile int geometry9HashCodeField;

    public volatile boolean geometry9HashCodeMemoized;

    public Geometry9(String typename, List<Double> coordinates) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[0], typename);
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[1], coordinates, new d.c.a.f.n.b_2() {
            @Override
            public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
              ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(item);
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
        // List equality compares elements in order, so the same values in another order are not
        // equal.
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

    public static final class Mapper implements d.c.a.f.k<Geometry9> {
      @Override
      public Geometry9 a(d.c.a.f.m responseReader) {
        final d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String typename = realReader.d(FIELDS[0]);
        // The raw List is assigned to List<Double> without a check. Element types are whatever the
        // list reader returns, and a mismatch surfaces only when an element is used as a Double.
        final List coordinates = realReader.a(FIELDS[1], new d.c.a.f.m.c_2() {
          @Override
          public Object a(d.c.a.f.m.b_2 reader) {
            return ((d.c.a.k.o.d_2.a_2) reader).a();
          }
        });
        return new Geometry9(typename, coordinates);
      }
    }
  }

  /**
   * Same shape as Location5, but a distinct type. Because equals tests instanceof of its own
   * class, a Location4 never equals a Location5 with the same fields.
   */
  public static class Location4 {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.e("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Holds a Geometry8, not a Geometry9, so this type's Mapper must use Geometry8.Mapper.
     */
    public final Geometry8 geometry;

    public volatile String location4StringField;

    public volatile int location4HashCodeField;

    public volatile boolean location4HashCodeMemoized;

    public Location4(String typename, Geometry8 geometry) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(geometry, "geometry == null");
      this.geometry = geometry;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[0], typename);
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[1], geometry.marshaller());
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
      // Same memoizing order as Location5: write the value, then the flag.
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

    public static final class Mapper implements d.c.a.f.k<Location4> {
      /**
       * One nested mapper, reused for every Location4 read.
       */
      public final Geometry8.Mapper geometry8FieldMapper = new Geometry8.Mapper();

      @Override
      public Location4 a(d.c.a.f.m responseReader) {
        final d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String typename = realReader.d(FIELDS[0]);
        final Geometry8 geometry = (Geometry8) realReader.a(FIELDS[1], new d.c.a.f.m.d_2() {
          @Override
          public Object a(d.c.a.f.m reader) {
            return geometry8FieldMapper.a(reader);
          }
        });
        return new Location4(typename, geometry);
      }
    }
  }

  /**
   * Same fields and rules as Geometry9, kept as its own type. Instances of the two never compare
   * equal.
   */
  public static class Geometry8 {
    public static final d.c.a.f.j_2[] FIELDS = new d.c.a.f.j_2[] {
      d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      d.c.a.f.j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Not copied. Changes to this list after construction leave the cached string and hash stale.
     */
    public final List<Double> coordinates;

    public volatile String geometry8StringField;

    public volatile int geometry8HashCodeField;

    public volatile boolean geometry8HashCodeMemoized;

    public Geometry8(String typename, List<Double> coordinates) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public d.c.a.f.l marshaller() {
      return new d.c.a.f.l() {
        @Override
        public void a(d.c.a.f.n writer) {
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[0], typename);
          ((d.c.a.k.j.a.b_2) writer).a(FIELDS[1], coordinates, new d.c.a.f.n.b_2() {
            @Override
            public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
              ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(item);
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
      // Same formula as Geometry9. Equal typename and coordinates therefore give the same hash in
      // both types, though equals still separates them.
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

    public static final class Mapper implements d.c.a.f.k<Geometry8> {
      @Override
      public Geometry8 a(d.c.a.f.m responseReader) {
        final d.c.a.k.o.d_2 realReader = (d.c.a.k.o.d_2) responseReader;
        final String typename = realReader.d(FIELDS[0]);
        // Unchecked raw List, as in Geometry9.Mapper. The element type is not verified here.
        final List coordinates = realReader.a(FIELDS[1], new d.c.a.f.m.c_2() {
          @Override
          public Object a(d.c.a.f.m.b_2 reader) {
            return ((d.c.a.k.o.d_2.a_2) reader).a();
          }
        });
        return new Geometry8(typename, coordinates);
      }
    }
  }

}
