/*
 * Marker payload for a geofence visit. The geofence's id, center, radius, arrival and exit times
 * and metadata live in the nested Geofence object, while duration, the route to it and the arrival
 * and exit locations sit on the outer object. forData checks the raw center coordinates before
 * building anything, and the getters reach into the nested object, parsing the timestamps into
 * Dates through DateParser on each call.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;


import java.util.Date;
import java.util.List;

public class GeofenceMarkerData extends Marker.MarkerData {
    @SerializedName("geofence")
    public final Geofence geofence;
    @SerializedName("duration")
    public final Integer duration;
    @SerializedName("route_to")
    public final MarkerRoute routeTo;
    @SerializedName("arrival")
    public final Location arrival;
    @SerializedName("exit")
    public final Location exit;

    /**
     * The flat geofence arguments are packed into a new Geofence here, so the serialized form
     * nests them under the geofence key.
     */
    public GeofenceMarkerData(String geofenceId, Geometry center, Integer radius, String arrivedAt,
                              String exitedAt, String metadata, Integer duration,
                              MarkerRoute routeTo, Location arrival,
                              Location exit) {
        this.duration = duration;
        this.routeTo = routeTo;
        this.arrival = arrival;
        this.exit = exit;
        this.geofence = new Geofence(geofenceId, center, radius, arrivedAt, exitedAt, metadata);
    }

    /**
     * Returns null instead of an object when Geometry.fromCoordinates rejects the center, that is
     * for a null list, fewer than two values, or a null latitude or longitude; the center arrives
     * in GeoJSON order, longitude first.
     */
    public static GeofenceMarkerData forData(String geofenceId, List<Double> center, int radius,
                                             String arrivedAt, String exitedAt, String metadata,
                                             Integer duration,
                                             MarkerRoute routeTo,
                                             Location arrival, Location exit) {
        Geometry geometry = Geometry.fromCoordinates(center);
        if (geometry == null) {
            return null;
        }
        return new GeofenceMarkerData(geofenceId, geometry, radius, arrivedAt, exitedAt, metadata,
                duration, routeTo, arrival, exit);
    }

    public Location getArrival() {
        return arrival;
    }

    public Integer getDuration() {
        return duration;
    }

    public Location getExit() {
        return exit;
    }

    /**
     * Coordinates are in GeoJSON order, so latitude is read from index 1 and longitude from index
     * 0.
     */
    public Double getGeofenceCenterLatitude() {
        return geofence.center.coordinates.get(Location.LATITUDE_INDEX);
    }

    public Double getGeofenceCenterLongitude() {
        return geofence.center.coordinates.get(Location.LONGITUDE_INDEX);
    }

    /**
     * Parses arrivedAt again on every call; getGeofenceEnterTimestamp returns the raw string.
     */
    public Date getGeofenceEnterDate() {
        return DateParser.parse(geofence.arrivedAt);
    }

    public String getGeofenceEnterTimestamp() {
        return geofence.arrivedAt;
    }

    public Date getGeofenceExitDate() {
        return DateParser.parse(geofence.exitedAt);
    }

    public String getGeofenceExitTimestamp() {
        return geofence.exitedAt;
    }

    public String getGeofenceId() {
        return geofence.geofenceId;
    }

    public String getGeofenceMetadata() {
        return geofence.metadata;
    }

    public Integer getGeofenceRadius() {
        return geofence.radius;
    }

    public MarkerRoute getRouteTo() {
        return routeTo;
    }

    /**
     * Nested JSON object under the geofence key; center holds a GeoJSON point.
     */
    public static class Geofence {

        @SerializedName("geofence_id")
        public final String geofenceId;
        @SerializedName("geometry")
        public final Geometry center;
        @SerializedName("radius")
        public final int radius;
        @SerializedName("arrived_at")
        public final String arrivedAt;
        @SerializedName("exited_at")
        public final String exitedAt;
        @SerializedName("metadata")
        public final String metadata;

        public Geofence(String geofenceId, Geometry center, int radius, String arrivedAt, String exitedAt, String metadata) {
            this.geofenceId = geofenceId;
            this.center = center;
            this.radius = radius;
            this.arrivedAt = arrivedAt;
            this.exitedAt = exitedAt;
            this.metadata = metadata;
        }
    }
}
