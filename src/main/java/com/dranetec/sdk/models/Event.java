/*
 * Generic tracked event with an id, a timestamp, a type tag and a typed payload. The type is one
 * of the three constants and decides which EventData class EventAdapter builds when reading JSON.
 * Equality and hashing use id, type and data but not recordedAt, and both dereference those three
 * fields, so they must be non-null.
 */
package com.dranetec.sdk.models;

import com.google.gson.annotations.SerializedName;

public class Event {

    public static final String LOCATION_TYPE = "location";
    public static final String ACTIVITY_TYPE = "activity";
    public static final String HEALTH_TYPE = "health";

    public final String type;

    @SerializedName("recorded_at")
    public final String recordedAt;

    public final EventData data;

    public final String id;

    public Event(String id, String recordedAt, String type, EventData data) {
        super();
        this.id = id;
        this.recordedAt = recordedAt;
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Event{" +
               "id='" + id + '\'' +
               ", recordedAt='" + recordedAt + '\'' +
               ", type='" + type + '\'' +
               ", data=" + data +
               '}';
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using the usual multiply-by-31
        // scheme.
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }

        Event event = (Event) o;

        if (!event.id.equals(this.id))
            return false;
        if (!event.type.equals(this.type))
            return false;
        if (!event.data.equals(this.data))
            return false;

        return true;
    }

}
