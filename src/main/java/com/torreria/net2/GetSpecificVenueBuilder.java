package com.torreria.net2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;
import com.torreria.internal.repository.Resource;

import java.util.Date;
import java.util.List;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getSpecificVenue} function in
 * the {@link PointInsideRESTAPI} interface.
 */
public class GetSpecificVenueBuilder extends RequestBuilder<GetSpecificVenueBuilder> {
    /**
     * Version shared by build() and buildLiveData().
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    /**
     * Boxed so that null means the filter was never set, while false remains a real value.
     */
    private Boolean isActive;
    private Long modifiedSince;

    GetSpecificVenueBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The user-defined ID or the assigned ID for the venue. Required.
     */
    public GetSpecificVenueBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * Used to track whether the venue is active (isActive=true) or not (isActive=false).
     */
    public GetSpecificVenueBuilder isActive(boolean isActive) {
        this.isActive = isActive;
        return this;
    }

    /**
     * Limits the venues returned to those modified after a certain date and time allowing client
     * devices to request only updates made. Sent as milliseconds since the epoch; a {@code null}
     * date is ignored.
     */
    public GetSpecificVenueBuilder modifiedSince(Date modifiedSince) {
        // A null argument leaves any earlier value in place instead of clearing it.
        if (modifiedSince != null) {
            // For example, a Date one second after the epoch stores 1000.
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getSpecificVenue} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public PICall<List<VenueEntity>> build(Context context) {
        super.buildQueryParams(context);

        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        // buildLiveData() sets the same two parameters, so change both methods together.
        putQueryParam("isActive", isActive);
        putQueryParam("modifiedSince", modifiedSince);
        return new PICall<>(getRESTAPI().getSpecificVenue(API_VERSION, venueId, getQueryParams()));
    }

    /**
     * LiveData variant of build(). It has the same required venueId and parameters but calls
     * getSpecificVenueLiveData. The exception message still names build().
     */
    public LiveData<Resource<List<VenueEntity>>> buildLiveData(Context context) {
        super.buildQueryParams(context);

        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        putQueryParam("isActive", isActive);
        putQueryParam("modifiedSince", modifiedSince);
        return getRESTAPI().getSpecificVenueLiveData(API_VERSION, venueId, getQueryParams());
    }

    @Override
    protected GetSpecificVenueBuilder getThis() {
        return this;
    }
}
