package app.movement.status;

import static app.movement.status.MovementStatusQuery.AsTripMarkerData.FIELDS;

import app.movement.status.MovementStatusQuery.AsTripMarkerData;
import d.c.a.f.j_2;
import d.c.a.f.l;
import d.c.a.f.n;
import d.c.a.k.j.a.b_2;

/**
 * Mirrors ColumnWriter for AsTripMarkerData; FIELDS indexes 0 to 4 must stay aligned.
 */
public
class StatementWriter implements l {
  public final AsTripMarkerData owner;

  public StatementWriter(AsTripMarkerData owner) {
    this.owner = owner;
  }

  @Override
  public void a(n writer) {
    b_2 out = (b_2) writer;
    out.a(FIELDS[0], owner.__typename);
    // FIELDS[1] and FIELDS[2] must be j_2.c_2 instances, or the cast throws.
    out.a((j_2.c_2) FIELDS[1], owner.recordedAt);
    out.a((j_2.c_2) FIELDS[2], owner.metadata);
    out.a(FIELDS[3], owner.location.marshaller());
    out.a(FIELDS[4], owner.routeTo.marshaller());
  }
}
