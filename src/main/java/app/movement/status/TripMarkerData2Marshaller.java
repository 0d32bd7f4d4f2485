/*
 * Writes a TripMarkerData2 back out through Apollo's ResponseWriter in FIELDS order. The type name
 * goes as a string, recordedAt and metadata go as custom scalars, and location and routeTo go as
 * nested objects. Each nested object is written by its own marshaller, so the whole marker tree is
 * written by one call to marshal.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class TripMarkerData2Marshaller implements ResponseFieldMarshaller {


    /**
     * The writer reads from this reference when marshal runs, so it writes the values the data
     * object holds at that moment.
     */
    public final GetTripGeofencesAndSummaryQuery.TripMarkerData2 data;

    public TripMarkerData2Marshaller(GetTripGeofencesAndSummaryQuery.TripMarkerData2 data) {
        this.data = data;
    }

    /**
     * FIELDS[1] and FIELDS[2] are cast for recordedAt and metadata, so those positions must keep
     * custom-type entries. location and routeTo must be non-null.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[0], data.__typename());
        writer.writeCustom((ResponseField.CustomTypeField) GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[1], data.recordedAt());
        writer.writeCustom((ResponseField.CustomTypeField) GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[2], data.metadata());
        // The nested objects come last, at indexes 3 and 4, after the scalar fields.
        writer.writeObject(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[3], data.location().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.TripMarkerData2.FIELDS[4], data.routeTo().marshaller());
    }
}
