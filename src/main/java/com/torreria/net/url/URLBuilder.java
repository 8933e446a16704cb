package com.torreria.net.url;

import android.net.Uri;

import com.torreria.PIContext;
import com.torreria.PIMapsAccessor;
import com.torreria.net.EndpointType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The URL of one request of the deprecated task layer: the service's base URL (from the
 * {@link PIContext} that {@link PIMapsAccessor} was initialised with), the API version, the
 * endpoint's path, an optional qualifier segment and the query parameters. Every URL carries the
 * API key and device id, as the Retrofit layer's interceptor adds them.
 * @hide
 */
@Deprecated
public abstract class URLBuilder {

    private static final String API_VERSION = "v1.5";

    /**
     * Refilled by {@link #onPrepareURL()} on every build; null values are left out of the URL.
     */
    protected final Map<String, String> parameters = new LinkedHashMap<>();
    private final EndpointType endpointType;
    private String qualifiers;

    protected URLBuilder(EndpointType endpointType) {
        this.endpointType = endpointType;
    }

    /**
     * A path segment put after the endpoint's path (e.g. "analytics"), used from the next build on.
     */
    public void setQualifiers(String qualifiers) {
        this.qualifiers = qualifiers;
    }

    /**
     * The path under the API version; builders that carry an id in the path override this.
     */
    protected String getPath() {
        return endpointType.getPath();
    }

    /**
     * Fills {@link #parameters}. Subclasses call this first, then add their own parameters.
     */
    public void onPrepareURL() {
        parameters.clear();
        PIMapsAccessor accessor = PIMapsAccessor.getInstance();
        PIContext piContext = accessor.getPIContext();
        parameters.put("apiKey", piContext.getAPIKey());
        parameters.put("devId", piContext.getDeviceId(accessor.getContext()));
    }

    public URL build() throws MalformedURLException {
        onPrepareURL();
        String baseUrl = PIMapsAccessor.getInstance().getPIContext().getBaseURL();
        StringBuilder sb = new StringBuilder(baseUrl);
        if (!baseUrl.endsWith("/")) {
            sb.append('/');
        }
        sb.append(API_VERSION).append('/').append(getPath());
        if (qualifiers != null) {
            sb.append('/').append(qualifiers);
        }
        char separator = '?';
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                sb.append(separator).append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
                separator = '&';
            }
        }
        return new URL(sb.toString());
    }

    /**
     * Builds the URL as it stands now (so a qualifier set since the last build counts) and opens
     * a connection to it.
     */
    public HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) build().openConnection();
    }
}
