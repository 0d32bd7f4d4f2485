package app.movement.status;

import app.movement.status.MovementStatusQuery.ThirdNode.Mapper.ThirdReader;
import d.c.a.f.m;

/**
 * Forwards each call to outerReader.outer.third, returning its result unchanged.
 */
public
class ListValueReader implements m.d_2 {
  public final ThirdReader outerReader;

  public ListValueReader(ThirdReader outerReader) {
    this.outerReader = outerReader;
  }

  @Override public Object a(m reader) {
    return outerReader.outer.third.a(reader);
  }
}
