package com.torreria.location.geofence;

/** Told when the user's proximity to a venue changes (venue enter/leave alerts). */
public interface VenueProximityListener {
    void onVenueProximityStateChanged(VenueProximityInfo proximityInfo);
}
