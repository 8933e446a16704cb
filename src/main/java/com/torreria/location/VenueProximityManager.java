/*
 * Decides whether a user location is near or out of the first venue returned by a web service
 * search around that location. It sends at most one request per buffer interval and judges
 * distance against a radius with hysteresis. checkVenueProximity starts the asynchronous request.
 * Its callback passes the first venue, or null, to the listener, computes the new state with
 * getState, and notifies entering or leaving only when the state changes. The proximity state,
 * last request time and running-call flag persist between calls, so each result is judged against
 * the previous one. The context is held weakly, and once it is collected checks do nothing.
 */
package com.torreria.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.torreria.PIContext;
import com.torreria.feeds.VenueEntity;
import com.torreria.location.geofence.VenueProximityInfo;
import com.torreria.location.geofence.VenueProximityState;
import com.torreria.maps.PILocation;
import com.torreria.net2.PICall;

import java.lang.ref.WeakReference;
import java.util.List;

class VenueProximityManager {
    private static final String TAG = "VenueProximityManager";
    /**
     * Passed as the radius of the venue search; separate from the entering and leaving radii used
     * by getState.
     */
    private static final int HUNDRED_FORTY = 225260;
    /**
     * Used by getState when a venue's geofence is zero or negative.
     */
    private static final int DEFAULT_ENTERING_RADIUS = 805; // in meters
    /**
     * Margin added to the entering radius before a near state turns to out: with the default 805 m
     * a user enters below 805 m but leaves only beyond 1205 m, so positions in between never flip
     * the state.
     */
    private static final int LEAVING_RADIUS = 400; //in meters


    /**
     * Epoch ms of the last request start; zero lets the first check request at once.
     */
    private long mLastVenueLoaderLoadTime = 0;
    private long mVenueLoaderBufferTime /* in ms */ = 10 * 1000;

    private IVenueProximityManagerListener mListener;
    private PIContext mPIContext;
    private WeakReference<Context> mContextRef;
    /**
     * True from request start until its callback runs; a newer request cancels the running call
     * before mVenueCall is replaced.
     */
    private boolean isCallRunning = false;

    /**
     * Starts UNKNOWN, so the first non-null venue always counts as a change and notifies.
     */
    private VenueProximityState mProximityState = VenueProximityState.UNKNOWN;

    private PICall<List<VenueEntity>> mVenueCall;


    VenueProximityManager(Context context, PIContext piContext, IVenueProximityManagerListener listener) {
        this.mContextRef = new WeakReference<>(context);
        this.mPIContext = piContext;
        this.mListener = listener;

    }

    void setListener(IVenueProximityManagerListener listener) {
        this.mListener = listener;
    }

    void setVenueLoaderBufferTime(long bufferTime) {
        this.mVenueLoaderBufferTime = bufferTime;
    }

    /**
     * Checks inside the buffer window are dropped, not queued: with the 10 s buffer, a check 4 s
     * after a request does nothing and one 11 s after starts a new request.
     */
    void checkVenueProximity(PILocation userLocation) {
        final Context context = mContextRef.get();
        if (context == null || mPIContext == null || userLocation == null) return;
        final long now = System.currentTimeMillis();
        final long timeSinceLastUpdate = now - mLastVenueLoaderLoadTime;

        // Check (using a stored time of last location location update) if we were already loading recently.
        if (timeSinceLastUpdate > mVenueLoaderBufferTime) {
            // Set time.
            mLastVenueLoaderLoadTime = now;

            if(isCallRunning) mVenueCall.cancel();

            // Start loader.
            mVenueCall =
                    mPIContext.getWebservice(context).getVenuesByLatLng()
                            .requestLat(userLocation.getLatitude())
                            .requestLng(userLocation.getLongitude())
                            .radius(HUNDRED_FORTY)
                            .maxResults(20)
                            .isActive(true)
                            .build(context);

            isCallRunning = true;

            mVenueCall.executeAsync(new PICall.Callback<List<VenueEntity>>() {
                @Override
                public void onResponse(List<VenueEntity> venueEntities) {
                    isCallRunning = false;
                    VenueEntity nearestVenueEntity = null;
                    if (venueEntities != null && venueEntities.size() > 0) {
                        nearestVenueEntity = venueEntities.get(0);
                    }
                    // With no listener the result is discarded and the state stays as it was.
                    if (mListener == null) return;
                    mListener.onVenueEntityChanged(nearestVenueEntity);

                    // getState reads mProximityState as the previous state, so the assignment
                    // below must come after it.
                    VenueProximityState tempState = getState(userLocation, nearestVenueEntity);
                    if (PILocationManager.LOGV) Log.v(TAG, "nearestVenueEntity: " + nearestVenueEntity + " oldstate: " + mProximityState + " newState: " + tempState);
                    // A move to UNKNOWN, when no venue comes back, updates the state without
                    // notifying; the next venue is then judged with the entering radius.
                    if (!mProximityState.equals(tempState)) {
                        mProximityState = tempState;
                        switch (mProximityState) {
                            case OUT_OF_VENUE:
                                notifyLeaving(nearestVenueEntity);
                                break;
                            case NEAR_VENUE:
                                notifyEntering(nearestVenueEntity);
                                break;
                            case UNKNOWN:
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // On failure the state and listener are untouched, and the next check past the
                    // buffer retries.
                    isCallRunning = false;
                }


                private void notifyEntering(VenueEntity nearestVenueEntity) {
                    mListener.onVenueEntered(new VenueProximityInfo(VenueProximityState.NEAR_VENUE, nearestVenueEntity));
                    if (PILocationManager.LOGV) Log.v(TAG, "notifyEntering: " + nearestVenueEntity);
                }

                private void notifyLeaving(VenueEntity nearestVenueEntity) {
                    mListener.onVenueLeaving(new VenueProximityInfo(VenueProximityState.OUT_OF_VENUE, nearestVenueEntity));
                    if (PILocationManager.LOGV) Log.v(TAG, "notifyLeaving: " + nearestVenueEntity);
                }
            });

        }
    }

    private VenueProximityState getState(PILocation userLocation, VenueEntity nearestVenueEntity) {

        if (nearestVenueEntity == null) return VenueProximityState.UNKNOWN;

        float distance = computeExactDistance(userLocation.getLatitude(), userLocation.getLongitude(),
                nearestVenueEntity.latitude, nearestVenueEntity.longitude);
        if (PILocationManager.LOGV)
            Log.v(TAG, "PILocation: " + userLocation.toString() + " exact Distance: " + distance);

        // Fall back to the default radius when the venue has no geofence set
        int radius = (nearestVenueEntity.geofence > 0) ? nearestVenueEntity.geofence : DEFAULT_ENTERING_RADIUS;

        // UNKNOWN is treated like OUT_OF_VENUE, so a fresh state reports near only inside the
        // radius; a distance exactly equal to the radius counts as out.
        switch (mProximityState) {
            case OUT_OF_VENUE:
                if (distance < radius) {
                    return VenueProximityState.NEAR_VENUE;
                }
                return VenueProximityState.OUT_OF_VENUE;
            case NEAR_VENUE:
                if (distance > (radius + LEAVING_RADIUS)) {
                    return VenueProximityState.OUT_OF_VENUE;
                }
                return VenueProximityState.NEAR_VENUE;
            case UNKNOWN:
                if (distance < radius) {
                    return VenueProximityState.NEAR_VENUE;
                }
                return VenueProximityState.OUT_OF_VENUE;
            default:
                return VenueProximityState.OUT_OF_VENUE;
        }

    }

    private static float computeExactDistance(double userLat, double userLng, double venueLat, double venueLng) {
        float [] result = new float[1];
        // distanceBetween writes the distance in meters into the first array element.
        Location.distanceBetween(userLat, userLng, venueLat, venueLng, result);
        return result[0];
    }

}
