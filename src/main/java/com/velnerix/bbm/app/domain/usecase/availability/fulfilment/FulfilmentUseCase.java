package com.velnerix.bbm.app.domain.usecase.availability.fulfilment;

import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult;

import app.async.cancel.Cancelable2;

import callback.UseCaseCallback;

public interface FulfilmentUseCase extends Cancelable2 {

    void checkFulfilment(FulfilmentStrategy fulfilmentStrategy, FulfilmentCallback fulfilmentCallback);

    /**
     * Each result carries the productId it belongs to; store results and channel results arrive
     * through separate methods, alongside the start, completion and failure signals.
     */
    public interface FulfilmentCallback extends UseCaseCallback {
        void onChannelResult(FulfilmentResult fulfilmentResult, String productId);

        void onCompleted();

        void onFailed();

        void onResultReceived(FulfilmentResult fulfilmentResult, String productId);

        void onStarted();

        void onStoreResult(FulfilmentResult fulfilmentResult, String productId);

        /** The postcode does not match the postcode pattern. */
        void onPostcodeInvalid();

        /** The postcode is too short and padding it did not make it whole. */
        void onPostcodeNotCorrectable();

        /** The fulfilment service failed for a postcode request. */
        void onRetrofitError();
    }
}
