package com.velnerix.bbm.app.domain.usecase.location;

import com.google.android.gms.common.api.ResolvableApiException;
import app.async.cancel.Cancelable2;
import com.velnerix.bbm.place.model.Location;

/**
 * Use case for retrieving the current location of the device.
 */
public interface GetLocationUseCase extends Cancelable2 {
    void getLocation(GetLocationCallback callback);

    /**
     * Eight outcomes in all. GetLocationCallbacks maps success to onLocationReceived or
     * onLocationNotFound, and errors to onLocationUnavailable, onLocationResolutionRequired or
     * onLocationError.
     */
    interface GetLocationCallback {
        void onLocationReceived(Location location);
        void onLocationResolutionRequired(ResolvableApiException exception);
        void onLocationUnavailable();
        void onLocationNotFound();
        void onLocationTimeout();
        void onLocationPermissionDenied();
        void onLocationError();
        void onLocationSettingsPending();
    }
}
