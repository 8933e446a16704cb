package com.velnerix.bbm.app.domain.usecase.emailverification;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

/**
 * Success is reported only through onPelvaZaUpdated. Any other outcome comes from
 * whatever Callback2 declares.
 */
public interface EmailVerificationMarketingUseCase extends Cancelable2 {
    void updatePelvaZa(String customerId, String email, PelvaZaInfo channelInfo,
                                 EmailVerificationMarketingCallback callback);

    interface EmailVerificationMarketingCallback extends Callback2 {
        void onPelvaZaUpdated();
    }
}
