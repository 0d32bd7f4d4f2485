/*
 * Every response type below pairs a value class with final fields, a FIELDS array, a marshaller
 * that writes the fields in array order and a Mapper that reads them in the same order. Mapping
 * starts at responseFieldMapper(). From there, Data.Mapper reads getTrip, and each mapper holds
 * its child mappers as fields, so reading descends from Trip through TripSummary, Marker2 and
 * MarkerData down to Geometry. Constructors reject nulls in required fields with
 * Utils.checkNotNull, so a response lacking one fails while mapping. The trip id travels in
 * Variables and is referenced by name from the getTrip arguments.
 */
package app.movement.status;

import app.trip.ActivityType;
import app.trip.CustomType;
import app.trip.TrackingRecordType;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query for the geofences and the summary of one trip, keyed by trip_id: the subtree of GetTrip
 * that SummaryTripLoader refreshes. The nested classes mirror the selection sets of
 * QUERY_DOCUMENT; the marker fragments are written by GeofenceMarkerData2Marshaller, TripMarkerData2Marshaller and
 * DeviceStatusMarkerData2Marshaller.
 */
public final class GetTripGeofencesAndSummaryQuery implements Query<GetTripGeofencesAndSummaryQuery.Data, GetTripGeofencesAndSummaryQuery.Data, GetTripGeofencesAndSummaryQuery.Variables> {
  public static final String OPERATION_ID = "825326cd8e7fd1d80a82eeaa345c94f08b15bfa220b912dd77878cf517ddd984";

  /**
   * The text must agree with the FIELDS arrays. Each requested field appears in some array under
   * its response name; for example, the alias geofence_visit_duration: duration becomes
   * GeofenceMarkerData2.FIELDS[1]. Every object also asks for __typename, which every value class
   * requires. A field added here but not to a FIELDS array, its mapper and its constructor is
   * never read.
   */
  public static final String QUERY_DOCUMENT = "query GetTripGeofencesAndSummary($trip_id: String!) {\n  getTrip(trip_id: $trip_id) {\n    __typename\n    trip_id\n    device_id\n    geofences {\n      __typename\n      geofence_id\n      metadata\n      geometry {\n        __typename\n        coordinates\n      }\n      radius\n      arrived_at\n      exited_at\n    }\n    trip_summary {\n      __typename\n      distance\n      duration\n      started_at\n      completed_at\n      locations {\n        __typename\n        coordinates {\n          __typename\n          coordinate\n          timestamp\n        }\n      }\n      markers {\n        __typename\n        type\n        data {\n          __typename\n          ... on GeofenceMarkerData {\n            geofence_visit_duration: duration\n            arrival {\n              __typename\n              location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n            exit {\n              __typename\n              location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n            geofence {\n              __typename\n              geofence_id\n              radius\n              arrived_at\n              exited_at\n              metadata\n              geometry {\n                __typename\n                coordinates\n              }\n            }\n            route_to {\n              __typename\n              duration\n              distance\n              start_location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n          }\n          ... on TripMarkerData {\n            recorded_at\n            metadata\n            location {\n              __typename\n              coordinates\n            }\n            route_to {\n              __typename\n              duration\n              distance\n              start_location {\n                __typename\n                recorded_at\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n          }\n          ... on DeviceStatusMarkerData {\n            distance\n            duration\n            reason\n            value\n            activity\n            start {\n              __typename\n              recorded_at\n              location {\n                __typename\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n            end {\n              __typename\n              recorded_at\n              location {\n                __typename\n                geometry {\n                  __typename\n                  coordinates\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}";

  /**
   * The name is the one written after the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetTripGeofencesAndSummary";
    }
  };

  public final Variables variables;

  /**
   * A null trip id is rejected when the query is built, before any request exists. The Variables
   * created from it are the only variables this query carries.
   */
  public GetTripGeofencesAndSummaryQuery(String trip_id) {
    Utils.checkNotNull(trip_id, "trip_id == null");
    variables = new Variables(trip_id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public String tripId;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialisation;
     * only trip_id is ever put into it.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    public final String trip_id;

    public Variables(String trip_id) {
      this.trip_id = trip_id;
      // The map entry and the marshaller below both use the name trip_id, matching $trip_id in
      // QUERY_DOCUMENT, so valueMap() and the sent variables agree.
      this.valueMap.put("trip_id", trip_id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("trip_id", trip_id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. They cannot add variables, and what they see is the map
      // filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response: the getTrip field, null when the backend knows no such trip.
   */
  public static class Data implements Operation.Data {
    /**
     * getTrip is nullable (the fourth argument is true) and takes one argument, trip_id. That
     * argument is given as a variable reference rather than a literal, so its value comes from
     * Variables. Example: new GetTripGeofencesAndSummaryQuery("t1") sends the variable trip_id =
     * "t1", and the field is resolved as getTrip(trip_id: $trip_id).
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getTrip", "getTrip", Collections.<String, Object>singletonMap("trip_id", tripIdVariable()), true, Collections.emptyList())
    };

    public final Trip trip;

    public Data(Trip trip) {
      this.trip = trip;
    }

    /**
     * Builds the kind/variableName map that marks an argument as a reference to a query variable.
     * It is called only while FIELDS is initialised, so the map is built once.
     */
    private static Map<String, Object> tripIdVariable() {
      Map<String, Object> variable = new LinkedHashMap<String, Object>();
      variable.put("kind", "Variable");
      variable.put("variableName", "trip_id");
      return variable;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing trip is written as null, matching the nullable getTrip field; otherwise the
          // trip writes its own fields.
          writer.writeObject(FIELDS[0], trip != null ? trip.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Trip mapper per Data.Mapper; GetTripGeofencesAndSummaryObjectReader reaches it through
       * this field on every read.
       */
      public final Trip.Mapper getTripMapper = new Trip.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader returns Object, hence the cast. When getTrip is null in the response,
        // readObject yields null without calling the reader, and Data holds a null trip.
        return new Data((Trip) reader.readObject(FIELDS[0], new GetTripGeofencesAndSummaryObjectReader(this)));
      }
    }
  }

  /**
   * The trip's id, its geofences and its summary; geofences and tripSummary may be null.
   */
  public static class Trip {
    /**
     * The marshaller and the Mapper below both walk indexes 0 to 4 of this array. Only geofences
     * and trip_summary are nullable; the three strings are required.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("trip_id", "trip_id", null, false, Collections.emptyList()),
      ResponseField.forString("device_id", "device_id", null, false, Collections.emptyList()),
      ResponseField.forList("geofences", "geofences", null, true, Collections.emptyList()),
      ResponseField.forObject("trip_summary", "trip_summary", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String tripId;

    public final String deviceId;

    public final List<TripGeofence> geofences;

    public final TripSummary tripSummary;

    public Trip(String __typename, String tripId, String deviceId, List<TripGeofence> geofences,
        TripSummary tripSummary) {
      // Required fields are checked here. A response lacking __typename, trip_id or device_id
      // throws NullPointerException with the given message while it is mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tripId = Utils.checkNotNull(tripId, "trip_id == null");
      this.deviceId = Utils.checkNotNull(deviceId, "device_id == null");
      // geofences and tripSummary may be null and are stored as given.
      this.geofences = geofences;
      this.tripSummary = tripSummary;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], tripId);
          writer.writeString(FIELDS[2], deviceId);
          // Each list element is cast to TripGeofence and writes itself through its own
          // marshaller, in list order.
          writer.writeList(FIELDS[3], geofences, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((TripGeofence) item).marshaller());
            }
          });
          writer.writeObject(FIELDS[4], tripSummary != null ? tripSummary.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Trip> {
      /**
       * Child mappers are created once per Trip.Mapper and reused for every geofence in the list
       * and for the summary.
       */
      public final TripGeofence.Mapper geofenceFieldMapper = new TripGeofence.Mapper();

      public final TripSummary.Mapper tripSummaryFieldMapper = new TripSummary.Mapper();

      @Override
      public Trip map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String tripId = reader.readString(FIELDS[1]);
        final String deviceId = reader.readString(FIELDS[2]);
        // The ListReader is called once per item, and each item is read as an object by the same
        // geofence mapper. Example: three geofences in the response give a list of three
        // TripGeofence in the same order.
        final List<TripGeofence> geofences = reader.readList(FIELDS[3], new ResponseReader.ListReader<TripGeofence>() {
          @Override
          public TripGeofence read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TripGeofence>() {
              @Override
              public TripGeofence read(ResponseReader reader) {
                return geofenceFieldMapper.map(reader);
              }
            });
          }
        });
        // trip_summary may be null; readObject then returns null without calling the summary
        // mapper, and the Trip keeps a null summary.
        final TripSummary tripSummary = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<TripSummary>() {
          @Override
          public TripSummary read(ResponseReader reader) {
            return tripSummaryFieldMapper.map(reader);
          }
        });
        return new Trip(__typename, tripId, deviceId, geofences, tripSummary);
      }
    }
  }

  /**
   * A geofence of the trip, also the geofence of a geofence marker (the same fields).
   */
  public static class TripGeofence {
    /**
     * metadata, arrived_at and exited_at are nullable custom scalars (AWSJSON and AWSDATETIME)
     * kept as raw strings, while geometry and radius are required. The same class is read for a
     * geofence marker's geofence. Both selection sets in QUERY_DOCUMENT must therefore ask for
     * these seven fields, in any order.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("geofence_id", "geofence_id", null, false, Collections.emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList()),
      ResponseField.forInt("radius", "radius", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrived_at", "arrived_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("exited_at", "exited_at", null, true, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String __typename;

    public final String geofenceId;

    public final String metadata;

    public final Geometry geometry;

    public final int radius;

    public final String arrivedAt;

    public final String exitedAt;

    public TripGeofence(String __typename, String geofenceId, String metadata, Geometry geometry,
        int radius, String arrivedAt, String exitedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.geofenceId = Utils.checkNotNull(geofenceId, "geofence_id == null");
      this.metadata = metadata;
      this.geometry = Utils.checkNotNull(geometry, "geometry == null");
      this.radius = radius;
      this.arrivedAt = arrivedAt;
      this.exitedAt = exitedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], geofenceId);
          // writeCustom needs a CustomTypeField. FIELDS[2], [5] and [6] are built with
          // forCustomType, so these casts hold only as long as the array keeps that order.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], metadata);
          writer.writeObject(FIELDS[3], geometry.marshaller());
          writer.writeInt(FIELDS[4], radius);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], arrivedAt);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], exitedAt);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TripGeofence> {
      /**
       * Each TripGeofence.Mapper has its own Geometry mapper, reused for every geofence it reads.
       */
      public final Geometry.Mapper geometryFieldMapper = new Geometry.Mapper();

      @Override
      public TripGeofence map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String geofenceId = reader.readString(FIELDS[1]);
        // Custom scalars are read through the reader's adapter for their CustomType and are kept
        // here as String values.
        final String metadata = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Geometry geometry = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        // radius is declared non-null, so the Integer read here is unboxed straight into the int
        // constructor parameter.
        final Integer radius = reader.readInt(FIELDS[4]);
        final String arrivedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String exitedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        return new TripGeofence(__typename, geofenceId, metadata, geometry, radius, arrivedAt, exitedAt);
      }
    }
  }

  /**
   * A point as [longitude, latitude(, altitude)]: every geometry here, and a trip marker's location.
   */
  public static class Geometry {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinates;

    public Geometry(String __typename, List<Double> coordinates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Only a null list is rejected; an empty coordinates list passes the check.
      this.coordinates = Utils.checkNotNull(coordinates, "coordinates == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble(item);
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Geometry> {
      @Override
      public Geometry map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // TripCoordinate.coordinate is read with the same item reader type, so both kinds of point
        // list are parsed alike.
        final List<Double> coordinates = reader.readList(FIELDS[1], new CoordinatesItemReader());
        return new Geometry(__typename, coordinates);
      }
    }
  }

  /**
   * What the trip covered: distance, duration, the recorded locations and the markers.
   */
  public static class TripSummary {
    /**
     * completed_at is the only nullable field. completedAt may therefore be null, while startedAt,
     * locations and markers are always set on a built TripSummary.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forCustomType("started_at", "started_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("completed_at", "completed_at", null, true, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("locations", "locations", null, false, Collections.emptyList()),
      ResponseField.forList("markers", "markers", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final int distance;

    public final int duration;

    public final String startedAt;

    public final String completedAt;

    public final ObjectListData locations;

    public final List<Marker2> markers;

    public TripSummary(String __typename, int distance, int duration, String startedAt,
        String completedAt, ObjectListData locations, List<Marker2> markers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.distance = distance;
      this.duration = duration;
      this.startedAt = Utils.checkNotNull(startedAt, "started_at == null");
      // completedAt is stored without a check because its field is optional.
      this.completedAt = completedAt;
      this.locations = Utils.checkNotNull(locations, "locations == null");
      this.markers = Utils.checkNotNull(markers, "markers == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], distance);
          writer.writeInt(FIELDS[2], duration);
          // startedAt and completedAt go out through writeCustom, so FIELDS[3] and [4] must stay
          // custom-type fields.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], startedAt);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], completedAt);
          // locations is required, so its marshaller is taken without a null check.
          writer.writeObject(FIELDS[5], locations.marshaller());
          writer.writeList(FIELDS[6], markers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Marker2) item).marshaller());
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TripSummary> {
      /**
       * Both child mappers are created once per TripSummary.Mapper, and the marker mapper serves
       * every marker in the list.
       */
      public final ObjectListData.Mapper locationsFieldMapper = new ObjectListData.Mapper();

      public final Marker2.Mapper markerFieldMapper = new Marker2.Mapper();

      @Override
      public TripSummary map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Integer distance = reader.readInt(FIELDS[1]);
        final Integer duration = reader.readInt(FIELDS[2]);
        final String startedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String completedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final ObjectListData locations = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<ObjectListData>() {
          @Override
          public ObjectListData read(ResponseReader reader) {
            return locationsFieldMapper.map(reader);
          }
        });
        // Markers are read one by one with the shared marker mapper, keeping the response order.
        final List<Marker2> markers = reader.readList(FIELDS[6], new ResponseReader.ListReader<Marker2>() {
          @Override
          public Marker2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Marker2>() {
              @Override
              public Marker2 read(ResponseReader reader) {
                return markerFieldMapper.map(reader);
              }
            });
          }
        });
        // Values reach the constructor in the order they were read. A missing started_at,
        // locations or markers fails its null check there.
        return new TripSummary(__typename, distance, duration, startedAt, completedAt, locations, markers);
      }
    }
  }

  /**
   * The summary's locations: a list of timestamped coordinates, each read by TripCoordinateObjectReader.
   */
  public static class ObjectListData {
    /**
     * Both fields are required; coordinates is a list of objects, each one a TripCoordinate.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final List<TripCoordinate> coordinates;

    public ObjectListData(String __typename, List<TripCoordinate> coordinates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coordinates = Utils.checkNotNull(coordinates, "coordinates == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((TripCoordinate) item).marshaller());
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ObjectListData> {
      /**
       * This TripCoordinate mapper is kept on the Mapper, and the whole Mapper is handed to
       * TripCoordinateObjectReader for each list item.
       */
      public final TripCoordinate.Mapper mapper = new TripCoordinate.Mapper();

      @Override
      public ObjectListData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<TripCoordinate> coordinates = reader.readList(FIELDS[1], new ResponseReader.ListReader<TripCoordinate>() {
          @Override
          public TripCoordinate read(ResponseReader.ListItemReader listItemReader) {
            // A new TripCoordinateObjectReader is made for each item around this Mapper. Its
            // result is cast to TripCoordinate, so any other type would throw ClassCastException
            // here.
            return (TripCoordinate) listItemReader.readObject(new TripCoordinateObjectReader(Mapper.this));
          }
        });
        return new ObjectListData(__typename, coordinates);
      }
    }
  }

  /**
   * One recorded position of the summary: the coordinate numbers and the time they were taken, all
   * three required.
   */
  public static class TripCoordinate {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("coordinate", "coordinate", null, false, Collections.emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, false, CustomType.AWSDATETIME, Collections.emptyList())
    };

    public final String __typename;

    public final List<Double> coordinate;

    public final String timestamp;

    public TripCoordinate(String __typename, List<Double> coordinate, String timestamp) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coordinate = Utils.checkNotNull(coordinate, "coordinate == null");
      this.timestamp = Utils.checkNotNull(timestamp, "timestamp == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeList(FIELDS[1], coordinate, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeDouble(item);
            }
          });
          // timestamp goes through writeCustom because FIELDS[2] is an AWSDATETIME custom field.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], timestamp);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TripCoordinate> {
      @Override
      public TripCoordinate map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final List<Double> coordinate = reader.readList(FIELDS[1], new CoordinatesItemReader());
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new TripCoordinate(__typename, coordinate, timestamp);
      }
    }
  }

  /**
   * A summary marker: its type says which one of data's fragments is set.
   */
  public static class Marker2 {
    /**
     * type arrives as a plain string and is turned into a TrackingRecordType by the Mapper. data
     * is a required object whose filled fragment depends on its __typename.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forObject("data", "data", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final TrackingRecordType type;

    public final MarkerData data;

    public Marker2(String __typename, TrackingRecordType type, MarkerData data) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.data = Utils.checkNotNull(data, "data == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The enum goes out by its constant name, the same string valueOf turns back into that
          // constant when read.
          writer.writeString(FIELDS[1], type.name());
          writer.writeObject(FIELDS[2], data.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Marker2> {
      public final MarkerData.Mapper dataFieldMapper = new MarkerData.Mapper();

      @Override
      public Marker2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // A null type string gives a null type, which the Marker2 constructor then rejects with
        // NullPointerException.
        final String typeName = reader.readString(FIELDS[1]);
        // An unknown type name makes valueOf throw IllegalArgumentException, failing the read.
        final TrackingRecordType type = typeName != null ? TrackingRecordType.valueOf(typeName) : null;
        final MarkerData data = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<MarkerData>() {
          @Override
          public MarkerData read(ResponseReader reader) {
            return dataFieldMapper.map(reader);
          }
        });
        return new Marker2(__typename, type, data);
      }
    }
  }

  /**
   * Marker data; at most the fragment matching __typename is set.
   */
  public static class MarkerData {
    /**
     * The three inline-fragment entries share the name __typename, and each lists the one type it
     * applies to. readConditional calls its reader only when the object's __typename is in that
     * list, and otherwise returns null. Example: __typename "TripMarkerData" sets trip and leaves
     * geofence and deviceStatus null.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GeofenceMarkerData")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("TripMarkerData")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DeviceStatusMarkerData"))
    };

    public final String __typename;

    public final GeofenceMarkerData2 geofence;

    public final TripMarkerData2 trip;

    public final DeviceStatusMarkerData2 deviceStatus;

    /**
     * Any of the three fragments may be null; only __typename is required.
     */
    public MarkerData(String __typename, GeofenceMarkerData2 geofence, TripMarkerData2 trip,
        DeviceStatusMarkerData2 deviceStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.geofence = geofence;
      this.trip = trip;
      this.deviceStatus = deviceStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Fragment fields are written flat into this same writer, not as a nested object,
          // because they belong to the marker data object itself. A null fragment writes nothing.
          if (geofence != null) {
            geofence.marshaller().marshal(writer);
          }
          if (trip != null) {
            trip.marshaller().marshal(writer);
          }
          if (deviceStatus != null) {
            deviceStatus.marshaller().marshal(writer);
          }
        }
      };
    }

    /**
     * These three mappers belong to this MarkerData.Mapper and are reused for every marker it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<MarkerData> {
      public final GeofenceMarkerData2.Mapper geofenceFieldMapper = new GeofenceMarkerData2.Mapper();

      public final TripMarkerData2.Mapper tripFieldMapper = new TripMarkerData2.Mapper();

      public final DeviceStatusMarkerData2.Mapper deviceStatusFieldMapper = new DeviceStatusMarkerData2.Mapper();

      @Override
      public MarkerData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // All three conditional reads test the same __typename, so for a given marker at most one
        // of them calls its mapper.
        final GeofenceMarkerData2 geofence = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<GeofenceMarkerData2>() {
          @Override
          public GeofenceMarkerData2 read(String type, ResponseReader reader) {
            return geofenceFieldMapper.map(reader);
          }
        });
        final TripMarkerData2 trip = reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader<TripMarkerData2>() {
          @Override
          public TripMarkerData2 read(String type, ResponseReader reader) {
            return tripFieldMapper.map(reader);
          }
        });
        final DeviceStatusMarkerData2 deviceStatus = reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader<DeviceStatusMarkerData2>() {
          @Override
          public DeviceStatusMarkerData2 read(String type, ResponseReader reader) {
            return deviceStatusFieldMapper.map(reader);
          }
        });
        return new MarkerData(__typename, geofence, trip, deviceStatus);
      }
    }
  }

  /**
   * A geofence visit: duration is the alias of geofence_visit_duration; only exit may be null.
   */
  public static class GeofenceMarkerData2 {
    /**
     * FIELDS[1] reads the server field duration under the alias geofence_visit_duration, and its
     * value may be null. exit is the other optional field.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("geofence_visit_duration", "duration", null, true, Collections.emptyList()),
      ResponseField.forObject("arrival", "arrival", null, false, Collections.emptyList()),
      ResponseField.forObject("exit", "exit", null, true, Collections.emptyList()),
      ResponseField.forObject("geofence", "geofence", null, false, Collections.emptyList()),
      ResponseField.forObject("route_to", "route_to", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * An Integer because FIELDS[1] is nullable.
     */
    public final Integer duration;

    public final GeofenceVisit arrival;

    public final GeofenceVisit exit;

    public final TripGeofence geofence;

    public final TripMarkerRouteTo routeTo;

    public GeofenceMarkerData2(String __typename, Integer duration, GeofenceVisit arrival,
        GeofenceVisit exit, TripGeofence geofence, TripMarkerRouteTo routeTo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.arrival = Utils.checkNotNull(arrival, "arrival == null");
      this.exit = exit;
      this.geofence = Utils.checkNotNull(geofence, "geofence == null");
      this.routeTo = Utils.checkNotNull(routeTo, "route_to == null");
    }

    /**
     * GeofenceMarkerData2Marshaller reads the values through these accessors, and marshaller()
     * hands this instance to it.
     */
    public String __typename() {
      return __typename;
    }

    public Integer duration() {
      return duration;
    }

    public GeofenceVisit arrival() {
      return arrival;
    }

    public GeofenceVisit exit() {
      return exit;
    }

    public TripGeofence geofence() {
      return geofence;
    }

    public TripMarkerRouteTo routeTo() {
      return routeTo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new GeofenceMarkerData2Marshaller(this);
    }

    public static final class Mapper implements ResponseFieldMapper<GeofenceMarkerData2> {
      public final GeofenceVisit.Mapper visitFieldMapper = new GeofenceVisit.Mapper();

      public final TripGeofence.Mapper geofenceFieldMapper = new TripGeofence.Mapper();

      public final TripMarkerRouteTo.Mapper routeToFieldMapper = new TripMarkerRouteTo.Mapper();

      @Override
      public GeofenceMarkerData2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Integer duration = reader.readInt(FIELDS[1]);
        // One visit reader serves both arrival and exit, since they share a shape. For a null
        // exit, readObject returns null without calling it.
        final ResponseReader.ObjectReader<GeofenceVisit> visitReader = new ResponseReader.ObjectReader<GeofenceVisit>() {
          @Override
          public GeofenceVisit read(ResponseReader reader) {
            return visitFieldMapper.map(reader);
          }
        };
        final GeofenceVisit arrival = reader.readObject(FIELDS[2], visitReader);
        final GeofenceVisit exit = reader.readObject(FIELDS[3], visitReader);
        // The geofence is read as the same TripGeofence type used for Trip.geofences, but through
        // this mapper's own TripGeofence.Mapper.
        final TripGeofence geofence = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<TripGeofence>() {
          @Override
          public TripGeofence read(ResponseReader reader) {
            return geofenceFieldMapper.map(reader);
          }
        });
        final TripMarkerRouteTo routeTo = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<TripMarkerRouteTo>() {
          @Override
          public TripMarkerRouteTo read(ResponseReader reader) {
            return routeToFieldMapper.map(reader);
          }
        });
        return new GeofenceMarkerData2(__typename, duration, arrival, exit, geofence, routeTo);
      }
    }
  }

  /**
   * The arrival or the exit of a geofence visit: where and when it was recorded.
   */
  public static class GeofenceVisit {
    /**
     * Both fields are required; a visit without a location fails the constructor check.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final RecordedLocation location;

    public GeofenceVisit(String __typename, RecordedLocation location) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.location = Utils.checkNotNull(location, "location == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], location.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<GeofenceVisit> {
      public final RecordedLocation.Mapper locationFieldMapper = new RecordedLocation.Mapper();

      @Override
      public GeofenceVisit map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final RecordedLocation location = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<RecordedLocation>() {
          @Override
          public RecordedLocation read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new GeofenceVisit(__typename, location);
      }
    }
  }

  /**
   * A location with its recording time: a visit's location, and where a route starts.
   */
  public static class RecordedLocation {
    /**
     * All three fields are required; recorded_at is an AWSDATETIME custom scalar kept as its raw
     * string.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recordedAt;

    public final Geometry geometry;

    public RecordedLocation(String __typename, String recordedAt, Geometry geometry) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
      this.geometry = Utils.checkNotNull(geometry, "geometry == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recordedAt);
          writer.writeObject(FIELDS[2], geometry.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<RecordedLocation> {
      public final Geometry.Mapper geometryFieldMapper = new Geometry.Mapper();

      @Override
      public RecordedLocation map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Geometry geometry = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new RecordedLocation(__typename, recordedAt, geometry);
      }
    }
  }

  /**
   * The route to a marker: its duration, distance and start.
   */
  public static class TripMarkerRouteTo {
    /**
     * All four fields are required; duration and distance are read as Integer and unboxed into the
     * int fields.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, false, Collections.emptyList()),
      ResponseField.forObject("start_location", "start_location", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final int duration;

    public final int distance;

    public final RecordedLocation startLocation;

    public TripMarkerRouteTo(String __typename, int duration, int distance,
        RecordedLocation startLocation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.duration = duration;
      this.distance = distance;
      this.startLocation = Utils.checkNotNull(startLocation, "start_location == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], duration);
          writer.writeInt(FIELDS[2], distance);
          writer.writeObject(FIELDS[3], startLocation.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TripMarkerRouteTo> {
      /**
       * This mapper has its own RecordedLocation mapper, separate from the one inside
       * GeofenceVisit.Mapper.
       */
      public final RecordedLocation.Mapper startLocationFieldMapper = new RecordedLocation.Mapper();

      @Override
      public TripMarkerRouteTo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Integer duration = reader.readInt(FIELDS[1]);
        final Integer distance = reader.readInt(FIELDS[2]);
        final RecordedLocation startLocation = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<RecordedLocation>() {
          @Override
          public RecordedLocation read(ResponseReader reader) {
            return startLocationFieldMapper.map(reader);
          }
        });
        return new TripMarkerRouteTo(__typename, duration, distance, startLocation);
      }
    }
  }

  /**
   * A trip marker: when and where it was recorded, its metadata and the route to it.
   */
  public static class TripMarkerData2 {
    /**
     * Unlike in TripGeofence, metadata here is required. Every field of a trip marker must be
     * present, or the constructor throws.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, false, CustomType.AWSJSON, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, false, Collections.emptyList()),
      ResponseField.forObject("route_to", "route_to", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final String recordedAt;

    public final String metadata;

    public final Geometry location;

    public final TripMarkerRouteTo routeTo;

    public TripMarkerData2(String __typename, String recordedAt, String metadata, Geometry location,
        TripMarkerRouteTo routeTo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
      this.metadata = Utils.checkNotNull(metadata, "metadata == null");
      this.location = Utils.checkNotNull(location, "location == null");
      this.routeTo = Utils.checkNotNull(routeTo, "route_to == null");
    }

    public String __typename() {
      return __typename;
    }

    public String recordedAt() {
      return recordedAt;
    }

    public String metadata() {
      return metadata;
    }

    public Geometry location() {
      return location;
    }

    public TripMarkerRouteTo routeTo() {
      return routeTo;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writing is handed to TripMarkerData2Marshaller with this instance. MarkerData's marshaller
      // calls it only when the trip fragment is set.
      return new TripMarkerData2Marshaller(this);
    }

    public static final class Mapper implements ResponseFieldMapper<TripMarkerData2> {
      /**
       * location is a Geometry read with this mapper's own Geometry.Mapper, the same type used for
       * TripGeofence.geometry.
       */
      public final Geometry.Mapper locationFieldMapper = new Geometry.Mapper();

      public final TripMarkerRouteTo.Mapper routeToFieldMapper = new TripMarkerRouteTo.Mapper();

      @Override
      public TripMarkerData2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String metadata = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Geometry location = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final TripMarkerRouteTo routeTo = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<TripMarkerRouteTo>() {
          @Override
          public TripMarkerRouteTo read(ResponseReader reader) {
            return routeToFieldMapper.map(reader);
          }
        });
        return new TripMarkerData2(__typename, recordedAt, metadata, location, routeTo);
      }
    }
  }

  /**
   * A device status interval: duration, value, start and end are required.
   */
  public static class DeviceStatusMarkerData2 {
    /**
     * distance, reason and activity are optional, and activity arrives as a string that the Mapper
     * turns into an ActivityType. DeviceStatusMarkerData2Marshaller writes indexes 0 to 7 of this
     * array, so it must follow any change in order.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("distance", "distance", null, true, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.emptyList()),
      ResponseField.forString("activity", "activity", null, true, Collections.emptyList()),
      ResponseField.forObject("start", "start", null, false, Collections.emptyList()),
      ResponseField.forObject("end", "end", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * distance is an Integer because it may be null; duration is an int because it is required.
     */
    public final Integer distance;

    public final int duration;

    public final String reason;

    public final String value;

    public final ActivityType activity;

    public final StatusPoint start;

    public final StatusPoint end;

    public DeviceStatusMarkerData2(String __typename, Integer distance, int duration, String reason,
        String value, ActivityType activity, StatusPoint start, StatusPoint end) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.distance = distance;
      this.duration = duration;
      this.reason = reason;
      this.value = Utils.checkNotNull(value, "value == null");
      this.activity = activity;
      this.start = Utils.checkNotNull(start, "start == null");
      this.end = Utils.checkNotNull(end, "end == null");
    }

    public String __typename() {
      return __typename;
    }

    public Integer distance() {
      return distance;
    }

    public int duration() {
      return duration;
    }

    public String reason() {
      return reason;
    }

    public String value() {
      return value;
    }

    public ActivityType activity() {
      return activity;
    }

    public StatusPoint start() {
      return start;
    }

    public StatusPoint end() {
      return end;
    }

    public ResponseFieldMarshaller marshaller() {
      return new DeviceStatusMarkerData2Marshaller(this);
    }

    public static final class Mapper implements ResponseFieldMapper<DeviceStatusMarkerData2> {
      public final StatusPoint.Mapper pointFieldMapper = new StatusPoint.Mapper();

      @Override
      public DeviceStatusMarkerData2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Integer distance = reader.readInt(FIELDS[1]);
        // duration is declared non-null, so the Integer is unboxed into the int constructor
        // parameter.
        final Integer duration = reader.readInt(FIELDS[2]);
        final String reason = reader.readString(FIELDS[3]);
        final String value = reader.readString(FIELDS[4]);
        final String activityName = reader.readString(FIELDS[5]);
        // A null name stays null. A name that is not an ActivityType constant makes valueOf throw
        // IllegalArgumentException and fails the read.
        final ActivityType activity = activityName != null ? ActivityType.valueOf(activityName) : null;
        // One point reader serves both start and end, which share a shape and are both required.
        final ResponseReader.ObjectReader<StatusPoint> pointReader = new ResponseReader.ObjectReader<StatusPoint>() {
          @Override
          public StatusPoint read(ResponseReader reader) {
            return pointFieldMapper.map(reader);
          }
        };
        final StatusPoint start = reader.readObject(FIELDS[6], pointReader);
        final StatusPoint end = reader.readObject(FIELDS[7], pointReader);
        return new DeviceStatusMarkerData2(__typename, distance, duration, reason, value, activity, start, end);
      }
    }
  }

  /**
   * The start or the end of a status interval; location may be null.
   */
  public static class StatusPoint {
    /**
     * recorded_at is required, but location is nullable, so a status point can carry a time with
     * no position.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("recorded_at", "recorded_at", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String recordedAt;

    public final StatusLocation location;

    public StatusPoint(String __typename, String recordedAt, StatusLocation location) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recordedAt = Utils.checkNotNull(recordedAt, "recorded_at == null");
      this.location = location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], recordedAt);
          // A missing location is written as null, matching the nullable FIELDS[2].
          writer.writeObject(FIELDS[2], location != null ? location.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<StatusPoint> {
      public final StatusLocation.Mapper locationFieldMapper = new StatusLocation.Mapper();

      @Override
      public StatusPoint map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String recordedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final StatusLocation location = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<StatusLocation>() {
          @Override
          public StatusLocation read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new StatusPoint(__typename, recordedAt, location);
      }
    }
  }

  /**
   * Position of a status point: a required geometry under its type name.
   */
  public static class StatusLocation {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("geometry", "geometry", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Geometry geometry;

    public StatusLocation(String __typename, Geometry geometry) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.geometry = Utils.checkNotNull(geometry, "geometry == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], geometry.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<StatusLocation> {
      public final Geometry.Mapper geometryFieldMapper = new Geometry.Mapper();

      @Override
      public StatusLocation map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Geometry geometry = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Geometry>() {
          @Override
          public Geometry read(ResponseReader reader) {
            return geometryFieldMapper.map(reader);
          }
        });
        return new StatusLocation(__typename, geometry);
      }
    }
  }
}
