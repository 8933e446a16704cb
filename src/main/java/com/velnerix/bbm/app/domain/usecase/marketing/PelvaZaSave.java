package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.async.cancel.Cancelable2;

public interface PelvaZaSave extends Cancelable2 {

    /**
     * onComplete is a separate signal from both the saved and the error callbacks.
     */
    interface Callback {
        void onChannelsSaved(PelvaZaInfo channelsInfo);

        void onSaveError();

        void onComplete();
    }

    void saveChannels(PelvaZaInfo channelsInfo, Callback callback);

}
