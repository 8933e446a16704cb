package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.async.cancel.Cancelable2;

public interface PelvaZaRequest extends Cancelable2 {

    /**
     * An empty result gets its own callback, kept separate from onError10 and onChannelsReceived.
     */
    interface Callback {

        void onChannelsReceived(PelvaZaInfo channelsInfo);

        void onEmpty();

        void onError10();
    }

    void requestChannels(Callback callback);
}
