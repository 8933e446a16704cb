/*
 * Cancelable fetch of availability for one store id; the callback, which also extends
 * UseCaseCallback, receives the availability as a string.
 */
package com.velnerix.bbm.app.domain.usecase.availability.store;

import app.async.cancel.Cancelable2;

import callback.UseCaseCallback;

public interface StoreAvailabilityUseCase extends Cancelable2 {

    void fetchStoreAvailability(String storeId, StoreAvailabilityCallback storeAvailabilityCallback);

    public interface StoreAvailabilityCallback extends UseCaseCallback {
        void onAvailabilityLoaded(String availability);
    }
}
