/*
 * Adapts the getTrip field mapper held by a GetTripQuery data mapper to Apollo's ObjectReader
 * interface, so a response reader can parse the nested getTrip object with it.
 */
package app.movement.status;

import app.movement.status.GetTripQuery.Data.Mapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Forwards each call to the delegate's getTripFieldMapper, returning its result unchanged.
 */
public
class GetTripObjectReader implements ResponseReader.ObjectReader {
  public final Mapper delegate;

  public GetTripObjectReader(Mapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(ResponseReader reader) {
    return delegate.getTripFieldMapper.map(reader);
  }
}
