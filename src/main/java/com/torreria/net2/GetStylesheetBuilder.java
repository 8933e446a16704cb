package com.torreria.net2;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.internal.repository.Resource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builder class to create a request to the {@link PointInsideRESTAPI#getStylesheet getStylesheet}
 * function in the {@link PointInsideRESTAPI} interface.
 */
public class GetStylesheetBuilder extends RequestBuilder<GetStylesheetBuilder> {
    /**
     * Version passed only to the default getStylesheet call; requests sent to a venue base URL do
     * not carry it.
     */
    private static final String API_VERSION = "v1.5";

    /**
     * Sent as the "venue" query parameter, and only on the default API path.
     */
    private String venue;
    private String baseUrl;
    private Date ifModifiedSince;

    GetStylesheetBuilder(PointInsideRESTAPI restapi, PIContext context) {
        super(restapi, context);
    }

    /**
     * Venue ID of the venue. Only sent when no {@link #baseUrl} is set.
     */
    public GetStylesheetBuilder venue(String venue) {
        this.venue = venue;
        return this;
    }

    /**
     * The full base URL of the venue. If set and not empty, the stylesheet is requested from this
     * URL instead of the default API.
     */
    public GetStylesheetBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Date value sent in the {@code If-Modified-Since} header.
     */
    public GetStylesheetBuilder ifModifiedSince(Date ifModifiedSince) {
        this.ifModifiedSince = ifModifiedSince;
        return this;
    }

    /**
     * Calls the {@link PointInsideRESTAPI#getStylesheet} function in the {@link PointInsideRESTAPI}
     * interface.
     */
    public LiveData<Resource<String>> build(Context context) {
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
            return getRESTAPI().getVenueStylesheet(baseUrl, ifModifiedSinceStr, getQueryParams());
        }
        // Added only after the base-URL branch has returned, so venue-specific requests never
        // carry it.
        putQueryParam("venue", venue);
        return getRESTAPI().getStylesheet(API_VERSION, ifModifiedSinceStr, getQueryParams());
    }

    @Override
    protected GetStylesheetBuilder getThis() {
        return this;
    }
}
