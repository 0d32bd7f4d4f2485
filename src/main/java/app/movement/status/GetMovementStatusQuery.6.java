package app.movement.status;

import d.c.a.f.g_2;
import d.c.a.f.h_2;
import d.c.a.f.j_2;
import d.c.a.f.l;
import d.c.a.f.m;
import d.c.a.f.n;
import d.c.a.k.o.d_2;
import java.util.Collections;
import java.util.List;

/**
 * Generated query type for the "GetMovementStatus" operation. Responses nest as Estimate -> Route
 * -> Polyline and Geofence -> PointGeometry, and each level has a FIELDS table, a marshaller and a
 * mapper that must stay in step with each other.
 */
public final class GetMovementStatusQuery implements h_2 {
  /**
   * The operation name is fixed here; every instance of this query shares this one anonymous
   * object.
   */
  public static final g_2 operationName = new g_2() {
    @Override
    public String name() {
      return "GetMovementStatus";
    }
  };

  public final Variables variables;

  public static class Polyline {
    /**
     * The marshaller and the mapper both index this table by position, so reordering or inserting
     * entries means updating every FIELDS[i] use in this class.
     */
    public static final j_2[] FIELDS = new j_2[] {
      j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    public final List<List<Double>> coordinates;

    /**
     * These caches assume the fields never change after construction. If a caller mutates the
     * coordinates list afterwards, the cached hash and string go stale.
     */
    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, and the check messages use the wire field names. A null
     * argument fails here instead of later in equals or hashCode.
     */
    public Polyline(String typename, List<List<Double>> coordinates) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public l marshaller() {
      return new l() {
        @Override
        public void a(n writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], coordinates, new n.b_2() {
            @Override
            public void a(Object item, n.a_2 listItemWriter) {
              listItemWriter.a(item);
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
      if (o instanceof Polyline) {
        Polyline that = (Polyline) o;
        return this.typename.equals(that.typename)
         && this.coordinates.equals(that.coordinates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash at once. That is harmless because the result is
      // deterministic and both write the same value.
      if (!hashCodeComputed) {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing. For example, after
        // the first field h is 1000003 ^ typename.hashCode(). Overflow wraps silently and is part
        // of the result.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= coordinates.hashCode();
        cachedHashCode = h;
        // This flag is set only after cachedHashCode is written. Because both are volatile, a
        // thread that sees the flag as true also sees the stored hash, so the two lines must not
        // be swapped.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // A race here can build the string twice, but both copies are equal, so the cache is still
      // consistent.
      if (cachedString == null) {
        StringBuilder sb = new StringBuilder("Polyline{")
          .append("__typename=").append(typename).append(", ")
          .append("coordinates=").append(coordinates)
          .append("}");
        cachedString = sb.toString();
      }
      return cachedString;
    }

    public static final class PolylineMapper implements d.c.a.f.k<Polyline> {
      @Override
      public Polyline a(m reader) {
        // This cast assumes the reader is a d_2. Any other m implementation throws
        // ClassCastException here.
        d_2 jsonReader = (d_2) reader;
        final String typename = jsonReader.d(FIELDS[0]);
        // Each coordinate is itself read as a nested list of doubles.
        final List<List<Double>> coordinates = jsonReader.a(FIELDS[1], new m.c_2() {
          @Override
          public Object a(m.b_2 listItemReader) {
            return ((d_2.a_2) listItemReader).a(new m.c_2() {
              @Override
              public Object a(m.b_2 listItemReader) {
                return ((d_2.a_2) listItemReader).a();
              }
            });
          }
        });
        return new Polyline(typename, coordinates);
      }
    }
  }

  public static class Route {
    /**
     * Entries are positional, as in Polyline. Only remaining_duration has the true flag, which
     * matches the one argument the constructor lets be null.
     */
    public static final j_2[] FIELDS = new j_2[] {
      j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      j_2.c("distance", "distance", null, false, Collections.emptyList()),
      j_2.c("duration", "duration", null, false, Collections.emptyList()),
      j_2.c("remaining_duration", "remaining_duration", null, true, Collections.emptyList()),
      j_2.f("start_address", "start_address", null, false, Collections.emptyList()),
      j_2.f("end_address", "end_address", null, false, Collections.emptyList()),
      j_2.e("polyline", "polyline", null, false, Collections.emptyList())
    };

    public final String typename;

    public final int distance;

    public final int duration;

    /**
     * This is boxed because remaining_duration may be absent. distance and duration are primitives
     * and so can never be null.
     */
    public final Integer remainingDuration;

    public final String startAddress;

    public final String endAddress;

    public final Polyline polyline;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    /**
     * remainingDuration is the only reference argument that is not null-checked.
     */
    public Route(String typename, int distance, int duration, Integer remainingDuration,
        String startAddress, String endAddress, Polyline polyline) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      this.distance = distance;
      this.duration = duration;
      this.remainingDuration = remainingDuration;
      a.a.a.a.a_2.b(startAddress, "start_address == null");
      this.startAddress = startAddress;
      a.a.a.a.a_2.b(endAddress, "end_address == null");
      this.endAddress = endAddress;
      a.a.a.a.a_2.b(polyline, "polyline == null");
      this.polyline = polyline;
    }

    public l marshaller() {
      return new l() {
        @Override
        public void a(n writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], distance);
          writer.a(FIELDS[2], duration);
          // May write null, because this field is the nullable entry in FIELDS.
          writer.a(FIELDS[3], remainingDuration);
          writer.a(FIELDS[4], startAddress);
          writer.a(FIELDS[5], endAddress);
          writer.a(FIELDS[6], polyline.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Route) {
        Route that = (Route) o;
        // Only remainingDuration needs the null-safe comparison. The other reference fields are
        // guaranteed non-null by the constructor.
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
        // A null remainingDuration contributes 0, so null and a value whose hash is 0 mix in the
        // same way.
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

    public static final class RouteMapper implements d.c.a.f.k<Route> {
      /**
       * One child mapper is created per RouteMapper and reused for every nested polyline it reads.
       */
      public final Polyline.PolylineMapper polylineMapper = new Polyline.PolylineMapper();

      @Override
      public Route a(m reader) {
        d_2 jsonReader = (d_2) reader;
        final String typename = jsonReader.d(FIELDS[0]);
        final int distance = jsonReader.c(FIELDS[1]);
        final int duration = jsonReader.c(FIELDS[2]);
        final Integer remainingDuration = jsonReader.c(FIELDS[3]);
        final String startAddress = jsonReader.d(FIELDS[4]);
        final String endAddress = jsonReader.d(FIELDS[5]);
        // The nested object is read through a callback into polylineMapper, which is handed the
        // nested object's reader.
        final Polyline polyline = (Polyline) jsonReader.a(FIELDS[6], new m.d_2() {
          @Override
          public Object a(m reader) {
            return polylineMapper.a(reader);
          }
        });
        return new Route(typename, distance, duration, remainingDuration, startAddress, endAddress, polyline);
      }
    }
  }

  public static class Estimate {
    /**
     * arrive_at is declared with the AWSDATETIME custom type. In this class its value is only kept
     * and compared as a String, never parsed.
     */
    public static final j_2[] FIELDS = new j_2[] {
      j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      j_2.a("arrive_at", "arrive_at", null, false, Types.CustomType.AWSDATETIME, Collections.emptyList()),
      j_2.a("reroutes_exceeded", "reroutes_exceeded", null, false, Collections.emptyList()),
      j_2.e("route", "route", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String arriveAt;

    public final boolean reroutesExceeded;

    public final Route route;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public Estimate(String typename, String arriveAt, boolean reroutesExceeded,
        Route route) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(arriveAt, "arrive_at == null");
      this.arriveAt = arriveAt;
      this.reroutesExceeded = reroutesExceeded;
      a.a.a.a.a_2.b(route, "route == null");
      this.route = route;
    }

    public l marshaller() {
      return new l() {
        @Override
        public void a(n writer) {
          writer.a(FIELDS[0], typename);
          // The cast to j_2.c_2 selects the custom-type overload of the writer. Without it, Java's
          // static overload resolution would pick the plain-field variant.
          writer.a((j_2.c_2) FIELDS[1], arriveAt);
          writer.a(FIELDS[2], reroutesExceeded);
          writer.a(FIELDS[3], route.marshaller());
        }
      };
    }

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
        // Boolean.hashCode() yields 1231 for true and 1237 for false.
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

    public static final class EstimateMapper implements d.c.a.f.k<Estimate> {
      public final Route.RouteMapper routeMapper = new Route.RouteMapper();

      @Override
      public Estimate a(m reader) {
        d_2 jsonReader = (d_2) reader;
        final String typename = jsonReader.d(FIELDS[0]);
        // Custom-type fields are read as Object through the c_2 overload, then cast to String.
        final String arriveAt = (String) jsonReader.a((j_2.c_2) FIELDS[1]);
        final boolean reroutesExceeded = jsonReader.a(FIELDS[2]);
        final Route route = (Route) jsonReader.a(FIELDS[3], new m.d_2() {
          @Override
          public Object a(m reader) {
            return routeMapper.a(reader);
          }
        });
        return new Estimate(typename, arriveAt, reroutesExceeded, route);
      }
    }
  }

  public static class PointGeometry {
    public static final j_2[] FIELDS = new j_2[] {
      j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Unlike Polyline, this is a flat list, so the mapper reads each item directly as a double
     * instead of as an inner list.
     */
    public final List<Double> coordinates;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public PointGeometry(String typename, List<Double> coordinates) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(coordinates, "coordinates == null");
      this.coordinates = coordinates;
    }

    public l marshaller() {
      return new l() {
        @Override
        public void a(n writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], coordinates, new n.b_2() {
            @Override
            public void a(Object item, n.a_2 listItemWriter) {
              listItemWriter.a(item);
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

    public static final class PointGeometryMapper implements d.c.a.f.k<PointGeometry> {
      @Override
      public PointGeometry a(m reader) {
        d_2 jsonReader = (d_2) reader;
        final String typename = jsonReader.d(FIELDS[0]);
        final List<Double> coordinates = jsonReader.a(FIELDS[1], new m.c_2() {
          @Override
          public Object a(m.b_2 listItemReader) {
            return ((d_2.a_2) listItemReader).a();
          }
        });
        return new PointGeometry(typename, coordinates);
      }
    }
  }

  public static class Geofence {
    /**
     * metadata (AWSJSON), arrived_at and exited_at (AWSDATETIME) have the true flag and are the
     * only references the constructor lets be null. All three custom-type entries need the j_2.c_2
     * cast when read or written.
     */
    public static final j_2[] FIELDS = new j_2[] {
      j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      j_2.f("geofence_id", "geofence_id", null, false, Collections.emptyList()),
      j_2.a("metadata", "metadata", null, true, Types.CustomType.AWSJSON, Collections.emptyList()),
      j_2.e("geometry", "geometry", null, false, Collections.emptyList()),
      j_2.c("radius", "radius", null, false, Collections.emptyList()),
      j_2.a("arrived_at", "arrived_at", null, true, Types.CustomType.AWSDATETIME, Collections.emptyList()),
      j_2.a("exited_at", "exited_at", null, true, Types.CustomType.AWSDATETIME, Collections.emptyList())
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
     * geofenceId and geometry are required. metadata, arrivedAt and exitedAt may be null, and
     * radius is a primitive int.
     */
    public Geofence(String typename, String geofenceId, String metadata,
        PointGeometry geometry, int radius, String arrivedAt,
        String exitedAt) {
      a.a.a.a.a_2.b(typename, "__typename == null");
      this.typename = typename;
      a.a.a.a.a_2.b(geofenceId, "geofence_id == null");
      this.geofenceId = geofenceId;
      this.metadata = metadata;
      a.a.a.a.a_2.b(geometry, "geometry == null");
      this.geometry = geometry;
      this.radius = radius;
      this.arrivedAt = arrivedAt;
      this.exitedAt = exitedAt;
    }

    public l marshaller() {
      return new l() {
        @Override
        public void a(n writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], geofenceId);
          // Each custom-type field goes through the c_2 overload, and a null value is passed
          // through as is.
          writer.a((j_2.c_2) FIELDS[2], metadata);
          writer.a(FIELDS[3], geometry.marshaller());
          writer.a(FIELDS[4], radius);
          writer.a((j_2.c_2) FIELDS[5], arrivedAt);
          writer.a((j_2.c_2) FIELDS[6], exitedAt);
        }
      };
    }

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

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= geofenceId.hashCode();
        h *= 1000003;
        // Each nullable field contributes 0 when absent, matching the null-safe checks in equals.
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

    public static final class GeofenceMapper implements d.c.a.f.k<Geofence> {
      public final PointGeometry.PointGeometryMapper geometryMapper = new PointGeometry.PointGeometryMapper();

      @Override
      public Geofence a(m reader) {
        d_2 jsonReader = (d_2) reader;
        final String typename = jsonReader.d(FIELDS[0]);
        final String geofenceId = jsonReader.d(FIELDS[1]);
        // metadata stays as the raw AWSJSON string and is not parsed here.
        final String metadata = (String) jsonReader.a((j_2.c_2) FIELDS[2]);
        final PointGeometry geometry = (PointGeometry) jsonReader.a(FIELDS[3], new m.d_2() {
          @Override
          public Object a(m reader) {
            return geometryMapper.a(reader);
          }
        });
        final int radius = jsonReader.c(FIELDS[4]);
        final String arrivedAt = (String) jsonReader.a((j_2.c_2) FIELDS[5]);
        final String exitedAt = (String) jsonReader.a((j_2.c_2) FIELDS[6]);
        return new Geofence(typename, geofenceId, metadata, geometry, radius, arrivedAt, exitedAt);
      }
    }
  }

}
