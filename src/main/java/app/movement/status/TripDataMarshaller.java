package app.movement.status;

public class TripDataMarshaller implements d.c.a.f.l {
    public final GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2 data;

    public TripDataMarshaller(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2 data) {
        this.data = data;
    }

    /**
     * Writes the eight fields in FIELDS order. activity may be null and, when present, is written
     * by its name(). start and end are dereferenced without a check, so both must be non-null.
     */
    @Override
    public void a(d.c.a.f.n out) {
        final d.c.a.f.n writer = out;
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[0], data.__typename());
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[1], data.distance());
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[2], data.duration());
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[3], data.reason());
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[4], data.value());
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[5], data.activity() != null ? data.activity().name() : null);
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[6], data.start().marshaller());
        writer.a(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[7], data.end().marshaller());

    }
}
