/*
 * Three trip statuses; valueOf throws IllegalArgumentException for any other spelling.
 */
package app.trip;

public enum TripStatus {

    active,
    completed,
    processing_completion
}
