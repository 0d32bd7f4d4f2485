package app.movement.status;

import app.movement.status.TripQuery.Data.Mapper;
import d.c.a.f.m;

/**
 * Forwards each call to the delegate's tripMapper, returning its result unchanged.
 */
public
class ValueReader implements m.d_2 {
  public final Mapper delegate;

  public ValueReader(Mapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object a(m reader) {
    return delegate.tripMapper.a(reader);
  }
}
