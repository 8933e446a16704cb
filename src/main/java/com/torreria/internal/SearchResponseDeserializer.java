/*
 * Maps a search reply onto SearchResponse.Builder, giving one results list and one total for each
 * kind. group finds a kind's object, total reads its count, and results turns each entry into the
 * matching class through the context. The status is read as text and is null when absent, and
 * every results list is non-null, at worst empty.
 */
package com.torreria.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.torreria.search.Deal;
import com.torreria.search.Department;
import com.torreria.search.Gate;
import com.torreria.search.Place;
import com.torreria.search.Product;
import com.torreria.search.SearchResponse;
import com.torreria.search.Service;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a search reply, taken out of its "data" wrapper:
 * {"status": ..., "places": {"total": n, "results": [...]}, "products": {...}, "services": {...},
 * "gates": {...}, "deals": {...}, "departments": {...}}. A kind that is missing has no results and
 * a total of 0. The raw reply text is kept.
 */
public class SearchResponseDeserializer implements JsonDeserializer<SearchResponse> {

    @Override
    public SearchResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject root = json.getAsJsonObject();
        // When there is no object-valued "data" key the root itself is read, so both wrapped and
        // bare replies work.
        JsonObject o = root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : root;
        // rawResponse stores the whole input, wrapper included, not just the inner object.
        return new SearchResponse.Builder()
                .rawResponse(json.toString())
                .status(o.has("status") && !o.get("status").isJsonNull() ? o.get("status").getAsString() : null)
                .places(results(o, "places", Place.class, context))
                .placeTotalResults(total(o, "places"))
                .products(results(o, "products", Product.class, context))
                .productTotalResults(total(o, "products"))
                .services(results(o, "services", Service.class, context))
                .serviceTotalResults(total(o, "services"))
                .gates(results(o, "gates", Gate.class, context))
                .gateTotalResults(total(o, "gates"))
                .deals(results(o, "deals", Deal.class, context))
                .dealTotalResults(total(o, "deals"))
                .departments(results(o, "departments", Department.class, context))
                .departmentTotalResults(total(o, "departments"))
                .build();
    }

    /**
     * Returns null when the key is absent or holds a non-object, e.g. "places": [] or "places":
     * null, so both total and results fall back to their empty defaults.
     */
    private static JsonObject group(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static int total(JsonObject o, String key) {
        JsonObject g = group(o, key);
        // The total is taken as sent, so a group with "total": 12 and three results reports 12
        // next to a list of three.
        return g != null && g.has("total") ? g.get("total").getAsInt() : 0;
    }

    private static <T> List<T> results(JsonObject o, String key, Class<T> type, JsonDeserializationContext context) {
        List<T> list = new ArrayList<>();
        JsonObject g = group(o, key);
        // A "results" value that is not an array is treated the same as a missing one.
        if (g != null && g.has("results") && g.get("results").isJsonArray()) {
            for (JsonElement e : g.getAsJsonArray("results")) {
                list.add(context.<T>deserialize(e, type));
            }
        }
        return list;
    }
}
