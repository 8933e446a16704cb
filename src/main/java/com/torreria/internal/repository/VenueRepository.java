/*
 * Serves venue, place, zone and map-asset data as LiveData, reading from the local DAOs and, in
 * the list and load methods, refreshing from the webservice through anonymous
 * NetworkBoundVenueResource subclasses. Each subclass supplies the database query, the rule for
 * whether to fetch, the network request, the way the response is stored, and a makeKey request key
 * under which the base class exposes the last request date and status. Downloaded icons,
 * stylesheets, 3D objects and zone images are written under a per-environment, per-venue cache
 * directory. Their LocalFile records keep the server modified date so a later load can tell
 * whether the copy is stale.
 */
package com.torreria.internal.repository;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.torreria.PIContext;
import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.internal.data.FeedRequestEntity;
import com.torreria.internal.data.FeedsDAO;
import com.torreria.internal.data.LocalFile;
import com.torreria.internal.data.PlaceDAO;
import com.torreria.internal.data.VenueDAO;
import com.torreria.internal.data.ZoneDAO;
import com.torreria.internal.utils.Executors;
import com.torreria.internal.utils.FileUtils;
import com.torreria.internal.utils.RateLimiter;
import com.torreria.maps.Link;
import com.torreria.maps.PILocation;
import com.torreria.maps.Place;
import com.torreria.maps.Venue;
import com.torreria.maps.ZoneImage;
import com.torreria.net2.Get3DObjectsFileBuilder;
import com.torreria.net2.GetAllPlacesBuilder;
import com.torreria.net2.GetAllVenuesBuilder;
import com.torreria.net2.GetIconsFileBuilder;
import com.torreria.net2.GetMapImageBuilder;
import com.torreria.net2.GetSpecificVenueBuilder;
import com.torreria.net2.GetStylesheetBuilder;
import com.torreria.net2.GetVenuesByLatLngBuilder;
import com.torreria.net2.PointInsideWebservice;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Each list or load method builds a new resource and returns its LiveData. The other public
 * methods pass straight through to the DAOs and never touch the network.
 */
public class VenueRepository {
    private static final String TAG = "VenueRepository";

    private static final String PI_CACHE_ROOT_DIRECTORY = "PI";
    private static final String ICONS_FILE = "icons.svg";
    private static final String OBJECTS_FILE = "objects.zip";
    private static final String STYLESHEET_FILE = "PIStylesheet.json";
    /**
     * Conversion factor for the webservice radius: a radius of 5 miles is sent as 5 * 1609 = 8045.
     */
    private static final int METERS_PER_MILE = 1609;
    /**
     * Used when getVenuesByLatLng gets a null radius, giving 20000 * 1609 = 32,180,000 in the
     * request.
     */
    private static final int DEFAULT_RADIUS_IN_MILES = 20000;
    /**
     * Cap on venue results, used by getAllVenues and the four-argument getVenuesByLatLng when no
     * limit is given.
     */
    private static final int DEFAULT_MAX_RESULTS = 7000;

    /**
     * Static, so one limiter is shared by every repository instance and keyed by the id passed to
     * loadVenue. Repeated loads of the same venue from different screens are spaced by the same
     * two-minute window.
     */
    private static RateLimiter<String> venueRateLimiter = new RateLimiter<>(2, TimeUnit.MINUTES);

    private final Context mContext;
    private final PIContext mPIContext;
    private final PointInsideWebservice mPointInsideWebservice;

    private final Executors mExecutors;

    private final VenueDAO mVenueDAO;
    private final ZoneDAO mZoneDAO;
    private final PlaceDAO mPlaceDAO;
    private final FeedsDAO mFeedsDAO;

    public VenueRepository(Context context,
            PIContext piContext,
            VenueDAO venueDAO,
            ZoneDAO zoneDAO,
            PlaceDAO placeDAO,
            FeedsDAO feedsDAO,
            Executors executors) {

        // Keeps the application context rather than the caller's, since this object and its
        // LiveData can outlive an activity. The webservice is resolved once here from that
        // context.
        mContext = context.getApplicationContext();
        mPIContext = piContext;
        mPointInsideWebservice = piContext.getWebservice(mContext);
        mExecutors = executors;
        mVenueDAO = venueDAO;
        mZoneDAO = zoneDAO;
        mPlaceDAO = placeDAO;
        mFeedsDAO = feedsDAO;
    }

    /**
     * A null id list makes loadFromDb return every stored venue instead of filtering.
     */
    public LiveData<Resource<List<VenueEntity>>> getAllVenues() {
        return getVenuesByVenueIdsOrStoreIds(null);
    }

    /**
     * Loads venues, filtered by venue or store id when ids is non-empty. The network call always
     * requests all venues modified since the last successful save, up to DEFAULT_MAX_RESULTS. The
     * request key has no id part, so every id filter shares one last-request date and status.
     */
    public LiveData<Resource<List<VenueEntity>>> getVenuesByVenueIdsOrStoreIds(List<String> ids) {
        return new NetworkBoundVenueResource<List<VenueEntity>, List<VenueEntity>>(mExecutors, mFeedsDAO) {

            @Override
            protected boolean saveCallResult(List<VenueEntity> venues) {
                try {
                    // Reads the whole venue table once into a map so each incoming venue needs a
                    // single lookup instead of one query per venue.
                    List<VenueEntity> venueEntities = mVenueDAO.getVenueList();
                    Map<String, VenueEntity> venueEntityMap = new HashMap<>();
                    for (VenueEntity venueEntity : venueEntities) {
                        venueEntityMap.put(venueEntity.id, venueEntity);
                    }

                    for (VenueEntity venue : venues) {
                        VenueEntity existingEntity = venueEntityMap.get(venue.id);
                        if (existingEntity == null || !venue.eTag.equals(existingEntity.eTag)) {
                            mVenueDAO.insert(venue);
                        }
                    }

                    for (VenueEntity venue : venues) {
                        // updateLinks must run before insertAllLinks so venue.links is filled from
                        // the freshly parsed venue.
                        venue.updateLinks();
                        mVenueDAO.insertAllLinks(venue.links);
                    }

                    // Recorded only after all writes succeed. createCall sends this date as
                    // modified-since, so a failed save leaves the older date and the next fetch
                    // asks for the same changes again.
                    setLastRequestDate(new Date());
                } catch (Exception e) {
                    Log.e(TAG, "Error in saveCallResult getVenuesByVenueIdsOrStoreIds()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(List<VenueEntity> venues) {
                return venues == null
                        || venues.isEmpty()
                        || getLastRequestStatus() != FeedRequestEntity.Status.SUCCESS
                        || hasNetwork(mContext);
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetAllVenuesBuilder.class, null);
            }

            @Override
            protected LiveData<List<VenueEntity>> loadFromDb() {
                if (ids == null || ids.isEmpty()) {
                    return mVenueDAO.getVenues();
                }

                return mVenueDAO.getVenuesByVenueIdsOrStoreIds(ids);
            }

            @Override
            protected LiveData<Resource<List<VenueEntity>>> createCall() {
                return mPointInsideWebservice.getAllVenues()
                        .modifiedSince(getLastRequestDate())
                        .maxResults(DEFAULT_MAX_RESULTS)
                        .buildLiveData(mContext);
            }

        }.asLiveData();
    }

    public LiveData<Resource<List<VenueEntity>>> getVenuesByLatLng(final double requestLat,
            final double requestLng,
            Integer radius) {

        return getVenuesByLatLng(requestLat, requestLng, radius, DEFAULT_MAX_RESULTS);
    }

    /**
     * Loads venues ordered by distance from the request point, limited to maxResults. The network
     * query uses the same point with a radius in miles, converted as described at METERS_PER_MILE.
     * The request key ignores the coordinates, so all location queries share one last-request
     * date.
     */
    public LiveData<Resource<List<VenueEntity>>> getVenuesByLatLng(final double requestLat,
            final double requestLng,
            Integer radius,
            final int maxResults) {

        return new NetworkBoundVenueResource<List<VenueEntity>, List<VenueEntity>>(mExecutors, mFeedsDAO) {

            @Override
            protected boolean saveCallResult(List<VenueEntity> venues) {
                try {
                    List<VenueEntity> venueEntities = mVenueDAO.getVenueList();
                    Map<String, VenueEntity> venueEntityMap = new HashMap<>();
                    for (VenueEntity venueEntity : venueEntities) {
                        venueEntityMap.put(venueEntity.id, venueEntity);
                    }

                    for (VenueEntity venue : venues) {
                        VenueEntity existingEntity = venueEntityMap.get(venue.id);
                        if (existingEntity == null || !venue.eTag.equals(existingEntity.eTag)) {
                            mVenueDAO.insert(venue);
                        } else if (venue.distance != existingEntity.distance) {
                            // Update only distance
                            VenueEntity venueWithDistance = new VenueEntity.Builder(existingEntity)
                                    .setDistance(venue.distance)
                                    .build();

                            // Without these three copies, update would overwrite the cached-file
                            // references with the values from the builder's output, and the next
                            // loadIcons, loadStylesheet or loadObjects would fetch again.
                            venueWithDistance.setObjectsFile(existingEntity.getObjectsFile());
                            venueWithDistance.setIconsFile(existingEntity.getIconsFile());
                            venueWithDistance.setStylesheetFile(existingEntity.getStylesheetFile());

                            mVenueDAO.update(venueWithDistance);
                        }
                    }

                    for (VenueEntity venue : venues) {
                        venue.updateLinks();
                        mVenueDAO.insertAllLinks(venue.links);
                    }

                    setLastRequestDate(new Date());
                } catch (Exception e) {
                    Log.e(TAG, "Error in saveCallResult getVenuesByLatLng()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(List<VenueEntity> venues) {
                boolean hasVenues = venues != null && !venues.isEmpty();
                if (!hasVenues) {
                    return true;
                }

                // Wraps the list the database produced so the background loop below works on a
                // read-only view.
                final List<VenueEntity> venuesToUpdateDistance = Collections.unmodifiableList(venues);
                updateDistances(venuesToUpdateDistance);

                return getLastRequestStatus() != FeedRequestEntity.Status.SUCCESS || hasNetwork(mContext);
            }

            // Runs on the disk-IO executor from Executors.getInstance(), not the mExecutors passed
            // to the base class, and returns before the updates finish. Each venue gets the
            // straight-line distance from the request point, rounded to whole meters. For example,
            // 1523.6 becomes 1524. The cached-file references are kept as in saveCallResult.
            private void updateDistances(final List<VenueEntity> venues) {
                Executors.getInstance().diskIO().execute(() -> {
                    for (VenueEntity venue : venues) {
                        float[] distance = new float[3];
                        // distanceBetween puts the distance in meters into element 0. The array
                        // length of 3 leaves room for the bearings it may also fill.
                        Location.distanceBetween(requestLat, requestLng, venue.latitude, venue.longitude, distance);
                        VenueEntity venueWithDistance = new VenueEntity.Builder(venue)
                                .setDistance(Math.round(distance[0]))
                                .build();
                        venueWithDistance.setObjectsFile(venue.getObjectsFile());
                        venueWithDistance.setIconsFile(venue.getIconsFile());
                        venueWithDistance.setStylesheetFile(venue.getStylesheetFile());
                        mVenueDAO.update(venueWithDistance);
                    }
                });
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetVenuesByLatLngBuilder.class, null);
            }

            @Override
            protected LiveData<List<VenueEntity>> loadFromDb() {
                // The stored distance column is rewritten by updateDistances and saveCallResult,
                // so the order this query returns can change as those writes land.
                return mVenueDAO.getVenuesByDistance(requestLat,
                        requestLng,
                        maxResults);
            }

            @Override
            protected LiveData<Resource<List<VenueEntity>>> createCall() {
                return mPointInsideWebservice.getVenuesByLatLng()
                        .requestLat(requestLat)
                        .requestLng(requestLng)
                        .modifiedSince(getLastRequestDate())
                        .radius(radius != null ? radius * METERS_PER_MILE
                                : DEFAULT_RADIUS_IN_MILES * METERS_PER_MILE)
                        .maxResults(maxResults)
                        .buildLiveData(mContext);
            }

        }.asLiveData();
    }

    /**
     * Pass-through DAO query, no network refresh.
     */
    public LiveData<List<Place>> getPlacesForShortVpus(List<String> vpuIds) {
        return mPlaceDAO.getPlacesForShortVpus(vpuIds);
    }

    /**
     * A null or empty type list means no type filter.
     */
    public LiveData<List<Place>> getPlacesForVenue(String venueId, List<String> types) {
        if (types == null || types.isEmpty()) {
            return mPlaceDAO.getPlacesForVenue(venueId);
        }

        return mPlaceDAO.getPlacesForVenue(venueId, types);
    }

    /**
     * Synchronous read, unlike the LiveData queries around it, so it must not be called on the
     * main thread if the DAO enforces Room's main-thread rule.
     */
    public List<Place> getPlaces(List<String> vpuIds) {
        return mPlaceDAO.getPlaces(vpuIds);
    }

    /**
     * Nearest places in the venue to the given point, at most maxResults.
     */
    public LiveData<List<Place>> getNearbyPlacesForVenue(String venueId, Location location, int maxResults) {
        return mPlaceDAO.getNearbyPlacesForVenue(venueId,
                location.getLatitude(),
                location.getLongitude(),
                maxResults);
    }

    /**
     * Takes venue and zone from the PILocation, so results are also limited to that location's
     * zone.
     */
    public LiveData<List<Place>> getNearbyPlacesForVenue(PILocation location, int maxResults) {
        return mPlaceDAO.getNearbyPlacesForVenue(location.venue,
                location.zone,
                location.getLatitude(),
                location.getLongitude(),
                maxResults);
    }

    public LiveData<List<Place>> searchPlacesForVenue(String venueVpu, String searchQuery) {
        return mPlaceDAO.searchPlacesForVenue(venueVpu, searchQuery);
    }

    public LiveData<List<ZoneEntity>> getZonesForVenue(String venueVpu) {
        return mZoneDAO.getZoneEntities(venueVpu);
    }

    /**
     * Refreshes a venue's places from the webservice, up to 2000 per request, and reads them back
     * from the database. The request key includes venueId, so each venue keeps its own
     * last-request date and status.
     */
    public LiveData<Resource<List<Place>>> loadPlacesForVenue(String venueId) {
        return new NetworkBoundVenueResource<List<Place>, List<PlaceEntity>>(mExecutors, mFeedsDAO) {
            // Written by shouldFetch and read by createCall, so it relies on shouldFetch running
            // first for each load of this resource.
            private boolean overrideRequestDate = false;

            @Override
            protected boolean saveCallResult(List<PlaceEntity> places) {
                try {
                    List<PlaceEntity> placeEntities = mPlaceDAO.getPlaceEntitiesForVenue(venueId);
                    Map<String, PlaceEntity> placeEntityMap = new HashMap<>();
                    for (PlaceEntity placeEntity : placeEntities) {
                        placeEntityMap.put(placeEntity.id, placeEntity);
                    }

                    for (PlaceEntity place : places) {
                        PlaceEntity existingEntity = placeEntityMap.get(place.id);
                        if (existingEntity == null || !existingEntity.eTag.equals(place.eTag)) {
                            if (place.placeType != null && !TextUtils.isEmpty(place.name)) {
                                place.updateImages();
                                place.updateLocationHierarchy();
                                mPlaceDAO.insert(place);
                                mPlaceDAO.insertAllImages(place.images);
                                mPlaceDAO.insertLocationHierarchies(place.locationHierarchy);
                            }
                        }
                    }

                    setLastRequestDate(new Date());
                } catch (Exception e) {
                    Log.e(TAG, "Error in saveCallResult loadPlacesForVenue()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(List<Place> places) {
                // Skip the modified-since date when nothing is stored locally yet
                overrideRequestDate = (places == null || places.isEmpty())
                        && getLastRequestStatus() == FeedRequestEntity.Status.SUCCESS;

                return places == null
                        || places.isEmpty()
                        || getLastRequestStatus() != FeedRequestEntity.Status.SUCCESS
                        || hasNetwork(mContext);
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetAllPlacesBuilder.class, venueId);
            }

            @Override
            protected LiveData<List<Place>> loadFromDb() {
                return mPlaceDAO.getPlacesForVenue(venueId);
            }

            @Override
            protected LiveData<Resource<List<PlaceEntity>>> createCall() {
                return mPointInsideWebservice.getAllPlaces()
                        .venueId(venueId)
                        .maxResults(2000)
                        .modifiedSince(overrideRequestDate ? null : getLastRequestDate())
                        .buildAsLiveData(mContext);
            }

        }.asLiveData();
    }

    /**
     * Loads one venue with its zones and links, fetching it by venue or store id. The database
     * query returns the composed Venue, and shouldFetch uses its isLoaded flag.
     */
    public LiveData<Resource<Venue>> loadVenue(final String venueIdOrStoreId) {
        return new NetworkBoundVenueResource<Venue, List<VenueEntity>>(mExecutors, mFeedsDAO) {
            @Override
            protected boolean saveCallResult(List<VenueEntity> venues) {
                try {
                    if (!venues.isEmpty()) {
                        VenueEntity venueEntity = venues.get(0);
                        VenueEntity existingEntity = mVenueDAO.getVenueEntity(venueIdOrStoreId);
                        if (existingEntity != null) {
                            // An existing row keeps its computed distance and cached-file records.
                            // The fresh venue data is written over it with update, and only a
                            // missing row is inserted.
                            VenueEntity venueWithDistance = new VenueEntity.Builder(venueEntity)
                                    .setDistance(existingEntity.distance)
                                    .build();
                            venueWithDistance.setObjectsFile(existingEntity.getObjectsFile());
                            venueWithDistance.setIconsFile(existingEntity.getIconsFile());
                            venueWithDistance.setStylesheetFile(existingEntity.getStylesheetFile());
                            mVenueDAO.update(venueWithDistance);
                        } else {
                            mVenueDAO.insert(venueEntity);
                        }

                        venueEntity.updateLinks();
                        mVenueDAO.insertAllLinks(venueEntity.links);
                        mZoneDAO.insertAllZones(venueEntity.zones);

                        // Of each zone's images, only the DEFAULT5 type is stored.
                        for (ZoneEntity zoneEntity : venueEntity.zones) {
                            for (ZoneImageEntity zoneImageEntity : zoneEntity.zoneImages) {
                                if (zoneImageEntity.imageType == ZoneImageEntity.ImageType.DEFAULT5) {
                                    mZoneDAO.insertImage(zoneImageEntity);
                                }
                            }
                        }
                    }

                    setLastRequestDate(new Date());
                } catch (Exception e) {
                    Log.e(TAG, "Error in saveCallResult loadVenue()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(Venue data) {
                if (data != null
                        && data.isLoaded()
                        && !hasNetwork(mContext)
                        && getLastRequestStatus() == FeedRequestEntity.Status.SUCCESS) {
                    return false;
                }

                // A specific venue may be downloaded again at most every 2 minutes
                return venueRateLimiter.shouldFetch(venueIdOrStoreId);
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetSpecificVenueBuilder.class, venueIdOrStoreId);
            }

            @Override
            protected void onFetchFailed() {
                venueRateLimiter.reset(venueIdOrStoreId);
            }

            @Override
            protected LiveData<Venue> loadFromDb() {
                return mVenueDAO.getFullVenue(venueIdOrStoreId);
            }

            @Override
            protected LiveData<Resource<List<VenueEntity>>> createCall() {
                return mPointInsideWebservice.getSpecificVenue()
                        .venueId(venueIdOrStoreId)
                        .modifiedSince(getLastRequestDate())
                        .buildLiveData(mContext);
            }
        }.asLiveData();
    }

    /**
     * Downloads one zone image from its imageUrl into the venue's cache directory and records the
     * file on the image entity. The request key uses only venueId, so all images of a venue share
     * one last-request date and status.
     */
    public LiveData<Resource<ZoneImage>> loadVenueZoneImage(String venueId, ZoneImageEntity zoneImageEntity) {
        return new NetworkBoundVenueResource<ZoneImage, InputStream>(mExecutors, mFeedsDAO) {
            @Override
            protected boolean saveCallResult(InputStream stream) {
                try {
                    File cacheDir = VenueRepository.getCacheDir(mContext, mPIContext, venueId);
                    if (cacheDir != null) {
                        // The file is named after the image entity's name, so images of one venue
                        // must have distinct names or they overwrite each other.
                        File file = new File(cacheDir, zoneImageEntity.name);
                        FileUtils.write(file, stream);

                        LocalFile localFile = new LocalFile();
                        localFile.uri = file.getAbsolutePath();
                        // Stores the entity's modified date, not the download time. shouldFetch
                        // compares the two later.
                        localFile.lastModifiedDate = new Date(zoneImageEntity.modifiedDate);

                        zoneImageEntity.setFile(localFile);
                        mZoneDAO.updateZoneImage(zoneImageEntity);
                    } else {
                        // A missing cache directory is posted as an error before the save reports
                        // failure.
                        postValue(Resource.error(new Exception("Unable to create cache directory for loadVenueZoneImage()")));
                        return false;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error in saveCallResult loadVenueZoneImage()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(ZoneImage data) {
                if (data != null
                        && data.getLocalFile() != null
                        && getLastRequestStatus() == FeedRequestEntity.Status.SUCCESS) {

                    LocalFile localFile = data.getLocalFile();
                    File file = new File(localFile.uri);
                    return !file.exists()
                            || !new Date(data.getZoneImageEntity().modifiedDate).equals(localFile.lastModifiedDate);
                }

                return true;
            }

            @Override
            protected InputStream processResponse(Resource<InputStream> response) {
                setLastRequestDate(new Date(zoneImageEntity.modifiedDate));
                return response.data;
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetMapImageBuilder.class, venueId);
            }

            @Override
            protected LiveData<ZoneImage> loadFromDb() {
                return mZoneDAO.getZoneImage(zoneImageEntity.id);
            }

            @Override
            protected LiveData<Resource<InputStream>> createCall() {
                return mPointInsideWebservice.getMapImageFile()
                        .imageUrl(zoneImageEntity.imageUrl)
                        .build(mContext);
            }
        }.asLiveData();
    }

    /**
     * Downloads the venue's icons file into its cache directory and records it on the venue
     * entity. This and the two following loaders differ in file name, response type and request
     * builder.
     */
    public LiveData<Resource<VenueEntity>> loadIcons(final Venue venue) {
        return new NetworkBoundVenueResource<VenueEntity, InputStream>(mExecutors, mFeedsDAO) {
            @Override
            protected boolean saveCallResult(InputStream stream) {
                try {
                    VenueEntity venueEntity = venue.getVenueEntity();
                    File cacheDir = VenueRepository.getCacheDir(mContext, mPIContext, venueEntity.id);
                    // The venue's modified date, not the download time, is stored in the file
                    // record and as the request date. shouldFetch compares it with the venue's
                    // modified date.
                    Date lastModifiedDate = new Date(venueEntity.modifiedDate);
                    if (cacheDir != null) {
                        File file = new File(cacheDir, ICONS_FILE);
                        FileUtils.write(file, stream);

                        LocalFile localFile = new LocalFile();
                        localFile.uri = file.getAbsolutePath();
                        localFile.lastModifiedDate = lastModifiedDate;

                        venueEntity.setIconsFile(localFile);
                        // Writes the entity held by the Venue, so a row changed since that Venue
                        // was read is overwritten with those values.
                        mVenueDAO.update(venueEntity);

                        setLastRequestDate(lastModifiedDate);
                    } else {
                        postValue(Resource.error(new Exception("Unable to create cache directory for loadIcons()")));
                        return false;
                    }
                } catch (Exception e) {
                    // Unlike the place and venue loaders, failures here are also posted as error
                    // values for the observer.
                    postValue(Resource.error(e));
                    Log.e(TAG, "Error in saveCallResult loadIcons()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(VenueEntity data) {
                if (data != null
                        && data.getIconsFile() != null
                        && getLastRequestStatus() == FeedRequestEntity.Status.SUCCESS) {

                    LocalFile localFile = data.getIconsFile();
                    File file = new File(localFile.uri);
                    return !file.exists() || !new Date(data.modifiedDate).equals(localFile.lastModifiedDate);
                }

                return true;
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetIconsFileBuilder.class, venue.getUUID());
            }

            @Override
            protected LiveData<VenueEntity> loadFromDb() {
                return mVenueDAO.getVenue(venue.getUUID());
            }

            @Override
            protected LiveData<Resource<InputStream>> createCall() {
                // A venue-specific link is used as the base URL with no if-modified-since date.
                // Without one, the default icons request carries the last request date.
                Link iconsLink = venue.getVenueIconsLink();
                if (iconsLink != null) {
                    return mPointInsideWebservice.getIconsFile()
                            .baseUrl(iconsLink.getUri())
                            .build(mContext);
                }

                return mPointInsideWebservice.getIconsFile()
                        .ifModifiedSince(getLastRequestDate())
                        .build(mContext);

            }
        }.asLiveData();
    }

    /**
     * Downloads the venue stylesheet and keeps only the response's "data" object, written as UTF-8
     * JSON to the cache directory.
     */
    public LiveData<Resource<VenueEntity>> loadStylesheet(final Venue venue) {
        return new NetworkBoundVenueResource<VenueEntity, String>(mExecutors, mFeedsDAO) {

            @Override
            protected boolean saveCallResult(String stringData) {
                try {
                    // The directory here is named by venue.getUUID(), while icons and objects use
                    // the entity id. Both are looked up with getVenue(venue.getUUID()).
                    File cacheDir = VenueRepository.getCacheDir(mContext, mPIContext, venue.getUUID());
                    if (cacheDir != null) {
                        VenueEntity venueEntity = venue.getVenueEntity();
                        Date lastModifiedDate = new Date(venueEntity.modifiedDate);
                        File file = new File(cacheDir, STYLESHEET_FILE);
                        JSONObject jsonObject = new JSONObject(stringData);
                        // getJSONObject throws if "data" is missing or not an object. The catch
                        // below then posts the error and nothing is written.
                        JSONObject data = jsonObject.getJSONObject("data");
                        FileUtils.write(file, new ByteArrayInputStream(data.toString().getBytes("UTF-8")));

                        LocalFile localFile = new LocalFile();
                        localFile.uri = file.getAbsolutePath();
                        localFile.lastModifiedDate = lastModifiedDate;

                        venueEntity.setStylesheetFile(localFile);
                        mVenueDAO.update(venueEntity);

                        setLastRequestDate(lastModifiedDate);
                    } else {
                        postValue(Resource.error(new Exception("Unable to create cache directory for loadStylesheet")));
                        return false;
                    }
                } catch (Exception e) {
                    postValue(Resource.error(e));
                    Log.e(TAG, "Error in saveCallResult loadIcons()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(VenueEntity data) {
                if (data != null
                        && data.getStylesheetFile() != null
                        && getLastRequestStatus() == FeedRequestEntity.Status.SUCCESS) {

                    LocalFile localFile = data.getStylesheetFile();
                    File file = new File(localFile.uri);
                    return !file.exists() || !new Date(data.modifiedDate).equals(localFile.lastModifiedDate);
                }

                return true;
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), GetStylesheetBuilder.class, venue.getUUID());
            }

            @Override
            protected LiveData<VenueEntity> loadFromDb() {
                return mVenueDAO.getVenue(venue.getUUID());
            }

            @Override
            protected LiveData<Resource<String>> createCall() {
                Link stylesheetLink = venue.getVenueStylesheetLink();
                if (stylesheetLink != null) {
                    return mPointInsideWebservice.getStylesheet()
                            .baseUrl(stylesheetLink.getUri())
                            .build(mContext);
                }

                return mPointInsideWebservice.getStylesheet()
                        .ifModifiedSince(getLastRequestDate())
                        .build(mContext);

            }
        }.asLiveData();
    }

    /**
     * Downloads the venue's 3D objects archive into its cache directory and records it on the
     * venue entity.
     */
    public LiveData<Resource<VenueEntity>> loadObjects(final Venue venue) {
        return new NetworkBoundVenueResource<VenueEntity, InputStream>(mExecutors, mFeedsDAO) {
            @Override
            protected boolean saveCallResult(InputStream stream) {
                try {
                    VenueEntity venueEntity = venue.getVenueEntity();
                    File cacheDir = VenueRepository.getCacheDir(mContext, mPIContext, venueEntity.id);
                    Date lastModifiedDate = new Date(venueEntity.modifiedDate);
                    // Same storage steps as loadIcons, under OBJECTS_FILE and the objects file
                    // record.
                    if (cacheDir != null) {
                        File file = new File(cacheDir, OBJECTS_FILE);
                        FileUtils.write(file, stream);

                        LocalFile localFile = new LocalFile();
                        localFile.uri = file.getAbsolutePath();
                        localFile.lastModifiedDate = lastModifiedDate;

                        venueEntity.setObjectsFile(localFile);
                        mVenueDAO.update(venueEntity);

                        setLastRequestDate(lastModifiedDate);
                    } else {
                        postValue(Resource.error(new Exception("Unable to create cache directory for loadObjects()")));
                        return false;
                    }
                } catch (Exception e) {
                    postValue(Resource.error(e));
                    Log.e(TAG, "Error in saveCallResult loadObjects()", e);
                    return false;
                }

                return true;
            }

            @Override
            protected boolean shouldFetch(VenueEntity data) {
                if (data != null
                        && data.getObjectsFile() != null
                        && getLastRequestStatus() == FeedRequestEntity.Status.SUCCESS) {

                    LocalFile localFile = data.getObjectsFile();
                    File file = new File(localFile.uri);
                    return !file.exists() || !new Date(data.modifiedDate).equals(localFile.lastModifiedDate);
                }

                return true;
            }

            @Override
            protected String getRequestKey() {
                return makeKey(mPIContext.getEnvironmentName(), Get3DObjectsFileBuilder.class, venue.getUUID());
            }

            @Override
            protected LiveData<VenueEntity> loadFromDb() {
                return mVenueDAO.getVenue(venue.getUUID());
            }

            @Override
            protected LiveData<Resource<InputStream>> createCall() {
                Link objectsLink = venue.getVenue3DObjectsLink();
                if (objectsLink != null) {
                    return mPointInsideWebservice.get3DObjectsFile()
                            .baseUrl(objectsLink.getUri())
                            .build(mContext);
                }

                // The fallback request carries no modified-since date, unlike the icons and
                // stylesheet fallbacks, so it always downloads the full file.
                return mPointInsideWebservice.get3DObjectsFile()
                        .build(mContext);
            }
        }.asLiveData();
    }

    /**
     * Returns app cache dir/PI/environment/uuid, creating missing parents. For example,
     * environment "qa" and uuid "v1" give cache/PI/qa/v1. An existing directory is returned
     * without checks. If mkdirs fails it returns null, and every caller treats that as an error.
     */
    private static File getCacheDir(Context context, PIContext piContext, String uuid) {
        // Ensure that our directory exists
        File cacheDirectory = new File(context.getCacheDir(),
                PI_CACHE_ROOT_DIRECTORY + "/" +
                        piContext.getEnvironmentName() + "/" + uuid);

        boolean success = true;
        if (!cacheDirectory.exists()) {
            success = cacheDirectory.mkdirs();
        }

        return success ? cacheDirectory : null;
    }
}
