package com.velnerix.bbm.app.domain.usecase.marketing;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.async.cancel.Cancelable2;

public interface PelvaZaSave extends Cancelable2 {

    /**
     * A network failure (onSaveNetworkError) is reported apart from any other save error.
     */
    interface Callback {
        void onChannelsSaved(PelvaZaInfo channelsInfo);

        void onSaveError();

        void onSaveNetworkError();
    }

    void saveChannels(PelvaZaInfo channelsInfo, Callback callback);

}
