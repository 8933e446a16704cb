package com.torreria.net2;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.internal.repository.Resource;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builder class to create a request to the
 * {@link PointInsideRESTAPI#getIconsFile getIconsFile} function in the {@link PointInsideRESTAPI}
 * interface.
 */
public class GetIconsFileBuilder extends RequestBuilder<GetIconsFileBuilder> {
    /**
     * Version passed only to the default getIconsFile call; a request sent to a venue base URL
     * does not carry it.
     */
    private static final String API_VERSION = "v1.5";

    private String baseUrl;
    private Date ifModifiedSince;

    GetIconsFileBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * The full base URL of the venue. If set and not empty, the icons file is requested from
     * this URL instead of the default API.
     */
    public GetIconsFileBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Date value sent in the {@code If-Modified-Since} header.
     */
    public GetIconsFileBuilder ifModifiedSince(Date ifModifiedSince) {
        this.ifModifiedSince = ifModifiedSince;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getIconsFile getIconsFile} function in the {@link
     * PointInsideRESTAPI} interface.
     */
    public LiveData<Resource<InputStream>> build(Context context) {
        // Runs before the header is formatted and before an endpoint is chosen, so both calls
        // receive the same query parameters.
        super.buildQueryParams(context);

        String ifModifiedSinceStr = null;
        if (ifModifiedSince != null) {
            // HTTP date pattern for the If-Modified-Since header. Locale.US keeps day and month
            // names in English whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            // With GMT the zone prints as "GMT"; for example, the epoch instant formats as "Thu,
            // 01 Jan 1970 00:00:00 GMT".
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            ifModifiedSinceStr = sdf.format(ifModifiedSince);
        }

        // Null and empty base URLs both fall back to the default API.
        if (!TextUtils.isEmpty(baseUrl)) {
            return getRESTAPI().getVenueIconsFile(baseUrl, ifModifiedSinceStr, getQueryParams());
        }
        return getRESTAPI().getIconsFile(API_VERSION, ifModifiedSinceStr, getQueryParams());
    }

    @Override
    protected GetIconsFileBuilder getThis() {
        return this;
    }
}
