/*
 * Turns an AsGeofenceMarkerData back into response fields. The type name and visit duration are
 * written directly, and arrival, exit, geofence and route through their own marshallers, so one
 * call writes the whole subtree. The array comes from a static import under the name fields.
 */
package app.movement.status;

import static app.movement.status.GetMovementStatusQuery.AsGeofenceMarkerData.fields;

import app.movement.status.GetMovementStatusQuery.AsGeofenceMarkerData;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


/**
 * Passes geofence-marker values in FIELDS index order, 0 to 5.
 */
public
class AsGeofenceMarkerDataMarshaller implements ResponseFieldMarshaller {
  public final AsGeofenceMarkerData owner;

  public AsGeofenceMarkerDataMarshaller(AsGeofenceMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter out) {
    out.writeString(fields[0], owner.typename);
    // geofenceVisitDuration goes to index 1, and the ResponseField there decides the name it is
    // written under.
    out.writeInt(fields[1], owner.geofenceVisitDuration);
    out.writeObject(fields[2], owner.arrival.marshaller());
    // Only exit may be null, and then null is passed; arrival, geofence and routeTo must be set.
    out.writeObject(fields[3], owner.exit != null ? owner.exit.marshaller() : null);
    out.writeObject(fields[4], owner.geofence.marshaller());
    out.writeObject(fields[5], owner.routeTo.marshaller());
  }
}
