/*
 * Writes an AsTripMarkerData through an Apollo ResponseWriter. The type name goes out as a string,
 * and recorded time and metadata as custom scalars so the writer's adapters format them. Location
 * and route follow through their own marshallers.
 */
package app.movement.status;

import static app.movement.status.GetMovementStatusQuery.AsTripMarkerData.FIELDS;

import app.movement.status.GetMovementStatusQuery.AsTripMarkerData;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


/**
 * Mirrors TripMarkerDataMarshaller for AsTripMarkerData; FIELDS indexes 0 to 4 must stay aligned.
 */
public
class AsTripMarkerDataMarshaller implements ResponseFieldMarshaller {
  public final AsTripMarkerData owner;

  public AsTripMarkerDataMarshaller(AsTripMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter out) {
    out.writeString(FIELDS[0], owner.__typename);
    // FIELDS[1] and FIELDS[2] must be CustomTypeField instances, or the cast throws.
    out.writeCustom((ResponseField.CustomTypeField) FIELDS[1], owner.recordedAt);
    out.writeCustom((ResponseField.CustomTypeField) FIELDS[2], owner.metadata);
    // location and routeTo are used without a null check, so both must be set.
    out.writeObject(FIELDS[3], owner.location.marshaller());
    out.writeObject(FIELDS[4], owner.routeTo.marshaller());
  }
}
