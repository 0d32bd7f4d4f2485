/*
 * Typed adapter for reading the trip field of GetTripEstimateQuery. It is declared as an
 * ObjectReader of GetTripData, so readObject returns that type and the caller needs no cast.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Delegates to the getTripFieldMapper of the QueryData.Mapper that created it, reusing that one
 * instance.
 */
public class GetTripEstimateObjectReader implements ResponseReader.ObjectReader<GetTripEstimateQuery.GetTripData> {
    public final GetTripEstimateQuery.QueryData.Mapper mapper;

    public GetTripEstimateObjectReader(GetTripEstimateQuery.QueryData.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetTripEstimateQuery.GetTripData read(ResponseReader reader) {
        return mapper.getTripFieldMapper.map(reader);
    }
}
