package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreria.PIContext;
import com.torreria.feeds.ZoneEntity;

import java.util.Date;
import java.util.List;

/**
 * Build a request to retrieve all zones in a venue.
 */
public class GetAllZonesBuilder extends RequestBuilder<GetAllZonesBuilder> {

    private static final String API_VERSION = "v1.5";
    private String venueId;
    /**
     * Holds epoch milliseconds. These fields are boxed so they stay null until set.
     */
    private Long modifiedSince;
    private Integer maxResults;
    private Integer startIndex;

    GetAllZonesBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Set the venue id to search within.
     *
     * @param venueId
     * @return
     */
    public GetAllZonesBuilder venueId(@NonNull final String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * Filters content and returns only those records that have been updated after the
     * specified date/time.
     *
     * @param modifiedSince
     * @return
     */
    public GetAllZonesBuilder modifiedSince(@Nullable final Date modifiedSince) {
        // A null date keeps any earlier value instead of clearing it.
        if (modifiedSince != null) {
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * Set the maximum number of results to return.
     *
     * @param maxResults
     * @return
     */
    public GetAllZonesBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * Set the starting index of the result set that you are requesting.
     *
     * @param startIndex
     * @return
     */
    public GetAllZonesBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public PICall<List<ZoneEntity>> build(Context context) {
        super.buildQueryParams(context);

        // venueId is the only required field and is passed separately from the query params.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        // Only modifiedSince and the paging params are added. Unlike the places and zone image
        // builders, this one sends no type filter.
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return new PICall<>(getRESTAPI()
                .getAllZones(API_VERSION, venueId, getQueryParams()));
    }

    @Override
    protected GetAllZonesBuilder getThis() {
        return this;
    }
}
