/*
 * Builds the call that updates one point of interest. Setters store the POI body and three IDs.
 * build then fills the location query params and requires all four values non-null. It passes the
 * IDs to the REST interface separately from the query map, under version v1.5.
 */
package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.location.poi.PIPointOfInterest;

public class UpdatePOIBuilder extends RequestBuilder<UpdatePOIBuilder> {

    private static final String API_VERSION = "v1.5";

    /**
     * Sent as the update payload; build rejects a null value.
     */
    private PIPointOfInterest pointOfInterest;
    private String venueId;
    private String zoneId;
    private String poiId;

    UpdatePOIBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    public UpdatePOIBuilder pointOfInterest(PIPointOfInterest pointOfInterest) {
        this.pointOfInterest = pointOfInterest;
        return this;
    }

    public UpdatePOIBuilder venueId (String venueId) {
        this.venueId = venueId;
        return this;
    }

    public UpdatePOIBuilder zoneId (String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public UpdatePOIBuilder poiId (String poiId) {
        this.poiId = poiId;
        return this;
    }

    public PICall<PIPointOfInterest> build(Context context) {
        // Query params are added before validation, so they are in the map even if a check below
        // throws.
        super.buildQueryParams(context);

        // Checks run in a fixed order and report only the first missing value; empty strings pass,
        // since only null is rejected.
        if (pointOfInterest == null) {
            throw new IllegalStateException("Must set the pointOfInterest before calling build().");
        } else if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        } else if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        } else if (poiId == null) {
            throw new IllegalStateException("Must set the poiId before calling build().");
        }

        return new PICall<>(getRESTAPI().updatePOI(
                API_VERSION,
                venueId,
                zoneId,
                poiId,
                getQueryParams(),
                pointOfInterest));
    }

    @Override
    protected UpdatePOIBuilder getThis() {
        return this;
    }

}
