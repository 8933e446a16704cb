package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreria.PIContext;
import com.torreria.feeds.PlaceEntity;

import java.util.Date;
import java.util.List;

/**
 * Lists services in one venue, using the same modifiedSince and paging params as the other list
 * builders but with no type filter.
 */
public class GetAllServicesBuilder extends
        RequestBuilder<GetAllServicesBuilder> {
    private static final String API_VERSION = "v1.5";
    private String venueId;
    /**
     * Holds epoch milliseconds. These fields are boxed so they stay null until set.
     */
    private Long modifiedSince;
    private Integer maxResults;
    private Integer startIndex;

    GetAllServicesBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Set the venue id to search for amenities in.
     *
     * @param venueId
     * @return
     */
    public GetAllServicesBuilder venueId(@NonNull final String venueId) {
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
    public GetAllServicesBuilder modifiedSince(@Nullable final Date modifiedSince) {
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
    public GetAllServicesBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * Set the starting index of the result set that you are requesting.
     *
     * @param startIndex
     * @return
     */
    public GetAllServicesBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public PICall<List<PlaceEntity>> build(Context context) {
        super.buildQueryParams(context);

        // venueId is the only required field and is passed separately from the query params.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return new PICall<>(getRESTAPI()
                .getAllServices(API_VERSION, venueId, getQueryParams()));
    }

    @Override
    protected GetAllServicesBuilder getThis() {
        return this;
    }
}
