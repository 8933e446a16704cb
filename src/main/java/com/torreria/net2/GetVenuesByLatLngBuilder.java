package com.torreria.net2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;
import com.torreria.internal.repository.Resource;

import java.util.Date;
import java.util.List;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getVenuesByLatLng} function in
 * the {@link PointInsideRESTAPI} interface.
 */
public class GetVenuesByLatLngBuilder extends RequestBuilder<GetVenuesByLatLngBuilder> {
    /**
     * Version shared by build() and buildLiveData().
     */
    private static final String API_VERSION = "v1.5";

    /**
     * Boxed so that an unset coordinate stays null and can be told apart from 0.0, which is a
     * valid latitude or longitude.
     */
    private Double requestLat;
    private Double requestLng;
    /**
     * The optional filters and paging values are boxed so that each stays null until its setter is
     * called.
     */
    private Integer radius;
    private Boolean isActive;
    private Long modifiedSince;
    private Integer maxResults;
    private Integer startIndex;

    GetVenuesByLatLngBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The latitude value around which to return venues. Required.
     */
    public GetVenuesByLatLngBuilder requestLat(double requestLat) {
        this.requestLat = requestLat;
        return this;
    }

    /**
     * The longitude value around which to return venues. Required.
     */
    public GetVenuesByLatLngBuilder requestLng(double requestLng) {
        this.requestLng = requestLng;
        return this;
    }

    /**
     * The distance around the center for which to return venues.
     */
    public GetVenuesByLatLngBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Used to track whether the venue is active (isActive=true) or not (isActive=false).
     */
    public GetVenuesByLatLngBuilder isActive(boolean isActive) {
        this.isActive = isActive;
        return this;
    }

    /**
     * Limits the venues returned to those modified after a certain date and time allowing client
     * devices to request only updates made. Sent as milliseconds since the epoch; a {@code null}
     * date is ignored.
     */
    public GetVenuesByLatLngBuilder modifiedSince(Date modifiedSince) {
        // A null argument leaves any earlier value in place instead of clearing it.
        if (modifiedSince != null) {
            // For example, a Date one second after the epoch stores 1000.
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * The maximum number of venues to return.
     */
    public GetVenuesByLatLngBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * The starting index for the set of venues to return.
     */
    public GetVenuesByLatLngBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getVenuesByLatLng} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public PICall<List<VenueEntity>> build(Context context) {
        super.buildQueryParams(context);

        // build() accepts no request without both coordinates; every other parameter is optional.
        if (requestLat == null) {
            throw new IllegalStateException("Must set the requestLat before calling build().");
        }
        if (requestLng == null) {
            throw new IllegalStateException("Must set the requestLng before calling build().");
        }
        // buildLiveData() puts the same seven parameters, so any change here must be made in both
        // methods.
        putQueryParam("requestLat", requestLat);
        putQueryParam("requestLng", requestLng);
        putQueryParam("radius", radius);
        putQueryParam("isActive", isActive);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);
        return new PICall<>(getRESTAPI().getVenuesByLatLng(API_VERSION, getQueryParams()));
    }

    /**
     * LiveData variant of build(). It sends the same seven parameters through
     * getVenuesByLatLngLiveData.
     */
    public LiveData<Resource<List<VenueEntity>>> buildLiveData(Context context) {
        super.buildQueryParams(context);

        // Coordinates go to putQueryParam as they stand, including null when unset.
        putQueryParam("requestLat", requestLat);
        putQueryParam("requestLng", requestLng);
        putQueryParam("radius", radius);
        putQueryParam("isActive", isActive);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);
        return getRESTAPI().getVenuesByLatLngLiveData(API_VERSION, getQueryParams());
    }

    @Override
    protected GetVenuesByLatLngBuilder getThis() {
        return this;
    }
}
