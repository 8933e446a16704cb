package com.torreria.location;

import com.torreria.feeds.VenueEntity;
import com.torreria.location.geofence.VenueProximityInfo;

/** Told by the VenueProximityManager of venue enter/leave and of the nearest venue. */
interface IVenueProximityManagerListener {
    void onVenueEntered(VenueProximityInfo proximityInfo);

    void onVenueLeaving(VenueProximityInfo proximityInfo);

    void onVenueEntityChanged(VenueEntity venueEntity);

    void onVenueProximityManagerInitialized(VenueProximityInfo proximityInfo);
}
