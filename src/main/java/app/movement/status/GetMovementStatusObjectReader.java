/*
 * Lets ResponseReader.readObject use the movement-status mapper held by a GetMovementStatusQuery
 * Data.Mapper, so that one mapper instance serves every read. The class implements the raw
 * ObjectReader, so read returns a plain Object the caller must cast.
 */
package app.movement.status;

import app.movement.status.GetMovementStatusQuery.Data.Mapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Forwards each call to the delegate's movementStatusFieldMapper and returns its result.
 */
public
class GetMovementStatusObjectReader implements ResponseReader.ObjectReader {
  public final Mapper delegate;

  public GetMovementStatusObjectReader(Mapper delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(ResponseReader reader) {
    return delegate.movementStatusFieldMapper.map(reader);
  }
}
