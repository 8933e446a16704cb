package com.torreria;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;

import com.torreria.internal.data.VenueDatabase;
import com.torreria.internal.repository.VenueRepository;
import com.torreria.internal.utils.DevIdUtils;
import com.torreria.internal.utils.Executors;
import com.torreria.net2.PointInsideWebservice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PIContext implements Parcelable {

    /**
     * A key entry in the application AndroidManifest.xml file that specifies the base URL
     * of the environment your app talks to.
     */
    @SuppressWarnings("unused")
    public static final String MANIFEST_PROPERTY_BASE_URL = "com.torreria.android.BASE_URL";

    /**
     * A key in the application AndroidManifest.xml file that specifies your PointInside API key.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String MANIFEST_PROPERTY_API_KEY = "com.torreria.android.API_KEY";

    private static final String KEY_API_KEY = "api-key";
    private static final String KEY_BASE_URL = "base-url-key";
    private static final String KEY_PER_VENUE_STYLESHEET = "stylesheet-key";
    private static final String KEY_DEVICE_ID = "device-id-key";

    private final String baseURL;
    private final String apiKey;
    private final boolean isPerVenueStylesheetsEnabled;
    private final Map<String, String> headers;
    private final String deviceId;

    public static class Builder {
        private Context context;
        private String baseURL;
        private String apiKey;
        private boolean enablePerVenueStylesheets;
        private Map<String, String> headers;
        private String deviceId;

        /**
         * Build the Context from metadata values in AndroidManifest.xml.
         * @param fromContext context used to read the manifest meta-data
         */
        @SuppressWarnings("unused")
        public Builder fromManifest(Context fromContext) {
            this.context = fromContext;
            return this;
        }

        /**
         * Set the API Key for the context
         * @param apiKey the api key
         */
        @SuppressWarnings("unused")
        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Set the base URL for the context
         * @param baseURL the base URL
         */
        @SuppressWarnings("unused")
        public Builder baseURL(String baseURL) {
            this.baseURL = baseURL;
            return this;
        }

        /**
         * Set if the context has per venue stylesheets enabled.
         * @param enablePerVenueStylesheets should be enabled if we are using per venue stylesheets
         */
        @SuppressWarnings("unused")
        public Builder enablePerVenueStylesheets(boolean enablePerVenueStylesheets) {
            this.enablePerVenueStylesheets = enablePerVenueStylesheets;
            return this;
        }

        /**
         * Set custom HTTP headers to be used for all requests made to Point Inside services.
         * Defaults to {@code null} for no headers.
         * @param headers the headers to use by default for all requests
         */
        @SuppressWarnings("unused")
        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Set a custom device ID to use.
         * @param deviceId the device ID to use, if none is provided (null), the ID from
         *                 {@link DevIdUtils} is used instead
         */
        @SuppressWarnings("unused")
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public PIContext build() {
            return new PIContext(this);
        }
    }

    private PIContext(Builder builder) {
        String baseURL = builder.baseURL;
        String apiKey = builder.apiKey;
        // The manifest is read only when a context was given and a value is missing. Values set
        // explicitly on the builder always take priority over meta-data.
        if (builder.context != null && (apiKey == null || baseURL == null)) {
            Bundle metadata = getMetadataBundle(builder.context);
            // Meta-data is null when the manifest declares none, which leaves both values
            // unfilled.
            if (metadata != null) {
                if (baseURL == null) {
                    baseURL = metadata.getString(MANIFEST_PROPERTY_BASE_URL);
                }
                if (apiKey == null) {
                    apiKey = metadata.getString(MANIFEST_PROPERTY_API_KEY);
                }
            }
        }
        // Validation runs after the manifest fallback, so either source can satisfy it.
        if (baseURL == null) {
            throw new IllegalStateException("You must supply a base URL to the builder. "
                    + "Alternatively, you may provide a context to the builder if the base URL "
                    + "is in a meta-data tag with the name \"" + MANIFEST_PROPERTY_BASE_URL
                    + "\" in your AndroidManifest.xml file.");
        }
        if (apiKey == null) {
            throw new IllegalStateException("You must supply an API key to the builder. "
                    + "Alternatively, you may provide a context to the builder if the API key "
                    + "is in a meta-data tag with the name \"" + MANIFEST_PROPERTY_API_KEY
                    + "\" in your AndroidManifest.xml file.");
        }
        this.baseURL = baseURL;
        this.apiKey = apiKey;
        this.isPerVenueStylesheetsEnabled = builder.enablePerVenueStylesheets;
        this.headers = builder.headers;
        this.deviceId = builder.deviceId;
        // Every constructor except the Parcel one overwrites this process-wide device id, possibly
        // with null. The most recently built context wins.
        DevIdUtils.setCustomerDevId(deviceId); // set device id statically
    }

    /**
     * Headers are not stored in a bundle, so a context rebuilt here has null headers. It equals,
     * and shares an analytics cache with, its source only if that source had no headers.
     */
    private PIContext(Bundle bundle) {
        this.apiKey = bundle.getString(KEY_API_KEY);
        this.baseURL = bundle.getString(KEY_BASE_URL);

        if (this.baseURL == null) {
            throw new IllegalStateException("You must supply a base URL in the bundle.");
        }
        if (this.apiKey == null) {
            throw new IllegalStateException("You must supply an API key in the bundle.");
        }

        // A missing flag reads as false.
        this.isPerVenueStylesheetsEnabled = bundle.getBoolean(KEY_PER_VENUE_STYLESHEET);
        this.deviceId = bundle.getString(KEY_DEVICE_ID);
        this.headers = null; // headers are not stored in the bundle
        DevIdUtils.setCustomerDevId(deviceId);
    }

    public static PIContext fromBundle(Bundle bundle) {
        return new PIContext(bundle);
    }
    
    private PIContext(Data data) {
    	this.apiKey = data.getString(KEY_API_KEY);
    	this.baseURL = data.getString(KEY_BASE_URL);
    	if (this.baseURL == null) {
    		throw new IllegalStateException("You must supply a base URL in the bundle.");
    	}
        if (this.apiKey == null) {
            throw new IllegalStateException("You must supply an API key in the bundle.");
        }

        this.isPerVenueStylesheetsEnabled = data.getBoolean(KEY_PER_VENUE_STYLESHEET, false);
        this.deviceId = data.getString(KEY_DEVICE_ID);
        this.headers = null; // headers are not stored in the worker data
        
        DevIdUtils.setCustomerDevId(deviceId);
    }
    
    @SuppressWarnings("WeakerAccess")
    public static PIContext fromWorkerData(Data data) {
    	return new PIContext(data);
    }

    /**
     * Convenience method to create a VenueRepository object backed by the venue database.
     * @param context for constructing or retrieving persisted venue objects
     * @return VenueRepository for fetching or retrieving venues
     */
    @SuppressWarnings("unused")
    public VenueRepository getVenueRepository(Context context) {
        final VenueDatabase database = VenueDatabase.getInstance(context, this);
        return new VenueRepository(context, this, database.venues(), database.zones(), database.places(),
                database.feeds(), Executors.getInstance());
    }

    /**
     * @param context to get a Webservice associated with the current PIContext
     * @return a Webservice object to make HTTP requests with.
     */
    @SuppressWarnings("unused")
    public PointInsideWebservice getWebservice(Context context) {
        return PointInsideWebservice.getInstance(context, this);
    }

    @SuppressWarnings("unused")
    public AnalyticsCache getAnalyticsCache(Context context) {
        return AnalyticsCache.getInstance(context, this);
    }

    public String getBaseURL() {
        return this.baseURL;
    }

    @SuppressWarnings("unused")
    public String getAPIKey() {
        return this.apiKey;
    }

    @SuppressWarnings("unused")
    public String getDeviceId(Context appContext) {
        // A device id set on the builder takes priority over the one from DevIdUtils.
        if (null != deviceId) {
            return deviceId;
        }
        return DevIdUtils.getDeviceId(appContext);
    }

    /**
     * @return name of environment with unsafe url characters replaced with underscore
     */
    public String getEnvironmentName() {
        return this.baseURL.replaceAll("[^a-zA-Z0-9-_.]", "_");
    }

    /**
     * @return if per venue stylesheets are enabled for this context
     */
    @Deprecated
    public boolean isPerVenueStylesheetsEnabled() {
        return isPerVenueStylesheetsEnabled;
    }

    /**
     * @return {@link java.util.Map} of {@link java.lang.String} to {@link java.lang.String} for the headers and the values
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * The keys match those read by the Bundle constructor. Headers are omitted.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_API_KEY, this.apiKey);
        bundle.putString(KEY_BASE_URL, this.baseURL);
        bundle.putBoolean(KEY_PER_VENUE_STYLESHEET, this.isPerVenueStylesheetsEnabled);
        bundle.putString(KEY_DEVICE_ID, this.deviceId);

        return bundle;
    }

    /**
     * The keys match those read by the Data constructor. Headers are omitted here too.
     */
    public Data toWorkerData() {
        return new Data.Builder()
                .putString(KEY_API_KEY, this.apiKey)
                .putString(KEY_BASE_URL, this.baseURL)
                .putBoolean(KEY_PER_VENUE_STYLESHEET, this.isPerVenueStylesheetsEnabled)
                .putString(KEY_DEVICE_ID, deviceId)
                .build();

    }

    // Standard object methods
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PIContext)) {
            return false;
        }
        final PIContext other = (PIContext) o;
        // isPerVenueStylesheetsEnabled is not compared, which matches hashCode.
        if (baseURL.equals(other.baseURL) && apiKey.equals(other.apiKey)) {
            // Device ids match when both are null or both are equal. A null on only one side makes
            // the contexts unequal.
            if ((deviceId != null || other.deviceId != null) && (deviceId == null || !deviceId.equals(other.deviceId))) {
                return false;
            }
            // A null header map equals only another null map. It does not equal an empty map.
            return (headers == null && other.headers == null) || (headers != null && headers.equals(other.headers));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { baseURL, apiKey, deviceId, headers });
    }

    private static Bundle getMetadataBundle(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always resolve. A failure here surfaces as an unchecked
            // exception from the constructor.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseURL);
        dest.writeString(apiKey);
        dest.writeString(deviceId);
        dest.writeInt(isPerVenueStylesheetsEnabled ? 1 : 0);
        writeHeadersToParcel(dest, headers);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering either side
     * corrupts every field after the change. No null checks or device id registration happen on
     * this path.
     */
    @SuppressWarnings("CopyConstructorMissesField")
    protected PIContext(Parcel in) {
        baseURL = in.readString();
        apiKey = in.readString();
        deviceId = in.readString();
        isPerVenueStylesheetsEnabled = in.readInt() != 0;
        headers = readHeadersFromParcel(in);
    }

    public static final Creator<PIContext> CREATOR = new Creator<PIContext>() {
        @Override
        public PIContext createFromParcel(Parcel in) {
            return new PIContext(in);
        }

        @Override
        public PIContext[] newArray(int size) {
            return new PIContext[size];
        }
    };

    private static void writeHeadersToParcel(Parcel dest, Map<String, String> headers) {
        if (headers == null) {
            // -1 marks a null map, so it stays distinct from an empty map, which is written as 0.
            dest.writeInt(-1);
        } else {
            dest.writeInt(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    private static Map<String, String> readHeadersFromParcel(Parcel in) {
        final int size = in.readInt();
        if (size == -1) return null;
        Map<String, String> headers = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // Each key is read before its value, matching the write order.
            headers.put(in.readString(), in.readString());
        }
        return headers;
    }
}
