package app.movement.status;

import app.movement.status.MovementStatusQuery.ChildNode.Mapper.ChildReader;
import d.c.a.f.m;

/**
 * Holds the MovementStatusQuery ChildReader so each call reaches outerReader.outer.child.
 */
public
class ChildValueReader implements m.d_2 {
  public final ChildReader outerReader;

  public ChildValueReader(ChildReader outerReader) {
    this.outerReader = outerReader;
  }

  // Delegates to the child mapper of the reader's enclosing mapper.
  @Override
  public Object a(m reader) {
    return outerReader.outer.child.a(reader);
  }
}
