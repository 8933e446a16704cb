/*
 * Collects optional filters for a venue listing and turns them into a PICall on the v1.5
 * venues-with-POIs endpoint. Each setter stores one value and returns the builder so calls can be
 * chained. build(Context) has the base class prepare its query parameters before adding these
 * filters.
 */
package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;

import java.util.List;

public class GetVenuesWithPOIsBuilder extends RequestBuilder<GetVenuesWithPOIsBuilder> {

    private static final String API_VERSION = "v1.5";

    private String type;
    private String status;
    /**
     * Integer rather than int, so an unset limit or offset stays null instead of defaulting to 0;
     * the int setters autobox the value.
     */
    private Integer maxResults;
    private Integer startIndex;

    /* package */ GetVenuesWithPOIsBuilder(PointInsideRESTAPI pointInsideRESTAPI, PIContext piContext) {
        super(pointInsideRESTAPI, piContext);
    }

    public GetVenuesWithPOIsBuilder type(String type) {
        this.type = type;
        return this;
    }

    public GetVenuesWithPOIsBuilder status(String status) {
        this.status = status;
        return this;
    }

    public GetVenuesWithPOIsBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    public GetVenuesWithPOIsBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    @Override
    protected GetVenuesWithPOIsBuilder getThis() {
        return this;
    }

    /**
     * None of the filters is required: any field never set is handed to putQueryParam as null.
     */
    public PICall<List<VenueEntity>> build(Context context) {
        super.buildQueryParams(context);
        putQueryParam("type", type);
        putQueryParam("status", status);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);
        return new PICall<>(getRESTAPI().getVenuesWithPOIs(API_VERSION, getQueryParams()));
    }
}
