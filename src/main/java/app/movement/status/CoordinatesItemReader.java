/*
 * Reads each item of a response list as a Double, one coordinate value per call.
 */
package app.movement.status;
import com.apollographql.apollo.api.ResponseReader;

public class CoordinatesItemReader implements ResponseReader.ListReader<Double> {
    @Override
    public Double read(ResponseReader.ListItemReader reader) {
        return reader.readDouble();
    }
}
