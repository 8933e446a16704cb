/*
 * Declares a cancelable postcode check that reports one of three outcomes to a listener that is
 * not a Callback2.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import app.async.cancel.Cancelable2;

public interface AddressValidationUseCase extends Cancelable2 {

    interface AddressValidationListener {
        void onValid();
        void onInvalid();
        void onError6();
    }

    void validateAddress(String postcode, AddressValidationListener listener);
}
