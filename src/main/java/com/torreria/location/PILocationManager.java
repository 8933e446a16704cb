package com.torreria.location;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.torreria.PIContext;
import com.torreria.PIMapsAccessor;
import com.torreria.feeds.VenueEntity;
import com.torreria.location.geofence.MicrofenceManager;
import com.torreria.location.geofence.MicrofenceRequest;
import com.torreria.location.geofence.MicrofenceVenueLoader;
import com.torreria.location.geofence.VenueProximityInfo;
import com.torreria.location.geofence.VenueProximityListener;
import com.torreria.location.geofence.VenueProximityState;
import com.torreria.maps.PILocation;
import com.torreria.maps.Venue;
import com.torreria.maps.Zone;
import com.torreria.net.requestor.PIError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Manager for creating microfences around the users current location, setting venue notification geofences,
 * and returning location updates to listeners.
 */
public class PILocationManager {

  private static final String TAG = "PILocationManager";

  private static final String LOGV_TAG = "PI_LOCATION";

  /**
   * Read once when the class loads, so changing the log level for this tag later has no effect
   * until the process restarts.
   */
  public static final boolean LOGV = Log.isLoggable(LOGV_TAG, Log.VERBOSE);

  /**
   * Fused location provider name.
   */
  public static final String FUSED_PROVIDER = "fused";

  /**
   * Name of the composite provider that combines the enabled providers.
   */
  public static final String PI_FUSED_PROVIDER = "pi_fused";

  /**
   * Indoor location provider name.
   */
  public static final String INDOOR_LOCATION_PROVIDER = "indoor";

  /**
   * Enabling this flag will allow for provider code to not be fused into a single provider
   * instance. This can be useful when debugging differences between
   * locations provided by providers.
   */
  private static boolean sDebugFuseProviders = false;

  /**
   * Enabling this flag will keep the provider names on dispatched locations.
   * This can be useful for debugging to easily see the location source.
   */
  private static boolean sDebugProviderNames = false;

  /**
   * Minimum time between updates.
   */
  private long mMinTime = 50;

  /**
   * Looper in which to dispatch callbacks to location listeners. If null,
   * current Looper is used when calling {@link #start()}.
   */
  private Looper mLocationListenerLooper = null;

  /**
   * Default indoor proximity limit in milliseconds: 1800000 ms is 30 minutes. It reaches the
   * service only through acquire or resetIndoorProximityManager.
   */
  private int mIndoorProximityTimeLimit = 1800000;

  private boolean mInterpolateLocationUpdates = false;

  /**
   * Singleton instance.
   */
  private static PILocationManager sInstance;

  /**
   * Zone id of the current {@link #mVenue}
   */
  private String mZoneId;

  /**
   * Pending intent called when location manager is ready. Just like {@link #mLocationManagerReadyCallback} but in for of {@link PendingIntent}
   */
  private PendingIntent mLocationManagerReadyIntent;

  /**
   * Callback called when location manager is ready, just like {@link #mLocationManagerReadyIntent} but in the form of a {@link OnProvidersReadyCallBack}
   */
  private OnProvidersReadyCallBack mLocationManagerReadyCallback;

  /**
   * Callback called when product microfences are setup.
   */
  private OnProductMicrofencesInitializedCallBack mProductMicrofencesInitializedCallback;

  /**
   * Reference to application context.
   */
  private final WeakReference<Context> mContext;

  /**
   * Controls processing of locations when signaling listener.
   */
  private LocationDispatchController mLocationDispatchController;

  private final PIContext mPIContext;

  /**
   * Venue currently visible to the user
   */
  private Venue mVenue;

  /**
   * White list of providers to be fused.
   */
  private final Set<String> mEnabledProviders = Collections.synchronizedSet(new HashSet<String>(2) {{
    // Default whitelist holds "gps" and "network". The double-brace form creates an anonymous
    // HashSet subclass, and the synchronized wrapper guards single calls only, not iteration.
    add("gps");
    add("network");
  }});

  /**
   * List of location providers to fuse together.
   */
  private LinkedHashMap<String, PILocationProvider> mProvidersMap = new LinkedHashMap<String, PILocationProvider>();


  /**
   * Callback from providers to checkVenueProximity more cautiously
   */
  private BetterLocationCallback mBetterLocationCallback = new BetterLocationCallback() {
    @Override
    public void onBetterLocation(PILocation location) {
      // Runs only after construction, so mVenueProximityManager, which the constructor assigns
      // after this field initializer, is already set when a provider calls back.
      mVenueProximityManager.checkVenueProximity(location);
    }
  };

  /**
   * Listeners interested in receiving location changes.
   */
  private final Vector<PILocationListener> mLocationListeners = new Vector<PILocationListener>();

  /**
   * Listeners interested in venue proximity changes.
   */
  private final HashSet<VenueProximityListener> mProximityAlerts = new HashSet<VenueProximityListener>();

  /**
   * All location providers glued together.
   */
  private CompositeLocationProvider mCompositeLocationProvider;

  /**
   * Optionally dampen location changes.
   */
  private PILocationProvider mProvider;

  /**
   * {@link Handler} on the main looper.
   */
  private final Handler mHandler;

  /**
   * false = out of venue, true = indoor or in close proximity
   */
  private boolean mLastProximityEntered;

  private VenueProximityInfo mLastProximityInfo;

  private boolean mServiceRequested;

  private long mServiceRequestedTime;

  /**
   * Manages the creation of microfences and calling the given pending
   * intent when a user triggers a microfence.
   */
  private final MicrofenceManager mMicrofenceManager;

  /**
   * Last known location since this instance was created.
   */
  private PILocation mLastLocation;

  private final VenueProximityManager mVenueProximityManager;

  /**
   * Closest Venue to the users current location. Used to fetch additional feed data for this venue,
   * and indoor location changes from the user.
   */
  private VenueEntity mNearestVenueEntity;

  /**
   * Private; instances come only from getInstance, which passes the application context. The
   * context is held weakly, so getContext() can return null once it is collected.
   */
  private PILocationManager(Context context, PIContext piContext) {
    if (context == null) {
      throw new IllegalArgumentException("Context is null");
    } else {
      mContext = new WeakReference<Context>(context);
    }
    mPIContext = piContext;
    mHandler = new Handler(Looper.getMainLooper());
    mMicrofenceManager = new MicrofenceManager(context);
    mVenueProximityManager = new VenueProximityManager(context, piContext, new IVenueProximityManagerListener() {
      @Override
      public void onVenueEntered(VenueProximityInfo proximityInfo) {
        dispatchProximityEntered(proximityInfo);
        // Loads the venue and products and enables indoor providers. Indoor providers are enabled
        // again after the load finishes.
        initiateIndoorLocationProvider();
      }

      @Override
      public void onVenueLeaving(VenueProximityInfo proximityInfo) {
        dispatchProximityExited(proximityInfo);
        // Only the microfences created for downloaded products are removed. Microfences added
        // through addMicrofences stay.
        mMicrofenceManager.removeMicrofencesSetByProductID();
      }

      @Override
      public void onVenueEntityChanged(VenueEntity venueEntity) {
        mNearestVenueEntity = venueEntity;
      }

      @Override
      public void onVenueProximityManagerInitialized(VenueProximityInfo proximityInfo) {
        dispatchProximityManagerInitialized(proximityInfo);
        // Initialization that already finds the user near a venue starts indoor tracking without
        // waiting for an entered event.
        if(proximityInfo.getState() == VenueProximityState.NEAR_VENUE) {
          initiateIndoorLocationProvider();
        }
      }
    });

    mLocationDispatchController = new LocationDispatchController() {
      @Override
      protected void dispatch(PILocation location) {
        // Null locations from the controller are dropped before dispatch.
        if (location != null) {
          dispatchLocationChanged(location);
        }
      }
    };
  }

  /**
   * Returns the first non-null last known location, in provider insertion order, or null if no
   * provider has one. The values are copied so iteration is not tied to the live map.
   */
  private PILocation getProviderLastKnownLocation() {
    PILocation lastKnownLocation = null;
    ArrayList<PILocationProvider> providers = new ArrayList<PILocationProvider>(mProvidersMap.values());
    for (PILocationProvider
      provider : providers) {
      lastKnownLocation = provider.getLastKnownLocation();
      if (lastKnownLocation != null) {
        break;
      }
    }
    return lastKnownLocation;
  }

  void addToLocationQueue(PILocation location) {
    mLocationDispatchController.addLocation(location);
  }

  /**
   * THIS METHOD WILL REMOVE ALL LISTENERS
   * This should likely never be used.
   */
  public void removeAllListeners() {
    mProximityAlerts.clear();
    mLocationListeners.clear();
    mMicrofenceManager.removeMicrofences();
  }

  /**
   * Get the single instance of {@link PILocationManager}
   *
   * @param context application context
   * @return {@link PILocationManager}
   */
  @Deprecated
  public static PILocationManager getInstance(Context context) {
    return getInstance(context, PIMapsAccessor.getInstance().getPIContext());
  }

  /**
   * Get the single instance of {@link PILocationManager}
   *
   * @param context application context
   * @param piContext SDK context used for venue requests
   * @return {@link PILocationManager}
   */
  public static PILocationManager getInstance(Context context, PIContext piContext) {
    // Only the first call builds the instance. Later calls return it and ignore both arguments,
    // including a different piContext.
    if (sInstance == null) {
      sInstance = new PILocationManager(context.getApplicationContext(), piContext);
    }
    return sInstance;
  }

  private Context getContext() {
    return mContext.get();
  }

  /**
   * Setup the single underlying PILocationProvider that should be used in order
   * to actually get Locations from the enabled indoor and gps location providers.
   */
  public PILocationProvider getProvider() {
    if(mProvider == null) {
      initProviders();
    }
    return mProvider;
  }

  private void addDefaultProviders() {
    providers(  // Fusing of providers
      NetworkLocationProvider.newInstance(getContext()),
      GpsLocationProvider.newInstance(getContext())
    );
  }

  /**
   * Only names that already have a provider in mProvidersMap are returned. For "gps" or "network",
   * a missing provider is created and registered, but it is not in this call's result. Other
   * unknown names are skipped.
   */
  private List<PILocationProvider> getEnabledProviders() {
    ArrayList<PILocationProvider> enabledProviders = new ArrayList<PILocationProvider>();
    for (String name : mEnabledProviders) {
      if(mProvidersMap.containsKey(name)) {
        enabledProviders.add(mProvidersMap.get(name));
      } else if(
        name.equals("gps")
      ) {
        addProvider(GpsLocationProvider.newInstance(getContext()));
      } else if(
        name.equals("network")
      ) {
        addProvider(NetworkLocationProvider.newInstance(getContext()));
      }
    }
    return enabledProviders;
  }

  /**
   * Get one of the location providers
   *
   * @return provider or null if name is not found
   */
  public PILocationProvider getProviderByName(String name) {
    return mProvidersMap.get(name);
  }

  public PILocationManager venueProximityDetectionBufferTime(long ms) {
    mVenueProximityManager.setVenueLoaderBufferTime(ms);
    return this;
  }

  /**
   * Init location providers, adding the default network and GPS providers if none are set.
   */
  private void initProviders() {
    // Defaults are used only when no provider was ever registered. An emptied whitelist with a
    // non-empty map does not trigger them.
    if (mProvidersMap.isEmpty()) {
      // No providers yet, use defaults
      addDefaultProviders();
    }

    if(mCompositeLocationProvider == null) {
      mCompositeLocationProvider = new CompositeLocationProvider(PI_FUSED_PROVIDER, getEnabledProviders());
    } else {
      mCompositeLocationProvider.replaceProviders(getEnabledProviders());
    }

    // The better-location callback is attached only while no nearest venue entity is known. This
    // code never detaches it once attached.
    if(mNearestVenueEntity == null) {
      mCompositeLocationProvider.setBetterLocationCallback(mBetterLocationCallback);
    }
    
    // The dampening wrapper is used only when interpolation is on and debugFuseProviders is off.
    // Otherwise listeners get the composite provider directly.
    if (!mInterpolateLocationUpdates || sDebugFuseProviders) {
      mProvider = mCompositeLocationProvider;
    } else {
      mProvider = new DampeningLocationProvider(mCompositeLocationProvider);
    }
  }

  /**
   * Fetch product and venue information for the given venue.
   */
  private void loadVenueAndProducts() {
    // Does nothing until a nearest venue entity is known.
    if(mNearestVenueEntity != null) {
      new MicrofenceVenueLoader(getContext(), mPIContext, mMicrofenceManager.getProductIdLists())
        .load(mNearestVenueEntity.id, new MicrofenceVenueLoader.Callback() {
          @Override
          public void onVenue(MicrofenceVenueLoader.Response response) {
            if(response != null) {
              try {
                // Thrown when product IDs were cleared while the load was running. The venue is
                // still stored and indoor providers are still enabled.
                mMicrofenceManager.addMicrofencesForDownloadedProducts(response.productLists);
              } catch (IllegalStateException e) {
                Log.d(TAG, "Product IDs have been cleared from the microfence manager since initiating the setup task." +
                  " Not adding microfences for product IDs.");
              }
            }
            if(response != null) {
              mVenue = response.venue;
            }
            if(mProductMicrofencesInitializedCallback != null) {
              mProductMicrofencesInitializedCallback.onProductMicrofencesInitialized();
            }
            // The service timer is reset before indoor providers are turned on, so the indoor time
            // limit counts from the finished load.
            PILocationManagerService.resetIndoorProximityManager(getContext(), mIndoorProximityTimeLimit);
            enableIndoorProviders();
          }
        });
    }
  }

  /**
   * Enable the indoor (highest precision) providers.
   */
  private void enableIndoorProviders() {
    HashSet<String> indoorProviders = new HashSet<String>();
    for (String providerName : mEnabledProviders) {
      if(mProvidersMap.containsKey(providerName)) {
        PILocationProvider pd = mProvidersMap.get(providerName);
        if(pd instanceof IIndoorLocationProvider) {
          ((IIndoorLocationProvider)pd).setVenue(mNearestVenueEntity);
        }
        // Precision exactly 4 puts a provider in the indoor set. The coarse methods use < 4, so a
        // provider with precision above 4 falls into neither set.
        if (pd.getPrecision() == 4) {
          indoorProviders.add(providerName);
        }
      }
    }
    // Lets indoor providers be enabled even if start() has not yet built the composite provider.
    if(mCompositeLocationProvider == null || mProvider == null) {
      initProviders();
    }
    mCompositeLocationProvider.enableProviders(indoorProviders);
    mProvider.enableLocation();
    if(mLocationManagerReadyCallback != null) {
      mLocationManagerReadyCallback.onProvidersEnabled();
    }
    mLocationDispatchController.setMinTime(mMinTime);
  }

  /**
   * Enable the outdoor (lower precision) providers.
   */
  private void enableCoarseProviders() {
    HashSet<String> outerProviders = new HashSet<String>();
    for (String providerName : mEnabledProviders) {
      if(mProvidersMap.containsKey(providerName)) {
        PILocationProvider pd = mProvidersMap.get(providerName);
        if (pd.getPrecision() < 4) {
          outerProviders.add(providerName);
        }
      }
    }
    if(mCompositeLocationProvider != null) {
      mCompositeLocationProvider.enableProviders(outerProviders);
    }
    // Precondition: mProvider must already exist. start() calls initProviders() before this, but
    // onOutOfVenue relies on start() having run.
    mProvider.enableLocation();
    if(mLocationManagerReadyCallback != null) {
      mLocationManagerReadyCallback.onProvidersEnabled();
    }

    mLocationDispatchController.setMinTime(mMinTime);
  }

  private void disableCoarseProviders() {
    HashSet<String> outerProviders = new HashSet<String>();
    for (String providerName : mEnabledProviders) {
      if(mProvidersMap.containsKey(providerName)) {
        PILocationProvider pd = mProvidersMap.get(providerName);
        if (pd.getPrecision() < 4) {
          outerProviders.add(providerName);
        }
      }
    }
    if(mCompositeLocationProvider != null) {
      mCompositeLocationProvider.disableProviders(outerProviders);
    }
  }

  private void disableIndoorProviders() {
    HashSet<String> indoorProviders = new HashSet<String>();
    for (String providerName : mEnabledProviders) {
      if(mProvidersMap.containsKey(providerName)) {
        PILocationProvider pd = mProvidersMap.get(providerName);
        if (pd.getPrecision() == 4) {
          indoorProviders.add(providerName);
        }
      }
    }
    if(mCompositeLocationProvider != null) {
      mCompositeLocationProvider.disableProviders(indoorProviders);
    }
  }

  private void disableAllProviders() {
    Collection<PILocationProvider> providers = mProvidersMap.values();
    for (PILocationProvider pd : providers) {
      pd.disableLocation();
    }
    if (mProvider != null) {
      mProvider.disableLocation();
    }
  }

  /**
   * Dump proximity info for this instance.
   */
  public void dump() {
    Log.d(TAG, "State of " + PILocationManager.class.getName() + ":");
    Log.d(TAG, "  mServiceRequested=" + mServiceRequested);
    if (mServiceRequested) {
      // Measured in uptime milliseconds, the same clock as mServiceRequestedTime, so deep sleep is
      // not counted.
      Log.d(TAG, "    (active for " + (SystemClock.uptimeMillis() - mServiceRequestedTime) + " ms)");
    }
    Log.d(TAG, "  mLastProximityInfo=" + mLastProximityInfo);
    Log.d(TAG, "  mLocationListeners:");
    for (PILocationListener listener : mLocationListeners) {
      Log.d(TAG, "    " + objectToString(listener));
    }
    Log.d(TAG, "  mProximityAlerts:");
    for (VenueProximityListener pendingIntent : mProximityAlerts) {
      Log.d(TAG, "    " + objectToString(pendingIntent));
    }
  }

  private static String objectToString(Object object) {
    // Uses the class name and identity-style hash even if toString() is overridden, keeping dump
    // lines short.
    return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
  }

  private void startServiceIfNecessary() {
    if(LOGV) Log.v(PILocationManager.class.getCanonicalName(), "Using indoor proximity time limit: " + mIndoorProximityTimeLimit);
    // The service is acquired once, and only while at least one location listener or proximity
    // alert is registered. Every other call, including repeat calls while acquired, only resets
    // the indoor proximity timer.
    if (!mServiceRequested && (!mLocationListeners.isEmpty() || !mProximityAlerts.isEmpty())) {
      PILocationManagerService.acquire(getContext(), mPIContext, mLocationManagerReadyIntent, mIndoorProximityTimeLimit);
      mServiceRequested = true;
      mServiceRequestedTime = SystemClock.uptimeMillis();
    } else {
      if(LOGV) Log.v(PILocationManager.class.getCanonicalName(), "Resetting: " + PILocationManagerService.class.getSimpleName());
      PILocationManagerService.resetIndoorProximityManager(getContext(), mIndoorProximityTimeLimit);
    }
  }

  private void stopServiceIfNecessary() {
    // Released only when both listener sets are empty. Otherwise stop() disables providers but
    // leaves the service requested.
    if (mServiceRequested && mLocationListeners.isEmpty() && mProximityAlerts.isEmpty()) {
      // No individual users need the service ensure service gets disabled
      PILocationManagerService.release(getContext());
      mServiceRequested = false;
      mServiceRequestedTime = 0;
      if(mProvider != null) {
        mProvider.disableLocation();
      }
    }
  }

  /**
   * Dispatch a location update to the listeners.
   *
   * @param location the actual location
   */
  private void dispatchLocationChanged(PILocation location) {

    if (location == null) {
      location = getProviderLastKnownLocation();
    }

    if (location == null) {
      return;
    }

    if(!sDebugProviderNames) {
      // Overwrites the provider name on the same object that listeners receive. getProvider() may
      // build providers on first use.
      location.setProvider(getProvider().getName());
    }

    for (PILocationListener piLocationListener : mLocationListeners) {
      piLocationListener.onLocationChanged(location);
    }

    // Replaced by every location's zone, including null, which suspends microfence checks until a
    // zone arrives.
    mZoneId = location.zone;

    // The last location only moves forward in time. A location with an equal or older timestamp
    // leaves the stored one unchanged.
    if(mLastLocation == null) {
      mLastLocation = location;
    } else if(mLastLocation.getTime() < location.getTime()) {
      mLastLocation = location;
    }

    // Microfences are checked only after the venue entity, the loaded venue and a zone are all
    // known.
    if (mNearestVenueEntity != null && mVenue != null && mZoneId != null) {
      if (location.hasZoneInfo()) {
        mMicrofenceManager.onLocationChanged(location);
      } else {
        Zone zone = getZone();
        if(zone != null) {
          // Coordinates of exactly 0,0 count as missing. Without x/y zone info there is nothing to
          // convert, so this throws instead of placing a wrong point.
          if(location.getLatitude() == 0 && location.getLongitude() == 0) {
            throw new IllegalStateException("Please provide lat/lng locations if the location provider does not provide x/y s.");
          }
          // Converts lat/lng into the zone's x/y frame, which the microfence manager works in.
          PILocation auxLocation = zone.getXYOfLatLon(location.getLatitude(), location.getLongitude());
          mMicrofenceManager.onLocationChanged(auxLocation);
        }
      }
    }
  }

  void dispatchStatusChanged(int status, Bundle bundle) {
    for (PILocationListener listener : mLocationListeners) {
      if (listener instanceof PILocationListenerInternal) {
        ((PILocationListenerInternal)listener).onStatusChanged(status ,bundle);
      }
    }
  }

  void dispatchError(PIError error) {
    for (PILocationListener listener : mLocationListeners) {
      // Tell listeners that an error has occurred.
      listener.onPILocationManagerError(error);
    }
  }

  /**
   * Prepare for user to enter a venue by loading the venue and its products
   * and enabling the indoor providers.
   */
  private void initiateIndoorLocationProvider() {
    loadVenueAndProducts();
    enableIndoorProviders();
  }

  /**
   * User likely leaving venue, disable indoor providers or report being near the venue,
   * then enable the coarse providers.
   */
  void onOutOfVenue() {
    if(LOGV) {
      Log.v(TAG, PILocationManager.class.getName() + "#onOutOfVenue");
      Log.v(TAG, PILocationManager.class.getName() + "#mLastProximityInfo" + mLastProximityInfo);
    }
    // With no prior state or NEAR_VENUE, indoor providers are turned off. From any other state the
    // user is only downgraded to NEAR_VENUE and indoor providers stay on. Coarse providers are
    // enabled in both cases.
    if (mLastProximityInfo == null || mLastProximityInfo.getState().equals(VenueProximityState.NEAR_VENUE)) {
      disableIndoorProviders();
    } else {
      dispatchProximityEntered(new VenueProximityInfo(VenueProximityState.NEAR_VENUE, mNearestVenueEntity));
    }
    enableCoarseProviders();
  }

  /**
   * User confirmed in venue, report it and disable the coarse providers.
   */
  void onInVenueConfirmed() {
    if(LOGV) Log.v(TAG, "onInVenueConfirmed()");
    dispatchProximityEntered(new VenueProximityInfo(VenueProximityState.IN_VENUE_CONFIRMED, mNearestVenueEntity));
    // Indoor providers stay enabled. Only the coarse ones are turned off.
    disableCoarseProviders();
  }

  private void dispatchProximityEntered(VenueProximityInfo proximityInfo) {
    if(LOGV) Log.v(TAG, "dispatchProximityEntered: " + proximityInfo);
    mLastProximityInfo = proximityInfo;
    // True makes addProximityAlert replay the last state to new listeners.
    mLastProximityEntered = true;
    for (VenueProximityListener listener : mProximityAlerts) {
      listener.onVenueProximityStateChanged(proximityInfo);
    }
  }

  private void dispatchProximityExited(VenueProximityInfo proximityInfo) {
    if(LOGV) Log.v(TAG, "dispatchProximityExited: " + proximityInfo);
    mLastProximityInfo = proximityInfo;
    mLastProximityEntered = false;
    for (VenueProximityListener listener : mProximityAlerts) {
      listener.onVenueProximityStateChanged(proximityInfo);
    }
  }

  private void dispatchProximityManagerInitialized(VenueProximityInfo proximityInfo) {
    if(LOGV) Log.v(TAG, "dispatchProximityManagerInitialized: " + proximityInfo);
    mLastProximityInfo = proximityInfo;
    // Initialization clears the entered flag even when the state is NEAR_VENUE, so new alerts get
    // no replay until a later enter event.
    mLastProximityEntered = false;
    for (VenueProximityListener listener : mProximityAlerts) {
      listener.onVenueProximityStateChanged(proximityInfo);
    }
  }

  /**
   * Set minimum time between location updates.
   */
  public PILocationManager minTime(long minTime) {
    mMinTime = minTime;
    return this;
  }

  /**
   * Interpolate location updates between providers so, changes in location are not extremely jumpy.
   */
  public PILocationManager interpolateLocationUpdates(boolean useInterpolatedLocationUpdates) {
    mInterpolateLocationUpdates = useInterpolatedLocationUpdates;
    return this;
  }

  /**
   * Set the providers given names by the varargs, any providers set previously are removed.
   */
  public PILocationManager providers(String... providers) {
    // Only clears the whitelist. Provider objects stay in mProvidersMap and are not disabled,
    // unlike providers(PILocationProvider...).
    mEnabledProviders.clear();
    return addProviders(providers);
  }

  /**
   * Use only the provider with the given name; previously enabled providers are cleared.
   */
  public PILocationManager provider(String providers) {
    return providers(providers);
  }

  /**
   * Update the provider with the given name if it is already being tracked,
   * or add a provider for the given string. All other location providers will still be used.
   */
  public PILocationManager addProviders(String... providerNames) {
    if (providerNames == null) {
      throw new IllegalArgumentException("Given a null list of provider names.");
    }

    for (String name : providerNames) {
      if(mProvidersMap.containsKey(name)) {
        PILocationProvider pd = mProvidersMap.get(name);
        // Whitelists the registered provider's own name, which is also its map key.
        mEnabledProviders.add(pd.getName());
      } else if(
        name.equals("gps")
      ) {
        addProvider(GpsLocationProvider.newInstance(getContext()));
      } else if(
        name.equals("network")
      ) {
        addProvider(NetworkLocationProvider.newInstance(getContext()));
      }
    }
    return this;
  }

  /**
   * Update the provider with the given name if it is already being tracked,
   * or add a provider for the given string. All other location providers will still be used.
   */
  public PILocationManager addProvider(String providers) {
    return addProviders(providers);
  }

  /**
   * Use and setup the given providers.
   */
  public PILocationManager providers(PILocationProvider... providers) {
    // Providers whose names are not in the new set are removed and disabled. Same-named ones are
    // handled by addProviders.
    mEnabledProviders.clear();
    HashSet<String> providerNames = new HashSet<String>();
    for (PILocationProvider pd : providers) {
      providerNames.add(pd.getName());
    }
    ArrayList<String> previouslyAddedKeys = new ArrayList<String>();
    // Keys are copied first because removing from the map while iterating its key set would fail.
    for (String key : mProvidersMap.keySet()) {
      previouslyAddedKeys.add(key);
    }
    for (String key : previouslyAddedKeys) {
      if(!providerNames.contains(key)) {
        PILocationProvider oldProvider = mProvidersMap.remove(key);
        oldProvider.disableLocation();
      }
    }
    return addProviders(providers);
  }

  /**
   * Use only the given provider; other providers are removed.
   */
  public PILocationManager provider(PILocationProvider provider) {
    return providers(provider);
  }

  public PILocationManager addProviders(PILocationProvider... providers) {
    if (providers == null) {
      throw new IllegalArgumentException("Given a null list of providers.");
    }

    for (PILocationProvider provider : providers) {
      if (mProvidersMap.containsKey(provider.getName())) {
        // Compared by identity. Re-adding the same instance keeps it running, while a different
        // instance with the same name disables the old one.
        if(provider != mProvidersMap.get(provider.getName())) {
          // disable and remove old provider
          PILocationProvider oldProvider = mProvidersMap.remove(provider.getName());
          oldProvider.disableLocation();
        }
      }
      mProvidersMap.put(provider.getName(), provider);
      mEnabledProviders.add(provider.getName());
    }
    return this;
  }

  /**
   * Update the provider with the given name if it is already being tracked,
   * or add a provider for the given string. All other location providers will still be used.
   */
  public PILocationManager addProvider(PILocationProvider provider) {
    return addProviders(provider);
  }

  /**
   * Listeners interested in location updates.
   */
  public PILocationManager addLocationListener(PILocationListener listener) {
    // Duplicates are ignored, so one removeLocationListener call fully unregisters a listener.
    if(!mLocationListeners.contains(listener)) {
      mLocationListeners.add(listener);
    }
    return this;
  }

  /**
   * Stop sending location updates
   */
  public void removeLocationListener(PILocationListener listener) {
    mLocationListeners.remove(listener);
  }

  /**
   * Set the looper to receive callbacks from
   */
  public PILocationManager locationListenerLooper(Looper looper) {
    mLocationListenerLooper = looper;
    return this;
  }

  /**
   * Listen for when the user enters an area within a close distance of a venue.
   */
  public PILocationManager addProximityAlert(VenueProximityListener listener) {
    // The replay happens before the duplicate check, so re-adding an existing listener still gets
    // the current state again.
    if(mLastProximityEntered) {
      // Send state change upon registration
      listener.onVenueProximityStateChanged(getLastKnownProximity());
    }
    if(!mProximityAlerts.contains(listener)) {
      mProximityAlerts.add(listener);
    }
    return this;
  }

  /**
   * Stop listening for when the user is in or no longer in a venue.
   */
  public void removeProximityAlert(VenueProximityListener listener) {
    mProximityAlerts.remove(listener);
  }

  /**
   * Add the microfences described by the given request, which should cause
   * the given intent to be called.
   *
   * @param pendingIntent intent called when a microfence is triggered.
   */
  public PILocationManager addMicrofences(MicrofenceRequest microfenceRequest, PendingIntent pendingIntent) {
    mMicrofenceManager.addMicrofences(microfenceRequest, pendingIntent);
    return this;
  }

  /**
   * Set a callback for when product microfences get initialized.
   */
  public PILocationManager productMicrofencesInitializedCallback(OnProductMicrofencesInitializedCallBack initializedCallBack) {
    mProductMicrofencesInitializedCallback = initializedCallBack;
    return this;
  }

  /**
   * Remove all geofences associated with the given {@link android.app.PendingIntent}
   */
  public void removeMicrofences(PendingIntent pendingIntent) {
    mMicrofenceManager.removeMicrofences(pendingIntent);
  }

  /**
   * @return the last venue proximity event
   */
  public VenueProximityInfo getLastKnownProximity() {
    return mLastProximityInfo;
  }

  public PILocation getLastKnownLocation() {
    return mLastLocation;
  }

  static boolean debugFuseProviders() {
    return sDebugFuseProviders;
  }

  /**
   * Skip interpolation of the fused provider, allows for getting raw locations.
   */
  public PILocationManager debugFuseProviders(boolean debugFuseProviders) {
    sDebugFuseProviders = debugFuseProviders;
    return this;
  }

  static boolean debugProviderNames() {
    return sDebugProviderNames;
  }

  /**
   * Debug locations by keeping their provider name set to their
   * actual provider.
   * <p/>
   * Useful for debugging provider locations.
   */
  public PILocationManager debugProviderNames(boolean debugProviderNames) {
    sDebugProviderNames = debugProviderNames;
    return this;
  }

  /**
   * Get the associated color for the given provider.
   */
  static int getColorForProvider(String providerName) {
    // Colors are ARGB ints with alpha 0xFF, which makes them opaque.
    int color;
    if ("gps".equals(providerName)) {
      color = 0xFF00FF00; // GREEN
    } else if ("network".equals(providerName)) {
      color = 0xFFFF00FF; // MAGENTA
    } else if (INDOOR_LOCATION_PROVIDER.equals(providerName)) {
      color = 0xFF00FFFF; // CYAN
    } else {
      color = 0xFF0000FF; // BLUE
    }
    return color;
  }

  public List<PILocationProvider> getProviders() {
    return new ArrayList<PILocationProvider>(mProvidersMap.values());
  }

  /**
   * Start providers, proximity requests, and location listeners
   */
  public void start() {
    if(mLocationListenerLooper == null) {
      // Captured from the calling thread when no looper was set. On a thread without a Looper this
      // is null.
      mLocationListenerLooper = Looper.myLooper();
    }

    mLocationDispatchController.setLooper(mLocationListenerLooper);

    // Check venue proximity with the last known location before providers report
    PILocation lastKnownLocation = getProviderLastKnownLocation();
    if(lastKnownLocation != null) {
      mVenueProximityManager.checkVenueProximity(lastKnownLocation);
    }

    // Start coarse providers, then indoor providers if the user is already near or in a venue
    initProviders();
    enableCoarseProviders();
    // Indoor tracking starts immediately only if the last state is NEAR_VENUE or
    // IN_VENUE_CONFIRMED.
    if(mLastProximityInfo != null && (mLastProximityInfo.getState() == VenueProximityState.NEAR_VENUE ||
      mLastProximityInfo.getState() == VenueProximityState.IN_VENUE_CONFIRMED)) {
      initiateIndoorLocationProvider();
    }
    // Runs last so the service sees providers and state that are already set up.
    startServiceIfNecessary();
  }

  /**
   * Stop location providers and remove any active proximity requests.
   */
  public void stop() {
    stopServiceIfNecessary();
    disableAllProviders();
  }

  /**
   * Start location manager, notifying the given callback when providers are enabled.
   */
  public void start(OnProvidersReadyCallBack callBack) {
    mLocationManagerReadyCallback = callBack;
    start();
  }

  /**
   * Set a pending intent which will be called when the location manager is up and running.
   */
  public PILocationManager locationManagerReadyIntent(PendingIntent pendingIntent) {
    mLocationManagerReadyIntent = pendingIntent;
    return this;
  }

  /**
   * Return the currently loaded {@link Zone} object.
   * <p/>
   * This may return null.
   */
  public Zone getZone() {
    Zone zone = null;
    if (mVenue != null && mZoneId != null) {
      zone = mVenue.getZoneById(mZoneId);
    }
    return zone;
  }

  /**
   * Sets the Venue's zoneId
   * <p/>
   * NOTE: This is used internally and shouldn't need to be exposed to apk
   * developers.
   */
  public PILocationManager zoneId(String zoneId) {
    mZoneId = zoneId;
    return this;
  }

  /**
   * Feed the location manager service a test location.
   */
  public PILocationManager sendTestLocation(PILocation testLocation) {
    PILocationManagerService.sendTestLocation(getContext(), testLocation);
    return this;
  }

  /**
   * Set the amount of time spent indoors until a LocationManager expires.
   *
   * @param timeMs
   */
  public PILocationManager indoorProximityTimeLimit(int timeMs) {
    // Takes effect on the next acquire or reset of the service, not immediately.
    mIndoorProximityTimeLimit = timeMs;
    return this;
  }

  /**
   * Best location callback
   */
  interface BetterLocationCallback {

    /**
     * Called from a provider when the location is better than the last location
     */
    public void onBetterLocation(PILocation location);
  }
}
