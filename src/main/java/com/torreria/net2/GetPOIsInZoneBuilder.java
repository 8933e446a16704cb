package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.internal.utils.StringUtils;
import com.torreria.location.poi.PIPointOfInterest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getPOIsInZone} function in the
 * {@link PointInsideRESTAPI} interface.
 */
public class GetPOIsInZoneBuilder extends RequestBuilder<GetPOIsInZoneBuilder> {
    /**
     * Version passed to every getPOIsInZone call made by this builder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    private String zoneId;
    /**
     * Optional filters stay null until their setter is called.
     */
    private String type;
    private String status;
    private Date modifiedDate;
    private String department;
    private String groupBy;

    GetPOIsInZoneBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The ID of the venue. Required.
     */
    public GetPOIsInZoneBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * The zoneId for the zone being requested. Required.
     */
    public GetPOIsInZoneBuilder zoneId(String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    /**
     * The POI type to return.
     */
    public GetPOIsInZoneBuilder type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The status of the POI to return.
     */
    public GetPOIsInZoneBuilder status(String status) {
        this.status = status;
        return this;
    }

    /**
     * Date of the most recent update to POIs.
     */
    public GetPOIsInZoneBuilder modifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    /**
     * Name of the department to retrieve the POIs from.
     */
    public GetPOIsInZoneBuilder department(String department) {
        this.department = department;
        return this;
    }

    /**
     * Determines how the POIs are grouped in the response.
     */
    public GetPOIsInZoneBuilder groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getPOIsInZone} function in the {@link PointInsideRESTAPI}
     * interface.
     */
    public PICall<List<PIPointOfInterest>> build(Context context) {
        // Query parameters are prepared before the required IDs are checked.
        super.buildQueryParams(context);

        // Both venueId and zoneId are path values and must be non-null. Empty strings pass these
        // checks.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
        if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        }
        // Optional filters go to putQueryParam even when they are null.
        putQueryParam("type", type);
        putQueryParam("status", status);
        // No time zone is set on this formatter, so the date is written in the device's default
        // time zone using the StringUtils.DATE_FORMAT pattern.
        if (modifiedDate != null) {
            // A new formatter is made for each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat(StringUtils.DATE_FORMAT, Locale.US);
            putQueryParam("modifiedDate", sdf.format(modifiedDate));
        }
        putQueryParam("department", department);
        putQueryParam("groupBy", groupBy);
        return new PICall<>(getRESTAPI().getPOIsInZone(API_VERSION, venueId, zoneId,
                getQueryParams()));
    }

    @Override
    protected GetPOIsInZoneBuilder getThis() {
        return this;
    }
}
