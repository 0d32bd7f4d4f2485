package com.dranetec.sdk.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson can't instantiate the EventData interface, so the concrete data class is chosen from the
 * "type" field.
 */
public class EventAdapter implements JsonDeserializer<Event>
{

    @Override
    public Event deserialize(JsonElement json, Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.d();
        String id = jsonObject.a("id").f();
        String recordedAt = jsonObject.a("recorded_at").f();
        String type = jsonObject.a("type").f();

        Class<? extends EventData> dataClass;
        switch (type) {
            case Event.ACTIVITY_TYPE:
                dataClass = ActivityData.class;
                break;
            case Event.LOCATION_TYPE:
                dataClass = LocationData.class;
                break;
            case Event.HEALTH_TYPE:
                dataClass = HealthData.class;
                break;
            default:
                // An unknown type fails the whole parse instead of yielding an event without data.
                throw new JsonParseException("Can't instantiate event for type " + type);
        }
        JsonElement dataElement = jsonObject.a("data");
        EventData data = context.deserialize(dataElement, dataClass);

        return new Event(id, recordedAt, type, data);
    }
}
