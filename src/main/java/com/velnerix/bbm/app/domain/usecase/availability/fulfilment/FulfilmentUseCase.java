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

    /**
     * The product page's view of the check (ProductDetailsPresenter): each strategy's result and
     * failure under the page's names. StoreOnly gives onResultReceived, HomeDeliveryOnly (a new
     * postcode for the saved store's home delivery) onPostcodeFulfilmentLoaded, the strategies
     * that settle a store with the postcode onStoreAndPostcodeFulfilmentLoaded.
     */
    interface Callback extends FulfilmentCallback {
        void onPostcodeFulfilmentLoaded(FulfilmentResult fulfilmentResult, String postcode);

        void onStoreAndPostcodeFulfilmentLoaded(FulfilmentResult fulfilmentResult, String postcode);

        void onFulfilmentUnavailable();

        void onInvalidPostcode();

        void onPostcodeNoResults();

        void onPostcodeServerError();

        void onPostcodeNetworkError();

        void onNoStoreSelected();

        @Override
        default void onStoreResult(FulfilmentResult fulfilmentResult, String postcode) {
            onPostcodeFulfilmentLoaded(fulfilmentResult, postcode);
        }

        @Override
        default void onChannelResult(FulfilmentResult fulfilmentResult, String postcode) {
            onStoreAndPostcodeFulfilmentLoaded(fulfilmentResult, postcode);
        }

        /** Comes before each result: nothing to do here, the result itself redraws the page. */
        @Override
        default void onFailed() {
        }

        /** A store-only check failed. */
        @Override
        default void onCompleted() {
            onFulfilmentUnavailable();
        }

        /** A check for the saved store and a postcode failed. */
        @Override
        default void onStarted() {
            onFulfilmentUnavailable();
        }

        @Override
        default void onPostcodeInvalid() {
            onInvalidPostcode();
        }

        @Override
        default void onPostcodeNotCorrectable() {
            onPostcodeNoResults();
        }

        @Override
        default void onRetrofitError() {
            onPostcodeServerError();
        }

        @Override
        default void onNoStoresFound() {
            onNoStoreSelected();
        }

        @Override
        default void onLoadFailed() {
            onFulfilmentUnavailable();
        }
    }
}
