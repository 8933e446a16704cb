/*
 * Contract for reloading a product by EAN, with an optional attributes source, categoryId and
 * seoId, reporting success, cancellation or error through ProductUpdateCallback; a default
 * overload adapts it to the product page's Callback.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource;

import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductUpdateUseCase extends Cancelable2 {
    public static interface ProductUpdateCallback {
        public abstract void onSuccess(@NotNull Product product);

        public abstract void onCancel();

        public abstract void onError();
    }

    /** The product page's view of a reload (ProductDetailsPresenter: local prices). */
    public static interface Callback {
        void onProductUpdated(@NotNull Product product);
        void onProductError();
    }

    /** Reloads the product for the product page, handing the outcome on under the page's names. */
    default void updateProduct(@NotNull String ean, @NotNull Callback callback, @Nullable ValsparAttributesSource source, @Nullable String categoryId, @Nullable String seoId) {
        // Success and error are forwarded; a cancellation reaches onCancel, which does nothing, so
        // the page hears nothing when the reload is cancelled.
        updateProduct(ean, new ProductUpdateCallback() {
            @Override
            public void onSuccess(@NotNull Product product) {
                callback.onProductUpdated(product);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
                callback.onProductError();
            }
        }, source, categoryId, seoId);
    }

    /**
     * source, categoryId and seoId are nullable, and the default overload passes them through
     * unchanged.
     */
    public void updateProduct(@NotNull String ean, @NotNull ProductUpdateUseCase.ProductUpdateCallback callback, @Nullable ValsparAttributesSource source, @Nullable String categoryId, @Nullable String seoId);
}
