/*
 * Converts custom data between a JSON string and a map, using a fresh Gson for each call.
 */
package com.torreria.internal.data;

import com.google.gson.Gson;

import java.util.Map;

public class CustDataTypeConverter {

    public static Map<String, Object> fromString(String value) {
        return new Gson().fromJson(value, Map.class);
    }

    public static String fromMap(Map<String, Object> map) {
        return new Gson().toJson(map);
    }
}
