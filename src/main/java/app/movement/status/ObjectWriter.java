package app.movement.status;

import static app.movement.status.MovementStatusQuery.AsGeofenceMarkerData.FIELDS;

import app.movement.status.MovementStatusQuery.AsGeofenceMarkerData;
import d.c.a.f.l;
import d.c.a.f.n;
import d.c.a.k.j.a.b_2;

/**
 * Passes geofence-marker values in FIELDS index order, 0 to 5.
 */
public
class ObjectWriter implements l {
  public final AsGeofenceMarkerData owner;

  public ObjectWriter(AsGeofenceMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void a(n writer) {
    b_2 out = (b_2) writer;
    out.a(FIELDS[0], owner.__typename);
    out.a(FIELDS[1], owner.geofenceVisitDuration);
    out.a(FIELDS[2], owner.arrival.marshaller());
    // Only exit may be null, and then null is passed; arrival, geofence and routeTo must be set.
    out.a(FIELDS[3], owner.exit != null ? owner.exit.marshaller() : null);
    out.a(FIELDS[4], owner.geofence.marshaller());
    out.a(FIELDS[5], owner.routeTo.marshaller());
  }
}
