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
 * Builder class to create a request to the {@link PointInsideRESTAPI#getPOIsInVenue} function in
 * the {@link PointInsideRESTAPI} interface.
 */
public class GetPOIsInVenueBuilder extends RequestBuilder<GetPOIsInVenueBuilder> {
    /**
     * Version passed to every getPOIsInVenue call made by this builder.
     */
    private static final String API_VERSION = "v1.5";

    private String venueId;
    /**
     * Optional filters stay null until their setter is called.
     */
    private String type;
    private String status;
    private Date modifiedDate;
    private String groupBy;
    private String department;

    GetPOIsInVenueBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The POI type to return.
     */
    public GetPOIsInVenueBuilder type(String type) {
        this.type = type;
        return this;
    }

    /**
     * The status of the POI to return.
     */
    public GetPOIsInVenueBuilder status(String status) {
        this.status = status;
        return this;
    }

    /**
     * Date of the most recent update to POIs.
     */
    public GetPOIsInVenueBuilder modifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    /**
     * Name of the department to retrieve the POIs from.
     */
    public GetPOIsInVenueBuilder department(String department) {
        this.department = department;
        return this;
    }

    /**
     * Determines how the POIs are grouped in the response.
     */
    public GetPOIsInVenueBuilder groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    /**
     * The ID of the venue. Required; build() throws if it is still null.
     */
    public GetPOIsInVenueBuilder venueId(String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getPOIsInVenue} function in the {@link PointInsideRESTAPI}
     * interface.
     */
    public PICall<List<PIPointOfInterest>> build(Context context) {
        super.buildQueryParams(context);

        // Only venueId is required. Every optional field goes to putQueryParam even when it is
        // null.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }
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
        return new PICall<>(getRESTAPI().getPOIsInVenue(API_VERSION, venueId, getQueryParams()));
    }

    @Override
    protected GetPOIsInVenueBuilder getThis() {
        return this;
    }
}
