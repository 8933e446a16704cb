package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreria.PIContext;
import com.torreria.feeds.ZoneImageEntity;

import java.util.Date;
import java.util.List;

/**
 * Lists zone images for one venue, always restricted to a single image type.
 */
public class GetAllZoneImagesBuilder
        extends RequestBuilder<GetAllZoneImagesBuilder> {
    private static final String API_VERSION = "v1.5";
    private String venueId;
    /**
     * Holds epoch milliseconds. These fields are boxed so they stay null until set.
     */
    private Long modifiedSince;
    private Integer maxResults;
    private Integer startIndex;

    GetAllZoneImagesBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Set the venue id to search within.
     *
     * @param venueId
     * @return
     */
    public GetAllZoneImagesBuilder venueId(@NonNull final String venueId) {
        this.venueId = venueId;
        return this;
    }

    /**
     * Filters content and returns only those records that have been updated after the
     * specified date/time.
     *
     * @param modifiedSince
     * @return
     */
    public GetAllZoneImagesBuilder modifiedSince(@Nullable final Date modifiedSince) {
        // A null date keeps any earlier value instead of clearing it.
        if (modifiedSince != null) {
            this.modifiedSince = modifiedSince.getTime();
        }
        return this;
    }

    /**
     * Set the maximum number of results to return.
     *
     * @param maxResults
     * @return
     */
    public GetAllZoneImagesBuilder maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    /**
     * Set the starting index of the result set that you are requesting.
     *
     * @param startIndex
     * @return
     */
    public GetAllZoneImagesBuilder startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public PICall<List<ZoneImageEntity>> build(Context context) {
        super.buildQueryParams(context);

        // venueId is the only required field and is passed separately from the query params.
        if (venueId == null) {
            throw new IllegalStateException("Must set the venueId before calling build().");
        }

        // imageType is always DEFAULT5, and this builder offers no setter to change it.
        putQueryParam("imageType", ZoneImageEntity.ImageType.DEFAULT5);
        putQueryParam("modifiedSince", modifiedSince);
        putQueryParam("maxResults", maxResults);
        putQueryParam("startIndex", startIndex);

        return new PICall<>(getRESTAPI()
                .getAllZoneImages(API_VERSION, venueId, getQueryParams()));
    }

    @Override
    protected GetAllZoneImagesBuilder getThis() {
        return this;
    }
}
