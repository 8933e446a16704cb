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

    /**
     * The product page's view of the lookup (ProductDetailsPresenter): a location, a settings
     * dialog to resolve, or none to be had.
     */
    interface Callback extends GetLocationCallback {
        @Override
        default void onLocationNotFound() {
            onLocationUnavailable();
        }

        @Override
        default void onLocationTimeout() {
            onLocationError();
        }

        @Override
        default void onLocationPermissionDenied() {
            onLocationUnavailable();
        }

        /** The settings dialog is up; its answer comes back through the page. */
        @Override
        default void onLocationSettingsPending() {
        }
    }
}
