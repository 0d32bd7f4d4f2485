/*
 * Writes one GeofenceMarkerData2 back through a ResponseWriter. MarkerData's marshaller calls it
 * only when the geofence fragment is set and passes the marker data's own writer, so these fields
 * sit flat beside its __typename.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class GeofenceMarkerData2Marshaller implements ResponseFieldMarshaller {
    public final GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2 data;

    public GeofenceMarkerData2Marshaller(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2 data) {
        this.data = data;
    }

    /**
     * Fields go out in FIELDS order. exit is the only optional child and is written as null when
     * absent; arrival, geofence and routeTo must be non-null.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[0], data.__typename());
        // FIELDS[1] has response name geofence_visit_duration and field name duration, so the
        // value goes out under the alias the query asked for; it may be null.
        writer.writeInt(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[1], data.duration());
        // Nested objects write themselves: arrival, geofence and routeTo each hand over their own
        // marshaller, which writes their fields in turn.
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[2], data.arrival().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[3], data.exit() != null ? data.exit().marshaller() : null);
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[4], data.geofence().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.GeofenceMarkerData2.FIELDS[5], data.routeTo().marshaller());
    }
}
