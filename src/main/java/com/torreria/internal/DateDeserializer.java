/*
 * Turns a JSON date into a Date in up to three steps: a JSON number is taken as epoch
 * milliseconds, a string of digits with an optional leading minus is treated the same way, and any
 * other string is parsed with the shared pattern in UTC. JSON null gives null.
 */
package com.torreria.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.torreria.internal.utils.StringUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the service's dates: epoch milliseconds (a number or a numeric string) or UTC text in
 * {@link StringUtils#DATE_FORMAT}.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = primitive.getAsString();
        // A numeric string such as "-5" becomes 5 ms before the epoch instead of reaching the text
        // pattern.
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        // The formatter is built on each call with Locale.US and UTC, so the result does not
        // depend on the device's locale or zone; text that fails to parse becomes a
        // JsonParseException wrapping the ParseException.
        SimpleDateFormat format = new SimpleDateFormat(StringUtils.DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new JsonParseException("Unparseable date: " + text, e);
        }
    }
}
