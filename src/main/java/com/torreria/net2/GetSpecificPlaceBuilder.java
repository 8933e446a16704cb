package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.feeds.PlaceEntity;

import java.util.Date;
import java.util.List;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getSpecificPlace} function in
 * the {@link PointInsideRESTAPI} interface.
 */
public class GetSpecificPlaceBuilder extends RequestBuilder<GetSpecificPlaceBuilder> {
    /**
     * Version passed to every getSpecificPlace call made by this builder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    private String placeId;
    /**
     * Stored as epoch milliseconds rather than a Date, so the value is sent as a number.
     */
    private Long modifiedSince;

    GetSpecificPlaceBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The ID of the venue. Required.
     */
    public GetSpecificPlaceBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * The ID of the place. Required.
     */
    public GetSpecificPlaceBuilder placeId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    /**
     * Limits the places returned to those modified after a certain date and time allowing client
     * devices to request only updates made. Sent as milliseconds since the epoch; a {@code null}
     * date is ignored.
     */
    public GetSpecificPlaceBuilder modifiedSince(Date modifiedSince) {
        // A null argument leaves any earlier value in place instead of clearing it.
        if (modifiedSince != null) {
            // For example, a Date one second after the epoch stores 1000.
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getSpecificPlace} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public PICall<List<PlaceEntity>> build(Context context) {
        super.buildQueryParams(context);

        // Both IDs must be non-null; the venue is checked first. Empty strings pass.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        if (placeId == null) {
            throw new IllegalStateException("Must set the placeId before calling build().");
        }
        // Null when modifiedSince was never given a non-null date.
        putQueryParam("modifiedSince", modifiedSince);
        return new PICall<>(getRESTAPI().getSpecificPlace(API_VERSION, venueId, placeId,
                getQueryParams()));
    }

    @Override
    protected GetSpecificPlaceBuilder getThis() {
        return this;
    }
}
