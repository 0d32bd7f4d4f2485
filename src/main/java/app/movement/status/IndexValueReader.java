package app.movement.status;

import app.movement.status.MovementStatusQuery.SecondNode.Mapper.SecondReader;
import d.c.a.f.m;

/**
 * Like SecondaryValueReader, but goes through the MovementStatusQuery SecondReader.
 */
public
class IndexValueReader implements m.d_2 {
  public final SecondReader outerReader;

  public IndexValueReader(SecondReader outerReader) {
    this.outerReader = outerReader;
  }

  @Override
  public Object a(m reader) {
    return outerReader.outer.second.a(reader);
  }
}
