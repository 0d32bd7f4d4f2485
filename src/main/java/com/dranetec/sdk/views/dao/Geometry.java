package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * A GeoJSON Point; the type is always "Point".
 */
public class Geometry {

    @SerializedName("type")
    public final String type;

    /**
     * GeoJson representation of the coordinate. It's either [Longitude, Latitude] or [Longitude, Latitude, Altitude].
     */
    @SerializedName("coordinates")
    public final List<Double> coordinates;

    /**
     * Keeps the given list without checking its size or nulls. fromCoordinates is the checked
     * path.
     */
    public Geometry(List<Double> coordinates) {
        this.type = "Point";
        this.coordinates = coordinates;
    }

    /**
     * @param coordinates nullable coordinates array
     * @return null if coordinates array is null, has fewer than two values or lat/lng is null. If altitude is null it will be removed from coordinates
     */
    public static Geometry fromCoordinates(List<Double> coordinates) {
        if (coordinates == null) {
            return null;
        }
        if (coordinates.size() < 2) {
            return null;
        }
        Double lat = coordinates.get(Location.LATITUDE_INDEX);
        Double lng = coordinates.get(Location.LONGITUDE_INDEX);
        if (lat == null || lng == null) {
            return null;
        } else {
            // A null altitude is dropped, so [13.4, 52.5, null] becomes [13.4, 52.5]. Values past
            // index 2 are always dropped.
            if (coordinates.size() > 2) {
                Double alt = coordinates.get(Location.ALTITUDE_INDEX);
                if (alt != null) {
                    return new Geometry(Arrays.asList(lng, lat, alt));
                }
            }
            return new Geometry(Arrays.asList(lng, lat));
        }
    }

    /**
     * False when the third value is null, which only the plain constructor can keep.
     */
    public boolean containsAltitude() {
        return coordinates.size() > 2 && coordinates.get(Location.ALTITUDE_INDEX) != null;
    }
}
