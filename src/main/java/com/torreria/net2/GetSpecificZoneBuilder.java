package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.feeds.ZoneEntity;

import java.util.Date;
import java.util.List;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getSpecificZone} function in
 * the {@link PointInsideRESTAPI} interface.
 */
public class GetSpecificZoneBuilder extends RequestBuilder<GetSpecificZoneBuilder> {
    /**
     * Version passed to every getSpecificZone call made by this builder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    private String zoneId;
    /**
     * Stored as epoch milliseconds rather than a Date, so the value is sent as a number.
     */
    private Long modifiedSince;

    GetSpecificZoneBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The ID of the venue. Required.
     */
    public GetSpecificZoneBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * The ID of the zone. Required.
     */
    public GetSpecificZoneBuilder zoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    /**
     * Limits the zones returned to those modified after a certain date and time allowing client
     * devices to request only updates made. Sent as milliseconds since the epoch; a {@code null}
     * date is ignored.
     */
    public GetSpecificZoneBuilder modifiedSince(Date modifiedSince) {
        // A null argument leaves any earlier value in place instead of clearing it.
        if (modifiedSince != null) {
            // For example, a Date one second after the epoch stores 1000.
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getSpecificZone} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public PICall<List<ZoneEntity>> build(Context context) {
        super.buildQueryParams(context);

        // Both IDs must be non-null; the venue is checked first. Empty strings pass.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        }
        putQueryParam("modifiedSince", modifiedSince);
        return new PICall<>(getRESTAPI().getSpecificZone(API_VERSION, venueId, zoneId,
                getQueryParams()));
    }

    @Override
    protected GetSpecificZoneBuilder getThis() {
        return this;
    }
}
