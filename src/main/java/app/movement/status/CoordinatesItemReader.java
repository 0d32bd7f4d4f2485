package app.movement.status;

/**
 * Reads one coordinate value of a polyline point as a Double.
 */
public class CoordinatesItemReader implements d.c.a.f.m.c_2<Double> {
    @Override
    public Double a(d.c.a.f.m.b_2 reader) {
        return reader.a();
    }
}
