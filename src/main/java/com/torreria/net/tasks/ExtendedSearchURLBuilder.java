/*
 * Builds the URL of a keyword search. The package-private fields are read at each build, so a
 * change made between builds shows up in the next URL. onPrepareURL first lets the parent fill the
 * map, then adds one query parameter per set option. The map is a LinkedHashMap, so parameters
 * appear in the order they are added here.
 */
package com.torreria.net.tasks;

import android.text.TextUtils;

import com.torreria.PIMapDataType;
import com.torreria.internal.ParameterCheck;
import com.torreria.nav.RouteWaypoint;
import com.torreria.net.EndpointType;
import com.torreria.products.SearchURLBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The URL of a keyword search ({@link SearchTask}); every option goes as a query parameter named
 * as in the Retrofit layer's search, and an unset option (empty text, a limit, offset or distance
 * of 0 or less, false) is left out.
 * @hide
 */
@Deprecated
class ExtendedSearchURLBuilder extends SearchURLBuilder {

    String keywordToSearch;
    int maxProductsLimit;
    int productOffset;
    List<PIMapDataType> classes;
    String source;
    boolean includeDealsInProducts;
    boolean background;
    boolean limitToProductsWithDeals;
    double maxDistanceFromWaypoint;
    double maxPathDistanceFromWaypoint;
    String lat;
    String lng;
    String proximity;
    Map<String, String> facets = new HashMap<>();
    boolean eventLocationOnly;
    String overrideDate;
    RouteWaypoint nearWayPoint;

    ExtendedSearchURLBuilder(String keywordToSearch, String venueUUID) {
        super(EndpointType.SEARCH);
        this.keywordToSearch = keywordToSearch;
        this.venueUUID = venueUUID;
    }

    @Override
    public void onPrepareURL() {
        // Must come first: the base URLBuilder clears the map there, so anything put before this
        // call would be lost.
        super.onPrepareURL();
        putIfNotEmpty("q", keywordToSearch);
        if (maxProductsLimit > 0) {
            parameters.put("limit", String.valueOf(maxProductsLimit));
        }
        if (productOffset > 0) {
            parameters.put("offset", String.valueOf(productOffset));
        }
        if (!ParameterCheck.isNullOrEmpty(classes)) {
            // Each class's string form is joined with commas into one value.
            parameters.put("classes", TextUtils.join(",", classes));
        }
        putIfNotEmpty("source", source);
        putIfTrue("showDeals", includeDealsInProducts);
        putIfTrue("background", background);
        putIfTrue("hasDeals", limitToProductsWithDeals);
        putIfTrue("eventLocationOnly", eventLocationOnly);
        // The default 0.0, and any negative value, means no limit and sends nothing. A positive
        // value goes as its double string, e.g. 25 gives "25.0".
        if (maxDistanceFromWaypoint > 0) {
            parameters.put("radius", String.valueOf(maxDistanceFromWaypoint));
        }
        if (maxPathDistanceFromWaypoint > 0) {
            parameters.put("distance", String.valueOf(maxPathDistanceFromWaypoint));
        }
        putIfNotEmpty("lat", lat);
        putIfNotEmpty("lng", lng);
        putIfNotEmpty("proximity", proximity);
        putIfNotEmpty("localTime", overrideDate);
        if (!ParameterCheck.isNullOrEmpty(facets)) {
            // Facets become comma-separated key:value pairs, e.g. color=red gives "color:red". The
            // pairs follow HashMap iteration order, which is unspecified. URLBuilder.build encodes
            // the whole joined value.
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : facets.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(entry.getKey()).append(':').append(entry.getValue());
            }
            parameters.put("facets", sb.toString());
        }
    }

    private void putIfNotEmpty(String name, String value) {
        // TextUtils.isEmpty is true for both null and "", so either leaves the parameter out.
        // Whitespace-only text is still sent.
        if (!TextUtils.isEmpty(value)) {
            parameters.put(name, value);
        }
    }

    private void putIfTrue(String name, boolean value) {
        // False is never sent; the server only sees "name=true" for a set flag.
        if (value) {
            parameters.put(name, "true");
        }
    }
}
