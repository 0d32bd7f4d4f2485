/*
 * Class with no members, holding no state or behavior.
 */
package app.tracking.events;

public class TrackingEventGroup {
}
