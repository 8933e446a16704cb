package com.velnerix.bbm.app.repository.maps;

import com.velnerix.bbm.place.model.Location;

import rx.Observable;

public interface MapsSource {

    /**
     * Three lookups, by store id, location or search term, each returning an Observable.
     */
    Observable loadMapById(String storeId);

    Observable findNearbyMaps(Location location);

    Observable searchStores(String term);
}
