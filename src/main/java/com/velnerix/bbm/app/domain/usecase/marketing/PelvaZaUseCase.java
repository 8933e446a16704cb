package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.async.cancel.Cancelable2;

public interface PelvaZaUseCase extends Cancelable2 {

    /**
     * Extends Callback2, so implementers also take on that interface's methods besides
     * onChannelsLoaded.
     */
    interface Callback extends app.async.cancel.Callback2 {
        void onChannelsLoaded(PelvaZaInfo channelsInfo);
    }

    void fetchChannels(Callback callback);
}
