/*
 * A battery or power broadcast, typed by its action, with a fixed table from the four power and
 * battery actions to HealthData hint names.
 */
package sdk.sensors.events;

import android.content.Intent;

import com.dranetec.sdk.models.HealthData;

import java.util.HashMap;
import java.util.Map;

import tracking.event.TypedEvent;

/**
 * A power or battery broadcast, typed by its action; EVENT_NAMES gives each action's health hint.
 */
public class BatteryEventTypes extends TypedEvent {

    /**
     * Filled once by the static block. Any action not among the four gives null from get.
     */
    public static final Map<String, String> EVENT_NAMES = new HashMap<>();

    static {
        EVENT_NAMES.put(Intent.ACTION_POWER_CONNECTED, HealthData.BATTERY_CHARGING);
        EVENT_NAMES.put(Intent.ACTION_POWER_DISCONNECTED, HealthData.BATTERY_DISCHARGING);
        EVENT_NAMES.put(Intent.ACTION_BATTERY_LOW, HealthData.BATTERY_LOW);
        EVENT_NAMES.put(Intent.ACTION_BATTERY_OKAY, HealthData.BATTERY_BACK_TO_NORMAL);
    }

    public BatteryEventTypes(String action) {
        // The action is stored as the event's type, which is also the key into EVENT_NAMES.
        super(action);
    }
}
