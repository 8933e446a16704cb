package com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.net.model.oauth.OAuth2Response;

/**
 * Interface defining the contract for registering a device.
 * Implementations of this interface are responsible for initiating and managing
 * the device registration process.
 */
public interface RegisterDeviceUseCase extends Cancelable2 {

    /**
     * Executes the device registration process.
     * This method should be called to start the device registration.
     *
     * @param callback A callback to be notified of the registration result.
     */
    void register(RegisterDeviceCallback callback);


    /**
     * Gets the OAuth2 authentication response.
     *
     * @return An {@link OAuth2Response} containing the authentication details.
     */

    OAuth2Response getAuthResponse();

    /**
     * Callback interface for device registration results.
     * This interface defines methods to handle successful and unsuccessful registration attempts.
     */
    interface RegisterDeviceCallback {
        /**
         * Called when the device registration was successful.
         */
        void onSuccess();

        /**
         * Called when the device registration was not successful.
         *
         * @param throwable The error that occurred during registration.
         */
        void onError(Throwable throwable);
    }
}
