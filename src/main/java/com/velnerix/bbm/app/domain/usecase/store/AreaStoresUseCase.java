package com.velnerix.bbm.app.domain.usecase.store;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.place.model.BoundingBox;

import java.util.List;

/**
 * Use case that allows loading a list of stores for a given area.
 * The area is represented as a bounding box.
 */
public interface AreaStoresUseCase extends Cancelable2 {

    /**
     * Loads a list of stores within a specified bounding box region.
     * The results are delivered via the provided callback.
     *
     * @param bBox    The bounding box defining the geographic region for store retrieval.
     * @param callback A callback interface to receive the results (a list of stores) or any errors that occur.
     */
    void loadStoresInArea(BoundingBox bBox, AreaStoresCallback callback);

    /**
     * Callback interface for receiving store loading results and errors.
     * This interface defines methods to handle various outcomes of a store retrieval operation.
     */
    interface AreaStoresCallback {

        /**
         * This sits alongside onEmpty, so callers can tell a loaded list from no stores. The List
         * is raw, so its element type is unchecked.
         */
        void onStoresLoaded(final List stores);

        /**
         * Takes no argument, so the cause of the failure is never passed on.
         */
        void onError();

        void onEmpty();

    }

}
