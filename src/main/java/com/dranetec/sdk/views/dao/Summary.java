/*
 * Holds a trip summary read from JSON. Gson maps each snake_case key onto a final field, and the
 * getters hand the fields back. The two timestamp strings are also offered as Date values parsed
 * through DateParser. The nested Segment type is marked deprecated and stores its path as a
 * Trip.Polyline built from raw coordinate pairs.
 */
package com.dranetec.sdk.views.dao;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Summary {

  @SerializedName("start_datetime")
  public final String startTimestamp;

  @SerializedName("end_datetime")
  public final String endTimestamp;

  @SerializedName("distance")
  public final double distance;

  @SerializedName("duration")
  public final int duration;

  @SerializedName("steps")
  public final int steps;

  @SerializedName("locations")
  public final List<Location> locations;

  @SerializedName("markers")
  public final List<Marker> markers;

  /**
   * Steps cannot be passed here, so objects built through this constructor always report zero
   * steps. A nonzero count can only come from filling the field by its JSON key.
   */
  public Summary(String startTimestamp, String endTimeStamp,
                 double distance, int duration, List<Location> locations,
                 List<Marker> markers) {
    this.startTimestamp = startTimestamp;
    this.endTimestamp = endTimeStamp;
    this.distance = distance;
    this.duration = duration;
    this.steps = 0;
    this.locations = locations;
    this.markers = markers;
  }

  public double getDistance() {
    return distance;
  }

  public int getDuration() {
    return duration;
  }

  /**
   * Parsing runs on every call rather than once, so the string field stays the only stored form of
   * the time.
   */
  public Date getEndDate() {
    return DateParser.parse(endTimestamp);
  }

  public String getEndTimestamp() {
    return endTimestamp;
  }

  public List<Location> getLocations() {
    return locations;
  }

  public List<Marker> getMarkers() {
    return markers;
  }

  public Date getStartDate() {
    return DateParser.parse(startTimestamp);
  }

  public String getStartTimestamp() {
    return startTimestamp;
  }

  public int getSteps() {
    return steps;
  }

  /**
   * Leaves out locations and markers, so log output stays short however long those lists are.
   */
  @Override public String toString() {
    return
        "Summary{" +
            "startTimestamp='" + startTimestamp + '\'' +
            ", endTimestamp='" + endTimestamp + '\'' +
            ", distance=" + distance +
            ", duration=" + duration +
            ", steps=" + steps +
            '}';
  }

  /**
   * Unlike Summary, whose step count is fixed at zero by its constructor, a Segment takes steps
   * and both timestamps from its constructor arguments.
   */
  @Deprecated
  public static class Segment {

    @SerializedName("type")
    public final String type;

    @SerializedName("distance")
    public final double distance;

    @SerializedName("steps")
    public final int steps;

    @SerializedName("start_datetime")
    public final String startTimestamp;

    @SerializedName("end_datetime")
    public final String endTimestamp;

    @SerializedName("polyline")
    public final Trip.Polyline polyline;

    public Segment(String type, double distance, int steps, String startTimestamp, String endTimestamp,
                   List<List<Double>> polyline) {
      this.type = type;
      this.distance = distance;
      this.steps = steps;
      this.startTimestamp = startTimestamp;
      this.endTimestamp = endTimestamp;
      // The raw list is wrapped, so the serialized form carries a type key of LineString next to
      // the coordinates.
      this.polyline = new Trip.Polyline(polyline);
    }

    public double getDistance() {
      return distance;
    }

    public String getEndTimestamp() {
      return endTimestamp;
    }

    public List<List<Double>> getPolyline() {
      List<List<Double>> coordinates = polyline.coordinates;
      // A null coordinate list becomes an immutable empty list, so callers can iterate without a
      // null check. A present list is returned as it is, not copied.
      return coordinates == null ?
          Collections.<List<Double>>emptyList() : coordinates;
    }

    public String getStartTimestamp() {
      return startTimestamp;
    }

    public int getSteps() {
      return steps;
    }

    public String getType() {
      return type;
    }

    @Override public String toString() {
      return
          "Segment{" +
              "type='" + type + '\'' +
              ", distance=" + distance +
              ", steps=" + steps +
              ", startTimestamp='" + startTimestamp + '\'' +
              ", endTimestamp='" + endTimestamp + '\'' +
              ", polyline=" + polyline +
              '}';
    }
  }

}
