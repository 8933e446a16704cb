/*
 * Cancelable request for a basket's PelvaZa channels given a PelvaZaInfo; the Callback2-based
 * callback hears of loading, loaded, empty or error states and of a selected channel.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface PelvaZaUseCase extends Cancelable2 {

    void fetchPelvaZa(String basketId, PelvaZaInfo pelvaZaInfo, PelvaZaCallback pelvaZaCallback);

    public interface PelvaZaCallback extends Callback2 {
        void onChannelSelected(String channel);

        void onChannelsEmpty();

        void onChannelsError();

        void onChannelsLoaded();

        void onChannelsLoading();
    }
}
