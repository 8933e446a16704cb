package com.velnerix.bbm.app.domain.usecase.location.postcode;

import com.velnerix.bbm.place.model.Location;

import cancel.Cancelable;

/**
 * Results arrive only through the callback, never as a return value.
 */
public interface PostcodeLookup extends Cancelable {

    interface Callback {
        void onLocationFound(Location location);
        void onError(String response);
    }

    void findLocation(Location location, Callback callback);
}
