package com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration;

import app.async.cancel.Cancelable2;

/**
 * Interface defining the contract for checking the registration status of a device.
 * Implementations of this interface are responsible for determining whether a device is registered.
 */
public interface DeviceRegistrationStatusUseCase extends Cancelable2 {
    /**
     * The callback has no error method, so only registered or not-registered can be reported.
     */
    void checkStatus(DeviceRegistrationStatusCallback callback);

    interface DeviceRegistrationStatusCallback {
        void onRegistered();

        void onNotRegistered();
    }
}
