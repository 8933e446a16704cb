package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import cancel.Cancelable;

public interface PelvaZaUseCase extends Cancelable {

    /**
     * Extends cancel.Callback, so implementers also take on that interface's methods besides
     * onChannelsLoaded.
     */
    interface Callback extends cancel.Callback {
        void onChannelsLoaded(PelvaZaInfo channelsInfo);
    }

    void fetchChannels(Callback callback);
}
