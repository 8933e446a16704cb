/*
 * Builds a call that deletes one point of interest, named by venue, zone and POI id, through the
 * v1.5 REST API. build() fills the inherited query parameters from the context, then requires all
 * three ids. The call yields a String.
 */
package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torreria.PIContext;

public class DeletePOIBuilder extends
        RequestBuilder<DeletePOIBuilder> {

    private static final String API_VERSION = "v1.5";
    private String venueId;
    private String zoneId;
    private String poiId;

    DeletePOIBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    public DeletePOIBuilder venueId(@NonNull final String venueId) {
        this.venueId = venueId;
        return this;
    }

    public DeletePOIBuilder zoneId(@NonNull final String zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public DeletePOIBuilder poiId(@NonNull final String poiId) {
        this.poiId = poiId;
        return this;
    }

    public PICall<String> build(Context context) {
        super.buildQueryParams(context);

        // Checked in the order venue, zone, POI; the first missing id throws IllegalStateException
        // and no call is created.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        if (zoneId == null) {
            throw new IllegalStateException("Must set the zoneId before calling build().");
        }

        if (poiId == null) {
            throw new IllegalStateException("Must set the poiId before calling build().");
        }

        return new PICall<>(getRESTAPI()
                .deletePOI(API_VERSION, venueId, zoneId, poiId, getQueryParams()));
    }

    @Override
    protected DeletePOIBuilder getThis() {
        return this;
    }
}
