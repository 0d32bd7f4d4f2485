package app.movement.status;

import app.movement.status.TripQuery.ChildNode.Mapper.ChildReader;
import d.c.a.f.m;

/**
 * Holds the enclosing ChildReader so each call reaches the mapper through outerReader.outer.child.
 */
public
class NestedValueReader implements m.d_2 {
  public final ChildReader outerReader;

  public NestedValueReader(ChildReader outerReader) {
    this.outerReader = outerReader;
  }

  // Delegates to the child mapper of the reader's enclosing mapper.
  @Override
  public Object a(m reader) {
    return outerReader.outer.child.a(reader);
  }
}
