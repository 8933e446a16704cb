package com.velnerix.bbm.app.domain.usecase.location.postcode;

import com.velnerix.bbm.place.model.Location;

import app.async.cancel.Cancelable2;

/**
 * Results arrive only through the callback, never as a return value.
 */
public interface PostcodeLookup extends Cancelable2 {

    interface Callback {
        void onLocationFound(Location location);
        void onError(String response);
    }

    void findLocation(Location location, Callback callback);
}
