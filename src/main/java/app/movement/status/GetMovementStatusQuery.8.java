package app.movement.status;

import internal.util.Checks;
import java.util.Collections;

/**
 * Query definition plus its nested response types. Each type keeps a FIELDS table and reads and
 * writes fields by position in it, so a table and the code that indexes it must change together.
 */
public final class GetMovementStatusQuery implements d.c.a.f.h_2 {

    /**
     * The operation name is a fixed constant shared by every instance of this query.
     */
    public static final d.c.a.f.g_2 operationName = new d.c.a.f.g_2() {
        @Override
        public String name() {
            return "GetMovementStatus";
        }
    };

    public final GetMovementStatusQuery.Variables variables;

    /**
     * Device details where only __typename is required. Every other field may be null, matching
     * the true flag on its FIELDS entry.
     */
    public static class Device_info {
        /**
         * Order matters: the marshaller writes FIELDS[0..9] and the Mapper reads fields[0..9] by
         * position. Inserting or reordering an entry silently pairs a value with the wrong field
         * name.
         */
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("app_name", "app_name", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("app_version_string", "app_version_string", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("app_version_number", "app_version_number", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("device_brand", "device_brand", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("device_model", "device_model", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("name", "name", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("os_name", "os_name", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("os_version", "os_version", null, true, Collections.emptyList()),
                d.c.a.f.j_2.f("sdk_version", "sdk_version", null, true, Collections.emptyList())
        };

        public final String typename;
        public final String appName;
        public final String appVersionString;
        public final String appVersionNumber;
        public final String deviceBrand;
        public final String deviceModel;
        /**
         * Held as deviceName but bound to the field "name" at FIELDS[6], which is also the label
         * toString prints.
         */
        public final String deviceName;
        public final String osName;
        public final String osVersion;
        public final String sdkVersion;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        /**
         * A separate flag is needed because 0 is a legitimate hash value, so cachedHashCode alone
         * cannot mark "not yet computed".
         */
        public volatile boolean hashCodeComputed;

        public Device_info(String typename, String appName, String appVersionString, String appVersionNumber, String deviceBrand, String deviceModel, String deviceName, String osName, String osVersion, String sdkVersion) {
            // __typename is the one field this constructor checks; the rest are stored as given,
            // null included.
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.appName = appName;
            this.appVersionString = appVersionString;
            this.appVersionNumber = appVersionNumber;
            this.deviceBrand = deviceBrand;
            this.deviceModel = deviceModel;
            this.deviceName = deviceName;
            this.osName = osName;
            this.osVersion = osVersion;
            this.sdkVersion = sdkVersion;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], appName);
                    writer.a(FIELDS[2], appVersionString);
                    writer.a(FIELDS[3], appVersionNumber);
                    writer.a(FIELDS[4], deviceBrand);
                    writer.a(FIELDS[5], deviceModel);
                    writer.a(FIELDS[6], deviceName);
                    writer.a(FIELDS[7], osName);
                    writer.a(FIELDS[8], osVersion);
                    writer.a(FIELDS[9], sdkVersion);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Device_info) {
                Device_info that = (Device_info) o;
                // typename is compared directly because the constructor checks it for null. Every
                // other field uses a null-safe comparison, so two nulls count as equal.
                return this.typename.equals(that.typename)
                        && ((this.appName == null) ? (that.appName == null) : this.appName.equals(that.appName))
                        && ((this.appVersionString == null) ? (that.appVersionString == null) : this.appVersionString.equals(that.appVersionString))
                        && ((this.appVersionNumber == null) ? (that.appVersionNumber == null) : this.appVersionNumber.equals(that.appVersionNumber))
                        && ((this.deviceBrand == null) ? (that.deviceBrand == null) : this.deviceBrand.equals(that.deviceBrand))
                        && ((this.deviceModel == null) ? (that.deviceModel == null) : this.deviceModel.equals(that.deviceModel))
                        && ((this.deviceName == null) ? (that.deviceName == null) : this.deviceName.equals(that.deviceName))
                        && ((this.osName == null) ? (that.osName == null) : this.osName.equals(that.osName))
                        && ((this.osVersion == null) ? (that.osVersion == null) : this.osVersion.equals(that.osVersion))
                        && ((this.sdkVersion == null) ? (that.sdkVersion == null) : this.sdkVersion.equals(that.sdkVersion));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in by multiplying by 1000003 and then XORing its hash, with
            // null hashing as 0. For hashes T and A of the first two fields: h = ((1000003 ^ T) *
            // 1000003) ^ A, wrapping in 32-bit int arithmetic. The remaining fields continue the
            // same way in FIELDS order.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (appName == null) ? 0 : appName.hashCode();
                h *= 1000003;
                h ^= (appVersionString == null) ? 0 : appVersionString.hashCode();
                h *= 1000003;
                h ^= (appVersionNumber == null) ? 0 : appVersionNumber.hashCode();
                h *= 1000003;
                h ^= (deviceBrand == null) ? 0 : deviceBrand.hashCode();
                h *= 1000003;
                h ^= (deviceModel == null) ? 0 : deviceModel.hashCode();
                h *= 1000003;
                h ^= (deviceName == null) ? 0 : deviceName.hashCode();
                h *= 1000003;
                h ^= (osName == null) ? 0 : osName.hashCode();
                h *= 1000003;
                h ^= (osVersion == null) ? 0 : osVersion.hashCode();
                h *= 1000003;
                h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
                // The hash is stored before the volatile flag is set. A thread that sees
                // hashCodeComputed == true therefore also sees the finished value. Swapping these
                // two writes could let a reader return a stale 0.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Two threads may both build the string. Since every field is final they produce equal
            // results, and either write is kept.
            if (cachedToString == null) {
                cachedToString = "Device_info{"
                        + "__typename=" + typename + ", "
                        + "app_name=" + appName + ", "
                        + "app_version_string=" + appVersionString + ", "
                        + "app_version_number=" + appVersionNumber + ", "
                        + "device_brand=" + deviceBrand + ", "
                        + "device_model=" + deviceModel + ", "
                        + "name=" + deviceName + ", "
                        + "os_name=" + osName + ", "
                        + "os_version=" + osVersion + ", "
                        + "sdk_version=" + sdkVersion
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Reads each field in FIELDS order and builds a Device_info. A null __typename reaches the
         * constructor's check.
         */
        public static final class Mapper implements d.c.a.f.k<Device_info> {
            @Override
            public Device_info a(d.c.a.f.m responseReader) {
                final d.c.a.f.j_2[] fields = FIELDS;
                final String typename = responseReader.d(fields[0]);
                final String appName = responseReader.d(fields[1]);
                final String appVersionString = responseReader.d(fields[2]);
                final String appVersionNumber = responseReader.d(fields[3]);
                final String deviceBrand = responseReader.d(fields[4]);
                final String deviceModel = responseReader.d(fields[5]);
                final String deviceName = responseReader.d(fields[6]);
                final String osName = responseReader.d(fields[7]);
                final String osVersion = responseReader.d(fields[8]);
                final String sdkVersion = responseReader.d(fields[9]);
                return new Device_info(typename, appName, appVersionString, appVersionNumber, deviceBrand, deviceModel, deviceName, osName, osVersion, sdkVersion);
            }
        }
    }

    public static class Disconnected {
        /**
         * Both fields are required, matching the false flags and the constructor checks.
         */
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.a("recorded_at", "recorded_at", null, false, SchemaTypes.CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;
        public final String recordedAt;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public Disconnected(String typename, String recordedAt) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    writer.a(FIELDS[0], typename);
                    // recorded_at is held as a plain String. Its FIELDS entry is built with the
                    // AWSDATETIME custom type, and it is cast to c_2 wherever it is written or
                    // read. Index 1 must keep pointing at that entry or the cast fails.
                    writer.a((d.c.a.f.j_2.c_2) FIELDS[1], recordedAt);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Disconnected) {
                Disconnected that = (Disconnected) o;
                return this.typename.equals(that.typename)
                        && this.recordedAt.equals(that.recordedAt);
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
                h ^= recordedAt.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Disconnected{"
                        + "__typename=" + typename + ", "
                        + "recorded_at=" + recordedAt
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Disconnected> {
            @Override
            public Disconnected a(d.c.a.f.m responseReader) {
                final d.c.a.f.j_2[] fields = FIELDS;
                final String typename = responseReader.d(fields[0]);
                // The custom-type read returns Object, so it is cast to String. A value of another
                // type would throw ClassCastException here.
                final String recordedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) fields[1]);
                return new Disconnected(typename, recordedAt);
            }
        }
    }

    public static class Inactive {
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("reason", "reason", null, false, Collections.emptyList()),
                d.c.a.f.j_2.a("recorded_at", "recorded_at", null, false, SchemaTypes.CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;
        public final SchemaTypes.TrackingFailureReason reason;
        public final String recordedAt;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public Inactive(String typename, SchemaTypes.TrackingFailureReason reason, String recordedAt) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(reason, "reason == null");
            this.reason = reason;
            Checks.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    writer.a(FIELDS[0], typename);
                    // Written as the enum constant's name(), the inverse of the valueOf in the
                    // Mapper, so a written value reads back to the same constant.
                    writer.a(FIELDS[1], reason.name());
                    writer.a((d.c.a.f.j_2.c_2) FIELDS[2], recordedAt);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Inactive) {
                Inactive that = (Inactive) o;
                return this.typename.equals(that.typename)
                        && this.reason.equals(that.reason)
                        && this.recordedAt.equals(that.recordedAt);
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
                h ^= reason.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Inactive{"
                        + "__typename=" + typename + ", "
                        + "reason=" + reason + ", "
                        + "recorded_at=" + recordedAt
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Inactive> {
            @Override
            public Inactive a(d.c.a.f.m responseReader) {
                final d.c.a.f.j_2[] fields = FIELDS;
                final String typename = responseReader.d(fields[0]);
                final String reasonName = responseReader.d(fields[1]);
                // Enum.valueOf throws IllegalArgumentException for any name with no matching
                // constant, so a reason this enum lacks fails the whole read. A null name yields
                // null, which the constructor's reason check then handles.
                final SchemaTypes.TrackingFailureReason reason = reasonName != null ? SchemaTypes.TrackingFailureReason.valueOf(reasonName) : null;
                final String recordedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) fields[2]);
                return new Inactive(typename, reason, recordedAt);
            }
        }
    }

    public static class Active {
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("activity", "activity", null, false, Collections.emptyList()),
                d.c.a.f.j_2.a("recorded_at", "recorded_at", null, false, SchemaTypes.CustomType.AWSDATETIME, Collections.emptyList())
        };

        public final String typename;
        public final SchemaTypes.ActivityType activity;
        public final String recordedAt;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public Active(String typename, SchemaTypes.ActivityType activity, String recordedAt) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(activity, "activity == null");
            this.activity = activity;
            Checks.checkNotNull(recordedAt, "recorded_at == null");
            this.recordedAt = recordedAt;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], activity.name());
                    writer.a((d.c.a.f.j_2.c_2) FIELDS[2], recordedAt);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Active) {
                Active that = (Active) o;
                return this.typename.equals(that.typename)
                        && this.activity.equals(that.activity)
                        && this.recordedAt.equals(that.recordedAt);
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
                h ^= activity.hashCode();
                h *= 1000003;
                h ^= recordedAt.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Active{"
                        + "__typename=" + typename + ", "
                        + "activity=" + activity + ", "
                        + "recorded_at=" + recordedAt
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Active> {
            @Override
            public Active a(d.c.a.f.m responseReader) {
                final d.c.a.f.j_2[] fields = FIELDS;
                final String typename = responseReader.d(fields[0]);
                final String activityName = responseReader.d(fields[1]);
                // Same rule as for reason: an activity name with no ActivityType constant throws
                // IllegalArgumentException from valueOf. A null name is passed on to the
                // constructor's check.
                final SchemaTypes.ActivityType activity = activityName != null ? SchemaTypes.ActivityType.valueOf(activityName) : null;
                final String recordedAt = (String) responseReader.a((d.c.a.f.j_2.c_2) fields[2]);
                return new Active(typename, activity, recordedAt);
            }
        }
    }

    public static class Device_status {
        /**
         * Status holder with a required value and three nullable detail objects. Nothing here
         * requires exactly one of active, inactive or disconnected to be set; any combination,
         * including none, is accepted.
         */
        public static final d.c.a.f.j_2[] FIELDS = {
                d.c.a.f.j_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                d.c.a.f.j_2.f("value", "value", null, false, Collections.emptyList()),
                d.c.a.f.j_2.e("active", "active", null, true, Collections.emptyList()),
                d.c.a.f.j_2.e("inactive", "inactive", null, true, Collections.emptyList()),
                d.c.a.f.j_2.e("disconnected", "disconnected", null, true, Collections.emptyList())
        };

        public final String typename;
        public final String value;
        public final Active active;
        public final Inactive inactive;
        public final Disconnected disconnected;

        // Lazily computed and memoized toString and hashCode
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public Device_status(String typename, String value, Active active, Inactive inactive, Disconnected disconnected) {
            Checks.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Checks.checkNotNull(value, "value == null");
            this.value = value;
            this.active = active;
            this.inactive = inactive;
            this.disconnected = disconnected;
        }

        public d.c.a.f.l marshaller() {
            return new d.c.a.f.l() {
                @Override
                public void a(d.c.a.f.n writer) {
                    writer.a(FIELDS[0], typename);
                    writer.a(FIELDS[1], value);
                    // An absent detail object is written as a null marshaller instead of being
                    // skipped, so its field name is still written each time.
                    writer.a(FIELDS[2], active != null ? active.marshaller() : null);
                    writer.a(FIELDS[3], inactive != null ? inactive.marshaller() : null);
                    writer.a(FIELDS[4], disconnected != null ? disconnected.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Device_status) {
                Device_status that = (Device_status) o;
                // typename and value are checked non-null in the constructor, so they are compared
                // directly. The nested objects are compared null-safely using their own equals.
                return this.typename.equals(that.typename)
                        && this.value.equals(that.value)
                        && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
                        && ((this.inactive == null) ? (that.inactive == null) : this.inactive.equals(that.inactive))
                        && ((this.disconnected == null) ? (that.disconnected == null) : this.disconnected.equals(that.disconnected));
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
                h ^= value.hashCode();
                h *= 1000003;
                // A missing nested object contributes 0. A present one contributes its own
                // memoized hash, so this hash stays stable only because nested fields are final
                // too.
                h ^= (active == null) ? 0 : active.hashCode();
                h *= 1000003;
                h ^= (inactive == null) ? 0 : inactive.hashCode();
                h *= 1000003;
                h ^= (disconnected == null) ? 0 : disconnected.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Device_status{"
                        + "__typename=" + typename + ", "
                        + "value=" + value + ", "
                        + "active=" + active + ", "
                        + "inactive=" + inactive + ", "
                        + "disconnected=" + disconnected
                        + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements d.c.a.f.k<Device_status> {
            /**
             * The nested mappers are created once per Device_status.Mapper and reused for every
             * read through it.
             */
            public final GetMovementStatusQuery.Active.Mapper activeFieldMapper = new GetMovementStatusQuery.Active.Mapper();
            public final GetMovementStatusQuery.Inactive.Mapper inactiveFieldMapper = new GetMovementStatusQuery.Inactive.Mapper();
            public final GetMovementStatusQuery.Disconnected.Mapper disconnectedFieldMapper = new GetMovementStatusQuery.Disconnected.Mapper();

            @Override
            public Device_status a(d.c.a.f.m responseReader) {
                final d.c.a.f.j_2[] fields = FIELDS;
                final String typename = responseReader.d(fields[0]);
                final String value = responseReader.d(fields[1]);
                // The callback returns Object, so the result is cast back. This works because each
                // callback only calls the matching nested mapper.
                final Active active = (Active) responseReader.a(fields[2], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m reader) {
                        return activeFieldMapper.a(reader);
                    }
                });
                final Inactive inactive = (Inactive) responseReader.a(fields[3], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m reader) {
                        return inactiveFieldMapper.a(reader);
                    }
                });
                final Disconnected disconnected = (Disconnected) responseReader.a(fields[4], new d.c.a.f.m.d_2() {
                    @Override
                    public Object a(d.c.a.f.m reader) {
                        return disconnectedFieldMapper.a(reader);
                    }
                });
                return new Device_status(typename, value, active, inactive, disconnected);
            }
        }
    }

}
