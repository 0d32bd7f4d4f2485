package app.movement.status;

/**
 * Delegates to the getTripFieldMapper of the QueryData.Mapper that created it, reusing that one
 * instance.
 */
public class DataFieldMapper implements d.c.a.f.m.d_2<GetTripEstimateQuery.GetTripData> {
    public final GetTripEstimateQuery.QueryData.Mapper mapper;

    public DataFieldMapper(GetTripEstimateQuery.QueryData.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetTripEstimateQuery.GetTripData a(d.c.a.f.m reader) {
        return mapper.getTripFieldMapper.a(reader);
    }
}
