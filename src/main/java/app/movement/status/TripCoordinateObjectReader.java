/*
 * Adapts a GetTripGeofencesAndSummaryQuery list-data mapper to Apollo's ObjectReader interface, so
 * each nested object read from the response goes through the mapper that the parent holds.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseReader;

// Reads a nested object with the field mapper held by the enclosing list data's mapper.
public class TripCoordinateObjectReader implements ResponseReader.ObjectReader {
    public final GetTripGeofencesAndSummaryQuery.ObjectListData.Mapper parent;

    public TripCoordinateObjectReader(GetTripGeofencesAndSummaryQuery.ObjectListData.Mapper parent) {
        this.parent = parent;
    }

    @Override
    public Object read(ResponseReader reader) {
        // parent.mapper is read on every call rather than captured at construction.
        return parent.mapper.map(reader);
    }
}
