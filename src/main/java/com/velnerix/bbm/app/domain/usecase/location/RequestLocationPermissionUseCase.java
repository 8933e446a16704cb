/*
 * Declares a location-permission request; its Callback adapter turns onPermissionRefused into
 * onPermissionDenied, so an implementer of Callback handles just granted and denied.
 */
package com.velnerix.bbm.app.domain.usecase.location;

public interface RequestLocationPermissionUseCase {
    void requestPermission(LocationPermissionCallback callback);

    interface LocationPermissionCallback {
        void onPermissionGranted();
        void onPermissionRefused();
    }

    /** The product page's view of the request (ProductDetailsPresenter). */
    interface Callback extends LocationPermissionCallback {
        void onPermissionDenied();

        @Override
        default void onPermissionRefused() {
            onPermissionDenied();
        }
    }
}
