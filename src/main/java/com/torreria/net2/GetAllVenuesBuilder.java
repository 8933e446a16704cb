package com.torreria.net2;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;
import com.torreria.internal.repository.Resource;

import java.util.Date;
import java.util.List;

/**
 * Nothing here is required, so building never fails for a missing field. Filters that were never
 * set stay null.
 */
public class GetAllVenuesBuilder
        extends RequestBuilder<GetAllVenuesBuilder> {

    private static final String API_VERSION = "v1.5";
    /**
     * Boxed so that an unset flag stays null, distinct from an explicit false.
     */
    private Boolean isActive;
    /**
     * Holds epoch milliseconds from Date.getTime().
     */
    private Long modifiedSince;
    private Integer maxResults;
    private Integer startIndex;

    GetAllVenuesBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Should only return records for active venues?
     *
     * @param isActive
     * @return
     */
    public GetAllVenuesBuilder isActive(boolean isActive) {
        this.isActive = isActive;
        return this;
    }

    /**
     * Filters content and returns only those records that have been updated after the
     * specified date/time.
     *
     * @param modifiedSince
     * @return
     */
    public GetAllVenuesBuilder modifiedSince(@Nullable final Date modifiedSince) {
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
    public GetAllVenuesBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * Set the starting index of the result set that you are requesting.
     *
     * @param startIndex
     * @return
     */
    public GetAllVenuesBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public PICall<List<VenueEntity>> build(Context context) {
        super.buildQueryParams(context);

        putQueryParam("isActive", isActive);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return new PICall<>(getRESTAPI()
                .getAllVenues(API_VERSION, getQueryParams()));
    }

    /**
     * Adds the same four params as build, so keep both lists in step when adding one.
     */
    public LiveData<Resource<List<VenueEntity>>> buildLiveData(Context context) {
        super.buildQueryParams(context);

        putQueryParam("isActive", isActive);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return getRESTAPI()
                .getAllVenuesLiveData(API_VERSION, getQueryParams());
    }

    @Override
    protected GetAllVenuesBuilder getThis() {
        return this;
    }
}
