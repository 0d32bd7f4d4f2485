/*
 * Serialises a GetTripQuery TripMarkerData through Apollo's ResponseWriter. The type name goes as
 * a string, recorded_at and metadata go as custom scalars, and location and route_to go as nested
 * objects through their own marshallers.
 */
package app.movement.status;

import static app.movement.status.GetTripQuery.TripMarkerData.FIELDS;

import app.movement.status.GetTripQuery.TripMarkerData;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


/**
 * Passes the owner's values in FIELDS index order; each index must match its field.
 */
public
class TripMarkerDataMarshaller implements ResponseFieldMarshaller {
  /**
   * The values are read from owner when marshal runs, not at construction.
   */
  public final TripMarkerData owner;

  public TripMarkerDataMarshaller(TripMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter out) {
    out.writeString(FIELDS[0], owner.__typename);
    out.writeCustom((ResponseField.CustomTypeField) FIELDS[1], owner.recorded_at);
    out.writeCustom((ResponseField.CustomTypeField) FIELDS[2], owner.metadata);
    // location and route_to must be non-null; no null check precedes marshaller().
    out.writeObject(FIELDS[3], owner.location.marshaller());
    out.writeObject(FIELDS[4], owner.route_to.marshaller());
  }
}
