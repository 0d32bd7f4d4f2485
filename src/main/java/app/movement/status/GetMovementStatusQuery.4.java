package app.movement.status;

import java.util.Collections;
import java.util.List;

/**
 * Generated-style response model for the GetMovementStatus operation. Each nested class is an
 * immutable value built by its Mapper from a response reader.
 */
public final class GetMovementStatusQuery implements d.c.a.f.h_2 {
    /**
     * The operation name is a fixed constant and carries no variables.
     */
    public static final d.c.a.f.g_2 OPERATION_NAME = new d.c.a.f.g_2() {
        @Override
        public String name() {
            return "GetMovementStatus";
        }
    };
    public final Variables variables;

    /**
     * Geometry under the exit location. It has the same shape as Geometry3, but the two are
     * separate types, so equals never matches one against the other.
     */
    public static class Geometry4 {
        /**
         * Field order matters. The marshaller and the Mapper both index this array by position, so
         * reordering entries without updating those indexes pairs names with the wrong values.
         */
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
        };

        /**
         * Lazily built toString result. A race between threads only builds the same string twice,
         * because every field it reads is final.
         */
        public volatile String stringCache;

        public volatile int hashCodeCache;

        /**
         * Volatile flag that guards hashCodeCache. It must be set only after the cache is written.
         */
        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final List<Double> coordinates;

        /**
         * Both values are required. A null value fails the check, with the response name in the
         * message.
         */
        public Geometry4(String typename, List<Double> coordinates) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        /**
         * Writes __typename and then the coordinates list in the same order as fields. The writer
         * must be the concrete response writer type, or the cast throws ClassCastException.
         */
        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(fields[0], typename);
                    // Each coordinate is passed to the list item writer unchanged, one entry per
                    // list element.
                    responseWriter.a(fields[1], coordinates, new d.c.a.f.n.b_2() {
                        @Override
                        public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
                            ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(item);
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Geometry4) {
                Geometry4 that = (Geometry4) o;
                // Only fields of the same class are compared. The coordinate lists are compared
                // element by element through List.equals.
                return this.typename.equals(that.typename) && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed at most once per thread that sees the flag unset. Concurrent first calls
            // compute the same value, since the inputs are final.
            if (!hashCodeCalculated) {
                // Start at 1, then for each field multiply by 1000003 and XOR in the field's hash,
                // with int overflow wrapping. If both field hashes were 0, the result would be
                // 1000003 * 1000003 wrapped to -721379959.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= coordinates.hashCode();
                // The cache is written before the flag. A reader that sees the flag true through
                // the volatile read also sees this value. Swapping the two lines could expose a
                // stale 0.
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

        /**
         * Reads the fields in array order. Each coordinate comes from the list item reader as a
         * raw value and is collected into the List<Double>.
         */
        public static final class Mapper implements d.c.a.f.k<Geometry4> {
            @Override
            public Geometry4 a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                return new Geometry4(responseReader.d(fields[0]), responseReader.a(fields[1], new d.c.a.f.m.c_2() {
                    @Override
                    public Object a(d.c.a.f.m.b_2 listItemReader) {
                        return ((d.c.a.k.o.d_2.a_2) listItemReader).a();
                    }
                }));
            }
        }
    }

    /**
     * Location of an exit. It is identical in shape to Location1, but it holds a Geometry4 rather
     * than a Geometry3.
     */
    public static class Location2 {
        /**
         * recorded_at is declared with the AWSDATETIME custom type. It is read and written through
         * the custom-field overloads, yet it is kept here as a String.
         */
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.a("recorded_at", "recorded_at", null, false, ApiTypes.CustomType.AWSDATETIME, Collections.emptyList()),
                d.c.a.f.j_2.e("geometry", "geometry", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final String recordedAt;

        public final Geometry4 geometry;

        public Location2(String typename, String recordedAt, Geometry4 geometry) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
            a.a.a.a.a_2.b(geometry, "geometry == null");
            this.geometry = geometry;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(fields[0], typename);
                    // The cast selects the custom-scalar write overload for recorded_at. Without
                    // it, the plain field overload would be used.
                    responseWriter.a((d.c.a.f.j_2.c_2) fields[1], recordedAt);
                    responseWriter.a(fields[2], geometry.marshaller());
                }
            };
        }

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

        public static final class Mapper implements d.c.a.f.k<Location2> {
            /**
             * A single nested mapper per Mapper instance is reused for every geometry it reads.
             */
            public final Geometry4.Mapper geometry4FieldMapper = new Geometry4.Mapper();

            @Override
            public Location2 a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                // The arguments are evaluated left to right, so the reader sees __typename,
                // recorded_at and geometry in field order. The Object results are cast to the
                // types the fields declare.
                return new Location2(responseReader.d(fields[0]), (String) responseReader.a((d.c.a.f.j_2.c_2) fields[1]), (Geometry4) responseReader.a(fields[2], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return geometry4FieldMapper.a(source);
                    }
                }));
            }
        }
    }

    /**
     * Exit data for a geofence visit. Unlike arrival, it is optional in AsGeofenceMarkerData.
     */
    public static class Exit {
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("location", "location", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final Location2 location;

        /**
         * Both values are required. The location must itself be fully populated, because Location2
         * rejects nulls.
         */
        public Exit(String typename, Location2 location) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(location, "location == null");
            this.location = location;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(fields[0], typename);
                    responseWriter.a(fields[1], location.marshaller());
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

        public static final class Mapper implements d.c.a.f.k<Exit> {
            public final Location2.Mapper location2FieldMapper = new Location2.Mapper();

            @Override
            public Exit a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                return new Exit(responseReader.d(fields[0]), (Location2) responseReader.a(fields[1], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return location2FieldMapper.a(source);
                    }
                }));
            }
        }
    }

    /**
     * Geometry under the arrival location. It is structurally the same as Geometry4 and follows
     * the same rules.
     */
    public static class Geometry3 {
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final List<Double> coordinates;

        public Geometry3(String typename, List<Double> coordinates) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(fields[0], typename);
                    responseWriter.a(fields[1], coordinates, new d.c.a.f.n.b_2() {
                        @Override
                        public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
                            ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(item);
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

        public static final class Mapper implements d.c.a.f.k<Geometry3> {
            @Override
            public Geometry3 a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                return new Geometry3(responseReader.d(fields[0]), responseReader.a(fields[1], new d.c.a.f.m.c_2() {
                    @Override
                    public Object a(d.c.a.f.m.b_2 listItemReader) {
                        return ((d.c.a.k.o.d_2.a_2) listItemReader).a();
                    }
                }));
            }
        }
    }

    /**
     * Location of an arrival. It pairs recorded_at with a Geometry3 and otherwise follows
     * Location2.
     */
    public static class Location1 {
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.a("recorded_at", "recorded_at", null, false, ApiTypes.CustomType.AWSDATETIME, Collections.emptyList()),
                d.c.a.f.j_2.e("geometry", "geometry", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final String recordedAt;

        public final Geometry3 geometry;

        public Location1(String typename, String recordedAt, Geometry3 geometry) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
            a.a.a.a.a_2.b(geometry, "geometry == null");
            this.geometry = geometry;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(fields[0], typename);
                    responseWriter.a((d.c.a.f.j_2.c_2) fields[1], recordedAt);
                    responseWriter.a(fields[2], geometry.marshaller());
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

        public static final class Mapper implements d.c.a.f.k<Location1> {
            public final Geometry3.Mapper geometry3FieldMapper = new Geometry3.Mapper();

            @Override
            public Location1 a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                return new Location1(responseReader.d(fields[0]), (String) responseReader.a((d.c.a.f.j_2.c_2) fields[1]), (Geometry3) responseReader.a(fields[2], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return geometry3FieldMapper.a(source);
                    }
                }));
            }
        }
    }

    /**
     * Arrival data for a geofence visit. It is always required by AsGeofenceMarkerData.
     */
    public static class Arrival {
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("location", "location", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        public final Location1 location;

        public Arrival(String typename, Location1 location) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(location, "location == null");
            this.location = location;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(fields[0], typename);
                    responseWriter.a(fields[1], location.marshaller());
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

        public static final class Mapper implements d.c.a.f.k<Arrival> {
            public final Location1.Mapper location1FieldMapper = new Location1.Mapper();

            @Override
            public Arrival a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                return new Arrival(responseReader.d(fields[0]), (Location1) responseReader.a(fields[1], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return location1FieldMapper.a(source);
                    }
                }));
            }
        }
    }

    /**
     * One typed variant of marker data, holding the geofence visit with its arrival, optional
     * exit, geofence and route.
     */
    public static class AsGeofenceMarkerData {
        /**
         * The second entry maps the response key geofence_visit_duration from the schema field
         * duration. Entries 1 and 3 are the only optional ones, and the constructor skips the null
         * check for exactly those.
         */
        public static final d.c.a.f.j_2[] fields = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.c("geofence_visit_duration", "duration", null, true, Collections.emptyList()),
                d.c.a.f.j_2.e("arrival", "arrival", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("exit", "exit", null, true, Collections.emptyList()),
                d.c.a.f.j_2.e("geofence", "geofence", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("route_to", "route_to", null, false, Collections.emptyList())
        };

        public volatile String stringCache;

        public volatile int hashCodeCache;

        public volatile boolean hashCodeCalculated;

        public final String typename;

        /**
         * Null when the response has no duration. equals, hashCode and toString all accept null
         * here.
         */
        public final Integer geofenceVisitDuration;

        public final Arrival arrival;

        /**
         * May be null. A null exit hashes as 0 and equals only another null exit.
         */
        public final Exit exit;

        public final Geofence2 geofence;

        public final RouteTo routeTo;

        /**
         * typename, arrival, geofence and routeTo must be non-null. geofenceVisitDuration and exit
         * may be null.
         */
        public AsGeofenceMarkerData(String typename, Integer geofenceVisitDuration, Arrival arrival, Exit exit, Geofence2 geofence, RouteTo routeTo) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            this.geofenceVisitDuration = geofenceVisitDuration;
            a.a.a.a.a_2.b(arrival, "arrival == null");
            this.arrival = arrival;
            this.exit = exit;
            a.a.a.a.a_2.b(geofence, "geofence == null");
            this.geofence = geofence;
            a.a.a.a.a_2.b(routeTo, "route_to == null");
            this.routeTo = routeTo;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof AsGeofenceMarkerData) {
                AsGeofenceMarkerData that = (AsGeofenceMarkerData) o;
                // Null-safe comparison applies only to the two optional fields. The required
                // fields are dereferenced directly, which relies on the constructor checks.
                return this.typename.equals(that.typename) && ((this.geofenceVisitDuration == null) ? (that.geofenceVisitDuration == null) : this.geofenceVisitDuration.equals(that.geofenceVisitDuration)) && this.arrival.equals(that.arrival) && ((this.exit == null) ? (that.exit == null) : this.exit.equals(that.exit)) && this.geofence.equals(that.geofence) && this.routeTo.equals(that.routeTo);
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
                // A null duration contributes 0 before the next multiply, so it still shifts the
                // position of later fields.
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
         * The nested mappers are created once per Mapper and shared by every read it performs.
         */
        public static final class Mapper implements d.c.a.f.k<AsGeofenceMarkerData> {
            public final Arrival.Mapper arrivalFieldMapper = new Arrival.Mapper();

            public final Exit.Mapper exitFieldMapper = new Exit.Mapper();

            public final Geofence2.Mapper geofenceFieldMapper = new Geofence2.Mapper();

            public final RouteTo.Mapper routeToFieldMapper = new RouteTo.Mapper();

            @Override
            public AsGeofenceMarkerData a(d.c.a.f.m source) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) source;
                // The arguments are read in the order of fields, 0 through 5. Each nested object
                // is built by its own mapper, and the result is cast to the declared type. The
                // duration is read as an Integer through the reader's integer accessor.
                return new AsGeofenceMarkerData(responseReader.d(fields[0]), responseReader.c(fields[1]), (Arrival) responseReader.a(fields[2], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return arrivalFieldMapper.a(source);
                    }
                }), (Exit) responseReader.a(fields[3], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return exitFieldMapper.a(source);
                    }
                }), (Geofence2) responseReader.a(fields[4], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return geofenceFieldMapper.a(source);
                    }
                }), (RouteTo) responseReader.a(fields[5], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m source) {
                        return routeToFieldMapper.a(source);
                    }
                }));
            }
        }
    }
}
