/*
 * Declares a cancelable registration that takes first and last name, phone, customer type and
 * PelvaZaInfo. Its callback reports either the resulting CustomerData or a RegistrationErrorCode.
 */
package com.velnerix.bbm.app.domain.usecase.registration.atg;

import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;
import com.velnerix.bbm.app.net.model.registration.CustomerType;
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

public interface AtgRegistration extends Cancelable2 {

    /**
     * Implementations must also satisfy whatever Callback2 declares, besides these two outcomes.
     */
    interface AtgRegistrationCallback extends Callback2 {

        void onSuccess(CustomerData customerData);

        void onError(RegistrationErrorCode errorCode);

    }

    void register(String firstName, String lastName, String phone, CustomerType customerType, PelvaZaInfo pelvaZaInfo, AtgRegistrationCallback callback);

}
