package app.movement.status;

public class GetTripMarshaller implements d.c.a.f.l {


    public final GetTripGeofencesAndSummaryQuery.TripMarkerData2 getTrip;

    public GetTripMarshaller(GetTripGeofencesAndSummaryQuery.TripMarkerData2 getTrip) {
        this.getTrip = getTrip;
    }

    /**
     * FIELDS[1] and FIELDS[2] are cast for recordedAt and metadata, so those positions must keep
     * custom-type entries. location and routeTo must be non-null.
     */
    @Override
    public void a(d.c.a.f.n writer) {
        writer.a(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[0], getTrip.__typename());
        writer.a((d.c.a.f.j_2.c_2) GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[1], getTrip.recordedAt());
        writer.a((d.c.a.f.j_2.c_2) GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[2], getTrip.metadata());
        writer.a(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[3], getTrip.location().marshaller());
        writer.a(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[4], getTrip.routeTo().marshaller());
    }
}
