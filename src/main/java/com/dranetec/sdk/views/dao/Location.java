/*
 * Represents a recorded position that serializes as a GeoJSON point plus optional speed, bearing,
 * accuracy and a timestamp. Latitude, longitude and altitude are kept twice: inside mGeometry in
 * longitude, latitude, altitude order, and as transient fields that Gson skips. After Gson fills
 * an instance, only mGeometry carries the position until getNormalized rebuilds the transient
 * fields from it. isObsolete and getRecordDate both interpret recordedAt.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;


import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Location {

    /**
     * Positions follow GeoJSON coordinate order: longitude at 0, latitude at 1, optional altitude
     * at 2.
     */
    public static final int LATITUDE_INDEX = 1;
    public static final int LONGITUDE_INDEX = 0;
    public static final int ALTITUDE_INDEX = 2;
    @SerializedName("geometry")
    public final Geometry mGeometry;
    public transient final double latitude;
    public transient final double longitude;
    public transient final Double altitude;
    @SerializedName("speed")
    public final Double speed;
    @SerializedName("bearing")
    public final Double bearing;
    @SerializedName("accuracy")
    public final Double accuracy;
    @SerializedName("recorded_at")
    public final String recordedAt;

    public Location(double latitude, double longitude, Double speed, Double bearing,
                    Double altitude, Double accuracy, String recordedAt) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.recordedAt = recordedAt;
        // Altitude is added as a third coordinate only when present, giving a geometry of two or
        // three elements.
        if (altitude != null) {
            mGeometry = new Geometry(Arrays.asList(longitude, latitude, altitude));
        } else {
            mGeometry = new Geometry(Arrays.asList(longitude, latitude));
        }
    }

    /**
     * Throws IllegalArgumentException for lists shorter than two or with a null latitude or
     * longitude, and leaves speed, bearing and accuracy null. For [13.4, 52.5, 34.0] this gives
     * longitude 13.4, latitude 52.5 and altitude 34.0.
     */
    public Location(List<Double> coordinates, String recordedAt) {
        if (coordinates.isEmpty() || coordinates.size() < 2) {
            throw new IllegalArgumentException("Coordinates should contain at least two values");
        }

        Double lng = coordinates.get(LONGITUDE_INDEX);
        Double lat = coordinates.get(LATITUDE_INDEX);

        if (lng == null || lat == null) {
            throw new IllegalArgumentException("First two values of coordinates should not be null");
        }

        Geometry geometry = Geometry.fromCoordinates(coordinates);
        if (geometry == null) {
            throw new IllegalArgumentException("Can't create geometry from coordinates" + coordinates);
        }
        mGeometry = geometry;
        this.latitude = lat;
        this.longitude = lng;
        // fromCoordinates drops a null third value, so altitude stays null in that case.
        if (mGeometry.containsAltitude()) {
            this.altitude = coordinates.get(ALTITUDE_INDEX);
        } else {
            this.altitude = null;
        }

        this.recordedAt = recordedAt;

        this.speed = null;
        this.bearing = null;
        this.accuracy = null;
    }

    /**
     * Checks whether the location is outdated, comparing recordedAt with the current time.
     *
     * @return true if outdated or if recordedAt can't be parsed
     */
    public boolean isObsolete() {
        // Starts as true and stays true when a NumberFormatException is caught.
        boolean result = true;
        try {
            ChronoZonedDateTime<?> recordedTime = ZonedDateTime.parse(recordedAt, DateTimeFormatter.ISO_DATE_TIME);
            ZoneId zone = ZoneId.systemDefault();
            // Outdated means recorded more than five minutes before now in the system zone; a
            // location recorded at 10:00 and checked at 10:06 meets a 10:01 cutoff, so the result
            // is true.
            result = recordedTime.isBefore(ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), zone).minusMinutes(5));
        } catch (NumberFormatException e) {
            // nothing to do
        }
        return result;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Double getBearing() {
        return bearing;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Rebuilds the location from its geometry coordinates
     *
     * @return normalized location
     */
    public Location getNormalized() {
        if (mGeometry.coordinates.isEmpty()) {
            return this;
        } else {
            // Passes index 1 first because this constructor takes latitude before longitude; the
            // result keeps the same speed, bearing, accuracy and timestamp.
            return new Location(mGeometry.coordinates.get(LATITUDE_INDEX),
                    mGeometry.coordinates.get(LONGITUDE_INDEX),
                    speed,
                    bearing,
                    mGeometry.containsAltitude() ? mGeometry.coordinates.get(ALTITUDE_INDEX) : null,
                    accuracy,
                    recordedAt);
        }
    }

    /**
     * @return recorded date parsed from recordedAt
     */
    public Date getRecordDate() {
        // Delegates parsing to DateParser on each call rather than caching a Date.
        return DateParser.parse(recordedAt);
    }

    /**
     * @return recorded time as a string
     */
    public String getRecordedAt() {
        return recordedAt;
    }

    public Double getSpeed() {
        return speed;
    }

    @Override
    public String toString() {
        return "Location{" +
                "lat=" + latitude +
                ", long=" + longitude +
                ", speed=" + speed +
                ", bearing=" + bearing +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                ", recordedAt=" + recordedAt +
                '}';
    }
}
