/*
 * Six activity kinds; unknown comes first, so its ordinal is zero.
 */
package app.trip;

public enum ActivityType {

    unknown,
    walk,
    run,
    drive,
    cycle,
    stop
}
