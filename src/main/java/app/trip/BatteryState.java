/*
 * Three battery states; name() returns exactly these lowercase spellings.
 */
package app.trip;

public enum BatteryState {

    low,
    normal,
    charging
}
