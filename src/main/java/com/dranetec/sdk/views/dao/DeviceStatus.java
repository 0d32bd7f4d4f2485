/*
 * Turns tracking activity types and tracking failure reasons into one integer status code, and
 * converts that code into a StatusUpdate string value. Each of the three constructors sets status
 * once: an activity type yields a code among 0 to 4 or UNKNOWN, a failure reason yields 7 to 12 or
 * UNKNOWN, and the time-only constructor yields DISCONNECTED. The same code both classifies the
 * device through isActive, isInactive and isDisconnected and indexes UPDATES_TO_STATUS_MAPPING, so
 * the constants and the array must stay aligned.
 */
package com.dranetec.sdk.views.dao;

import app.trip.ActivityType;
import app.trip.TrackingFailureReason;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeviceStatus {

    public static final int STOP = 0;
    public static final int WALK = 1;
    public static final int RUN = 2;
    public static final int CYCLE = 3;
    public static final int DRIVE = 4;
    public static final int MOVING = 5;
    public static final int UNKNOWN = 6;
    public static final int LOCATION_PERMISSION_DENIED = 7;
    public static final int ACTIVITY_PERMISSION_DENIED = 8;
    public static final int LOCATION_SERVICE_DISABLED = 9;
    public static final int ACTIVITY_SERVICE_DISABLED = 10;
    public static final int ACTIVITY_SERVICE_UNAVAILABLE = 11;
    public static final int STOPPED_PROGRAMMATICALLY = 12;
    public static final int DISCONNECTED = 13;

    /**
     * Indexed by the status code, so entry N must be the string for constant N; for example DRIVE
     * = 4 gives "drive", while MOVING (5) and UNKNOWN (6) both give "unknown". A new status needs
     * an entry appended here, or asStatusUpdate indexes past the end of the array.
     */
    public static final String[] UPDATES_TO_STATUS_MAPPING = {
            StatusUpdate.STOP,
            StatusUpdate.WALK,
            StatusUpdate.RUN,
            StatusUpdate.CYCLE,
            StatusUpdate.DRIVE,
            StatusUpdate.UNKNOWN,
            StatusUpdate.UNKNOWN,
            StatusUpdate.LOCATION_DENIED,
            StatusUpdate.ACTIVITY_DENIED,
            StatusUpdate.LOCATION_DISABLED,
            StatusUpdate.ACTIVITY_DISABLED,
            StatusUpdate.ACTIVITY_UNAVAILABLE,
            StatusUpdate.STOPPED,
            StatusUpdate.DISCONNECTED
    };

    @DeviceStatusValue
    public final int status;
    public final String createdAt;

    public DeviceStatus(String createdAt, ActivityType activityType) {
        this.createdAt = createdAt;
        // Any activity type without a case falls to UNKNOWN, and none of the constructors ever
        // produces MOVING.
        switch (activityType) {
            case stop:
                this.status = STOP;
                break;
            case drive:
                this.status = DRIVE;
                break;
            case run:
                this.status = RUN;
                break;
            case walk:
                this.status = WALK;
                break;
            case cycle:
                this.status = CYCLE;
                break;
            default:
                this.status = UNKNOWN;
        }
    }

    public DeviceStatus(String createdAt, TrackingFailureReason reason) {
        this.createdAt = createdAt;
        // Failure reasons without a case fall back to UNKNOWN, which isActive counts as active
        // rather than inactive.
        switch (reason) {
            case motion_activity_permissions_denied:
                this.status = ACTIVITY_PERMISSION_DENIED;
                break;
            case location_permissions_denied:
                this.status = LOCATION_PERMISSION_DENIED;
                break;
            case motion_activity_services_unavailable:
                this.status = ACTIVITY_SERVICE_UNAVAILABLE;
                break;
            case motion_activity_services_disabled:
                this.status = ACTIVITY_SERVICE_DISABLED;
                break;
            case location_services_disabled:
                this.status = LOCATION_SERVICE_DISABLED;
                break;
            case stopped_programmatically:
                this.status = STOPPED_PROGRAMMATICALLY;
                break;
            default:
                this.status = UNKNOWN;
        }
    }

    public DeviceStatus(String createdAt) {
        this.createdAt = createdAt;
        this.status = DISCONNECTED;
    }

    /**
     * Looks up the string for the current code and pairs it with an empty hint and the same
     * createdAt timestamp.
     */
    public StatusUpdate asStatusUpdate() {
        return new StatusUpdate(UPDATES_TO_STATUS_MAPPING[status], "", createdAt);
    }

    @DeviceStatusValue
    public int getStatus() {
        return status;
    }

    /**
     * Covers codes 0 to 6; together with isInactive (7 to 12) and isDisconnected (13), each
     * defined code falls in exactly one group.
     */
    public boolean isActive() {
        return status == STOP ||
                status == WALK ||
                status == RUN ||
                status == CYCLE ||
                status == DRIVE ||
                status == MOVING ||
                status == UNKNOWN;
    }

    public boolean isDisconnected() {
        return status == DISCONNECTED;
    }

    public boolean isInactive() {
        return status == LOCATION_PERMISSION_DENIED ||
                status == ACTIVITY_PERMISSION_DENIED ||
                status == LOCATION_SERVICE_DISABLED ||
                status == ACTIVITY_SERVICE_DISABLED ||
                status == ACTIVITY_SERVICE_UNAVAILABLE ||
                status == STOPPED_PROGRAMMATICALLY;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceStatusValue {
    }
}
