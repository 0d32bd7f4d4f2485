/*
 * Listener with one method per kind of result: a location, a trip, a status update, an int code, a
 * message, or a failure that carries the failed request's tag.
 */
package app.trip.callbacks;

import com.dranetec.sdk.views.dao.Location;
import com.dranetec.sdk.views.dao.StatusUpdate;
import com.dranetec.sdk.views.dao.Trip;

public interface ResultListener {
    void onLocation(Location location);

    void onTrip(Trip trip);

    void onStatusUpdate(StatusUpdate deviceStatus);

    void onCode(int code);

    void onFailure(Exception exception, String requestTag);

    void onMessage(String message);
}
