package com.velnerix.bbm.app.repository.maps;

import com.velnerix.bbm.place.model.Location;

import rx.e_2;

public interface MapsSource {

    /**
     * Three lookups, by store id, location or search term, each returning an e_2.
     */
    e_2 loadMapById(String storeId);

    e_2 findNearbyMaps(Location location);

    e_2 searchStores(String term);
}
