/*
 * Declares a cancelable check of fulfilment options for a list of EANs, reported through
 * MultiSkuCallback. A default overload adapts the results to the product page's Callback, and a
 * Defaults helper fills in an omitted secondaryId.
 */
package com.velnerix.bbm.app.domain.usecase.multisku;

import java.util.List;
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentOptions;

import app.async.cancel.Cancelable2;

public interface MultiSkuUseCase extends Cancelable2 {

    public static interface MultiSkuCallback {
        public abstract void onSuccess(List<FulfilmentOptions> results);

        public abstract void onError();
    }

    public static abstract class Defaults {
        /**
         * Bit 4 of $mask marks secondaryId as omitted and replaces it with null, so $mask 4 sends
         * null whatever was given and $mask 0 keeps it; a non-null handler throws instead.
         */
        public static void execute(MultiSkuUseCase $super, List ean, String xRequestId, String secondaryId,
                                   MultiSkuUseCase.MultiSkuCallback callback, int $mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            } else {
                if (($mask & 4) != 0) {
                    secondaryId = null;
                }

                $super.execute(ean, xRequestId, secondaryId, callback);
            }
        }
    }

    public void execute(List<String> ean, String xRequestId, String secondaryId, MultiSkuCallback callback);

    /** The product page's view of the check (ProductDetailsPresenter): each variant's options. */
    public static interface Callback {
        void onMultiSkuAvailabilityLoaded(List<FulfilmentOptions> multiSkuFulfilmentOptions);
    }

    /** Checks the variants at the store for the product page; a failure leaves them as they are. */
    default void execute(List<String> ean, String storeId, Callback callback) {
        // storeId fills the xRequestId slot and secondaryId is null; onError is empty, so only
        // successes reach the page.
        execute(ean, storeId, null, new MultiSkuCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(List results) {
                callback.onMultiSkuAvailabilityLoaded(results);
            }

            @Override
            public void onError() {
            }
        });
    }
}
