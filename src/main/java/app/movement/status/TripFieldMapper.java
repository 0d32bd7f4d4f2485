package app.movement.status;

public class TripFieldMapper implements d.c.a.f.m.d_2 {
    public final GetTripGeofencesAndSummaryQuery.Data.Mapper builder;

    public TripFieldMapper(GetTripGeofencesAndSummaryQuery.Data.Mapper builder) {
        this.builder = builder;
    }

    /**
     * Reads getTrip with the getTripMapper of the Data.Mapper passed in. The result is returned as
     * Object, so callers must cast it.
     */
    @Override
    public Object a(d.c.a.f.m reader) {
        final GetTripGeofencesAndSummaryQuery.Data.Mapper mapper = builder;
        return mapper.getTripMapper.a(reader);
    }
}
