package com.velnerix.bbm.app.domain.usecase.location.postcode;

import com.velnerix.bbm.place.model.Location;

import app.async.cancel.Cancelable2;

/**
 * Results arrive only through the callback, never as a return value.
 */
public interface PostcodeLookup extends Cancelable2 {

    interface Callback {
        void onLocationFound(Location location);
        /** The lookup answered with a message in place of a postcode for the location. */
        default void onError(String response) {
            onPostcodeNotFound();
        }

        void onPostcodeNotFound();

        void onPostcodeLookupError();
    }

    void findLocation(Location location, Callback callback);
}
