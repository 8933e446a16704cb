package com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket;
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct;
import callbacks.FendeMexCallback;

/**
 * Interface for a use case that removes items from a Scan & Go basket.
 * This interface defines the contract for removing items from the basket based on a given strategy.
 * It also handles callbacks for various events during the removal process (success, failure, basket update, request error).
 */
public interface RemoveFromBasketUseCase extends Cancelable2 {

    /**
     * Removes items from the basket based on the provided strategy.
     *
     * @param removeStrategy The strategy for removing items.
     * @param callback      The callback to handle the result of the removal operation.
     */
    void removeFromBasket(RemoveStrategy removeStrategy, RemoveFromBasketCallback callback);

    /**
     * Callback interface for handling the results of a basket removal operation.
     */
    interface RemoveFromBasketCallback extends FendeMexCallback {

        /**
         * Called when an item has been successfully removed from the basket.
         *
         * @param basket                   The updated basket after item removal.
         * @param removedFendeMexBasketProduct The Scan & Go product that was removed.
         */
        void onProductRemoved(FendeMexBasket basket, FendeMexBasketProduct removedFendeMexBasketProduct);

        /**
         * Called when an error occurs during the basket update process.
         */
        void onFailure();

        /**
         * Called when the basket is successfully updated after removing items.
         *
         * @param basket The updated basket.
         */
        void onBasketUpdated(FendeMexBasket basket);

        /**
         * Called when the removal request itself fails; the stored basket is left as it was.
         */
        void onRemovalRequestError();
    }
}
