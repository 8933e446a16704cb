package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.feeds.ZoneImageEntity;

import java.util.Date;
import java.util.List;

/**
 * Builder class to create a request to the
 * {@link PointInsideRESTAPI#getSpecificZoneImage getSpecificZoneImage} function in the {@link
 * PointInsideRESTAPI} interface.
 */
public class GetSpecificZoneImageBuilder extends RequestBuilder<GetSpecificZoneImageBuilder> {
    /**
     * Version passed to every getSpecificZoneImage call made by this builder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    private String zoneImageId;
    /**
     * Stored as epoch milliseconds rather than a Date, so the value is sent as a number.
     */
    private Long modifiedSince;

    GetSpecificZoneImageBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The ID of the venue. Required.
     */
    public GetSpecificZoneImageBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * The ID of the zone image. Required.
     */
    public GetSpecificZoneImageBuilder zoneImageId(String zoneImageId) {
        this.zoneImageId = zoneImageId;
        return this;
    }

    /**
     * Limits the zone images returned to those modified after a certain date and time allowing
     * client devices to request only updates made. Sent as milliseconds since the epoch; a
     * {@code null} date is ignored.
     */
    public GetSpecificZoneImageBuilder modifiedSince(Date modifiedSince) {
        // A null argument leaves any earlier value in place instead of clearing it.
        if (modifiedSince != null) {
            // For example, a Date one second after the epoch stores 1000.
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getSpecificZoneImage} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public PICall<List<ZoneImageEntity>> build(Context context) {
        super.buildQueryParams(context);

        // Both IDs must be non-null; the venue is checked first. Empty strings pass.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        if (zoneImageId == null) {
            throw new IllegalStateException("Must set the zoneImageId before calling build().");
        }
        // Null when modifiedSince was never given a non-null date.
        putQueryParam("modifiedSince", modifiedSince);
        return new PICall<>(getRESTAPI().getSpecificZoneImage(API_VERSION, venueId, zoneImageId,
                getQueryParams()));
    }

    @Override
    protected GetSpecificZoneImageBuilder getThis() {
        return this;
    }
}
