package app.movement.status;

import app.common.util.Checks;
import app.trip.ActivityType;
import app.trip.CustomType;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Collections;
import java.util.List;

/**
 * Apollo query type for the "GetMovementStatus" operation. Each nested class is an immutable value
 * read from the response through its own mapper.
 */
public final class GetMovementStatusQuery implements Query {
    /**
     * Shared across instances; name() always returns the fixed operation name "GetMovementStatus".
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetMovementStatus";
        }
    };

    public final Variables variables;

    public static class Start {
        /**
         * Mappers and marshallers access these entries by index (FIELDS[0], FIELDS[1], ...), so
         * reordering the array means updating every indexed read and write. The boolean argument
         * marks a field as optional: only location may be absent here.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("recorded_at", "recorded_at", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final String recorded_at;

        public final Location4 location;

        /**
         * Filled on the first toString() call. Because every field is final, the cached text stays
         * valid for the object's lifetime.
         */
        public volatile String $toString;

        public volatile int $hashCode;

        /**
         * Set only after $hashCode has been written. Both fields are volatile, so a thread that
         * sees true also sees the finished hash.
         */
        public volatile boolean $hashCodeMemoized;

        /**
         * __typename and recorded_at are required and rejected when null; location is optional and
         * stored as given, null included.
         */
        public Start(String __typename, String recorded_at,
                     Location4 location) {
            Checks.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Checks.checkNotNull(recorded_at, "recorded_at == null");
            this.recorded_at = recorded_at;
            this.location = location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], recorded_at);
                    // An absent location is written as a JSON null rather than being skipped.
                    writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Start) {
                Start that = (Start) o;
                // The required fields are compared directly. The optional location counts as equal
                // when both sides are null.
                return this.__typename.equals(that.__typename)
                        && this.recorded_at.equals(that.recorded_at)
                        && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads may race to compute the hash. Both get the same value from the final
            // fields, so the duplicate work does no harm.
            if (!$hashCodeMemoized) {
                // Each step multiplies by 1000003 and XORs in the next field, with int overflow
                // wrapping silently. For example, the first step gives 1 * 1000003 = 1000003,
                // which is then XORed with __typename.hashCode(). A null field contributes 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= recorded_at.hashCode();
                h *= 1000003;
                h ^= (location == null) ? 0 : location.hashCode();
                // The hash must be stored before the flag is set, or another thread could read a
                // stale 0 while the flag reads true.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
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

        /**
         * Holds one nested mapper for the life of this mapper and reuses it for every Start it
         * reads.
         */
        public static final class StartMapper implements ResponseFieldMapper<Start> {
            public final Location4.Mapper location4FieldMapper = new Location4.Mapper();

            @Override
            public Start map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String recorded_at = reader.readString(FIELDS[1]);
                // readObject yields null when the response has no location, which the constructor
                // accepts.
                final Location4 location = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Location4>() {
                    @Override
                    public Location4 read(ResponseReader reader) {
                        return location4FieldMapper.map(reader);
                    }
                });
                return new Start(__typename, recorded_at, location);
            }
        }
    }

    public static class AsDeviceStatusMarkerData {
        /**
         * The nullability here mirrors the constructor. distance, reason and activity may be
         * absent; duration, value, start and end must be present.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activity", "activity", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("start", "start", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("end", "end", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final Integer distance;

        /**
         * Kept as a primitive because the field is non-optional, so it can never hold null.
         */
        public final int duration;

        public final String reason;

        public final String value;

        /**
         * Stored as an enum even though the response carries activity as a string; see the
         * mapper's conversion.
         */
        public final ActivityType activity;

        public final Start start;

        public final End end;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * The checks run in field order. The first null among __typename, value, start or end
         * fails construction before the later fields are assigned.
         */
        public AsDeviceStatusMarkerData(String __typename, Integer distance,
                                        int duration, String reason, String value, ActivityType activity,
                                        Start start, End end) {
            Checks.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.distance = distance;
            this.duration = duration;
            this.reason = reason;
            Checks.checkNotNull(value, "value == null");
            this.value = value;
            this.activity = activity;
            Checks.checkNotNull(start, "start == null");
            this.start = start;
            Checks.checkNotNull(end, "end == null");
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsDeviceStatusMarkerData) {
                AsDeviceStatusMarkerData that = (AsDeviceStatusMarkerData) o;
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
                // duration is already an int, so it is mixed into the hash directly without
                // calling hashCode().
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

        @Override
        public String toString() {
            if ($toString == null) {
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

        public static final class AsDeviceStatusMarkerDataMapper implements ResponseFieldMapper<AsDeviceStatusMarkerData> {
            public final Start.StartMapper startFieldMapper = new Start.StartMapper();
            public final End.Mapper endFieldMapper = new End.Mapper();

            @Override
            public AsDeviceStatusMarkerData map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final Integer distance = reader.readInt(FIELDS[1]);
                // readInt returns an Integer. If the response lacks duration, unboxing it into
                // this int throws NullPointerException.
                final int duration = reader.readInt(FIELDS[2]);
                final String reason = reader.readString(FIELDS[3]);
                final String value = reader.readString(FIELDS[4]);
                // Read as a raw string here, then converted to ActivityType when the object is
                // built.
                final String activity = reader.readString(FIELDS[5]);
                final Start start = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Start>() {
                    @Override
                    public Start read(ResponseReader reader) {
                        return startFieldMapper.map(reader);
                    }
                });
                final End end = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<End>() {
                    @Override
                    public End read(ResponseReader reader) {
                        return endFieldMapper.map(reader);
                    }
                });
                // valueOf needs an exact constant name. Any other non-null string throws
                // IllegalArgumentException and aborts the whole mapping. A missing activity maps
                // to null instead.
                return new AsDeviceStatusMarkerData(__typename, distance, duration, reason, value, activity != null ? ActivityType.valueOf(activity) : null, start, end);
            }
        }
    }

    /**
     * Holds a __typename and a required list of doubles. It is a separate type from Location3,
     * even though the two have the same shape.
     */
    public static class Geometry2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final List<Double> coordinates;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public Geometry2(String __typename, List<Double> coordinates) {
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
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            // The list holds only Doubles, as built by GeometryMapper, so this
                            // cast relies on that element type.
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
                // List equality depends on order, so the same numbers in a different order make
                // the objects unequal.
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

        public static final class GeometryMapper implements ResponseFieldMapper<Geometry2> {
            @Override
            public Geometry2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Each list element is read as a double; the list itself must be present, or the
                // constructor rejects the null.
                final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
                    @Override
                    public Double read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                });
                return new Geometry2(__typename, coordinates);
            }
        }
    }

    /**
     * recorded_at is declared as the AWSDATETIME custom type, but it is kept here as its String
     * form.
     */
    public static class StartLocation2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("geometry", "geometry", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final String recorded_at;

        public final Geometry2 geometry;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public StartLocation2(String __typename, String recorded_at,
                              Geometry2 geometry) {
            Checks.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Checks.checkNotNull(recorded_at, "recorded_at == null");
            this.recorded_at = recorded_at;
            Checks.checkNotNull(geometry, "geometry == null");
            this.geometry = geometry;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // The cast is valid only because FIELDS[1] is built with forCustomType.
                    // Changing that entry to a plain string field would make this cast fail.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recorded_at);
                    writer.writeObject(FIELDS[2], geometry.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StartLocation2) {
                StartLocation2 that = (StartLocation2) o;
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

        public static final class StartLocationMapper implements ResponseFieldMapper<StartLocation2> {
            public final Geometry2.GeometryMapper geometry2FieldMapper = new Geometry2.GeometryMapper();

            @Override
            public StartLocation2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Depends on FIELDS[1] being a custom-type field, in the same way as the
                // marshaller above.
                final String recorded_at = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final Geometry2 geometry = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Geometry2>() {
                    @Override
                    public Geometry2 read(ResponseReader reader) {
                        return geometry2FieldMapper.map(reader);
                    }
                });
                return new StartLocation2(__typename, recorded_at, geometry);
            }
        }
    }

    public static class RouteTo2 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("distance", "distance", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("start_location", "start_location", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final int duration;

        public final int distance;

        public final StartLocation2 start_location;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * duration and distance are non-optional, so both are primitives and both always take part
         * in equals and the hash.
         */
        public RouteTo2(String __typename, int duration, int distance,
                       StartLocation2 start_location) {
            Checks.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.duration = duration;
            this.distance = distance;
            Checks.checkNotNull(start_location, "start_location == null");
            this.start_location = start_location;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeInt(FIELDS[1], duration);
                    writer.writeInt(FIELDS[2], distance);
                    writer.writeObject(FIELDS[3], start_location.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RouteTo2) {
                RouteTo2 that = (RouteTo2) o;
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

        public static final class RouteToMapper implements ResponseFieldMapper<RouteTo2> {
            public final StartLocation2.StartLocationMapper startLocation2FieldMapper = new StartLocation2.StartLocationMapper();

            @Override
            public RouteTo2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // A missing duration or distance fails here when the Integer from readInt is
                // unboxed into an int.
                final int duration = reader.readInt(FIELDS[1]);
                final int distance = reader.readInt(FIELDS[2]);
                final StartLocation2 start_location = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<StartLocation2>() {
                    @Override
                    public StartLocation2 read(ResponseReader reader) {
                        return startLocation2FieldMapper.map(reader);
                    }
                });
                return new RouteTo2(__typename, duration, distance, start_location);
            }
        }
    }

    /**
     * Shares Geometry2's fields and logic but is a distinct type, so values of the two classes are
     * never interchangeable.
     */
    public static class Location3 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("coordinates", "coordinates", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String __typename;

        public final List<Double> coordinates;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public Location3(String __typename, List<Double> coordinates) {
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
            // The instanceof check means a Location3 never equals a Geometry2, even when both
            // carry the same __typename and coordinates.
            if (o instanceof Location3) {
                Location3 that = (Location3) o;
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

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Location3{"
                        + "__typename=" + __typename + ", "
                        + "coordinates=" + coordinates
                        + "}";
            }
            return $toString;
        }

        public static final class LocationMapper implements ResponseFieldMapper<Location3> {
            @Override
            public Location3 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final List<Double> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<Double>() {
                    @Override
                    public Double read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                });
                return new Location3(__typename, coordinates);
            }
        }
    }

}
