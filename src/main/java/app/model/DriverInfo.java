/*
 * Order record filled from a stored document. Fields that the document has but the class lacks are
 * ignored, so documents may carry more than is listed here. id and marker are kept out of the
 * mapping and are set by the app rather than read from the document. rideAddress derives the
 * current destination from status.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.android.gms.maps.model.Marker;

import java.util.Date;

/**
 * An order: a document of the wser-orders collection, read with Jackson. id is the document id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverInfo {
    @JsonIgnore
    public String id;
    /** NEW, ACCEPTED, PICKING_UP, REACHED_PICKUP, STARTED_RIDE, REACHED_DROPOFF, COMPLETED or CANCELLED. */
    public String status;
    public String createdAt;
    public Date timestamp;
    public GeoPoint pickup;
    public GeoPoint dropOff;
    public String customerName;
    public String customerPhone;
    public Double fare;
    public String note;
    public User rider;
    public User driver;
    public String tripId;

    /** The address the ride heads for: the pickup until the rider is on board, then the drop-off. */
    public String rideAddress() {
        // Example: "REACHED_PICKUP" gives the pickup address and "STARTED_RIDE" gives the
        // drop-off. Any other status, null or "CANCELLED" included, falls back to the pickup.
        boolean onBoard = "STARTED_RIDE".equals(status) || "REACHED_DROPOFF".equals(status) || "COMPLETED".equals(status);
        GeoPoint place = onBoard ? dropOff : pickup;
        // A missing place gives null instead of throwing, so callers must allow for a null
        // address.
        return place == null ? null : place.address;
    }

    /** The order's marker on the driver's map. */
    @JsonIgnore
    public Marker marker;
}
