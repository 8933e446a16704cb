/*
 * Finds stores near a location, given favourite stores, store formats and a first-run flag. The
 * lists and the result are untyped.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.place.model.Location;

import java.util.List;
import java.util.Set;

import rx.Observable;

public interface StoreLocatorRepository {
    Observable findStores(Location location, List favoriteStores, Set storeFormats, boolean isFirstRun);
}
