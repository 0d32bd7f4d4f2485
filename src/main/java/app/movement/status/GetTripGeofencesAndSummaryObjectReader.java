/*
 * Built by GetTripGeofencesAndSummaryQuery.Data.Mapper with itself as the argument, and passed to
 * readObject for the getTrip field. The result is cast back to Trip there before Data is built.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseReader;

public class GetTripGeofencesAndSummaryObjectReader implements ResponseReader.ObjectReader {
    public final GetTripGeofencesAndSummaryQuery.Data.Mapper mapper;

    public GetTripGeofencesAndSummaryObjectReader(GetTripGeofencesAndSummaryQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Reads getTrip with the getTripMapper of the Data.Mapper passed in. The result is returned as
     * Object, so callers must cast it.
     */
    @Override
    public Object read(ResponseReader reader) {
        return mapper.getTripMapper.map(reader);
    }
}
