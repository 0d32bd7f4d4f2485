package app.movement.status;

import app.movement.status.MovementStatusQuery.FirstNode.Mapper.FirstReader;
import d.c.a.f.m;

/**
 * Like ParentValueReader, but reads through the MovementStatusQuery FirstReader's first mapper.
 */
public
class ScopedValueReader implements m.d_2 {
  public final FirstReader outerReader;

  public ScopedValueReader(FirstReader outerReader) {
    this.outerReader = outerReader;
  }

  @Override public Object a(m reader) {
    return outerReader.outer.first.a(reader);
  }
}
