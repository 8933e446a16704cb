/*
 * Declares the calls of the map service for Retrofit, which generates the implementation. Every
 * method takes the API version as a path value and the query parameters as a map. Ids go in as
 * further path values, and POST and PUT calls carry a JSON body. Call methods are run by the
 * caller, synchronously or asynchronously. Several endpoints are declared twice, once returning
 * Call and once returning LiveData. Methods with @Url take a full address in place of a version
 * path. The map content methods can send If-Modified-Since, so the server may answer 304 rather
 * than resend a file. A null key or value in a query map makes Retrofit throw when the request is
 * built.
 */
package com.torreria.net2;

import androidx.lifecycle.LiveData;

import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.internal.repository.Resource;
import com.torreria.location.poi.PIPointOfInterest;
import com.torreria.nav.WaypointOrderModel;
import com.torreria.nav.WaypointRouteModel;
import com.torreria.products.ProductLookupResponse;
import com.torreria.search.AutocompleteResult;
import com.torreria.search.SearchResponse;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Retrofit interface of the in-store map REST service. Every path starts with the API version
 * ("v1.5"); the query map carries the builder's parameters. Responses wrap their payload in a
 * "data" member (a point of interest in "poi"), which PointInsideWebservice unwraps.
 */
public interface PointInsideRESTAPI {

    String IF_MODIFIED_SINCE = "If-Modified-Since";

    // Analytics

    @POST("{version}/analytics/initialize")
    Call<Void> postInitializeAnalytic(@Path("version") String version,
                                      @QueryMap Map<String, String> query,
                                      @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    /**
     * The body is sent raw-typed, so one parameter type fits every record class; the converter
     * writes it as {"analytics": [...]}.
     */
    @POST("{version}/analytics/general")
    Call<Void> postGeneralAnalytic(@Path("version") String version,
                                   @QueryMap Map<String, String> query,
                                   @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    /**
     * Differs from the other analytics posts only by its path.
     */
    @POST("{version}/analytics/mapzoneview")
    Call<Void> postMapZoneViewAnalytic(@Path("version") String version,
                                       @QueryMap Map<String, String> query,
                                       @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    @POST("{version}/analytics/mapannotationview")
    Call<Void> postMapAnnotationViewAnalytic(@Path("version") String version,
                                             @QueryMap Map<String, String> query,
                                             @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    // Venues

    @GET("{version}/venues")
    Call<List<VenueEntity>> getAllVenues(@Path("version") String version,
                                         @QueryMap Map<String, String> query);

    /**
     * Same request as getAllVenues, returned as LiveData<Resource<...>>. Retrofit can only create
     * this method when a call adapter for that type is registered on its builder.
     */
    @GET("{version}/venues")
    LiveData<Resource<List<VenueEntity>>> getAllVenuesLiveData(@Path("version") String version,
                                                               @QueryMap Map<String, String> query);

    /**
     * Asks for one venue yet declares a list, so the unwrapped data is parsed as an array. venueId
     * is path-encoded, so a "/" in it becomes %2F rather than a new segment.
     */
    @GET("{version}/venues/{venueId}")
    Call<List<VenueEntity>> getSpecificVenue(@Path("version") String version,
                                             @Path("venueId") String venueId,
                                             @QueryMap Map<String, String> query);

    /**
     * LiveData twin of getSpecificVenue, with the same encoding of venueId.
     */
    @GET("{version}/venues/{venueId}")
    LiveData<Resource<List<VenueEntity>>> getSpecificVenueLiveData(@Path("version") String version,
                                                                   @Path("venueId") String venueId,
                                                                   @QueryMap Map<String, String> query);

    /**
     * Returns the same response shape as the full venue list; only the path differs.
     */
    @GET("{version}/venues/nearby")
    Call<List<VenueEntity>> getVenuesByLatLng(@Path("version") String version,
                                              @QueryMap Map<String, String> query);

    /**
     * LiveData twin of getVenuesByLatLng.
     */
    @GET("{version}/venues/nearby")
    LiveData<Resource<List<VenueEntity>>> getVenuesByLatLngLiveData(@Path("version") String version,
                                                                    @QueryMap Map<String, String> query);

    // Zones

    @GET("{version}/venues/{venueId}/zones")
    Call<List<ZoneEntity>> getAllZones(@Path("version") String version,
                                       @Path("venueId") String venueId,
                                       @QueryMap Map<String, String> query);

    @GET("{version}/venues/{venueId}/zones/{zoneId}")
    Call<List<ZoneEntity>> getSpecificZone(@Path("version") String version,
                                           @Path("venueId") String venueId,
                                           @Path("zoneId") String zoneId,
                                           @QueryMap Map<String, String> query);

    /**
     * Zone images are listed per venue, like the zones, and parse as ZoneImageEntity.
     */
    @GET("{version}/venues/{venueId}/zoneimages")
    Call<List<ZoneImageEntity>> getAllZoneImages(@Path("version") String version,
                                                 @Path("venueId") String venueId,
                                                 @QueryMap Map<String, String> query);

    /**
     * One zone image, again declared as a list.
     */
    @GET("{version}/venues/{venueId}/zoneimages/{zoneImageId}")
    Call<List<ZoneImageEntity>> getSpecificZoneImage(@Path("version") String version,
                                                     @Path("venueId") String venueId,
                                                     @Path("zoneImageId") String zoneImageId,
                                                     @QueryMap Map<String, String> query);

    // Places

    @GET("{version}/venues/{venueId}/places")
    Call<List<PlaceEntity>> getAllPlaces(@Path("version") String version,
                                         @Path("venueId") String venueId,
                                         @QueryMap Map<String, String> query);

    /**
     * LiveData twin of getAllPlaces.
     */
    @GET("{version}/venues/{venueId}/places")
    LiveData<Resource<List<PlaceEntity>>> getAllPlacesAsLiveData(@Path("version") String version,
                                                                 @Path("venueId") String venueId,
                                                                 @QueryMap Map<String, String> query);

    /**
     * One place by id, list-typed like the other single lookups.
     */
    @GET("{version}/venues/{venueId}/places/{placeId}")
    Call<List<PlaceEntity>> getSpecificPlace(@Path("version") String version,
                                             @Path("venueId") String venueId,
                                             @Path("placeId") String placeId,
                                             @QueryMap Map<String, String> query);

    /**
     * Services parse as PlaceEntity, the same type as places; only the path tells them apart.
     */
    @GET("{version}/venues/{venueId}/services")
    Call<List<PlaceEntity>> getAllServices(@Path("version") String version,
                                           @Path("venueId") String venueId,
                                           @QueryMap Map<String, String> query);

    // Map content

    @GET("{version}/stylesheet")
    LiveData<Resource<String>> getStylesheet(@Path("version") String version,
                                             @Header(IF_MODIFIED_SINCE) String ifModifiedSince,
                                             @QueryMap Map<String, String> query);

    @GET
    LiveData<Resource<String>> getVenueStylesheet(@Url String url,
                                                  @Header(IF_MODIFIED_SINCE) String ifModifiedSince,
                                                  @QueryMap Map<String, String> query);

    /**
     * A null ifModifiedSince leaves the header out and asks for the whole file. With a date, the
     * server may answer 304 Not Modified instead of sending the file again.
     */
    @GET("{version}/icons")
    LiveData<Resource<InputStream>> getIconsFile(@Path("version") String version,
                                                 @Header(IF_MODIFIED_SINCE) String ifModifiedSince,
                                                 @QueryMap Map<String, String> query);

    /**
     * Venue-specific counterpart of getIconsFile, addressed by a full url as in
     * getVenueStylesheet.
     */
    @GET
    LiveData<Resource<InputStream>> getVenueIconsFile(@Url String url,
                                                      @Header(IF_MODIFIED_SINCE) String ifModifiedSince,
                                                      @QueryMap Map<String, String> query);

    /**
     * The same conditional request as for the stylesheet and icons, here for the 3D objects file.
     */
    @GET("{version}/objects")
    LiveData<Resource<InputStream>> get3dObjectsFile(@Path("version") String version,
                                                     @Header(IF_MODIFIED_SINCE) String ifModifiedSince,
                                                     @QueryMap Map<String, String> query);

    /**
     * Full-url counterpart of get3dObjectsFile.
     */
    @GET
    LiveData<Resource<InputStream>> getVenue3dObjectsFile(@Url String url,
                                                          @Header(IF_MODIFIED_SINCE) String ifModifiedSince,
                                                          @QueryMap Map<String, String> query);

    /**
     * The only map content download without If-Modified-Since, so each call fetches the image in
     * full.
     */
    @GET
    LiveData<Resource<InputStream>> getMapImageFile(@Url String url,
                                                    @QueryMap Map<String, String> query);

    // Points of interest

    @POST("{version}/venues/{venueId}/zones/{zoneId}/pois")
    Call<PIPointOfInterest> createPOI(@Path("version") String version,
                                      @Path("venueId") String venueId,
                                      @Path("zoneId") String zoneId,
                                      @QueryMap Map<String, String> query,
                                      @Body PIPointOfInterest poi);

    /**
     * A lookup by id is list-typed, while create and update parse a single PIPointOfInterest.
     */
    @GET("{version}/venues/{venueId}/zones/{zoneId}/pois/{poiId}")
    Call<List<PIPointOfInterest>> getPOI(@Path("version") String version,
                                         @Path("venueId") String venueId,
                                         @Path("zoneId") String zoneId,
                                         @Path("poiId") String poiId,
                                         @QueryMap Map<String, String> query);

    /**
     * Sends the whole POI as the body to the poiId path; the reply parses as a single
     * PIPointOfInterest.
     */
    @PUT("{version}/venues/{venueId}/zones/{zoneId}/pois/{poiId}")
    Call<PIPointOfInterest> updatePOI(@Path("version") String version,
                                      @Path("venueId") String venueId,
                                      @Path("zoneId") String zoneId,
                                      @Path("poiId") String poiId,
                                      @QueryMap Map<String, String> query,
                                      @Body PIPointOfInterest poi);

    /**
     * The reply body is read as a String rather than parsed into an entity.
     */
    @DELETE("{version}/venues/{venueId}/zones/{zoneId}/pois/{poiId}")
    Call<String> deletePOI(@Path("version") String version,
                           @Path("venueId") String venueId,
                           @Path("zoneId") String zoneId,
                           @Path("poiId") String poiId,
                           @QueryMap Map<String, String> query);

    /**
     * Lists the POIs of a whole venue; getPOIsInZone below narrows this to one zone.
     */
    @GET("{version}/venues/{venueId}/pois")
    Call<List<PIPointOfInterest>> getPOIsInVenue(@Path("version") String version,
                                                 @Path("venueId") String venueId,
                                                 @QueryMap Map<String, String> query);

    /**
     * A zone-level listing; both ids go into the path.
     */
    @GET("{version}/venues/{venueId}/zones/{zoneId}/pois")
    Call<List<PIPointOfInterest>> getPOIsInZone(@Path("version") String version,
                                                @Path("venueId") String venueId,
                                                @Path("zoneId") String zoneId,
                                                @QueryMap Map<String, String> query);

    /**
     * Venues that have POIs, parsed as VenueEntity like the venue list.
     */
    @GET("{version}/pois/venues")
    Call<List<VenueEntity>> getVenuesWithPOIs(@Path("version") String version,
                                              @QueryMap Map<String, String> query);

    // Mapping

    @POST("{version}/route")
    Call<WaypointRouteModel> routeWaypoints(@Path("version") String version,
                                            @QueryMap Map<String, String> query,
                                            @Body RouteWaypointsBuilder.RouteWaypointsPOSTData body);

    /**
     * The reply parses into WaypointOrderModel, which OrderedWaypoints maps back to the caller's
     * waypoints. The reply of routeWaypoints likewise becomes a WaypointRouteModel, which Route
     * wraps.
     */
    @POST("{version}/route/order")
    Call<WaypointOrderModel> orderWaypoints(@Path("version") String version,
                                            @QueryMap Map<String, String> query,
                                            @Body OrderWaypointsBuilder.OrderWaypointsPOSTData body);

    // Search

    @GET("{version}/search")
    Call<SearchResponse> search(@Path("version") String version,
                                @QueryMap Map<String, String> query);

    /**
     * Returns the same SearchResponse as search; only the path differs.
     */
    @GET("{version}/search/nearby")
    Call<SearchResponse> searchNearby(@Path("version") String version,
                                      @QueryMap Map<String, String> query);

    /**
     * Has the same path, parameters and body as postSearchSelectionAnalytic below, so either
     * method sends the same request.
     */
    @POST("{version}/search/analytics")
    Call<Void> postSearchSelectionAnalyticData(@Path("version") String version,
                                               @QueryMap Map<String, String> query,
                                               @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    @POST("{version}/search/analytics")
    Call<Void> postSearchSelectionAnalytic(@Path("version") String version,
                                           @QueryMap Map<String, String> query,
                                           @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    /**
     * A GET with query parameters only; the reply parses into AutocompleteResult.
     */
    @GET("{version}/autocomplete")
    Call<AutocompleteResult> autocomplete(@Path("version") String version,
                                          @QueryMap Map<String, String> query);

    /**
     * Takes the same raw-typed analytics body as the other analytics posts.
     */
    @POST("{version}/autocomplete/analytics")
    Call<Void> postAutocompleteAnalytic(@Path("version") String version,
                                        @QueryMap Map<String, String> query,
                                        @Body @SuppressWarnings("rawtypes") AnalyticsPOSTData body);

    // Misc.

    @POST("{version}/products/lookup")
    Call<ProductLookupResponse> lookupProducts(@Path("version") String version,
                                               @QueryMap Map<String, String> query,
                                               @Body LookupProductsBuilder.LookupProductsPOSTData body);
}
