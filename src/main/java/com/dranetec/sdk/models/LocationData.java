/*
 * Location event payload built from float readings. Speed and bearing are boxed to Double with
 * zero turned into null, and Gson names are set for the accuracy and mock-provider fields.
 * Equality tolerates small differences in speed and bearing.
 */
package com.dranetec.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationData implements EventData {

    public final Double speed;
    public final Double bearing;
    public final GeoJSONLocation location;

    @SerializedName("location_accuracy") public final float locationAccuracy;
    @SerializedName("is_from_mock_provider") public final Boolean isFromMockProvider;

    public LocationData(float speed, float bearing, float locationAccuracy, Boolean isFromMockProvider, GeoJSONLocation location) {
        // A reading of exactly 0 becomes null, so a 0f speed and no speed look the same
        // afterwards; 3.5f becomes 3.5.
        this.speed = speed != 0 ? (double) speed : null;
        this.bearing = bearing != 0 ? (double) bearing : null;
        this.locationAccuracy = locationAccuracy;
        this.location = location;
        this.isFromMockProvider = isFromMockProvider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LocationData.class != o.getClass()) return false;
        LocationData other = (LocationData) o;
        // Float.compare makes a NaN accuracy equal to NaN and treats 0.0 and -0.0 as different;
        // speeds of 12.004 and 12.0 compare equal because they differ by under 0.01.
        return Float.compare(other.locationAccuracy, locationAccuracy) == 0
                && (speed == null
                        ? other.speed == null
                        : other.speed != null && Math.abs(speed - other.speed) < 0.01)
                && (bearing == null
                        ? other.bearing == null
                        : other.bearing != null && Math.abs(bearing - other.bearing) < 0.01)
                && Objects.equals(location, other.location);
    }

    @Override
    public int hashCode() {
        // speed and bearing are left out: equals matches them only within 0.01
        return Objects.hash(locationAccuracy, location);
    }

    @Override
    public String toString() {
        return "LocationData{" +
                "speed=" + speed +
                ", bearing=" + bearing +
                ", locationAccuracy=" + locationAccuracy +
                ", location=" + location +
                (isFromMockProvider == null ? "" : ", fromMockProvider=" + isFromMockProvider) +
                '}';
    }
}
