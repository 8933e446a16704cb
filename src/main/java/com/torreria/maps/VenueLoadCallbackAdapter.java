package com.torreria.maps;

import java.util.List;

/**
 * A helper class that implements {@link MapCallback}, {@link PlacesCallback} and
 * {@link VenueCallback} for classes that don't require the full fledged set of methods defined in
 * the interfaces.
 */
public abstract class VenueLoadCallbackAdapter implements MapCallback, PlacesCallback,
        VenueCallback {

    /**
     * Every callback here is a no-op, so subclasses override only the events they handle.
     */
    @Override
    public void onPreMapLoad() {
    }

    @Override
    public void onMapLoaded(Venue venue) {
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
    }

    @Override
    public void onPlacesLoadedError(Exception e) {
    }

    @Override
    public void onVenueLoaded(Venue venue) {
    }

    @Override
    public void onVenueLoadError(String venueId, Exception e) {
    }

    /**
     * Kept as a no-op so subclasses still satisfy VenueCallback.
     */
    @Override
    @Deprecated
    public void onVenueUpdated(Venue venue) {
    }
}
