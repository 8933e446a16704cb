/*
 * A cancelable place search: searchPlaces takes a query and reports loading start and end, a
 * result list or an error string through its callback.
 */
package com.velnerix.bbm.placesearch.domain.usecase;

import java.util.List;

import app.async.cancel.Cancelable2;

public interface PlaceSearchUseCase extends Cancelable2 {
    void searchPlaces(String query, PlaceSearchUseCase.PlaceSearchCallback callback);

    interface PlaceSearchCallback {
        public void onPlacesLoaded(List<Object> places);

        public void onError(String error);

        void onLoadingStarted();

        void onLoadingFinished();
    }
}
