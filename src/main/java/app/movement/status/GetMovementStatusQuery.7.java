package app.movement.status;

import app.trip.CustomType;
import app.trip.TripStatus;
import java.util.Collections;
import java.util.List;

/**
 * Response model for the GetMovementStatus operation. Each nested type pairs a FIELDS list with a
 * marshaller and a Mapper that walk it by index.
 */
public final class GetMovementStatusQuery implements d.c.a.f.h_2 {
    public static final d.c.a.f.g_2 operationName = new d.c.a.f.g_2() {
        @Override
        public String name() {
            return "GetMovementStatus";
        }
    };

    public final Variables variables;

    public static class Geometry1 {
        /**
         * The marshaller and Mapper address these entries by position, so reordering or inserting
         * an entry shifts every later index and writes or reads the wrong field.
         */
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.d("coordinates", "coordinates", null, false, Collections.emptyList())
        };

        /**
         * Filled lazily by toString. A race can build the string twice, which is harmless because
         * every field it reads is final.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * Set only after cachedHashCode is written, so a thread that sees true through this
         * volatile also sees the finished hash.
         */
        public volatile boolean hashCodeComputed;

        public final String typename;

        /**
         * Kept in list order. Equals and hashCode follow List semantics, so the same numbers in
         * another order compare unequal.
         */
        public final List<Double> coordinates;

        /**
         * Both fields are required, and a null fails the check before anything is assigned.
         */
        public Geometry1(String typename, List<Double> coordinates) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(coordinates, "coordinates == null");
            this.coordinates = coordinates;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    // The writer must be this concrete type; any other implementation fails here
                    // with a ClassCastException.
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(Geometry1.FIELDS[0], Geometry1.this.typename);
                    // Each coordinate is handed to the list-item writer unchanged.
                    responseWriter.a(Geometry1.FIELDS[1], Geometry1.this.coordinates, new d.c.a.f.n.b_2() {
                        @Override
                        public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
                            ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(item);
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Geometry1) {
                Geometry1 that = (Geometry1) obj;
                // typename is part of equality, so two objects with the same data but a different
                // __typename are unequal. This must compare exactly the fields that hashCode
                // mixes.
                return this.typename.equals(that.typename)
                        && this.coordinates.equals(that.coordinates);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow
                // wrapping. Starting from h = 1, the first step gives 1000003 ^
                // typename.hashCode().
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.coordinates.hashCode();
                // The hash is stored before the flag is set; swapping these two lines would let
                // another thread see the flag and read a stale 0.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Geometry1{" +
                        "__typename=" + this.typename +
                        ", coordinates=" + this.coordinates +
                        "}";
            }
            return this.cachedToString;
        }

        /**
         * Reads fields in FIELDS order and builds the object through the constructor. A required
         * field missing from the response therefore fails its null check there.
         */
        public static final class Mapper implements d.c.a.f.k<Geometry1> {
            @Override
            public Geometry1 a(d.c.a.f.m reader) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) reader;
                String typename = responseReader.d(Geometry1.FIELDS[0]);
                List coordinates = responseReader.a(Geometry1.FIELDS[1], new d.c.a.f.m.c_2() {
                    @Override
                    public Object a(d.c.a.f.m.b_2 listItemReader) {
                        return ((d.c.a.k.o.d_2.a_2) listItemReader).a();
                    }
                });
                return new Geometry1(typename, coordinates);
            }
        }
    }

    public static class Destination {
        /**
         * The fourth argument is true for exactly the fields the constructor lets be null, which
         * are address and the three timestamps. Keep the two in step when changing either.
         */
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("geometry", "geometry", null, false, Collections.emptyList()),
                d.c.a.f.j_2.c("radius", "radius", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("address", "address", null, true, Collections.emptyList()),
                d.c.a.f.j_2.a("scheduled_at", "scheduled_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
                d.c.a.f.j_2.a("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
                d.c.a.f.j_2.a("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList())
        };

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final Geometry1 geometry;

        public final int radius;

        public final String address;

        /**
         * Timestamps stay as the text received. Equals compares that text, so one instant written
         * in two formats compares unequal.
         */
        public final String scheduledAt;

        public final String arrivedAt;

        public final String exitedAt;

        /**
         * Typename and geometry are required; address and the timestamps may be null.
         */
        public Destination(String typename, Geometry1 geometry, int radius, String address, String scheduledAt,
                String arrivedAt, String exitedAt) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(geometry, "geometry == null");
            this.geometry = geometry;
            this.radius = radius;
            this.address = address;
            this.scheduledAt = scheduledAt;
            this.arrivedAt = arrivedAt;
            this.exitedAt = exitedAt;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(Destination.FIELDS[0], Destination.this.typename);
                    // Geometry is required, so it is marshalled without a null check, unlike the
                    // optional children of Trip.
                    responseWriter.a(Destination.FIELDS[1], Destination.this.geometry.marshaller());
                    // Radius is boxed because the writer takes an object value.
                    responseWriter.a(Destination.FIELDS[2], Integer.valueOf(Destination.this.radius));
                    responseWriter.a(Destination.FIELDS[3], Destination.this.address);
                    // The timestamp entries are cast to the custom-type descriptor so the value
                    // goes through the AWSDATETIME custom type.
                    responseWriter.a((d.c.a.f.j_2.c_2) Destination.FIELDS[4], Destination.this.scheduledAt);
                    responseWriter.a((d.c.a.f.j_2.c_2) Destination.FIELDS[5], Destination.this.arrivedAt);
                    responseWriter.a((d.c.a.f.j_2.c_2) Destination.FIELDS[6], Destination.this.exitedAt);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Destination) {
                Destination that = (Destination) obj;
                // Nullable fields are compared null-safely, and two nulls count as equal.
                return this.typename.equals(that.typename)
                        && this.geometry.equals(that.geometry)
                        && this.radius == that.radius
                        && (this.address == null ? that.address == null : this.address.equals(that.address))
                        && (this.scheduledAt == null ? that.scheduledAt == null : this.scheduledAt.equals(that.scheduledAt))
                        && (this.arrivedAt == null ? that.arrivedAt == null : this.arrivedAt.equals(that.arrivedAt))
                        && (this.exitedAt == null ? that.exitedAt == null : this.exitedAt.equals(that.exitedAt));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.geometry.hashCode();
                h *= 1000003;
                h ^= this.radius;
                h *= 1000003;
                // A null field contributes 0 before the next multiply, matching the null-safe
                // comparison in equals.
                h ^= (this.address == null) ? 0 : this.address.hashCode();
                h *= 1000003;
                h ^= (this.scheduledAt == null) ? 0 : this.scheduledAt.hashCode();
                h *= 1000003;
                h ^= (this.arrivedAt == null) ? 0 : this.arrivedAt.hashCode();
                h *= 1000003;
                h ^= (this.exitedAt == null) ? 0 : this.exitedAt.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Destination{" +
                        "__typename=" + this.typename +
                        ", geometry=" + this.geometry +
                        ", radius=" + this.radius +
                        ", address=" + this.address +
                        ", scheduled_at=" + this.scheduledAt +
                        ", arrived_at=" + this.arrivedAt +
                        ", exited_at=" + this.exitedAt +
                        "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Destination> {
            public final Geometry1.Mapper geometryMapper = new Geometry1.Mapper();

            @Override
            public Destination a(d.c.a.f.m reader) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) reader;
                String typename = responseReader.d(Destination.FIELDS[0]);
                Geometry1 geometry = (Geometry1) responseReader.a(Destination.FIELDS[1], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m objectReader) {
                        return Mapper.this.geometryMapper.a(objectReader);
                    }
                });
                int radius = responseReader.c(Destination.FIELDS[2]);
                String address = responseReader.d(Destination.FIELDS[3]);
                String scheduledAt = (String) responseReader.a((d.c.a.f.j_2.c_2) Destination.FIELDS[4]);
                String arrivedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) Destination.FIELDS[5]);
                String exitedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) Destination.FIELDS[6]);
                return new Destination(typename, geometry, radius, address, scheduledAt, arrivedAt, exitedAt);
            }
        }
    }

    public static class Views {
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("embed_url", "embed_url", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("share_url", "share_url", null, false, Collections.emptyList())
        };

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final String embedUrl;

        public final String shareUrl;

        /**
         * All three fields are required, and each check message names the response field.
         */
        public Views(String typename, String embedUrl, String shareUrl) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(embedUrl, "embed_url == null");
            this.embedUrl = embedUrl;
            a.a.a.a.a_2.b(shareUrl, "share_url == null");
            this.shareUrl = shareUrl;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(Views.FIELDS[0], Views.this.typename);
                    responseWriter.a(Views.FIELDS[1], Views.this.embedUrl);
                    responseWriter.a(Views.FIELDS[2], Views.this.shareUrl);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Views) {
                Views that = (Views) obj;
                return this.typename.equals(that.typename)
                        && this.embedUrl.equals(that.embedUrl)
                        && this.shareUrl.equals(that.shareUrl);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.embedUrl.hashCode();
                h *= 1000003;
                h ^= this.shareUrl.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Views{" +
                        "__typename=" + this.typename +
                        ", embed_url=" + this.embedUrl +
                        ", share_url=" + this.shareUrl +
                        "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Views> {
            @Override
            public Views a(d.c.a.f.m reader) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) reader;
                String typename = responseReader.d(Views.FIELDS[0]);
                String embedUrl = responseReader.d(Views.FIELDS[1]);
                String shareUrl = responseReader.d(Views.FIELDS[2]);
                return new Views(typename, embedUrl, shareUrl);
            }
        }
    }

    public static class Trip {
        /**
         * The fourth argument is true for exactly the fields the constructor accepts as null:
         * completed_at, metadata, destination, geofences, estimate and trip_summary. Keep the two
         * in step when changing either.
         */
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("trip_id", "trip_id", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("device_id", "device_id", null, false, Collections.emptyList()),
                d.c.a.f.j_2.a("started_at", "started_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
                d.c.a.f.j_2.a("completed_at", "completed_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
                d.c.a.f.j_2.a("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.emptyList()),
                d.c.a.f.j_2.f("status", "status", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("views", "views", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("destination", "destination", null, true, Collections.emptyList()),
                d.c.a.f.j_2.d("geofences", "geofences", null, true, Collections.emptyList()),
                d.c.a.f.j_2.e("estimate", "estimate", null, true, Collections.emptyList()),
                d.c.a.f.j_2.e("trip_summary", "trip_summary", null, true, Collections.emptyList())
        };

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public final String typename;

        public final String tripId;

        public final String deviceId;

        public final String startedAt;

        public final String completedAt;

        /**
         * Kept as raw AWSJSON text without parsing, so equality and hashing are over the exact
         * characters.
         */
        public final String metadata;

        public final TripStatus status;

        public final Views views;

        public final Destination destination;

        /**
         * Null and an empty list are different values here, and equals treats them as unequal.
         */
        public final List<Geofence> geofences;

        public final Estimate estimate;

        public final TripSummary tripSummary;

        /**
         * Typename, tripId, deviceId, startedAt, status and views are required; everything else
         * may be null.
         */
        public Trip(String typename, String tripId, String deviceId, String startedAt, String completedAt,
                String metadata, TripStatus status, Views views, Destination destination, List<Geofence> geofences,
                Estimate estimate, TripSummary tripSummary) {
            a.a.a.a.a_2.b(typename, "__typename == null");
            this.typename = typename;
            a.a.a.a.a_2.b(tripId, "trip_id == null");
            this.tripId = tripId;
            a.a.a.a.a_2.b(deviceId, "device_id == null");
            this.deviceId = deviceId;
            a.a.a.a.a_2.b(startedAt, "started_at == null");
            this.startedAt = startedAt;
            this.completedAt = completedAt;
            this.metadata = metadata;
            a.a.a.a.a_2.b(status, "status == null");
            this.status = status;
            a.a.a.a.a_2.b(views, "views == null");
            this.views = views;
            this.destination = destination;
            this.geofences = geofences;
            this.estimate = estimate;
            this.tripSummary = tripSummary;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    d.c.a.k.j.a.b_2 responseWriter = (d.c.a.k.j.a.b_2) writer;
                    responseWriter.a(Trip.FIELDS[0], Trip.this.typename);
                    responseWriter.a(Trip.FIELDS[1], Trip.this.tripId);
                    responseWriter.a(Trip.FIELDS[2], Trip.this.deviceId);
                    responseWriter.a((d.c.a.f.j_2.c_2) Trip.FIELDS[3], Trip.this.startedAt);
                    responseWriter.a((d.c.a.f.j_2.c_2) Trip.FIELDS[4], Trip.this.completedAt);
                    responseWriter.a((d.c.a.f.j_2.c_2) Trip.FIELDS[5], Trip.this.metadata);
                    // The enum is written by name(), which the Mapper turns back with
                    // TripStatus.valueOf, so both sides rely on the same constant spelling.
                    responseWriter.a(Trip.FIELDS[6], Trip.this.status.name());
                    responseWriter.a(Trip.FIELDS[7], Trip.this.views.marshaller());
                    // Optional children are written as null when absent rather than skipped, so
                    // every FIELDS entry is always written.
                    responseWriter.a(Trip.FIELDS[8], Trip.this.destination != null ? Trip.this.destination.marshaller() : null);
                    // Each list element is cast to Geofence, so an element of any other type fails
                    // with a ClassCastException.
                    responseWriter.a(Trip.FIELDS[9], Trip.this.geofences, new d.c.a.f.n.b_2() {
                        @Override
                        public void a(Object item, d.c.a.f.n.a_2 listItemWriter) {
                            d.c.a.f.l geofenceMarshaller = ((Geofence) item).marshaller();
                            ((d.c.a.k.j.a.b_2.b_3) listItemWriter).a(geofenceMarshaller);
                        }
                    });
                    responseWriter.a(Trip.FIELDS[10], Trip.this.estimate != null ? Trip.this.estimate.marshaller() : null);
                    responseWriter.a(Trip.FIELDS[11], Trip.this.tripSummary != null ? Trip.this.tripSummary.marshaller() : null);
                }
            };
        }

        public Views views() {
            return views;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Trip) {
                Trip that = (Trip) obj;
                return this.typename.equals(that.typename)
                        && this.tripId.equals(that.tripId)
                        && this.deviceId.equals(that.deviceId)
                        && this.startedAt.equals(that.startedAt)
                        && (this.completedAt == null ? that.completedAt == null : this.completedAt.equals(that.completedAt))
                        && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata))
                        && this.status.equals(that.status)
                        && this.views.equals(that.views)
                        && (this.destination == null ? that.destination == null : this.destination.equals(that.destination))
                        && (this.geofences == null ? that.geofences == null : this.geofences.equals(that.geofences))
                        && (this.estimate == null ? that.estimate == null : this.estimate.equals(that.estimate))
                        && (this.tripSummary == null ? that.tripSummary == null : this.tripSummary.equals(that.tripSummary));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.tripId.hashCode();
                h *= 1000003;
                h ^= this.deviceId.hashCode();
                h *= 1000003;
                h ^= this.startedAt.hashCode();
                h *= 1000003;
                h ^= (this.completedAt == null) ? 0 : this.completedAt.hashCode();
                h *= 1000003;
                h ^= (this.metadata == null) ? 0 : this.metadata.hashCode();
                h *= 1000003;
                h ^= this.status.hashCode();
                h *= 1000003;
                h ^= this.views.hashCode();
                h *= 1000003;
                h ^= (this.destination == null) ? 0 : this.destination.hashCode();
                h *= 1000003;
                h ^= (this.geofences == null) ? 0 : this.geofences.hashCode();
                h *= 1000003;
                h ^= (this.estimate == null) ? 0 : this.estimate.hashCode();
                h *= 1000003;
                h ^= (this.tripSummary == null) ? 0 : this.tripSummary.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Trip{" +
                        "__typename=" + this.typename +
                        ", trip_id=" + this.tripId +
                        ", device_id=" + this.deviceId +
                        ", started_at=" + this.startedAt +
                        ", completed_at=" + this.completedAt +
                        ", metadata=" + this.metadata +
                        ", status=" + this.status +
                        ", views=" + this.views +
                        ", destination=" + this.destination +
                        ", geofences=" + this.geofences +
                        ", estimate=" + this.estimate +
                        ", trip_summary=" + this.tripSummary +
                        "}";
            }
            return this.cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Trip> {
            /**
             * Child mappers are built once per Trip.Mapper and reused for every object it reads.
             */
            public final Views.Mapper viewsMapper = new Views.Mapper();
            public final Destination.Mapper destinationMapper = new Destination.Mapper();
            public final Geofence.Mapper geofenceMapper = new Geofence.Mapper();
            public final Estimate.Mapper estimateMapper = new Estimate.Mapper();
            public final TripSummary.Mapper tripSummaryMapper = new TripSummary.Mapper();

            @Override
            public Trip a(d.c.a.f.m reader) {
                d.c.a.k.o.d_2 responseReader = (d.c.a.k.o.d_2) reader;
                String typename = responseReader.d(Trip.FIELDS[0]);
                String tripId = responseReader.d(Trip.FIELDS[1]);
                String deviceId = responseReader.d(Trip.FIELDS[2]);
                String startedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) Trip.FIELDS[3]);
                String completedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) Trip.FIELDS[4]);
                String metadata = (String) responseReader.a((d.c.a.f.j_2.c_2) Trip.FIELDS[5]);
                String statusName = responseReader.d(Trip.FIELDS[6]);
                // A missing status becomes null, which the constructor then rejects; a name that
                // matches no TripStatus constant makes valueOf throw IllegalArgumentException.
                TripStatus status = statusName != null ? TripStatus.valueOf(statusName) : null;
                Views views = (Views) responseReader.a(Trip.FIELDS[7], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m objectReader) {
                        return Mapper.this.viewsMapper.a(objectReader);
                    }
                });
                Destination destination = (Destination) responseReader.a(Trip.FIELDS[8], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m objectReader) {
                        return Mapper.this.destinationMapper.a(objectReader);
                    }
                });
                List geofences = responseReader.a(Trip.FIELDS[9], new d.c.a.f.m.c_2() {
                    @Override
                    public Object a(d.c.a.f.m.b_2 listItemReader) {
                        // each list item is read as an object by a reader bound to this list reader
                        GeofenceObjectReader geofenceReader = new GeofenceObjectReader(this);
                        return (Geofence) ((d.c.a.k.o.d_2.a_2) listItemReader).a(geofenceReader);
                    }
                });
                Estimate estimate = (Estimate) responseReader.a(Trip.FIELDS[10], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m objectReader) {
                        return Mapper.this.estimateMapper.a(objectReader);
                    }
                });
                TripSummary tripSummary = (TripSummary) responseReader.a(Trip.FIELDS[11], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m objectReader) {
                        return Mapper.this.tripSummaryMapper.a(objectReader);
                    }
                });
                // Argument order must match the constructor parameter list. Several are Strings,
                // so a swap still compiles.
                return new Trip(typename, tripId, deviceId, startedAt, completedAt, metadata, status, views,
                        destination, geofences, estimate, tripSummary);
            }
        }
    }
}
