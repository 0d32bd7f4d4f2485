package app.movement.status;

// Reads the getTrip object with the data mapper's nested GetTrip mapper.
public class DataMapperAdapter implements d.c.a.f.m.d_2 {
    public final GetTripDestinationQuery.Data.DataMapper mapper;

    public DataMapperAdapter(GetTripDestinationQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(d.c.a.f.m reader) {
        // This reuses the mapper's own GetTrip mapper instead of creating one per read.
        return mapper.getTripFieldMapper.a(reader);
    }
}
