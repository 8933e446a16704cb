package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.feeds.PlaceEntity;
import com.torreria.internal.repository.Resource;

import java.util.Date;
import java.util.List;

public class GetAllPlacesBuilder extends RequestBuilder<GetAllPlacesBuilder> {

    private static final String API_VERSION = "v1.5";
    private String venueId;
    private PlaceEntity.PlaceType placeType;
    /**
     * Holds epoch milliseconds from Date.getTime(), and stays null until a non-null date is given.
     */
    private Long modifiedSince;
    /**
     * Boxed so that an unset value stays null, distinct from an explicit 0.
     */
    private Integer maxResults;
    private Integer startIndex;

    GetAllPlacesBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Set the venue id to search for places in.
     *
     * @param venueId
     * @return
     */
    public GetAllPlacesBuilder venueId(@NonNull final String venueId) {
        this.venueId = venueId;
        return this;
    }


    /**
     * Set the type of places to search for.
     *
     * @param placeType
     * @return
     */
    public GetAllPlacesBuilder placeType(@Nullable final PlaceEntity.PlaceType placeType) {
        this.placeType = placeType;
        return this;
    }

    /**
     * Filters content and returns only those records that have been updated after the
     * specified date/time.
     *
     * @param modifiedSince
     * @return
     */
    public GetAllPlacesBuilder modifiedSince(@Nullable final Date modifiedSince) {
        // A null date leaves any earlier value in place rather than clearing it.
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
    public GetAllPlacesBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * Set the starting index of the result set that you are requesting.
     *
     * @param startIndex
     * @return
     */
    public GetAllPlacesBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /**
     * Build a new call that returns all places.
     *
     * @return
     */
    public PICall<List<PlaceEntity>> build(Context context) {
        super.buildQueryParams(context);

        // venueId is the only required field. It is passed as its own argument, not as a query
        // param.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        // build and buildAsLiveData add the same four params, so keep the two lists in step when
        // adding one.
        putQueryParam("placeType", placeType);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return new PICall<>(getRESTAPI()
                .getAllPlaces(API_VERSION, venueId, getQueryParams()));
    }

    /**
     * Build a new call that returns all places.
     *
     * @return
     */
    public LiveData<Resource<List<PlaceEntity>>> buildAsLiveData(Context context) {
        // Uses the same check and params as build, but returns LiveData instead of a PICall.
        super.buildQueryParams(context);

        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        putQueryParam("placeType", placeType);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return getRESTAPI()
                .getAllPlacesAsLiveData(API_VERSION, venueId, getQueryParams());
    }


    @Override
    protected GetAllPlacesBuilder getThis() {
        return this;
    }
}
