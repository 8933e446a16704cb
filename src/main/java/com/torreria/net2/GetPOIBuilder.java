package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.location.poi.PIPointOfInterest;

import java.util.List;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getPOI getPOI} function in
 * the {@link PointInsideRESTAPI} interface.
 */
public class GetPOIBuilder extends RequestBuilder<GetPOIBuilder> {
    /**
     * Version passed to every getPOI call made by this builder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    private String zoneId;
    private String poiId;

    GetPOIBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The ID of the venue. Required.
     */
    public GetPOIBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * The ID of the zone. Required.
     */
    public GetPOIBuilder zoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    /**
     * The unique ID of the POI to retrieve. Required.
     */
    public GetPOIBuilder poiId(String poiId) {
        this.poiId = poiId;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getPOI} function in the {@link PointInsideRESTAPI}
     * interface.
     */
    public PICall<List<PIPointOfInterest>> build(Context context) {
        // Query parameters are prepared before validation; this builder adds none of its own.
        super.buildQueryParams(context);

        // The IDs are checked in the order venue, zone, POI, and the first one missing is named in
        // the exception. Empty strings pass these checks.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        }
        if (poiId == null) {
            throw new IllegalStateException("Must set the poiId before calling build().");
        }
        // The result type is a list even though a single POI ID is requested.
        return new PICall<>(getRESTAPI().getPOI(API_VERSION, venueId, zoneId, poiId,
                getQueryParams()));
    }

    @Override
    protected GetPOIBuilder getThis() {
        return this;
    }
}
