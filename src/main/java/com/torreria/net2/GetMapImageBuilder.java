package com.torreria.net2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.internal.repository.Resource;

import java.io.InputStream;

/**
 * Builder class to create a request to the
 * {@link PointInsideRESTAPI#getMapImageFile getMapImageFile} function in the {@link
 * PointInsideRESTAPI} interface.
 */
public class GetMapImageBuilder extends RequestBuilder<GetMapImageBuilder> {
    /**
     * Used as given, with no API version, because it is already a full URL from a feeds response.
     */
    private String imageUrl;

    GetMapImageBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * Specifies the full URL for the map image to be retrieved from a feeds response. Required.
     */
    public GetMapImageBuilder imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getMapImageFile} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public LiveData<Resource<InputStream>> build(Context context) {
        // Runs before the imageUrl check, so it still runs when build() then throws.
        super.buildQueryParams(context);

        // Only null is rejected; an empty URL is passed through to getMapImageFile.
        if (imageUrl == null) {
            throw new IllegalStateException("Must set the imageUrl before calling build().");
        }
        return getRESTAPI().getMapImageFile(imageUrl, getQueryParams());
    }

    @Override
    protected GetMapImageBuilder getThis() {
        return this;
    }
}
