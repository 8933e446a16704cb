package com.torreria.location;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.torreria.PIContext;
import com.torreria.PIMapsAccessor;
import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/**
 * Service to start and stop {@link PILocation} updates from the {@link PILocationProvider}.
 * <p>
 * Updates are started with {@link #acquire(Context, PIContext, PendingIntent, int)} and stopped shortly after
 * {@link #release(Context)}.
 */
public class PILocationManagerService extends Service implements IndoorProximityManager.IIndoorProximityListener {
    private static final String TAG = PILocationManagerService.class.getSimpleName();
    private static final String CLAZZ = PILocationManagerService.class.getName();
    private static final String ARG_PI_CONTEXT = "piContext";
    private static final String ARG_SERVICE_READY_INTENT = "serviceReady";
    private static final String ARG_INDOOR_PROXIMITY_TIME_LIMIT = "indoorProximityTimeLimit";
    private static final String ARG_TEST_LOCATION = "testLocation";
    private static final String ACTION_ACQUIRE = CLAZZ + ".ACQUIRE";
    private static final String ACTION_RELEASE = CLAZZ + ".RELEASE";

    private static final String ACTION_RESET_INDOOR_PROXIMITY_MANAGER = IndoorProximityManager.class.getName() + ".RESET";
    private static final String ACTION_TEST_LOCATION = CLAZZ + ".TEST_LOCATION";


    /**
     * Delay in milliseconds between a release and stopSelf(). An acquire that arrives within this
     * window cancels the pending stop, so the provider stays enabled without a restart.
     */
    private static final int DEATH_DELAY = 10000;

    private PILocationProvider mProvider;
    private PILocationManager mLocMgr;
    private PendingIntent mServiceReadyIntent;
    private IndoorProximityManager mIndoorProximityManager;
    private IndoorProximityReceiver mBeaconProximityReceiver;
    private int mIndoorProximityTimeLimit = 1800000;

    private final DeathHandler mHandler = new DeathHandler();

    /**
     * Constructor.
     */
    public PILocationManagerService() {
    }

    /**
     * Internal class to handle long-running location update death.
     */
    private class DeathHandler extends Handler {
        private static final int MSG_DEATH = 1;

        public void cancelDeath() {
            removeMessages(MSG_DEATH);
        }

        public void scheduleDeath() {
            // Any earlier stop is cleared first, so repeated releases never queue two stops and
            // the delay always counts from the latest release.
            cancelDeath();
            sendMessageDelayed(obtainMessage(MSG_DEATH), DEATH_DELAY);
            if (PILocationManager.LOGV)
                Log.d(TAG, "Scheduling death in " + DEATH_DELAY + " ms...");
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DEATH:
                    if (PILocationManager.LOGV)
                        Log.d(TAG, "Time to die.");
                    // Stopping the service leads to onDestroy(), which detaches the listener,
                    // disables the provider and unregisters the beacon receiver.
                    stopSelf();
                    break;
            }
        }
    }

    /**
     * Used for boosting location tracking on the {@link PILocationProvider}.
     *
     * <p>Location updates stop shortly after {@link #release(Context)} is called.</p>
     *
     * @param context - starting client activity context.
     */
    @Deprecated /* use the overloaded acquire(Context, PIContext, PendingIntent, int) */
    public static void acquire(Context context, PendingIntent serviceReadyIntent,
                               int indoorProximityTimeLimit) {
        acquire(context, PIMapsAccessor.getInstance().getPIContext(),
                serviceReadyIntent, indoorProximityTimeLimit);
    }

    /**
     * Used for boosting location tracking on the {@link PILocationProvider}.
     *
     * <p>Location updates stop shortly after {@link #release(Context)} is called.</p>
     *
     * @param context - starting client activity context.
     */
    public static void acquire(Context context, PIContext piContext,
                               PendingIntent serviceReadyIntent, int indoorProximityTimeLimit) {
        final Intent service = new Intent(ACTION_ACQUIRE, null, context, PILocationManagerService.class);
        service.putExtra(ARG_PI_CONTEXT, piContext);
        service.putExtra(ARG_SERVICE_READY_INTENT, serviceReadyIntent);
        service.putExtra(ARG_INDOOR_PROXIMITY_TIME_LIMIT, indoorProximityTimeLimit);
        // Any exception from startService() is logged. If the start fails, the ready intent is
        // never sent.
        try {
            context.startService(service);
        } catch (Exception e) {
            Log.e(TAG, "Unable to start " + CLAZZ + " for acquire", e);
        }
    }

    public static void resetIndoorProximityManager(Context context, int indoorProximityTimeLimit) {
        final Intent service = new Intent(ACTION_RESET_INDOOR_PROXIMITY_MANAGER, null, context, PILocationManagerService.class);
        service.putExtra(ARG_INDOOR_PROXIMITY_TIME_LIMIT, indoorProximityTimeLimit);
        // startService() returns null when no matching service is declared. Unlike acquire and
        // release, this call reports that as an exception.
        ComponentName result = context.startService(service);
        if (result == null) {
            throw new IllegalStateException("No such service " + CLAZZ + " (have you added it to your manifest?)");
        }
    }

    static void sendTestLocation(Context context, PILocation location) {
        final Intent service = new Intent(ACTION_TEST_LOCATION, null, context, PILocationManagerService.class);
        service.putExtra(ARG_TEST_LOCATION, location);
        ComponentName result = context.startService(service);
        if (result == null) {
            throw new IllegalStateException("No such service " + CLAZZ + " (have you added it to your manifest?)");
        }
    }

    /**
     * Indicates the caller no longer needs location tracking active. See
     * {@link #acquire(Context, PIContext, PendingIntent, int)}.
     *
     * @param context	- the starting client context.
     */
    public static void release(Context context) {
        final Intent service = new Intent(ACTION_RELEASE, null, context, PILocationManagerService.class);
        try {
            context.startService(service);
        } catch (Exception e) {
        }
    }

    /* (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        // not bindable
        return null;
    }

    /* (non-Javadoc)
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        mIndoorProximityManager = new IndoorProximityManager(this.getApplicationContext(), this);
        mBeaconProximityReceiver = new IndoorProximityReceiver(this);
        // The receiver for "beaconExpired" broadcasts lives as long as the service. It is
        // unregistered in disableLocation() during onDestroy().
        registerReceiver(mBeaconProximityReceiver, new IntentFilter("beaconExpired"));
    }

    /* (non-Javadoc)
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleCommand(intent);
        }
        // The service is not restarted after its process is killed. Tracking resumes only on a new
        // acquire.
        return Service.START_NOT_STICKY;
    }

    /**
     * @param intent to parse.
     */
    private void handleCommand(Intent intent) {
        final String action = intent.getAction();

        // Every command replaces the manager and the ready intent from its own extras. A release,
        // reset or test-location intent carries no PIContext or ready intent.
        // One sent without a limit keeps the current limit, which starts at 1800000.
        mLocMgr = PILocationManager.getInstance(this, (PIContext) intent.getParcelableExtra(ARG_PI_CONTEXT));
        // cache the intent
        mServiceReadyIntent = (PendingIntent) intent.getParcelableExtra(ARG_SERVICE_READY_INTENT);

        mIndoorProximityTimeLimit = intent.getIntExtra(ARG_INDOOR_PROXIMITY_TIME_LIMIT, mIndoorProximityTimeLimit);

        mIndoorProximityManager.setIndoorProximityTimeLimit(mIndoorProximityTimeLimit);

        if (ACTION_ACQUIRE.equals(action)) {
            if (PILocationManager.LOGV)
                Log.d(TAG, "Acquiring...");

            mHandler.cancelDeath();
            // The provider is fetched once and reused for later acquires. The listener is added
            // again on each acquire.
            if (mProvider == null) {
                mProvider = mLocMgr.getProvider();
            }
            mProvider.addLocationListener(mLocationProviderListener);
            mProvider.enableLocation();

            // The ready intent fires only after the provider has been enabled. A cancelled
            // PendingIntent is logged and otherwise ignored.
            if (mServiceReadyIntent != null) {
                try {
                    mServiceReadyIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        } else if (ACTION_RELEASE.equals(action)) {
            if (PILocationManager.LOGV)
                Log.d(TAG, "Releasing...");
            mHandler.scheduleDeath();
        } else if (ACTION_RESET_INDOOR_PROXIMITY_MANAGER.equals(action)) {
            mIndoorProximityManager.reset();
        } else if (ACTION_TEST_LOCATION.equals(action)) {
            PILocation location = intent.getParcelableExtra(ARG_TEST_LOCATION);
            if (location != null) {
                // Test locations follow the same path as real provider updates, including the
                // precision filter.
                mLocationProviderListener.onLocationChanged(location);
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        disableLocation();
    }

    /**
     * Unregister for location updates and set all states as off.
     */
    private void disableLocation() {

        if (PILocationManager.LOGV)
            Log.d(TAG, "disableLocation");
        if (mProvider != null) {
            // The listener is removed before the provider is disabled, so no update reaches a
            // service that is shutting down.
            mProvider.removeLocationListener(mLocationProviderListener);
            mProvider.disableLocation();
        }
        unregisterReceiver(mBeaconProximityReceiver);

    }

    /**
     * Tells the location manager that the user is out of the venue.
     */
    @Override
    public void onExitedVenue() {
        // Proximity callbacks can arrive before any command has set the manager, so they are
        // ignored until then.
        if (mLocMgr != null) mLocMgr.onOutOfVenue();
    }

    @Override
    public void onInVenueConfirmed() {
        if (mLocMgr != null) mLocMgr.onInVenueConfirmed();
    }

    /**
     * Internal LocationListener option to receive update from {@link PILocationProvider}.
     */
    private final PILocationListenerInternal mLocationProviderListener = new PILocationListenerInternal() {
        @Override
        public void onLocationChanged(PILocation location) {
            // Updates that arrive before the first command sets the manager are dropped.
            if (mLocMgr != null) {
                mLocMgr.addToLocationQueue(location);
                // Every fix is queued, but only fixes with precision 4 or higher feed indoor
                // proximity tracking.
                if (location.getPrecision() >= 4) {
                    mIndoorProximityManager.onLocationUpdate(location);
                }
            }
        }

        @Override
        public void onPILocationManagerError(PIError error) {
        }

        @Override
        public void onStatusChanged(int status, Bundle extras) {
            if (mLocMgr != null) {
                mLocMgr.dispatchStatusChanged(status, extras);
            }
        }
    };

}
