package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.location.poi.PIPointOfInterest;

import java.util.List;

/**
 * Builder class to create a request for POIs near a location, sent through the {@link
 * PointInsideRESTAPI#getPOIsInZone} function in the {@link PointInsideRESTAPI} interface.
 */
public class GetPOIsNearbyBuilder extends RequestBuilder<GetPOIsNearbyBuilder> {
    /**
     * Version passed to getPOIsInZone, the same call used by GetPOIsInZoneBuilder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    private String zoneId;
    /**
     * Boxed so that an unset coordinate stays null and can be told apart from 0.0, which is a
     * valid latitude or longitude.
     */
    private Double requestLat;
    private Double requestLng;
    private String type;
    private String status;
    /**
     * Boxed so that unset paging values stay null rather than becoming 0.
     */
    private Integer maxResults;
    private Integer startIndex;

    GetPOIsNearbyBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The ID of the venue. Required.
     */
    public GetPOIsNearbyBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * The zoneId for the zone being requested. Required.
     */
    public GetPOIsNearbyBuilder zoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    /**
     * Latitude of the current location for getting nearby POIs. Required.
     */
    public GetPOIsNearbyBuilder requestLat(double requestLat) {
        this.requestLat = requestLat;
        return this;
    }

    /**
     * Longitude of the current location for getting nearby POIs. Required.
     */
    public GetPOIsNearbyBuilder requestLng(double requestLng) {
        this.requestLng = requestLng;
        return this;
    }

    /**
     * The POI type to return.
     */
    public GetPOIsNearbyBuilder type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The status of the POI to return.
     */
    public GetPOIsNearbyBuilder status(String status) {
        this.status = status;
        return this;
    }

    /**
     * The maximum number of POIs to return.
     */
    public GetPOIsNearbyBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * The starting index for the set of POIs to return.
     */
    public GetPOIsNearbyBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getPOIsInZone} function in the {@link PointInsideRESTAPI}
     * interface.
     */
    public PICall<List<PIPointOfInterest>> build(Context context) {
        // Query parameters are prepared before any of the four required values are checked.
        super.buildQueryParams(context);

        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        }
        // Coordinates are checked after the IDs. The primitive setters mean a value, once set, can
        // never be null again.
        if (requestLat == null) {
            throw new IllegalStateException("Must set requestLat before calling build().");
        }
        if (requestLng == null) {
            throw new IllegalStateException("Must set requestLng before calling build().");
        }
        // The nearby search uses the zone endpoint. It differs from a plain zone query only
        // through these location and paging parameters.
        putQueryParam("requestLat", requestLat);
        putQueryParam("requestLng", requestLng);
        putQueryParam("type", type);
        putQueryParam("status", status);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);
        return new PICall<>(getRESTAPI().getPOIsInZone(API_VERSION, venueId, zoneId,
                getQueryParams()));
    }

    @Override
    protected GetPOIsNearbyBuilder getThis() {
        return this;
    }
}
