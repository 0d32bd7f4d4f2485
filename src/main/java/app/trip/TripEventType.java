/*
 * Ten trip event kinds; ordinals follow this declaration order, from created as zero.
 */
package app.trip;

public enum TripEventType {

    created,
    completed,
    destination_arrival,
    destination_exit,
    delayed,
    recalculated,
    remaining_duration_update,
    geofence_enter,
    geofence_exit,
    metadata_change
}
