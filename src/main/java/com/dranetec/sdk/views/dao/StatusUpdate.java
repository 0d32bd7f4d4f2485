/*
 * Holds a status value string with a hint and a recording timestamp, and defines the string values
 * that status updates use.
 */
package com.dranetec.sdk.views.dao;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusUpdate {
    /**
     * DeviceStatus maps its integer codes onto these strings; INACTIVE is not among the values
     * that mapping uses.
     */
    public static final String STOPPED = "stopped_programmatically";
    public static final String CYCLE = "cycle";
    public static final String RUN = "run";
    public static final String STOP = "stop";
    public static final String DRIVE = "drive";
    public static final String WALK = "walk";
    public static final String UNKNOWN = "unknown";
    public static final String LOCATION_DENIED = "location_permissions_denied";
    public static final String LOCATION_DISABLED = "location_services_disabled";
    public static final String ACTIVITY_DENIED = "motion_activity_permissions_denied";
    public static final String ACTIVITY_DISABLED = "motion_activity_services_disabled";
    public static final String INACTIVE = "unknown_inactive";
    public static final String ACTIVITY_UNAVAILABLE = "motion_activity_services_unavailable";
    public static final String DISCONNECTED = "disconnected";

    public final String value;
    /**
     * Unlike value and hint, recordedAt is not final and can be reassigned after construction.
     */
    public String recordedAt;
    public final String hint;

    /**
     * The annotations declared below are kept only in source, so they put no runtime checks on the
     * values passed here.
     */
    @StatusValues
    public StatusUpdate(String value, String hint, String recordedAt) {
        this.value = value;
        this.recordedAt = recordedAt;
        this.hint = hint;
    }

    @Override
    public String toString() {
        return "StatusUpdate{" +
                "value='" + value + '\'' +
                ", hint='" + hint + '\'' +
                ", recordedAt='" + recordedAt + '\'' +
                '}';
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusValues {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InactivityType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityType {
    }
}
