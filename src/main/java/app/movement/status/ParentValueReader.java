package app.movement.status;

import app.movement.status.TripQuery.FirstNode.Mapper.FirstReader;
import d.c.a.f.m;

/**
 * Forwards each call to the first mapper of the reader's enclosing mapper.
 */
public
class ParentValueReader implements m.d_2 {
  public final FirstReader outerReader;

  public ParentValueReader(FirstReader outerReader) {
    this.outerReader = outerReader;
  }

  @Override
  public Object a(m reader) {
    return outerReader.outer.first.a(reader);
  }
}
