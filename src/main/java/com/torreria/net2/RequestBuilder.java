/*
 * Base for the REST request builders, holding the REST interface, the PIContext and one mutable
 * map of query params. A subclass build calls buildQueryParams first to add device location and
 * venue proximity. It then adds its own entries through putQueryParam and passes getQueryParams to
 * the REST call. T is the subclass type, returned by getThis so chained calls keep the concrete
 * builder.
 */
package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.internal.utils.StringUtils;
import com.torreria.location.PILocationManager;
import com.torreria.location.geofence.VenueProximityInfo;
import com.torreria.maps.PILocation;

import java.util.HashMap;
import java.util.Map;

abstract class RequestBuilder<T extends RequestBuilder<T>> {

    private final PointInsideRESTAPI restAPI;
    /**
     * One map per builder; entries are overwritten but never removed, so a second build carries
     * over keys from the first.
     */
    private final Map<String, String> queryParams;
    private final PIContext piContext;

    RequestBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        this.restAPI = restAPI;
        queryParams = new HashMap<>();
        this.piContext = piContext;
    }

    PointInsideRESTAPI getRESTAPI() {
        return restAPI;
    }

    Map<String, String> getQueryParams() {
        return queryParams;
    }

    void buildQueryParams(Context context) {
        // With no last known location, lat, lng, precision and userLocTime are all omitted.
        PILocation location = PILocationManager.getInstance(context, piContext).getLastKnownLocation();
        if (location != null) {
            putQueryParam("lat", location.getLatitude());
            putQueryParam("lng", location.getLongitude());
            // Precision is added only when the location is backed by an Android Location.
            if (location.getAndroidLocation() != null) {
                putQueryParam("precision", String.valueOf(location.getPrecision()));
            }
            putQueryParam("userLocTime", StringUtils.getDatetimeInString(location.getTime()));
        }

        VenueProximityInfo info = PILocationManager.getInstance(context, piContext).getLastKnownProximity();
        if (info != null) {
            putQueryParam("proximity", info.getState());
        }
    }

    /**
     * Adds a new non-null query param. If value is null, param will not be added. If the param
     * already exists then it will be overwritten.
     *
     * @param key Param key (i.e., "name" of param)
     * @param value Param value
     */
    void putQueryParam(String key, Object value) {
        // Null values are skipped rather than sent as "null"; others go through toString, e.g. a
        // Double 47.6 becomes "47.6".
        if (value != null) {
            queryParams.put(key, value.toString());
        }
    }

    protected PIContext getPIContext() {
        return piContext;
    }

    protected abstract T getThis();
}
