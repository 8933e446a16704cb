/*
 * Builds a LiveData that streams the 3D objects file as a Resource-wrapped InputStream. An
 * optional date becomes a conditional "modified since" value. An optional base URL switches the
 * request from the versioned endpoint to a venue file endpoint. Inherited query parameters are
 * filled from the context on every build.
 */
package com.torreria.net2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.internal.repository.Resource;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Get3DObjectsFileBuilder extends RequestBuilder<Get3DObjectsFileBuilder> {

    private static final String API_VERSION = "v1.5";
    private Date ifModifiedSince;
    private String baseUrl;

    Get3DObjectsFileBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    public Get3DObjectsFileBuilder baseUrl(@Nullable final String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public Get3DObjectsFileBuilder ifModifiedSince(@Nullable final Date modifiedSince) {
        this.ifModifiedSince = modifiedSince;
        return this;
    }

    public LiveData<Resource<InputStream>> build(Context context) {
        // Stays null when no date was set, and is passed through as null to either endpoint.
        String modifiedSince = null;
        super.buildQueryParams(context);

        if (ifModifiedSince != null) {
            // English day and month names in the US locale and the GMT zone give the fixed HTTP
            // date form, whatever the device locale or zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            modifiedSince = dateFormat.format(ifModifiedSince);
        }
        // TextUtils.isEmpty is true for both null and "", so either one falls through to the
        // versioned endpoint; the baseUrl endpoint takes no API_VERSION.
        if (!TextUtils.isEmpty(baseUrl)) {
            return getRESTAPI().getVenue3dObjectsFile(baseUrl, modifiedSince, getQueryParams());
        }
        return getRESTAPI().get3dObjectsFile(API_VERSION, modifiedSince, getQueryParams());
    }

    @Override
    protected Get3DObjectsFileBuilder getThis() {
        return this;
    }
}
