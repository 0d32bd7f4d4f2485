/*
 * Turns an AsDeviceStatusMarkerData back into response fields through an Apollo ResponseWriter.
 * Scalar values are written directly, and the start and end points through their own marshallers,
 * so the whole subtree is written in one call.
 */
package app.movement.status;

import static app.movement.status.GetMovementStatusQuery.AsDeviceStatusMarkerData.FIELDS;

import app.movement.status.GetMovementStatusQuery.AsDeviceStatusMarkerData;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


/**
 * Passes the owner's values in FIELDS index order, 0 to 7.
 */
public
class AsDeviceStatusMarkerDataMarshaller implements ResponseFieldMarshaller {
  public final AsDeviceStatusMarkerData owner;

  public AsDeviceStatusMarkerDataMarshaller(AsDeviceStatusMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter out) {
    out.writeString(FIELDS[0], owner.__typename);
    out.writeInt(FIELDS[1], owner.distance);
    out.writeInt(FIELDS[2], owner.duration);
    out.writeString(FIELDS[3], owner.reason);
    out.writeString(FIELDS[4], owner.value);
    // A null activity is passed as null; otherwise its enum constant name is passed.
    out.writeString(FIELDS[5], owner.activity != null ? owner.activity.name() : null);
    // start and end are used without a null check, so both must be set or marshal throws
    // NullPointerException.
    out.writeObject(FIELDS[6], owner.start.marshaller());
    out.writeObject(FIELDS[7], owner.end.marshaller());
  }
}
