/*
 * Contract for loading products by facets, barcodes or keywords and reporting through
 * ProductSearchCallback. A default getProducts adapts this to the product page's Callback, and
 * Defaults supplies omitted optional arguments before calling execute.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductSearchUseCase {

    /**
     * Call to load the products.
     */
    void execute(@NotNull ProductSearchCallback callback, @Nullable List facets, @Nullable List<String> barcodes, boolean clearList, @Nullable String keywords);


    /**
     * The product page's view of a load by EANs (ProductDetailsPresenter: bill of materials or tech
     * specs, told apart by isGarroNor).
     */
    interface Callback {
        void onResults(@NotNull List<Product> products, boolean isGarroNor);
        void onProductsError();
        void onProductsNetworkError();
    }

    /** Loads the products with these EANs for the product page. */
    default void getProducts(@NotNull Callback callback, @NotNull List<String> eans, boolean isGarroNor, @Nullable String storeId) {
        // Calls execute with the EANs as barcodes, no facets or keywords, and clearList true;
        // failures go to onProductsError, and onProductsNetworkError is not called from this
        // adapter.
        execute(new ProductSearchCallback() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onFailure() {
                callback.onProductsError();
            }

            @Override
            public void onResults(@NotNull List<Product> products, boolean numOfItemReached) {
                // numOfItemReached is dropped, and the isGarroNor given to getProducts is echoed
                // back with the list.
                callback.onResults(products, isGarroNor);
            }
        }, null, eans, true, null);
    }

    interface ProductSearchCallback {

        void onLoading();

        void onFailure();

        void onResults(@NotNull List<Product> products, boolean numOfItemReached);
    }

    public static abstract class Defaults {
        /**
         * Bits mark omitted arguments: 2 facets, 4 barcodes, 8 clearList, 16 keywords. For
         * example, $mask 26 (2+8+16) nulls facets and keywords and sets clearList to false while
         * keeping the given barcodes. Bit 1 is never checked, so callback is always passed as
         * given. A non-null handler throws instead.
         */
        public static void execute(@NotNull ProductSearchUseCase $super,
                                   @NotNull ProductSearchCallback callback, @Nullable List facets,
                                   @Nullable List barcodes, boolean clearList, @Nullable String keywords,
                                   int $mask, @Nullable Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            } else {
                if (($mask & 2) != 0) {
                    facets = null;
                }

                if (($mask & 4) != 0) {
                    barcodes = null;
                }

                if (($mask & 8) != 0) {
                    clearList = false;
                }

                if (($mask & 16) != 0) {
                    keywords = null;
                }

                $super.execute(callback, facets, barcodes, clearList, keywords);
            }
        }
    }
}
