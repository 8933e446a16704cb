package com.torreria.maps;

/** Told when a venue's map data has loaded (or been updated), or failed to load. */
public interface VenueCallback {
    void onVenueLoaded(Venue venue);

    void onVenueUpdated(Venue venue);

    void onVenueLoadError(String venueId, Exception exception);
}
