/*
 * Declares a cancelable location request whose callback has four separate outcomes: a found
 * location, none available, permission denied, or failure.
 */
package com.velnerix.bbm.app.domain.usecase.location;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.place.model.Location;

public interface RequestLocationUseCase extends Cancelable2 {
    void requestLocation(RequestLocationCallback callback);

    interface RequestLocationCallback {
        void onLocationFound(Location location);
        void onLocationNotAvailable();
        void onPermissionDenied();
        void onRequestFailed();
    }
}
