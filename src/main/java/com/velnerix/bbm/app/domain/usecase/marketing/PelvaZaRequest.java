package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.async.cancel.Cancelable2;

public interface PelvaZaRequest extends Cancelable2 {

    /**
     * An empty result gets its own callback, kept separate from onError and onChannelsReceived.
     */
    interface Callback {

        void onChannelsReceived(PelvaZaInfo channelsInfo);

        void onEmpty();

        void onError();
    }

    void requestChannels(Callback callback);
}
