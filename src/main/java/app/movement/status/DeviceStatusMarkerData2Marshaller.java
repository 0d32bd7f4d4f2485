/*
 * Writes one DeviceStatusMarkerData2 of the trip-summary query back through a ResponseWriter.
 * MarkerData's marshaller reaches it only when the device-status fragment is set, and it passes
 * its own writer. These fields are therefore written flat beside the marker data's __typename
 * rather than as a nested object. Values are read through the data's accessor methods.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class DeviceStatusMarkerData2Marshaller implements ResponseFieldMarshaller {
    public final GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2 data;

    public DeviceStatusMarkerData2Marshaller(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2 data) {
        this.data = data;
    }

    /**
     * Writes the eight fields in FIELDS order. activity may be null and, when present, is written
     * by its name(). start and end are dereferenced without a check, so both must be non-null.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[0], data.__typename());
        // distance() is an Integer and may be null, matching the optional FIELDS[1]; duration() is
        // a primitive int and always has a value.
        writer.writeInt(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[1], data.distance());
        writer.writeInt(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[2], data.duration());
        writer.writeString(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[3], data.reason());
        writer.writeString(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[4], data.value());
        // The enum is written by its constant name, the same string the query's Mapper turns back
        // with valueOf, so writing and then reading again restores the same constant.
        writer.writeString(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[5], data.activity() != null ? data.activity().name() : null);
        writer.writeObject(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[6], data.start().marshaller());
        writer.writeObject(GetTripGeofencesAndSummaryQuery.DeviceStatusMarkerData2.FIELDS[7], data.end().marshaller());

    }
}
