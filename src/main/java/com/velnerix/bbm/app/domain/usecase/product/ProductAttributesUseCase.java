/*
 * Contract for loading a product's attributes by EAN, reporting through ProductAttributesCallback,
 * with a default overload that adapts the result to the product page's Callback. Both overloads
 * take the same optional comment key, attributes source and comment, and the default overload
 * passes them through unchanged.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource;

import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductAttributesUseCase extends Cancelable2 {
    public static interface ProductAttributesCallback {

        void onSuccess(@NotNull Product product);

        void onLoading();

        void onError();

    }

    /** The product page's view of a variant load (ProductDetailsPresenter). */
    public static interface Callback {
        void onProductLoaded(@NotNull Product product);
        void onProductNotFound();
        void onProductError();
    }

    /** Loads the variant for the product page, handing the outcome on under the page's names. */
    default void updateAttributes(@NotNull Callback callback, @NotNull String ean, @Nullable String commentKey, @Nullable ValsparAttributesSource source, @Nullable String comment) {
        // Only success and error are forwarded; onLoading is dropped, and this adapter never calls
        // onProductNotFound.
        updateAttributes(new ProductAttributesCallback() {
            @Override
            public void onSuccess(@NotNull Product product) {
                callback.onProductLoaded(product);
            }

            @Override
            public void onLoading() {
            }

            // Any error from the use case becomes onProductError, with no detail passed on.
            @Override
            public void onError() {
                callback.onProductError();
            }
        }, ean, commentKey, source, comment);
    }

    void updateAttributes(@NotNull ProductAttributesUseCase.ProductAttributesCallback callback, @NotNull String ean, @Nullable String commentKey, @Nullable ValsparAttributesSource source, @Nullable String comment);
}
