/*
 * Builds a call that creates a point of interest in one zone of one venue through the v1.5 REST
 * API. Setters store the point of interest, venue id and zone id. build() fills the inherited
 * query parameters from the context, then requires all three values before the call is made.
 */
package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torreria.PIContext;
import com.torreria.location.poi.PIPointOfInterest;

public class CreatePOIBuilder extends
        RequestBuilder<CreatePOIBuilder> {

    private static final String API_VERSION = "v1.5";
    private PIPointOfInterest pointOfInterest;
    private String venueId;
    private String zoneId;

    CreatePOIBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    public CreatePOIBuilder pointOfInterest(@NonNull final PIPointOfInterest
                                                    pointOfInterest) {
        this.pointOfInterest = pointOfInterest;
        return this;
    }

    public CreatePOIBuilder venueId(@NonNull final String venueId) {
        this.venueId = venueId;
        return this;
    }

    public CreatePOIBuilder zoneId(@NonNull final String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public PICall<PIPointOfInterest> build(Context context) {
        super.buildQueryParams(context);

        // The checks run in this order, so only the first missing value is reported; each one
        // throws IllegalStateException before any call exists.
        if (pointOfInterest == null) {
            throw new IllegalStateException("Must set the pointOfInterest before calling build().");
        }

        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        }

        // The venue and zone ids go as separate arguments next to the query map, and the point of
        // interest is passed whole.
        return new PICall<>(getRESTAPI()
                .createPOI(API_VERSION, venueId, zoneId, getQueryParams(), pointOfInterest));
    }

    @Override
    protected CreatePOIBuilder getThis() {
        return this;
    }
}
