package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import cancel.Cancelable;

public interface PelvaZaRequest extends Cancelable {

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
