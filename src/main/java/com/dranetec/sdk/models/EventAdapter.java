/*
 * Gson deserializer that rebuilds an Event: it reads id, recorded_at and type as strings, picks
 * the payload class from the type tag, and lets Gson deserialize the data object into that class.
 */
package com.dranetec.sdk.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EventAdapter implements JsonDeserializer<Event>
{

    @Override
    public Event deserialize(JsonElement json, Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        // The three keys are required: when one is absent Gson's get returns null and the
        // getAsString call throws.
        String id = jsonObject.get("id").getAsString();
        String recordedAt = jsonObject.get("recorded_at").getAsString();
        String type = jsonObject.get("type").getAsString();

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
                // Any type other than the three constants stops deserialization instead of
                // yielding an event without a payload.
                throw new JsonParseException("Can't instantiate event for type " + type);
        }
        JsonElement dataElement = jsonObject.get("data");
        EventData data = context.deserialize(dataElement, dataClass);

        return new Event(id, recordedAt, type, data);
    }
}
