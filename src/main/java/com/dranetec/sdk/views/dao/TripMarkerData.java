/*
 * Marker data for one recorded trip point, made up of when it was recorded, its location as a
 * Geometry and the route leading to it, each read from a JSON key. The forData factory builds an
 * instance from raw values, and the coordinate getters return null when the location is missing or
 * too short.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class TripMarkerData extends Marker.MarkerData {
  @SerializedName("recorded_at")
  public final String recordedAt;

  @SerializedName("location")
  public final Geometry location;

  @SerializedName("route_to")
  public final MarkerRoute routeTo;

  public TripMarkerData(String recordedAt, Geometry location, MarkerRoute routeTo) {
    this.recordedAt = recordedAt;
    this.location = location;
    this.routeTo = routeTo;
  }

  public static TripMarkerData forData(String recordedAt, List<Double> geometry, MarkerRoute routeTo) {
    Geometry location = Geometry.fromCoordinates(geometry);
    // Returns null only when all three parts are absent, so a marker with just a timestamp or just
    // a route is still built.
    if (recordedAt != null || location != null || routeTo != null) {
      return new TripMarkerData(recordedAt, location, routeTo);
    } else {
      return null;
    }
  }

  public Double getAltitude() {
    // Altitude needs a third coordinate, so a two-value position yields latitude and longitude but
    // a null altitude.
    return location == null || location.coordinates.size() < 3 ? null : location.coordinates.get(Location.ALTITUDE_INDEX);
  }

  public Double getLatitude() {
    return location == null || location.coordinates.size() < 2 ? null : location.coordinates.get(Location.LATITUDE_INDEX);
  }

  public Double getLongitude() {
    return location == null || location.coordinates.size() < 2 ? null : location.coordinates.get(Location.LONGITUDE_INDEX);
  }

  public Date getRecordDate() {
    return DateParser.parse(recordedAt);
  }

  public String getRecordedAt() {
    return recordedAt;
  }

  public MarkerRoute getRouteTo() {
    return routeTo;
  }

}
