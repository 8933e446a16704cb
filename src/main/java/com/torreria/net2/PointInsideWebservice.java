/*
 * Creates and caches, one per PIContext, the client for the REST API, and hands out a fresh
 * request builder for each endpoint. The full constructor wires up three things: an OkHttp client
 * that adds the API key, device id and custom headers to each request and logs traffic; a Gson
 * instance with custom adapters; and a Retrofit proxy of PointInsideRESTAPI. It then posts an
 * initialization analytic once the advertising id is known, and schedules the sync job. Each
 * builder method returns a new builder sharing that proxy and the PIContext. A builder's
 * build(Context), such as GetVenuesWithPOIsBuilder's, returns a PICall to execute.
 */
package com.torreria.net2;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;
import com.torreria.internal.DateDeserializer;
import com.torreria.internal.PIPointOfInterestDeserializer;
import com.torreria.internal.SearchResponseDeserializer;
import com.torreria.internal.VenueTypeDeserializer;
import com.torreria.internal.utils.DevIdUtils;
import com.torreria.internal.utils.LiveDataCallAdapterFactory;
import com.torreria.internal.utils.LogUtils;
import com.torreria.internal.utils.StringUtils;
import com.torreria.location.poi.PIPointOfInterest;
import com.torreria.search.SearchResponse;
import com.torreria.sync.PISyncService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PointInsideWebservice {

    private static final String TAG = LogUtils.makeLogTag(PointInsideWebservice.class);

    private PIContext piContext;
    private final PointInsideRESTAPI pointInsideRESTAPI;
    /**
     * Cache keyed by PIContext, so lookups rely on PIContext's equals and hashCode. This class
     * never removes entries, so a cached instance stays reachable through this static map.
     */
    private static Map<PIContext, PointInsideWebservice> sPointInsideWebserviceMap = new ConcurrentHashMap<>();

    /**
     * Synchronized on the class so two threads asking for the same PIContext cannot both build an
     * instance. That would run the constructor's analytics post and sync scheduling twice.
     */
    public static synchronized PointInsideWebservice getInstance(final Context appContext, final PIContext piContext) {
        PointInsideWebservice pointInsideWebservice = sPointInsideWebserviceMap.get(piContext);
        if (pointInsideWebservice != null) {
            return pointInsideWebservice;
        }
        pointInsideWebservice = new PointInsideWebservice(appContext, piContext);
        sPointInsideWebserviceMap.put(piContext, pointInsideWebservice);
        return pointInsideWebservice;
    }

    /**
     * Uses a supplied PointInsideRESTAPI instead of building one. If an instance already exists
     * for this PIContext, it is returned and the given API is ignored, so whichever overload first
     * creates the entry decides what later calls receive.
     */
    public static PointInsideWebservice getInstance(final PIContext piContext, final PointInsideRESTAPI pointInsideRESTAPI) {
        PointInsideWebservice pointInsideWebservice = sPointInsideWebserviceMap.get(piContext);
        if (pointInsideWebservice != null) {
            return pointInsideWebservice;
        }
        pointInsideWebservice = new PointInsideWebservice(piContext, pointInsideRESTAPI);
        sPointInsideWebserviceMap.put(piContext, pointInsideWebservice);
        return pointInsideWebservice;
    }

    /**
     * Only stores the two references. Unlike the Context constructor, it sets up no HTTP client,
     * analytics post or sync job.
     */
    private PointInsideWebservice(PIContext piContext, PointInsideRESTAPI pointInsideRESTAPI) {
        this.piContext = piContext;
        this.pointInsideRESTAPI = pointInsideRESTAPI;
    }

    private PointInsideWebservice(final Context context, final PIContext piContext) {
        this.piContext = piContext;
        // Runs for each outgoing request and rewrites it before it is sent.
        final Interceptor interceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // apiKey and devId are appended to whatever URL the API method produced.
                // addQueryParameter appends rather than replaces, so a URL that already carried
                // one of these names would end up with it twice.
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("apiKey", piContext.getAPIKey())
                        .addQueryParameter("devId", piContext.getDeviceId(context))
                        .build();
                Request.Builder builder = request.newBuilder().url(url);
                // A null header map simply adds no extra headers.
                if (piContext.getHeaders() != null) {
                    for (Map.Entry<String, String> entry : piContext.getHeaders().entrySet()) {
                        // addHeader keeps any existing header of the same name and adds another
                        // value beside it.
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
                request = builder.build();
                return chain.proceed(request);
            }
        };

        // Routes OkHttp's log lines through LogUtils.logDebugIO instead of the library's default
        // logger.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.logDebugIO(message);
            }
        });
        // Full header-and-body logging is used only when IO debug logging is enabled. Otherwise
        // just the request and response lines are logged.
        if (LogUtils.isIOLoggable(Log.DEBUG)) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }

        // Application interceptors run in the order added, so the logger sees each request after
        // the key, device id and headers have been attached.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .build();

        // Dates use StringUtils.DATE_FORMAT together with DateDeserializer. PITypeAdapterFactory
        // adds the envelope unwrapping defined below, and the listed types get their own
        // deserializers.
        Gson gson = new GsonBuilder()
                .setDateFormat(StringUtils.DATE_FORMAT)
                .registerTypeAdapterFactory(new PITypeAdapterFactory())
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(SearchResponse.class, new SearchResponseDeserializer())
                .registerTypeAdapter(VenueEntity.VenueType.class, new VenueTypeDeserializer())
                .registerTypeAdapter(PIPointOfInterest.class, new PIPointOfInterestDeserializer())
                .create();

        // Converter factories are consulted in registration order. ResponseBodyConverterFactory
        // therefore sees each response type first and passes everything other than String and
        // InputStream on to Gson.
        pointInsideRESTAPI = new Retrofit.Builder()
                .baseUrl(piContext.getBaseURL())
                .client(client)
                .addConverterFactory(new ResponseBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(PointInsideRESTAPI.class);

        // The advertising id arrives through a callback. Once it does, the initialization analytic
        // is built with the same context and sent asynchronously. As PICall.executeAsync shows,
        // the outcome callbacks run on the main thread, and the result is only logged.
        DevIdUtils.getAdvertisingId(context, new DevIdUtils.AdvertisingIdCallback() {
            @Override
            public void onAdvertisingId(DevIdUtils.AdvertisingId advertisingId) {
                postInitializeAnalytic(advertisingId).build(context).executeAsync(new PICall.Callback<Void>() {
                    @Override
                    public void onResponse(Void data) {
                        LogUtils.logDebugIO("Successfully sent initialization analytics.");
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        LogUtils.logErrorIO("Failed to send initialization analytics.");
                    }
                });
            }
        });

        // Scheduled right after setup, without waiting for the advertising id or the analytics
        // call to finish.
        PISyncService.scheduleJob(context, piContext);
    }

    /*******************************************************************************************************************
     *
     * Analytics
     *
     *******************************************************************************************************************/

    private PostInitializeAnalyticBuilder postInitializeAnalytic(DevIdUtils.AdvertisingId advertisingId) {
        // Only the constructor uses this, because it needs the advertising id, which the public
        // builder methods do not take.
        return new PostInitializeAnalyticBuilder(pointInsideRESTAPI, piContext, advertisingId);
    }

    /**
     * Like every builder method below, this returns a new instance per call, so settings made on
     * one builder never carry into another request.
     */
    public PostGeneralAnalyticBuilder postGeneralAnalytic() {
        return new PostGeneralAnalyticBuilder(pointInsideRESTAPI, piContext);
    }

    public PostMapZoneViewAnalyticBuilder postMapZoneViewAnalytic() {
        return new PostMapZoneViewAnalyticBuilder(pointInsideRESTAPI, piContext);
    }

    public PostMapAnnotationViewAnalyticBuilder postMapAnnotationViewAnalytic() {
        return new PostMapAnnotationViewAnalyticBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Venues
     *
     *******************************************************************************************************************/

    public GetAllVenuesBuilder getAllVenues() {
        // Each venue builder is bound to this instance's API proxy and PIContext, so requests use
        // the key, device id and headers added by its interceptor.
        return new GetAllVenuesBuilder(pointInsideRESTAPI, piContext);
    }

    public GetSpecificVenueBuilder getSpecificVenue() {
        return new GetSpecificVenueBuilder(pointInsideRESTAPI, piContext);
    }

    public GetVenuesByLatLngBuilder getVenuesByLatLng() {
        return new GetVenuesByLatLngBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Zones
     *
     *******************************************************************************************************************/

    public GetAllZonesBuilder getAllZones() {
        // Zone and zone-image builders share the same proxy; nothing in this class caches their
        // results.
        return new GetAllZonesBuilder(pointInsideRESTAPI, piContext);
    }

    public GetSpecificZoneBuilder getSpecificZone() {
        return new GetSpecificZoneBuilder(pointInsideRESTAPI, piContext);
    }

    public GetAllZoneImagesBuilder getAllZoneImages() {
        return new GetAllZoneImagesBuilder(pointInsideRESTAPI, piContext);
    }

    public GetSpecificZoneImageBuilder getSpecificZoneImage() {
        return new GetSpecificZoneImageBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Places
     *
     *******************************************************************************************************************/

    public GetAllPlacesBuilder getAllPlaces() {
        return new GetAllPlacesBuilder(pointInsideRESTAPI, piContext);
    }

    public GetSpecificPlaceBuilder getSpecificPlace() {
        return new GetSpecificPlaceBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Services
     *
     *******************************************************************************************************************/

    public GetAllServicesBuilder getAllServices() {
        return new GetAllServicesBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Map Content
     *
     *******************************************************************************************************************/

    public GetStylesheetBuilder getStylesheet() {
        return new GetStylesheetBuilder(pointInsideRESTAPI, piContext);
    }

    public GetIconsFileBuilder getIconsFile() {
        return new GetIconsFileBuilder(pointInsideRESTAPI, piContext);
    }

    public Get3DObjectsFileBuilder get3DObjectsFile() {
        return new Get3DObjectsFileBuilder(pointInsideRESTAPI, piContext);
    }

    public GetMapImageBuilder getMapImageFile() {
        return new GetMapImageBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Points of Interest
     *
     *******************************************************************************************************************/

    public CreatePOIBuilder createPOI() {
        return new CreatePOIBuilder(pointInsideRESTAPI, piContext);
    }

    public GetPOIBuilder getPOI() {
        return new GetPOIBuilder(pointInsideRESTAPI, piContext);
    }

    public UpdatePOIBuilder updatePOI() {
        return new UpdatePOIBuilder(pointInsideRESTAPI, piContext);
    }

    public DeletePOIBuilder deletePOI() {
        return new DeletePOIBuilder(pointInsideRESTAPI, piContext);
    }

    public GetPOIsInVenueBuilder getPOIsInVenue() {
        return new GetPOIsInVenueBuilder(pointInsideRESTAPI, piContext);
    }

    public GetPOIsInZoneBuilder getPOIsInZone() {
        return new GetPOIsInZoneBuilder(pointInsideRESTAPI, piContext);
    }

    public GetPOIsNearbyBuilder getPOIsNearby() {
        return new GetPOIsNearbyBuilder(pointInsideRESTAPI, piContext);
    }

    /**
     * Returns the GetVenuesWithPOIsBuilder, whose optional type, status and paging filters are
     * added in its build(Context).
     */
    public GetVenuesWithPOIsBuilder getVenuesWithPOIs() {
        return new GetVenuesWithPOIsBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Mapping
     *
     *******************************************************************************************************************/

    public RouteWaypointsBuilder routeWaypoints() {
        return new RouteWaypointsBuilder(pointInsideRESTAPI, piContext);
    }

    /**
     * The returned builder's build(Context) throws unless venue or storeId, at least one waypoint
     * and a start point were set.
     */
    public OrderWaypointsBuilder orderWaypoints() {
        return new OrderWaypointsBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Search
     *
     *******************************************************************************************************************/

    public SearchBuilder search() {
        return new SearchBuilder(pointInsideRESTAPI, piContext);
    }

    public AutocompleteBuilder autocomplete() {
        return new AutocompleteBuilder(pointInsideRESTAPI, piContext);
    }

    /*******************************************************************************************************************
     *
     * Misc.
     *
     *******************************************************************************************************************/

    public LookupProductsBuilder lookupProducts() {
        // The returned builder's build(Context) requires at least one product and either a venue
        // or a storeId.
        return new LookupProductsBuilder(pointInsideRESTAPI, piContext);
    }

    /**
     * Returns the raw HTTP response body when the expected response type is a string or an
     * {@link InputStream}; every other type is handed to the next converter.
     */
    public static class ResponseBodyConverterFactory extends Converter.Factory {

        /**
         * Retrofit calls this when it prepares an API method for a given response type. The
         * converter returned then handles every body of that type.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                                Annotation[] annotations,
                                                                Retrofit retrofit) {
            // Looks up the next converter able to handle the type, skipping this factory itself.
            final Converter<ResponseBody, Object> delegate =
                    retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // Compared by identity with the raw class, so only a declared String or
                    // InputStream result matches. A List<String> result, for example, still goes
                    // to Gson.
                    if (type == String.class) {
                        // Reads the whole body into memory as text.
                        return value.string();
                    } else if (type == InputStream.class) {
                        // Hands back the body's byte stream instead of buffering its content.
                        return value.byteStream();
                    } else {
                        // Every other type, such as a list of VenueEntity, goes to the next
                        // converter, which here is Gson given the registration order above.
                        return delegate.convert(value);
                    }
                }
            };
        }
    }

    /**
     * Unwraps the "poi" member for points of interest and the "data" member for every other type
     * before deserializing.
     */
    public static class PITypeAdapterFactory implements TypeAdapterFactory {

        /**
         * Gson consults this factory for the types it builds adapters for, including field types
         * nested inside a response. The unwrapping can therefore apply below the top level too.
         */
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The delegate is the adapter Gson would pick without this factory, and it does the
            // actual conversion once the envelope is removed.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // Exact class match, so a subclass of PIPointOfInterest gets the "data" unwrapping
            // instead of the "poi" one.
            if (type.getRawType() == PIPointOfInterest.class) {
                return createPOIAdapter(delegate, elementAdapter);
            } else {
                return createDefaultAdapter(delegate, elementAdapter);
            }
        }

        private <T> TypeAdapter<T> createDefaultAdapter(final TypeAdapter<T> delegate,
                                                        final TypeAdapter<JsonElement> elementAdapter) {
            return new TypeAdapter<T>() {

                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // Serialization passes straight through; only reading unwraps.
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // Parses the whole value into a tree first so its members can be inspected
                    // before conversion.
                    JsonElement tree = elementAdapter.read(in);
                    if (tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        // For example, {"data":[...]} is read as the inner array, while {"id":1}
                        // has no data member and is read as is. Arrays and primitives are never
                        // unwrapped.
                        if (object.has("data")) {
                            tree = object.get("data");
                        }
                    }
                    return delegate.fromJsonTree(tree);
                }
            }.nullSafe();
        }

        private <T> TypeAdapter<T> createPOIAdapter(final TypeAdapter<T> delegate,
                                                    final TypeAdapter<JsonElement> elementAdapter) {
            return new TypeAdapter<T>() {

                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // Same tree approach as the default adapter, keyed on "poi" instead of "data".
                    JsonElement tree = elementAdapter.read(in);
                    if (tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        // For example, {"poi":{...}} yields the inner object, while an object
                        // without a poi member is read whole.
                        if (object.has("poi")) {
                            tree = object.get("poi");
                        }
                    }
                    return delegate.fromJsonTree(tree);
                }
            }.nullSafe();
        }
    }

}
