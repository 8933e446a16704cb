package com.torreria.location.geofence;

/** How near the user is to the nearest venue. Sent to the REST service as "proximity". */
public enum VenueProximityState {
    UNKNOWN,
    OUT_OF_VENUE,
    NEAR_VENUE,
    IN_VENUE_CONFIRMED
}
