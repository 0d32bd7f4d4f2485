package app.movement.status;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class GetTripMarshaller implements ResponseFieldMarshaller {


    public final GetTripGeofencesAndSummaryQuery.TripMarkerData2 getTrip;

    public GetTripMarshaller(GetTripGeofencesAndSummaryQuery.TripMarkerData2 getTrip) {
        this.getTrip = getTrip;
    }

    /**
     * FIELDS[1] and FIELDS[2] are cast for recordedAt and metadata, so those positions must keep
     * custom-type entries. location and routeTo must be non-null.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[0], getTrip.__typename());
        writer.writeCustom((ResponseField.CustomTypeField) GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[1], getTrip.recordedAt());
        writer.writeCustom((ResponseField.CustomTypeField) GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[2], getTrip.metadata());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[3], getTrip.location().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[4], getTrip.routeTo().marshaller());
    }
}
