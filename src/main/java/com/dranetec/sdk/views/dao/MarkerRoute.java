/*
 * Route leading to a marker: duration, distance and an optional GeoJSON start point, whose
 * coordinates the getters read only after checking the list is long enough.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarkerRoute {
    @SerializedName("duration")
    public final Integer duration;
    @SerializedName("distance")
    public final Integer distance;
    @SerializedName("start_location")
    public final Geometry startLocation;

    public MarkerRoute(Integer duration, Integer distance,
                       Geometry startLocation) {
        this.duration = duration;
        this.distance = distance;
        this.startLocation = startLocation;
    }

    /**
     * Yields null only when there is nothing to keep: duration 0, distance 0 and coordinates that
     * fromCoordinates rejects. For example (0, 0, null) gives null, while (0, 0, [13.4, 52.5])
     * gives a route with a start point.
     */
    public static MarkerRoute forData(int duration, int distance, List<Double> coordinates) {
        Geometry geometry = Geometry.fromCoordinates(coordinates);
        if (duration == 0 && distance == 0 && geometry == null) {
            return null;
        }
        return new MarkerRoute(duration, distance, geometry);
    }

    /**
     * Returns null when there is no start point or it lacks a third value.
     */
    public Double getAltitude() {
        if (startLocation != null && startLocation.coordinates.size() >= 3) {
            return startLocation.coordinates.get(Location.ALTITUDE_INDEX);
        }
        return null;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public Double getLatitude() {
        if (startLocation != null && startLocation.coordinates.size() >= 2) {
            return startLocation.coordinates.get(Location.LATITUDE_INDEX);
        }
        return null;
    }

    public Double getLongitude() {
        if (startLocation != null && startLocation.coordinates.size() >= 2) {
            return startLocation.coordinates.get(Location.LONGITUDE_INDEX);
        }
        return null;
    }
}
