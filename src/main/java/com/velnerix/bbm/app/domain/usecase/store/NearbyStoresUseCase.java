package com.velnerix.bbm.app.domain.usecase.store;

import app.async.cancel.Cancelable2;
import com.velnerix.bbm.place.model.Location;

import java.util.List;

/**
 * Use case for loading a list of nearby stores based on a user's location.
 * This defines the contract for retrieving stores located near a specified geographic point.
 * It also provides methods for handling success and failure scenarios during the store retrieval process.
 */
public interface NearbyStoresUseCase extends Cancelable2 {

    /**
     * Loads a list of stores that are nearby the user's current location.
     * The result is delivered through the given {@link NearbyStoresCallback}.
     *
     * @param location      The user's current location, used to determine nearby stores.
     * @param callback      A callback to be invoked when the store retrieval is complete.
     * @param forceRefresh  Flag indicating whether to force a refresh of the store data.
     *                      Defaults to `false`.
     */
    void loadNearbyStores(Location location, NearbyStoresCallback callback, boolean forceRefresh);

    /**
     Callback interface for loading nearby store data.
     This interface defines the methods that a class should implement to handle
     the results of a nearby store data loading operation.
     */ interface NearbyStoresCallback {

        /**
         * Callback method called when nearby stores data is successfully loaded.
         *
         * @param storesList list of stores
         */
        void onStoresLoaded(List storesList);

        /**
         * Called when the loading of nearby stores data is completed successfully, but the list
         * of stores is empty.
         */
        void onEmpty();

        /**
         * Called when an error occurs during the loading of nearby stores data.
         */
        void onError();

    }


    /**
     * Lets a caller omit forceRefresh; the mask records which arguments were left out.
     */
    abstract class DefaultImpls {
        /**
         * Calls loadNearbyStores, using false for forceRefresh when bit 4 of the mask is set.
         */
        public static void loadNearbyStores(NearbyStoresUseCase useCase, Location location, NearbyStoresCallback callback, boolean forceRefresh, int mask, Object handler) {
            // A non-null handler is rejected outright, so only direct calls reach the use case.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            } else {
                // Bit value 4 flags the third parameter, forceRefresh, as omitted. Whatever was
                // passed for it is then replaced by false. Bits 1 and 2 are ignored, so location
                // and callback are always passed through.
                if ((mask & 4) != 0) {
                    forceRefresh = false;
                }

                // Dispatches to the instance method, so any override of loadNearbyStores is
                // honoured.
                useCase.loadNearbyStores(location, callback, forceRefresh);
            }
        }
    }
}
