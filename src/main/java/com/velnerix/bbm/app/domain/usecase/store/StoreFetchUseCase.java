package com.velnerix.bbm.app.domain.usecase.store;

import app.async.cancel.Cancelable2;
import app.callback.SuccessCallback;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;
import com.velnerix.bbm.place.model.Location;

import java.util.List;

/**
 * channels are the product EANs the stores must hold. Results reach the
 * caller only through successCallback.
 */
public interface StoreFetchUseCase extends Cancelable2 {

    /**
     * Retrieve a list of stores which support the provided channels and location.
     *
     * @param channels       The channels that is used to query stores.
     * @param requestType    The type of the request.
     * @param location       The location used to pin stores to.
     * @param successCallback   The success callback.
     */
    void fetchStores(List<String> channels, StoreRequestType requestType, Location location, SuccessCallback successCallback);
}
