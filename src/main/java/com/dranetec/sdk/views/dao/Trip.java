/*
 * Models a tracked trip as delivered in JSON. Gson maps each snake_case key to a final field, and
 * the nested static types carry the destination, the arrival estimate with its route, the route
 * geometry and the share links. Timestamps stay as strings and are turned into Date values on
 * demand through DateParser. Coordinate lists are read through Location's index constants.
 * Destination and Route answer a short or missing coordinate list with null or an empty list
 * instead of indexing past the end.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Trip {

  @SerializedName("trip_id")
  public final String tripId;

  @SerializedName("started_at")
  public final String startedAt;

  @SerializedName("completed_at")
  public final String completedAt;

  @SerializedName("status")
  public final String status;

  @SerializedName("destination")
  public final Destination destination;

  @SerializedName("estimate")
  public final Estimate estimate;

  @SerializedName("metadata")
  public final String metadata;

  @SerializedName("summary")
  public final Summary summary;

  @SerializedName("views")
  public final Views views;

  @SerializedName("geofences")
  public final List<GeofenceMarkerData.Geofence> geofences;

  public Trip(String tripId, String startedAt, String completedAt, String status,
              Destination destination, Estimate estimate, String metadata, Summary summary,
              Views views, List<GeofenceMarkerData.Geofence> geofences) {
    this.tripId = tripId;
    this.startedAt = startedAt;
    this.completedAt = completedAt;
    this.status = status;
    this.destination = destination;
    this.estimate = estimate;
    this.metadata = metadata;
    this.summary = summary;
    this.views = views;
    // A null geofence list is replaced by an immutable empty list, so later code cannot add to it.
    // The replacement happens only for objects built through this constructor, not for fields
    // filled directly by key.
    this.geofences = geofences == null ? Collections.<GeofenceMarkerData.Geofence>emptyList() : geofences;
  }

  public String getCompletedAt() {
    return completedAt;
  }

  public Destination getDestination() {
    return destination;
  }

  public Date getEndDate() {
    return DateParser.parse(completedAt);
  }

  public Estimate getEstimate() {
    return estimate;
  }

  public String getMetadata() {
    return metadata;
  }

  public Date getStartDate() {
    return DateParser.parse(startedAt);
  }

  public String getStartedAt() {
    return startedAt;
  }

  public String getStatus() {
    return status;
  }

  public Summary getSummary() {
    return summary;
  }

  public String getTripId() {
    return tripId;
  }

  public Views getViews() {
    return views;
  }

  /**
   * Views and geofences are left out. The summary is printed through its own toString and wrapped
   * in quotes.
   */
  @Override
  public String toString() {
    return
        "Trip{" +
            "tripId='" + tripId + '\'' +
            ", startedAt='" + startedAt + '\'' +
            ", completedAt='" + completedAt + '\'' +
            ", status='" + status + '\'' +
            ", destination=" + destination +
            ", estimate=" + estimate +
            ", metadata='" + metadata + '\'' +
            ", summary='" + summary + '\'' +
            '}';
  }

  /**
   * The centre is stored as a Geometry built from a coordinate list, with radius as an int beside
   * it. Arrival, exit and address stay null unless the six-argument constructor is used.
   */
  public static class Destination {

    @SerializedName("geometry")
    public final Geometry geometry;

    @SerializedName("radius")
    public final int radius;

    @SerializedName("scheduled_at")
    public final String scheduledAt;

    @SerializedName("arrived_at")
    public final String arrivedAt;

    @SerializedName("exited_at")
    public final String exitedAt;

    @SerializedName("address")
    public final String address;

    public Destination(List<Double> geometry, int radius, String scheduledAt) {
      this.geometry = new Geometry(geometry);
      this.radius = radius;
      this.scheduledAt = scheduledAt;
      this.arrivedAt = null;
      this.exitedAt = null;
      this.address = null;
    }

    public Destination(
        List<Double> geometry, int radius, String scheduledAt, String arrivedAt,
        String exitedAt, String address) {
      this.geometry = new Geometry(geometry);
      this.radius = radius;
      this.scheduledAt = scheduledAt;
      this.arrivedAt = arrivedAt;
      this.exitedAt = exitedAt;
      this.address = address;
    }

    public String getAddress() {
      return address;
    }

    public String getArrivedAt() {
      return arrivedAt;
    }

    public Date getArrivedDate() {
      return DateParser.parse(arrivedAt);
    }

    public String getExitedAt() {
      return exitedAt;
    }

    public Date getExitedDate() {
      return DateParser.parse(exitedAt);
    }

    public Double getLatitude() {
      // With fewer than two coordinates there is no full position, so null is returned instead of
      // reading past the end. For example, a one-element list such as [12.5] gives null for both
      // latitude and longitude.
      if (geometry.coordinates.size() < 2) {
        return null;
      } else {
        return geometry.coordinates.get(Location.LATITUDE_INDEX);
      }
    }

    public Double getLongitude() {
      if (geometry.coordinates.size() < 2) {
        return null;
      } else {
        return geometry.coordinates.get(Location.LONGITUDE_INDEX);
      }
    }

    public int getRadius() {
      return radius;
    }

    public String getScheduledAt() {
      return scheduledAt;
    }

    public Date getScheduledDate() {
      return DateParser.parse(scheduledAt);
    }

    /**
     * Goes through the getters, so a short coordinate list prints as null rather than throwing.
     */
    @Override
    public String toString() {
      return
          "Destination{" +
              "long=" + getLongitude() +
              ", lat=" + getLatitude() +
              ", radius=" + radius +
              ", scheduledAt='" + scheduledAt + '\'' +
              '}';
    }

  }

  public static class Estimate {

    @SerializedName("arrive_at")
    public final String arriveAt;

    @SerializedName("reroutes_exceeded")
    public final boolean reroutesExceeded;

    @SerializedName("route")
    public final Route route;

    /**
     * Takes a boxed Boolean so that a missing value can be passed, and stores null as false. The
     * default applies only to objects made through this constructor, not to fields filled by key.
     */
    public Estimate(String arriveAt, Boolean reroutesExceeded, Route route) {
      this.arriveAt = arriveAt;
      this.reroutesExceeded = reroutesExceeded == null ? false : reroutesExceeded;
      this.route = route;
    }

    public String getArriveAt() {
      return arriveAt;
    }

    public Date getArriveDate() {
      return DateParser.parse(arriveAt);
    }

    public Route getRoute() {
      return route;
    }

    public boolean isRerouteExceeded() {
      return reroutesExceeded;
    }

    @Override
    public String toString() {
      return
          "Estimate{" +
              "arriveAt='" + arriveAt + '\'' +
              ", reroutesExceeded=" + reroutesExceeded +
              ", route=" + route +
              '}';
    }

  }

  public static class Route {

    @SerializedName("distance")
    public final Integer distance;

    @SerializedName("duration")
    public final Integer duration;

    @SerializedName("start_address")
    public final String startAddress;

    @SerializedName("end_address")
    public final String endAddress;

    @SerializedName("polyline")
    public final Polyline polyline;

    public Route(Integer distance, Integer duration, String startAddress, String endAddress,
                 List<List<Double>> polyline) {
      this.distance = distance;
      this.duration = duration;
      this.startAddress = startAddress;
      this.endAddress = endAddress;
      // The list is always wrapped, so a Route built here never has a null polyline, although the
      // wrapped coordinate list itself may still be null.
      this.polyline = new Polyline(polyline);
    }

    public Integer getDistance() {
      return distance;
    }

    public Integer getDuration() {
      return duration;
    }

    public String getEndAddress() {
      return endAddress;
    }

    public List<Point2D> getPoints() {
      // Guards against a null polyline, which this class's constructor never produces but a field
      // filled by key can. Null or empty coordinate lists are then handled inside
      // Polyline.getCoordinates.
      if (polyline == null) {
        return Collections.emptyList();
      } else {
        return polyline.getCoordinates();
      }
    }

    public String getStartAddress() {
      return startAddress;
    }

    @Override
    public String toString() {
      return
          "Route{" +
              "distance=" + distance +
              ", duration=" + duration +
              ", startAddress='" + startAddress + '\'' +
              ", endAddress='" + endAddress + '\'' +
              ", polyline=" + polyline +
              '}';
    }

  }

  /**
   * Represents a point with two double simply latitude and longitude
   */
  public static class Point2D {

    /**
     * Keeps the list that was passed in rather than a copy, so later changes to that list show
     * through the getters.
     */
    public final List<Double> mCoordinates;

    public Point2D(List<Double> coordinates) {
      mCoordinates = coordinates;
    }

    /**
     * Returns null for a null list or for one with fewer than two values. The constructor itself
     * does no such check.
     */
    public static Point2D getPoint(List<Double> coordinates) {
      if (coordinates == null || coordinates.size() < 2) {
        return null;
      } else {
        return new Point2D(coordinates);
      }
    }


    /**
     * Gets latitude, its exactly second ordinate of tuple.
     *
     * @return latitude of point
     */
    public double getLatitude() {
      return mCoordinates.get(Location.LATITUDE_INDEX);
    }

    /**
     * Gets longitude, its exactly first ordinate of tuple.
     *
     * @return longitude of point
     */
    public double getLongitude() {
      return mCoordinates.get(Location.LONGITUDE_INDEX);
    }

  }

  public static class Polyline {

    @SerializedName("type")
    public final String type;

    @SerializedName("coordinates")
    public final List<List<Double>> coordinates;

    /**
     * Every polyline built here gets the type LineString, and its coordinates are kept as given.
     */
    public Polyline(List<List<Double>> coordinates) {
      this.type = "LineString";
      this.coordinates = coordinates;
    }

    /**
     * Gets coordinates of polyline as a list of points; entries with fewer than two values are skipped.
     *
     * @return List of Point2D representing polyline.
     */
    public List<Point2D> getCoordinates() {
      if (coordinates == null || coordinates.size() == 0) {
        return Collections.emptyList();
      }
      // The list is sized to the input, but skipped entries make the result shorter: [[10.0,
      // 20.0], [30.0], [40.0, 50.0]] yields two points. Only entries with at least two values
      // reach Point2D.getPoint, so the null it returns for short lists never enters the result.
      List<Point2D> polyline = new ArrayList<>(coordinates.size());
      for (List<Double> point : coordinates) {
        if (point.size() > 1) {
          polyline.add(Point2D.getPoint(point));
        }
      }
      return polyline;
    }

    @Override
    public String toString() {
      // Shortens long coordinate dumps: a string over 50 characters is cut to its first 49 and
      // given an ellipsis, so the result is at most 52 characters. A null list prints as [].
      String string = coordinates == null ? "[]" : coordinates.toString();
      if (string.length() > 50) string = string.substring(0, 49) + "...";
      return "Polyline{" +
          "coordinates=" + string +
          '}';
    }

  }

  public static class Views {

    @SerializedName("share_url")
    public final String sharedUrl;

    @SerializedName("embed_url")
    public final String embedUrl;

    public Views(String sharedUrl, String embedUrl) {
      this.sharedUrl = sharedUrl;
      this.embedUrl = embedUrl;
    }

    public String getEmbedUrl() {
      return embedUrl;
    }

    public String getSharedUrl() {
      return sharedUrl;
    }

  }

}
