/*
 * Builds a PIPointOfInterest from JSON, first unwrapping a nested "poi" object when one is
 * present. It reads id, type and status as strings and passes location and the two dates to the
 * context, so whichever PILocation and Date deserializers Gson has registered, such as
 * DateDeserializer, do that work.
 */
package com.torreria.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.torreria.location.poi.PIPointOfInterest;
import com.torreria.maps.PILocation;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Reads a point of interest, taken out of its "poi" wrapper when it has one: id, type, status,
 * location and the created and modified dates.
 */
public class PIPointOfInterestDeserializer implements JsonDeserializer<PIPointOfInterest> {

    @Override
    public PIPointOfInterest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject o = json.getAsJsonObject();
        // A "poi" key holding anything other than an object is ignored, and the outer object is
        // read as it is.
        if (o.has("poi") && o.get("poi").isJsonObject()) {
            o = o.getAsJsonObject("poi");
        }
        PILocation location = context.deserialize(o.get("location"), PILocation.class);
        Date created = context.deserialize(o.get("createdDate"), Date.class);
        Date modified = context.deserialize(o.get("modifiedDate"), Date.class);
        return new PIPointOfInterest(string(o, "id"), string(o, "type"), string(o, "status"),
                location, created, modified);
    }

    /**
     * Returns null for a missing key or JSON null; any other primitive, a number included, comes
     * back in its string form.
     */
    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
