package com.torreria.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torreria.feeds.VenueEntity;

import java.lang.reflect.Type;
import java.util.Locale;

/** Reads a venue type by name, ignoring case; a type this SDK does not know reads as UNKNOWN. */
public class VenueTypeDeserializer implements JsonDeserializer<VenueEntity.VenueType> {

    @Override
    public VenueEntity.VenueType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        try {
            return VenueEntity.VenueType.valueOf(json.getAsString().trim().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return VenueEntity.VenueType.UNKNOWN;
        }
    }
}
