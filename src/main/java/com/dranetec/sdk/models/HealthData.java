/*
 * Value object for health events: a value string paired with a hint string, plus the value
 * constants, grouped by prefixes such as battery, location, outage and resumption, and a static
 * map of hints keyed by Android intent action. Equality and hashing use both fields, so two events
 * with the same value but different hints are distinct.
 */
package com.dranetec.sdk.models;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HealthData implements EventData {

    public static final String BATTERY_LOW = "battery.low";
    public static final String BATTERY_BACK_TO_NORMAL = "battery.back_to_normal";

    public static final String BATTERY_CHARGING = "battery.charging";
    public static final String BATTERY_DISCHARGING = "battery.discharging";

    public static final String LOCATION_DISABLED = "location.disabled";
    public static final String LOCATION_ENABLED = "location.enabled";
    public static final String LOCATION_PERMISSION_DENIED = "location.permission_denied";
    public static final String LOCATION_PERMISSION_GRANTED = "location.permission_granted";

    public static final String ACTIVITY_PERMISSION_GRANTED = "activity.permission_granted";
    public static final String ACTIVITY_PERMISSION_DENIED = "activity.permission_denied";

    public static final String OUTAGE_DENIED = "outage.denied";

    public static final String SOFTWARE_FAILURE = "outage.software";

    public static final String TRACKING_PAUSED = "outage.stopped";

    public static final String RESUMPTION_GRANTED = "resumption.granted";

    public static final String SOFTWARE_RESOLUTION = "resumption.software";

    public static final String TRACKING_RESUMED = "resumption.started";

    public static final String STATUS_UPDATE = "status.update";

    /**
     * Filled once in the static block below, mapping each of two system intent actions to a hint
     * string; a lookup for any other action returns null.
     */
    public static final Map<String, String> HINT_FOR_ACTIONS = new HashMap<>(4);

    /**
     * Takes two arguments in order, sensor name then accuracy suffix: formatting with "accel" and
     * "high" gives sensor.name='accel', sensor.accuracy.high.
     */
    public static final String SENSOR_STATUS_CHANGE_HINT_TEMPLATE = "sensor.name='%s', sensor.accuracy.%s";

    static {
        HINT_FOR_ACTIONS.put(Intent.ACTION_MY_PACKAGE_REPLACED, "application.updated");
        HINT_FOR_ACTIONS.put(Intent.ACTION_LOCALE_CHANGED, "locale.changed");
    }

    public final String value;
    public final String hint;

    public HealthData(String value, String hint) {
        this.value = value;
        this.hint = hint;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an instance of a subclass is never equal to a plain
        // HealthData.
        if (o == null || HealthData.class != o.getClass()) return false;
        HealthData other = (HealthData) o;
        // Objects.equals lets a null value or hint match only another null.
        return Objects.equals(value, other.value) && Objects.equals(hint, other.hint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, hint);
    }

    @Override
    public String toString() {
        return "HealthData{" +
                "value='" + value + '\'' +
                ", hint='" + hint + '\'' +
                '}';
    }
}
