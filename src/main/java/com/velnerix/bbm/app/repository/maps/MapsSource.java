package com.velnerix.bbm.app.repository.maps;

import com.velnerix.bbm.place.model.Location;

import rx.Observable;

public interface MapsSource {

    /**
     * Three lookups, by store id, location or search term, each returning an Observable.
     */
    Observable<java.util.List<com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails>> loadMapById(String storeId);

    Observable<String> findNearbyMaps(Location location);

    Observable<com.velnerix.bbm.app.domain.model.LocalityDetails> searchStores(String term);
}
