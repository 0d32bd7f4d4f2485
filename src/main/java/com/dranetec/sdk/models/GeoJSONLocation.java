package com.dranetec.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

public class GeoJSONLocation implements Serializable {
    @SerializedName("type")
    public final String type = "Point";       // The type of object - point for user location

    @SerializedName("coordinates")
    public final double[] coordinates;        // Longitude, Latitude and Altitude

    /**
     * Altitudes differing by less than this count as equal.
     */
    private static final double PRECISION_STEP = 0.01;

    /**
     * Creates the object with provided location details.
     * Altitude is only stored when it is not zero.
     */
    public GeoJSONLocation(double longitude, double latitude, double altitude) {
        super();

        // Rounds to six decimals by formatting and parsing back; Locale.US keeps the dot separator
        // the parse expects, e.g. 13.4049537 becomes 13.404954.
        Double mLongitude = new Double(String.format(Locale.US, "%.6f", longitude));
        Double mLatitude = new Double(String.format(Locale.US, "%.6f", latitude));

        // An altitude of exactly 0 counts as missing and gives a two-element array.
        if (altitude == 0) {
            coordinates = new double[]{mLongitude, mLatitude};
        } else {
            // Altitude is kept to two decimals, e.g. 34.567 becomes 34.57.
            Double mAltitude = new Double(String.format(Locale.US, "%.2f", altitude));
            coordinates = new double[]{mLongitude, mLatitude, mAltitude};
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoJSONLocation)) {
            return false;
        }

        // Longitude and latitude must match exactly; a location with altitude never equals one
        // without.
        GeoJSONLocation that = (GeoJSONLocation) o;
        // equal when both have close altitudes or both have no altitude
        if (this.coordinates[0] != that.coordinates[0]
            || this.coordinates[1] != that.coordinates[1]
            || ((this.coordinates.length <= 2 || that.coordinates.length <= 2
                 || !(Math.abs(this.coordinates[2] - that.coordinates[2]) < PRECISION_STEP))
                && (this.coordinates.length != 2 || that.coordinates.length != 2))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // the altitude is left out: equals matches it only within PRECISION_STEP
        return Arrays.hashCode(Arrays.copyOf(coordinates, 2));
    }

    @Override
    public String toString() {
        return "GeoJSONLocation{" +
               "type='Point'" +
               ", coordinates=" + Arrays.toString(coordinates) +
               '}';
    }
}
