package app.movement.status;

import static app.movement.status.TripQuery.TripMarkerData2.FIELDS;

import app.movement.status.TripQuery.TripMarkerData2;
import d.c.a.f.j_2;
import d.c.a.f.l;
import d.c.a.f.n;
import d.c.a.k.j.a.b_2;

/**
 * Passes the owner's values in FIELDS index order; each index must match its field.
 */
public
class ColumnWriter implements l {
  public final TripMarkerData2 owner;

  public ColumnWriter(TripMarkerData2 owner) {
    this.owner = owner;
  }

  @Override
  public void a(n writer) {
    b_2 out = (b_2) writer;
    out.a(FIELDS[0], owner.__typename);
    out.a((j_2.c_2) FIELDS[1], owner.recordedAt);
    out.a((j_2.c_2) FIELDS[2], owner.metadata);
    // location and routeTo must be non-null; no null check precedes marshaller().
    out.a(FIELDS[3], owner.location.marshaller());
    out.a(FIELDS[4], owner.routeTo.marshaller());
  }
}
