/*
 * Eight reasons tracking can fail; valueOf accepts only these exact lowercase,
 * underscore-separated names.
 */
package app.trip;

public enum TrackingFailureReason {

    location_permissions_denied,
    motion_activity_permissions_denied,
    location_services_disabled,
    motion_activity_services_disabled,
    motion_activity_services_unavailable,
    stopped_programmatically,
    unexpected,
    unknown
}
