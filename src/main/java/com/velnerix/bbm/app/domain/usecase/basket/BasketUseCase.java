/*
 * Cancelable basket operations: adding a list of items or one product for a store, reported
 * through the callback, and a coroutine-style invoke for a list. Static helpers give the
 * callback's optional method bodies and fill in the store when a caller leaves it out.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.basket.BasketProduct;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.async.cancel.Cancelable2;

public interface BasketUseCase extends Cancelable2 {
    void addItems(List list, String storeId, BasketCallback basketCallback);

    void addProduct(BasketProduct basketProduct, String storeId, BasketCallback basketCallback);

    /**
     * Kotlin suspend form: the result comes back either directly or, when suspended, later through
     * the continuation.
     */
    Object invoke(List list, String storeId, Continuation continuation);

    public interface BasketCallback {
        void onBasketEmpty();

        void onBasketError();

        void onBasketLoaded();

        void onBasketRefreshed();

        void onItemRemoved(int position);

        void onQuantityUpdated(int quantity);

        // Default bodies of the callback's optional methods; most of them just report a refresh
        public abstract class BasketCallbackDefaults {

            /**
             * Left empty, so a quantity update is dropped unless the callback handles it itself.
             */
            public static void onQuantityUpdatedDefault(BasketCallback $this, int quantity) {
            }

            public static void onBasketRefreshedDefault(BasketCallback $this) {
                $this.onBasketRefreshed();
            }

            public static void onBasketRefreshedFromLoad(BasketCallback $this) {
                $this.onBasketRefreshed();
            }

            public static void onBasketRefreshedFromUpdate(BasketCallback $this) {
                $this.onBasketRefreshed();
            }
        }
    }

    public abstract class BasketUseCaseDefaults {

        // Bit 2 of the mask means the store argument was left out and defaults to null
        public static Object updateBasketDefaults(BasketUseCase $this, List list, String storeId, Continuation continuation, int mask, Object marker) {
            // A non-null marker means a super call, which this bridge rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Example: mask 2 turns storeId into null, so invoke runs for the list with no store.
            if ((mask & 2) != 0) {
                storeId = null;
            }
            return $this.invoke(list, storeId, continuation);
        }
    }
}
