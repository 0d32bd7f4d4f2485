/*
 * Adapts the subscribeToLatestEvent field mapper held by the subscription's data mapper to
 * Apollo's ObjectReader interface, so a response reader can parse that nested object with it when
 * a subscription message arrives.
 */
package app.movement.status;

import app.movement.status.SubscribeToLatestEventSubscription.Data.DataMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Forwards each call to the delegate's subscribeToLatestEventFieldMapper, returning its result.
 */
public
class SubscribeToLatestEventObjectReader implements ResponseReader.ObjectReader {
  public final DataMapper delegate;

  public SubscribeToLatestEventObjectReader(DataMapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(ResponseReader reader) {
    return delegate.subscribeToLatestEventFieldMapper.map(reader);
  }
}
