/*
 * Declares a cancelable registration that takes names, a subscription flag, a captcha token and
 * PelvaZaInfo. Its callback reports one of three results: registered with CustomerData, account
 * created with no data attached, or failed with a RegistrationErrorCode.
 */
package com.velnerix.bbm.app.domain.usecase.registration.channel;

import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;
import com.velnerix.bbm.app.net.model.registration.RegistrationErrorCode;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

public interface ChannelRegistration extends Cancelable2 {

    interface ChannelRegistrationCallback extends Callback2 {

        void onRegistered(CustomerData customerData);

        void onAccountCreated();

        void onRegistrationFailed(RegistrationErrorCode errorCode);

    }

    void register(String firstName, String lastName, boolean subscribed, String captchaToken, PelvaZaInfo pelvaZaInfo, ChannelRegistrationCallback callback);

}
