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


    interface ProductSearchCallback {

        void onLoading();

        void onFailure();

        void onResults(@NotNull List<Product> products, boolean numOfItemReached);
    }

    /**
     * Fills omitted arguments before delegating: bit 2 is facets, 4 is barcodes, 8 is clearList
     * and 16 is keywords. callback has no default.
     */
    public static abstract class Defaults {
        public static void execute(@NotNull ProductSearchUseCase $super,
                                   @NotNull ProductSearchCallback callback, @Nullable List facets,
                                   @Nullable List barcodes, boolean clearList, @Nullable String keywords,
                                   int $mask, @Nullable Object handler) {
            // Any non-null handler throws.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            } else {
                if (($mask & 2) != 0) {
                    facets = null;
                }

                if (($mask & 4) != 0) {
                    barcodes = null;
                }

                // An omitted clearList becomes false, not the value that was passed in.
                if (($mask & 8) != 0) {
                    clearList = false;
                }

                // Example: mask 18 resets facets and keywords to null but keeps the given barcodes
                // and clearList.
                if (($mask & 16) != 0) {
                    keywords = null;
                }

                $super.execute(callback, facets, barcodes, clearList, keywords);
            }
        }
    }
}
