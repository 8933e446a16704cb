package com.torreria.maps;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.internal.repository.Resource;
import com.torreria.internal.repository.Status;
import com.torreria.internal.repository.VenueRepository;
import com.torreria.internal.utils.Executors;
import com.torreria.internal.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to load a venue and notify when it, its zone images and places
 * are available.
 */
public final class VenueLoader extends MediatorLiveData<Resource<Venue>> implements PlacesCallback, VenueCallback {
    private static final String TAG = "VenueLoader";

    private final String mVenueId;
    /**
     * Set once the places load has finished, with data or with an error.
     */
    private boolean mArePlacesLoaded = false;
    /**
     * Set once the venue listener has been told of a load or an error.
     */
    private boolean mVenueResultReported = false;
    private final VenueRepository mVenueRepository;
    private final VenueCallback mVenueLoadListener;
    private final PlacesCallback mPlacesLoadListener;
    /**
     * When false, the places load is skipped after the dependencies are requested.
     */
    private final boolean mLoadPlaces;

    // triggering publication of this live data element will initiate
    // any internal load necessary (retrieve the venue data and dependencies)
    private LiveData<Resource<Venue>> mVenueLiveData;

    /**
     * Used only for a venue that is already loaded. It fetches places alone, with no venue
     * listener, and leaves mVenueLiveData unset.
     */
    private VenueLoader(Venue venue, VenueRepository venueRepository, PlacesCallback placesLoadListener) {
        mVenueId = venue.getUUID();
        mVenueRepository = venueRepository;
        mVenueLoadListener = null;
        mPlacesLoadListener = placesLoadListener;
        mLoadPlaces = true;
        loadPlaces(venue);
    }

    public VenueLoader(String venueId, VenueRepository venueRepository,
                        VenueCallback venueLoadListener, PlacesCallback placesLoadListener,
                        boolean loadPlaces) {
        mVenueId = venueId;
        mVenueRepository = venueRepository;
        mVenueLoadListener = venueLoadListener;
        mPlacesLoadListener = placesLoadListener;
        mLoadPlaces = loadPlaces;
        // The load starts in the constructor, before any observer is attached, so preloading
        // starts even if observation comes later.
        mVenueLiveData = mVenueRepository.loadVenue(venueId); // kick off the internal venue load here
        // only need to addSource on internal live data to be notified of load completion of venue data
        if (LogUtils.isIOLoggable(Log.VERBOSE)) {
            Log.v(TAG, "VenueLoader loadVenue " + venueId);
        }
        addSource(mVenueLiveData, venueResource -> {
            if (venueResource == null) {
                return;
            }
            if(LogUtils.isIOLoggable(Log.VERBOSE)) {
                Log.v(TAG, "VenueLoaderMediator venue load result status = " + venueResource.status);
            }

            // Loading results are ignored. Only success with data or an error moves the loader on.
            if (venueResource.status == Status.SUCCESS) {
                if (venueResource.data != null) {
                    // The venue source is detached once real data arrives, so later emissions
                    // cannot start the dependency loads a second time.
                    removeSource(mVenueLiveData);
                    // Zones are sorted before any dependency loads, so every posted venue already
                    // has its zones in order.
                    venueResource.data.sortZones();

                    loadVenueDependencies(venueResource.data);
                }
            } else if (venueResource.status == Status.ERROR) {
                removeSource(mVenueLiveData);
                postValue(Resource.error(venueResource.error));
            }
        });
    }

    /**
     * @param venueId            The uuid of the venue being loaded
     * @param venueRepository    The repository handling the load logic
     * @param venueLoaderListener Listener that will be notified on load completion (or error)
     */
    public VenueLoader(String venueId, VenueRepository venueRepository,
                       VenueCallback venueLoaderListener) {
        this(venueId, venueRepository, venueLoaderListener, null, false);
    }

    /**
     * Load the venue with the specified Id notifying the provided listener upon venue load.
     *
     * @param applicationContext The application context
     * @param piContext          The context to do the load in
     * @param venueId            The uuid of the venue being loaded
     * @param lifecycleOwner     The object that manages the loading lifecycle
     * @param venueLoaderListener Listener that will be notified on load completion (or error)
     */
    public static void load(Context applicationContext,
                            PIContext piContext,
                            LifecycleOwner lifecycleOwner,
                            VenueCallback venueLoaderListener,
                            String venueId) {
        load(applicationContext, piContext, lifecycleOwner, venueLoaderListener, null, false, venueId);
    }

    public static void load(Context applicationContext,
                            PIContext piContext,
                            LifecycleOwner lifecycleOwner,
                            VenueCallback venueLoaderListener,
                            PlacesCallback placesLoadListener,
                            boolean loadPlaces,
                            String venueId) {
        VenueLoader venueLoader = new VenueLoader(venueId, piContext.getVenueRepository(applicationContext),
                venueLoaderListener, placesLoadListener, loadPlaces);
        venueLoader.observe(lifecycleOwner, new Observer<Resource<Venue>>() {
            @Override
            public void onChanged(Resource<Venue> resource) {
                if (resource == null) {
                    return;
                }
                if(LogUtils.isIOLoggable(Log.VERBOSE)) {
                    Log.v(TAG, "venueLoaderMediator result status = " + resource.status);
                }
                if (resource.status == Status.SUCCESS) {
                    if (resource.data != null) {
                        if (resource.data.isLoaded()) {
                            venueLoader.onVenueLoaded(resource.data);
                            // Observation ends once the venue is fully loaded and any requested
                            // places have finished. Partial successes keep the observer attached
                            // for the next dependency.
                            if (!loadPlaces || venueLoader.arePlacesLoaded()) {
                                venueLoader.removeObservers(lifecycleOwner);
                            }
                        }
                    }
                } else if (resource.status == Status.ERROR) {
                    // An error that still carries a fully loaded venue is delivered as a load, not
                    // as a failure.
                    if (resource.data != null && resource.data.isLoaded()) {
                        venueLoader.onVenueLoaded(resource.data);
                    } else {
                        venueLoader.onVenueLoadError(venueId, new Exception(resource.error));
                    }
                    // An error always ends observation, whether or not it was delivered as a load.
                    venueLoader.removeObservers(lifecycleOwner);
                }
            }
        });
    }

    /**
     * Cache this venue so it is ready to be presented as quickly as possible.
     *
     * @param ctx               the context
     * @param piContext         the pi context
     * @param venueUUID         the uuid of the venue you wish to cache
     * @param loadPlaces        should the places for this venue be loaded too
     */
    public static void preCacheVenue(Context ctx, PIContext piContext, String venueUUID, boolean loadPlaces) {
        // A single id is wrapped in a one-element list so it shares the batch path.
        List<String> venueIds = new ArrayList<>(1);
        venueIds.add(venueUUID);
        preCacheVenues(ctx, piContext, venueIds, loadPlaces);
    }

    /**
     * Cache these venues so they are ready to be presented as quickly as possible. You can
     * provide venue uuids or store ids.
     *
     * @param ctx               the context
     * @param piContext         the pi context
     * @param venueUUIDsOrIds   the uuids of the venues or store ids you wish to cache
     * @param loadPlaces        should the places for this venue be loaded too
     */
    public static void preCacheVenues(Context ctx, PIContext piContext, List<String> venueUUIDsOrIds, boolean loadPlaces) {
        // LiveData observers must be registered on the main thread, so the whole lookup and every
        // observeForever call are moved there.
        Executors.getInstance().mainThread().execute(() -> {
            final VenueRepository venueRepository = piContext.getVenueRepository(ctx);
            LiveData<Resource<List<VenueEntity>>> venues = venueRepository
                    .getVenuesByVenueIdsOrStoreIds(venueUUIDsOrIds);

            venues.observeForever(new Observer<Resource<List<VenueEntity>>>() {
                @Override
                public void onChanged(Resource<List<VenueEntity>> resource) {
                    if (resource != null) {
                        if (resource.status == Status.SUCCESS) {
                            venues.removeObserver(this);
                            List<VenueEntity> venues = resource.data;
                            final VenueRepository venueRepository = piContext.getVenueRepository(ctx);
                            if (venues != null) {
                                for (VenueEntity cachedVenueEntity : venues) {
                                    // Each entity gets its own loader keyed by the entity id, so
                                    // store ids passed in are loaded under the venue id the
                                    // repository resolved.
                                    final VenueLoader venueLoader = new VenueLoader(cachedVenueEntity.id, venueRepository,
                                            null, null, loadPlaces);
                                    venueLoader.observeForever(new Observer<Resource<Venue>>() {
                                        @Override
                                        public void onChanged(Resource<Venue> venueResource) {
                                            if (venueResource != null) {
                                                if (venueResource.status == Status.SUCCESS) {
                                                    if (venueResource.data != null
                                                            && venueResource.data.isLoaded()) {
                                                        // Success is posted once per finished dependency.
                                                        // With places requested, the loader stays observed
                                                        // until the places flag is set, not just until the
                                                        // venue reports loaded.
                                                        if (!loadPlaces || venueLoader.arePlacesLoaded()) {
                                                            Log.d(TAG, "Venue cache loaded = " + venueResource.data.getName());
                                                            venueLoader.removeObserver(this);
                                                        }
                                                    }
                                                } else if (venueResource.status == Status.ERROR) {
                                                    Log.e(TAG, "Unable to cache venue", venueResource.error);
                                                    venueLoader.removeObserver(this);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        } else if (resource.status == Status.ERROR) {
                            Log.e(TAG, "Unable to retrieve venues", resource.error);
                            venues.removeObserver(this);
                        }
                    }
                }
            });
        });
    }

    public static void loadPlaces(Context applicationContext,
                                  PIContext piContext,
                                  LifecycleOwner lifecycleOwner,
                                  PlacesCallback placesLoadListener,
                                  Venue venue) {
        // A loaded venue only needs its places. Otherwise a full load runs with places enabled and
        // no venue listener.
        if (venue.isLoaded()) {
            VenueLoader venueLoader = new VenueLoader(venue,
                    piContext.getVenueRepository(applicationContext),
                    placesLoadListener);
            venueLoader.observe(lifecycleOwner, new Observer<Resource<Venue>>() {
                @Override
                public void onChanged(Resource<Venue> resource) {
                    if (resource == null) {
                        return;
                    }
                    if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                        Log.v(TAG, "venueLoaderMediator load places result status = " + resource.status);
                    }
                    // Any non-null result, success or error, ends this places-only observation.
                    venueLoader.removeObservers(lifecycleOwner);
                }
            });
        } else {
            load(applicationContext, piContext, lifecycleOwner, null,
                    placesLoadListener, true, venue.getUUID());
        }
    }

    //internal load api
    private void loadVenueDependencies(final Venue venue) {
        if (LogUtils.isIOLoggable(Log.VERBOSE)) {
            Log.v(TAG, "loadVenueDependencies for " + venue.getUUID());
        }
        // Dependencies are fetched only for a venue not yet marked loaded. A loaded venue is
        // passed straight through, with only the places fetched when requested.
        if (!venue.isLoaded()) {
            for (final ZoneImage ZoneImage : venue.getAllZoneImages()) {
                // Only zone images of type DEFAULT5 are fetched. Other image types are not loaded
                // here.
                if (ZoneImage.getImageType() == ZoneImageEntity.ImageType.DEFAULT5) {
                    final LiveData<Resource<ZoneImage>> zoneImageResource = mVenueRepository
                            .loadVenueZoneImage(venue.getUUID(), ZoneImage.getZoneImageEntity());
                    // need to load this image for this to resolve as valid
                    addSource(zoneImageResource, zoneImageResource1 -> {
                        if (zoneImageResource1 == null) {
                            return;
                        }

                        if(LogUtils.isIOLoggable(Log.VERBOSE)) {
                            Log.v(TAG, "zoneImageResource result status = " + zoneImageResource1.status);
                        }

                        if (zoneImageResource1.status == Status.SUCCESS) {
                            // A success without a local file is not final. The source stays
                            // attached and waits for a later emission.
                            if (zoneImageResource1.data != null && zoneImageResource1.data.getLocalFile() != null) {
                                removeSource(zoneImageResource);
                                // Success is posted after each dependency so observers can watch
                                // the venue fill in. isLoaded() on the venue decides when it is
                                // complete.
                                postValue(Resource.success(venue)); //push update with dependencies updated

                            }
                        } else if (zoneImageResource1.status == Status.ERROR) {
                            removeSource(zoneImageResource);
                            postValue(Resource.error(zoneImageResource1.error));
                        }
                    });
                }
            }

            final LiveData<Resource<VenueEntity>> stylesheetResource = mVenueRepository.loadStylesheet(venue);

            addSource(stylesheetResource, stylesheetResource1 -> {
                if (stylesheetResource1 == null) {
                    return;
                }

                if(LogUtils.isIOLoggable(Log.VERBOSE)) {
                    Log.d(TAG, "Load stylesheet result status = " + stylesheetResource1.status);
                }

                if (stylesheetResource1.status == Status.SUCCESS) {
                    if (stylesheetResource1.data != null && stylesheetResource1.data.getStylesheetFile() != null) {
                        removeSource(stylesheetResource);
                        venue.setStylesheet(
                                Resource.success(stylesheetResource1.data.getStylesheetFile()));
                        postValue(Resource.success(venue)); //push update with dependencies updated.
                    }

                } else if (stylesheetResource1.status == Status.ERROR) {
                    removeSource(stylesheetResource);
                    // The error is recorded on the venue as well as posted, so the stylesheet
                    // state can be read from the venue itself.
                    venue.setStylesheet(Resource.error(stylesheetResource1.error));
                    postValue(Resource.error(stylesheetResource1.error));
                }
            });

            final LiveData<Resource<VenueEntity>> iconFileResource = mVenueRepository.loadIcons(venue);
            addSource(iconFileResource, offlineVenueEntityResource -> {
                if (offlineVenueEntityResource == null) {
                    return;
                }
                if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                    Log.v(TAG, "Load icons result status = " + offlineVenueEntityResource.status);
                }
                if (offlineVenueEntityResource.status == Status.SUCCESS) {
                    if (offlineVenueEntityResource.data != null
                            && offlineVenueEntityResource.data.getIconsFile() != null) {
                        removeSource(iconFileResource);
                        venue.setIconFile(
                                Resource.success(offlineVenueEntityResource.data.getIconsFile()));
                        postValue(Resource.success(venue)); //push update with dependencies updated.

                    }

                } else if (offlineVenueEntityResource.status == Status.ERROR) {
                    removeSource(iconFileResource);
                    venue.setIconFile(Resource.error(offlineVenueEntityResource.error));
                    postValue(Resource.error(offlineVenueEntityResource.error));
                }
            });

            final LiveData<Resource<VenueEntity>> objectsFileResource = mVenueRepository
                    .loadObjects(venue);
            addSource(objectsFileResource, offlineVenueEntityResource -> {
                if (offlineVenueEntityResource == null) {
                    return;
                }
                if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                    Log.v(TAG, "Load objects result status = " + offlineVenueEntityResource.status);
                }
                if (offlineVenueEntityResource.status == Status.SUCCESS) {
                    if (offlineVenueEntityResource.data != null
                            && offlineVenueEntityResource.data.getObjectsFile() != null) {
                        removeSource(objectsFileResource);
                        if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                            Log.v(TAG, "Load objects resource = "
                                    + offlineVenueEntityResource.data.getObjectsFile().uri);
                        }
                        venue.set3DObjectsArchiveFile(
                                Resource.success(offlineVenueEntityResource.data.getObjectsFile()));
                        postValue(Resource.success(venue)); //push update with dependencies updated.

                    }

                } else if (offlineVenueEntityResource.status == Status.ERROR) {
                    removeSource(objectsFileResource);
                    Log.w(TAG, "Unable to load objects");
                    // The objects error is stored on the venue and posted as an error for the
                    // whole load.
                    venue.set3DObjectsArchiveFile(Resource.error(offlineVenueEntityResource.error));
                    postValue(Resource.error(offlineVenueEntityResource.error));
                }
            });

            // Places start only after all dependency sources are attached, and only when this
            // loader was built to load them.
            if (mLoadPlaces) {
                loadPlaces(venue);
            }
        } else {
            postValue(Resource.success(venue)); //just pass up resource when already loaded
            if (mLoadPlaces) {
                loadPlaces(venue);
            }
            if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                Log.v(TAG, "Venue already loaded - loadVenueDependencies ");
            }
        }
    }

    /**
     * Load the places for the specified venue
     *
     * @param venue The venue to load places for
     */
    private void loadPlaces(final Venue venue) {
        final LiveData<Resource<List<Place>>> placesResource = mVenueRepository.loadPlacesForVenue(venue.getUUID());

        addSource(placesResource, placesResource2 -> {
            if (placesResource2 == null) {
                return;
            }

            // A success with null data is not final, and the source stays attached.
            if (placesResource2.status == Status.SUCCESS) {
                if (placesResource2.data != null) {
                    if (LogUtils.isIOLoggable(Log.VERBOSE)) {
                        Log.v(TAG, "Load places result status = " + placesResource2.status);
                    }
                    removeSource(placesResource);
                    // The flag is set before the success post below, so observers reacting to that
                    // post already see the places as loaded.
                    mArePlacesLoaded = true;
                    onPlacesLoaded(placesResource2.data);
                    postValue(Resource.success(venue)); //push update with dependencies updated.
                }
            } else if (placesResource2.status == Status.ERROR) {
                removeSource(placesResource);
                Log.w(TAG, "Unable to load places");

                // a places error is only reported to the places listener; the venue load goes on
                mArePlacesLoaded = true;
                onPlacesLoadedError(new Exception(placesResource2.error));
                postValue(Resource.success(venue)); // let observers see the places load has finished
            }
        });
    }

    @Override
    public void onVenueUpdated(Venue venue) {
        // Listeners are optional. Preloading passes null, so each callback checks before
        // forwarding.
        if(mVenueLoadListener!=null) {
            mVenueLoadListener.onVenueUpdated(venue);
        }
    }

    @Override
    public void onVenueLoaded(Venue venue) {
        if(mVenueLoadListener!=null && !mVenueResultReported) {
            mVenueResultReported = true;
            mVenueLoadListener.onVenueLoaded(venue);
        }
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        if(mPlacesLoadListener!=null) {
            mPlacesLoadListener.onPlacesLoaded(places);
        }
    }

    @Override
    public void onVenueLoadError(String venueId, Exception e) {
        if(mVenueLoadListener!=null && !mVenueResultReported) {
            mVenueResultReported = true;
            mVenueLoadListener.onVenueLoadError(venueId, e);
        }
    }

    @Override
    public void onPlacesLoadedError(Exception e) {
        if(mPlacesLoadListener!=null) {
            mPlacesLoadListener.onPlacesLoadedError(e);
        }
    }

    /**
     * Get the identifier for the venue being loaded
     *
     * @return the identifier for the venue being loaded
     */
    public String getVenueId() {
        return mVenueId;
    }

    private boolean arePlacesLoaded() {
        return mArePlacesLoaded;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super Resource<Venue>> observer) {
        // Every observer attached through this method is wrapped, so the venue listener is
        // notified before the caller's observer sees the same resource. Observers added with
        // observeForever bypass the wrapper and get no listener calls.
        super.observe(lifecycleOwner, new VenueResourceObserver(observer));
    }

    private class VenueResourceObserver implements Observer<Resource<Venue>> {
        private final Observer<? super Resource<Venue>> wrapped;

        VenueResourceObserver(Observer<? super Resource<Venue>> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void onChanged(Resource<Venue> resource) {
            if (resource == null) {
                return;
            }

            if (resource.status == Status.SUCCESS) {
                if (resource.data != null) {
                    if (resource.data.isLoaded()) {
                        // The listener hears only about fully loaded venues. Partial successes are
                        // passed to the wrapped observer alone.
                        onVenueLoaded(resource.data);
                    }
                }
            } else if (resource.status == Status.ERROR) {
                // Errors are reported under this loader's own venue id, since the resource carries
                // no id.
                if (resource.data != null && resource.data.isLoaded()) {
                    onVenueLoaded(resource.data);
                } else {
                    onVenueLoadError(mVenueId, new Exception(resource.error));
                }
            }
            wrapped.onChanged(resource);
        }
    }
}
