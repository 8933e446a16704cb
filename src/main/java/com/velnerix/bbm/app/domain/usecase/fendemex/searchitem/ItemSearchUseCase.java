package com.velnerix.bbm.app.domain.usecase.fendemex.searchitem;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult;

/**
 * Use case for searching for items in the Scan & Go system.
 * This interface defines the contract for searching for items, providing results or error notifications via a callback.
 * It extends {@link Cancelable2} to allow for canceling the search operation.
 */
public interface ItemSearchUseCase extends Cancelable2 {


    /**
     * Initiates a search for an item.
     * This method starts the item search process. The results,
     * or error notifications are delivered through the provided {@link ItemSearchCallback}.
     *
     * @param searchEan      The search query used to find items.
     * @param searchCallback The callback to receive the search result or errors.
     */
    void searchItem(String searchEan, ItemSearchCallback searchCallback);

    /**
     * Callback interface for handling item search results.
     * Implementations of this interface receive notifications about the status of the item search operation.
     */
    interface ItemSearchCallback {

        /**
         * Called when the search for items is completed successfully and results are available.
         *
         * @param results The result of the search.
         */
        void onResult(ItemLookupResponseResult results);

        /**
         * Called when the item search fails.
         */
        void onError();

        /**
         * Called when no items matching the search criteria are found.
         */
        void onNotFound();
    }


}
