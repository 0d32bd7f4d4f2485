package app.movement.status;

import app.movement.status.LatestEventSubscription.Data.DataMapper;
import d.c.a.f.m;

/**
 * Forwards each call to the delegate's subscribeToLatestEventMapper, returning its result.
 */
public
class GroupValueReader implements m.d_2 {
  public final DataMapper delegate;

  public GroupValueReader(DataMapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object a(m reader) {
    return delegate.subscribeToLatestEventMapper.a(reader);
  }
}
