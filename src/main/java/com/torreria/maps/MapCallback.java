package com.torreria.maps;

/** Told when a venue's map starts loading and when it has loaded. */
public interface MapCallback {
    void onPreMapLoad();

    void onMapLoaded(Venue venue);
}
