/*
 * Payload of a device status marker read through Gson: start and end locations plus distance,
 * duration, activity and value, which the getters return exactly as stored.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

public class DeviceStatusMarkerData extends Marker.MarkerData {
    @SerializedName("start")
    public final Location start;
    @SerializedName("end")
    public final Location end;
    @SerializedName("distance")
    public final Integer distance;
    @SerializedName("duration")
    public final Integer duration;
    @SerializedName("activity")
    public final String activity;
    @SerializedName("value")
    public final String value;

    /**
     * Distance and duration are boxed Integers, so they and every other argument may be null, and
     * the matching getters then return null.
     */
    public DeviceStatusMarkerData(Location start, Location end, Integer distance, Integer duration, String activity, String value) {
        this.start = start;
        this.end = end;
        this.distance = distance;
        this.duration = duration;
        this.activity = activity;
        this.value = value;
    }

    public String getActivity() {
        return activity;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public Location getEndLocation() {
        return end;
    }

    public Location getStartLocation() {
        return start;
    }

    public String getValue() {
        return value;
    }
}
