package com.torreria.maps;

import java.util.List;

/** Told when a venue's places have loaded, or failed to load. */
public interface PlacesCallback {
    void onPlacesLoaded(List<Place> places);

    void onPlacesLoadedError(Exception e);
}
