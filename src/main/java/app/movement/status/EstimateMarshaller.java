package app.movement.status;

public class EstimateMarshaller implements d.c.a.f.l {
    public final GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2 estimate;

    public EstimateMarshaller(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2 estimate) {
        this.estimate = estimate;
    }

    /**
     * Fields go out in FIELDS order. exit is the only optional child and is written as null when
     * absent; arrival, geofence and routeTo must be non-null.
     */
    @Override
    public void a(d.c.a.f.n writer) {
        writer.a(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[0], estimate.__typename());
        writer.a(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[1], estimate.duration());
        writer.a(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[2], estimate.arrival().marshaller());
        writer.a(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[3], estimate.exit() != null ? estimate.exit().marshaller() : null);
        writer.a(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[4], estimate.geofence().marshaller());
        writer.a(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[5], estimate.routeTo().marshaller());
    }
}
