/*
 * Pairs a proximity state with the venue it concerns, as an immutable value passed to proximity
 * listeners.
 */
package com.torreria.location.geofence;

import com.torreria.feeds.VenueEntity;

/** A proximity state and the venue it is about. */
public class VenueProximityInfo {
    private final VenueProximityState mState;
    private final VenueEntity mVenueEntity;

    public VenueProximityInfo(VenueProximityState state, VenueEntity venueEntity) {
        mState = state;
        mVenueEntity = venueEntity;
    }

    public VenueProximityState getState() {
        return mState;
    }

    public VenueEntity getVenueEntity() {
        return mVenueEntity;
    }

    @Override
    public String toString() {
        // Prints only the venue id, or null when there is no venue, so a state without a venue
        // still formats.
        return "VenueProximityInfo{" + mState + ", " + (mVenueEntity != null ? mVenueEntity.id : null) + '}';
    }
}
