package app.movement.status;

import app.movement.status.MovementStatusQuery.Data.DataMapper;
import d.c.a.f.m;

/**
 * Forwards each call to the delegate's movementStatusMapper and returns its result.
 */
public
class ProfileValueReader implements m.d_2 {
  public final DataMapper delegate;

  public ProfileValueReader(DataMapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object a(m reader) {
    return delegate.movementStatusMapper.a(reader);
  }
}
