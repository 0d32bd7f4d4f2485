package app.movement.status;

import app.movement.status.TripQuery.SecondNode.Mapper.SecondReader;
import d.c.a.f.m;

/**
 * Forwards each call to outerReader.outer.second, returning its result unchanged.
 */
public
class SecondaryValueReader implements m.d_2 {
  public final SecondReader outerReader;

  public SecondaryValueReader(SecondReader outerReader) {
    this.outerReader = outerReader;
  }

  @Override
  public Object a(m reader) {
    return outerReader.outer.second.a(reader);
  }
}
