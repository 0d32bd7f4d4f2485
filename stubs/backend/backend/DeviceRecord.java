/*
 * Stand-in for the tracking backend's device store: what the backend keeps of one device, all of
 * it derived from what the app uploaded (events, custom events, device info).
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DeviceRecord {
    final String deviceId;
    final Map<String, JsonObject> events = new LinkedHashMap<>();
    final Map<String, JsonObject> customEvents = new LinkedHashMap<>();
    JsonObject deviceInfo;
    JsonObject settings = new JsonObject();
    /** GraphQL shapes of the last location and status; battery as its GraphQL enum. */
    JsonObject location;
    JsonObject status;
    String battery;
    String activity = "unknown";
    String lastSeenAt;

    DeviceRecord(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Keeps the event once per id; says which of location, status and battery it changed. */
    int accept(JsonObject event) {
        String id = string(event, "id");
        // A repeated id is dropped and reports no change, so a re-sent batch alters neither the
        // record nor what subscribers are sent.
        if (id == null || events.containsKey(id)) {
            return 0;
        }
        events.put(id, event);
        String type = string(event, "type");
        String recordedAt = string(event, "recorded_at");
        JsonObject data = event.has("data") && event.get("data").isJsonObject()
                ? event.getAsJsonObject("data") : new JsonObject();
        // Only location, activity and health events change the record; an event of any other type
        // is still stored but returns 0.
        if ("location".equals(type)) {
            location = locationShape(data, recordedAt);
            return LOCATION;
        }
        if ("activity".equals(type)) {
            activity = string(data, "value");
            status = active(activity, recordedAt);
            return STATUS;
        }
        if (!"health".equals(type)) {
            return 0;
        }
        String value = String.valueOf(string(data, "value"));
        String hint = String.valueOf(string(data, "hint"));
        int changed = 0;
        if (value.startsWith("outage.")) {
            status = inactive(inactiveReason(value, hint), recordedAt);
            changed = STATUS;
        } else if (value.startsWith("resumption.")) {
            status = active(activity, recordedAt);
            changed = STATUS;
        }
        // Battery comes from the hint alone, whatever the value: a health event with hint
        // battery.discharging sets normal and adds BATTERY to the result.
        String newBattery = batteryState(hint);
        if (newBattery != null) {
            battery = newBattery;
            changed |= BATTERY;
        }
        return changed;
    }

    static final int LOCATION = 1, STATUS = 2, BATTERY = 4;

    /** The subscription's event for the parts a batch changed. */
    JsonObject latestEvent(int changed) {
        JsonObject event = Json.typed("DeviceEvent");
        event.addProperty("device_id", deviceId);
        event.add("location", (changed & LOCATION) != 0 ? location : null);
        event.add("device_status", (changed & STATUS) != 0 ? status : null);
        event.addProperty("battery", (changed & BATTERY) != 0 ? battery : null);
        event.add("trip_update", null);
        return event;
    }

    /** GetMovementStatus's getMovementStatus, trips aside. */
    JsonObject movementStatus() {
        JsonObject movement = Json.typed("MovementStatus");
        movement.addProperty("device_id", deviceId);
        movement.addProperty("metadata", deviceInfo != null ? string(deviceInfo, "device-meta") : null);
        movement.add("location", location);
        movement.addProperty("battery", battery);
        // Until an activity, outage or resumption event arrives, status stays null and the device
        // is shown as disconnected at its last call in.
        movement.add("device_status", status != null ? status : disconnected(lastSeenAt));
        JsonObject info = Json.typed("DeviceInfo");
        for (String key : new String[] {"app-name", "app-version-string", "app-version-number", "device-brand",
                "device-model", "name", "os-name", "os-version", "sdk-version"}) {
            info.addProperty(key.replace('-', '_'), deviceInfo != null ? string(deviceInfo, key) : null);
        }
        movement.add("device_info", info);
        return movement;
    }

    private static JsonObject locationShape(JsonObject data, String recordedAt) {
        JsonObject location = Json.typed("Location");
        location.add("accuracy", data.get("location_accuracy"));
        location.add("bearing", data.get("bearing"));
        location.add("speed", data.get("speed"));
        JsonObject geometry = Json.typed("Geometry");
        geometry.add("coordinates", data.getAsJsonObject("location").get("coordinates"));
        location.add("geometry", geometry);
        location.addProperty("recorded_at", recordedAt);
        return location;
    }

    private static JsonObject active(String activity, String recordedAt) {
        JsonObject active = Json.typed("Active");
        active.addProperty("activity", activity);
        active.addProperty("recorded_at", recordedAt);
        return status("active", active);
    }

    private static JsonObject inactive(String reason, String recordedAt) {
        JsonObject inactive = Json.typed("Inactive");
        inactive.addProperty("reason", reason);
        inactive.addProperty("recorded_at", recordedAt);
        return status("inactive", inactive);
    }

    private static JsonObject disconnected(String recordedAt) {
        JsonObject disconnected = Json.typed("Disconnected");
        disconnected.addProperty("recorded_at", recordedAt);
        return status("disconnected", disconnected);
    }

    private static JsonObject status(String value, JsonObject detail) {
        JsonObject status = Json.typed("DeviceStatus");
        status.addProperty("value", value);
        for (String key : new String[] {"active", "inactive", "disconnected"}) {
            status.add(key, key.equals(value) ? detail : null);
        }
        return status;
    }

    private static String inactiveReason(String value, String hint) {
        switch (hint) {
            case "location.disabled": return "location_services_disabled";
            case "location.permission_denied": return "location_permissions_denied";
            case "activity.permission_denied": return "motion_activity_permissions_denied";
            default:
                return "outage.stopped".equals(value) ? "stopped_programmatically"
                        : "outage.software".equals(value) ? "unexpected" : "unknown";
        }
    }

    private static String batteryState(String hint) {
        switch (hint) {
            case "battery.low": return "low";
            case "battery.charging": return "charging";
            case "battery.back_to_normal":
            case "battery.discharging": return "normal";
            default: return null;
        }
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
