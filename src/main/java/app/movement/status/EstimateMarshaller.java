package app.movement.status;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class EstimateMarshaller implements ResponseFieldMarshaller {
    public final GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2 estimate;

    public EstimateMarshaller(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2 estimate) {
        this.estimate = estimate;
    }

    /**
     * Fields go out in FIELDS order. exit is the only optional child and is written as null when
     * absent; arrival, geofence and routeTo must be non-null.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[0], estimate.__typename());
        writer.writeInt(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[1], estimate.duration());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[2], estimate.arrival().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[3], estimate.exit() != null ? estimate.exit().marshaller() : null);
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[4], estimate.geofence().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[5], estimate.routeTo().marshaller());
    }
}
