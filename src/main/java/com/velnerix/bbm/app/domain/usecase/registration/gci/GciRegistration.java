/*
 * Declares a cancelable registration that takes a pin, a books number, a customer type, a captcha
 * token, a subscription flag, a postcode, PelvaZaInfo, email info and names. Its callback reports
 * GciRegistrationInfo on success or a RegistrationError otherwise.
 */
package com.velnerix.bbm.app.domain.usecase.registration.gci;

import com.velnerix.bbm.app.domain.model.CustomerEmailInfo;
import com.velnerix.bbm.app.domain.model.GciRegistrationInfo;
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;
import com.velnerix.bbm.app.net.model.registration.GciCustomerType;
import com.velnerix.bbm.app.net.model.registration.RegistrationError;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase.CustomerEmailErrorCallback;

public interface GciRegistration extends Cancelable2 {

    interface GciRegistrationCallback extends Callback2, CustomerEmailErrorCallback {

        void onSuccess(GciRegistrationInfo registrationInfo);

        void onError(RegistrationError registrationErrorCode);

    }

    /**
     * Most parameters are Strings in a fixed order, with lastName before firstName. The compiler
     * cannot catch two String arguments being swapped.
     */
    void register(String pin, String booksNumber, GciCustomerType customerType, String captchaToken,
                  boolean subscribed, String postcode, PelvaZaInfo pelvaZaInfo,
                  CustomerEmailInfo customerEmailInfo, String lastName,
                  String firstName, GciRegistrationCallback callback);

}
