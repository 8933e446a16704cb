package com.torreria.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.torreria.maps.PILocation;

/**
 * IndoorProximityManager confirms to its listener that the user is in a venue on the
 * first location update, and (re)arms an alarm on every update.  When no update
 * arrives within the indoor proximity time limit, the alarm sends a
 * "beaconExpired" broadcast.
 */
class IndoorProximityManager
{
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, that is 30 minutes without an update.
     */
    public static final int INDOOR_PROXIMITY_TIME_LIMIT_DEFAULT = 30 * 60 * 1000;

    protected interface IIndoorProximityListener
    {
        void onInVenueConfirmed();

        void onExitedVenue();
    }

    private static final int REQUEST_CODE_OUT_OF_VENUE = 0;

    private AlarmManager alarmManager;

    private PendingIntent mVenueProximityIntent;

    /**
     * The underlying managed interface for location callbacks.
     */
    private IIndoorProximityListener mListener;

    /**
     * Whether a location update has been seen since creation or the last reset.
     */
    private boolean mFirstMicroLocationDetected;

    /**
     * The time limit, in milliseconds, without location updates after which the
     * out of venue alarm fires.
     */
    private int mIndoorProximityTimeLimit = INDOOR_PROXIMITY_TIME_LIMIT_DEFAULT;


    protected IndoorProximityManager(Context context, IIndoorProximityListener listener)
    {

        mListener = listener;

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Request code 0 and flags 0 make every call with this action resolve to the same
        // PendingIntent, so cancel() below matches the alarm set earlier.
        mVenueProximityIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_OUT_OF_VENUE, new Intent("beaconExpired"), 0);
    }

    /**
     * Sets the indoor proximity time limit.
     *<p>
     * This is the time, in milliseconds, without location updates after which
     * the out of venue alarm fires.
     *
     * @param indoorProximityTimeLimit Indoor proximity time limit (default is {@value #INDOOR_PROXIMITY_TIME_LIMIT_DEFAULT})
     */
    public void setIndoorProximityTimeLimit(int indoorProximityTimeLimit)
    {
        // Takes effect the next time the timer is armed; an alarm already set keeps its old
        // deadline.
        this.mIndoorProximityTimeLimit = indoorProximityTimeLimit;
    }

    /**
     * Cancels any pending out of venue alarm and sets a new one that fires
     * after the given time.
     *
     * @param time The time to set, in milliseconds.
     */
    private void setOutOfVenueTimer(long time)
    {
        alarmManager.cancel(mVenueProximityIntent);
        // ELAPSED_REALTIME counts from boot and does not wake the device, so an expiry during
        // sleep is delivered when the device next wakes.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + time, mVenueProximityIntent);
    }

    /**
     * Called for every location update.  The first update confirms to the listener
     * that the user is in the venue; every update restarts the out of venue timer.
     */
    public void onLocationUpdate(PILocation location)
    {
        // Only the first update after creation or reset() notifies the listener; later updates
        // just push the deadline back.
        if (!mFirstMicroLocationDetected)
        {
            mListener.onInVenueConfirmed();
            mFirstMicroLocationDetected = true;
        }

        setOutOfVenueTimer(mIndoorProximityTimeLimit);
    }

    public void reset()
    {
        // Arms the timer even without a new update, so the broadcast still fires if none follows.
        mFirstMicroLocationDetected = false;

        setOutOfVenueTimer(mIndoorProximityTimeLimit);
    }

}
