package app.movement.status;

import static app.movement.status.MovementStatusQuery.AsDeviceStatusMarkerData.FIELDS;

import app.movement.status.MovementStatusQuery.AsDeviceStatusMarkerData;
import d.c.a.f.l;
import d.c.a.f.n;
import d.c.a.k.j.a.b_2;

/**
 * Passes the owner's values in FIELDS index order, 0 to 7.
 */
public
class RecordWriter implements l {
  public final AsDeviceStatusMarkerData owner;

  public RecordWriter(AsDeviceStatusMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void a(n writer) {
    b_2 out = (b_2) writer;
    out.a(FIELDS[0], owner.__typename);
    out.a(FIELDS[1], owner.distance);
    out.a(FIELDS[2], owner.duration);
    out.a(FIELDS[3], owner.reason);
    out.a(FIELDS[4], owner.value);
    // A null activity is passed as null; otherwise its enum constant name is passed.
    out.a(FIELDS[5], owner.activity != null ? owner.activity.name() : null);
    out.a(FIELDS[6], owner.start.marshaller());
    out.a(FIELDS[7], owner.end.marshaller());
  }
}
