/*
 * Adapter between ResponseReader.readObject and GetTripDestinationQuery's data mapper. It
 * implements the raw ObjectReader, so read hands back an Object that the caller has to cast to the
 * mapper's result type.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseReader;

// Reads the getTrip object with the data mapper's nested GetTrip mapper.
public class GetTripDestinationObjectReader implements ResponseReader.ObjectReader {
    public final GetTripDestinationQuery.Data.DataMapper mapper;

    public GetTripDestinationObjectReader(GetTripDestinationQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        // This reuses the mapper's own GetTrip mapper instead of creating one per read.
        return mapper.getTripFieldMapper.map(reader);
    }
}
