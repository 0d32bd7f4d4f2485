package app.movement.status;

// Reads a nested object with the field mapper held by the enclosing list data's mapper.
public class NestedFieldMapper implements d.c.a.f.m.d_2 {
    public final GetTripGeofencesAndSummaryQuery.ObjectListData.Mapper parent;

    public NestedFieldMapper(GetTripGeofencesAndSummaryQuery.ObjectListData.Mapper parent) {
        this.parent = parent;
    }

    @Override
    public Object a(d.c.a.f.m reader) {
        // parent.mapper is read on every call rather than captured at construction.
        return parent.mapper.a(reader);
    }
}
