package com.torreria.location;

import com.torreria.feeds.VenueEntity;

/** A location provider that works inside one venue (e.g. BLE beacons); it is told the venue. */
interface IIndoorLocationProvider {
    void setVenue(VenueEntity venueEntity);
}
