package com.velnerix.bbm.app.domain.usecase.product;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource;

import app.async.cancel.Cancelable2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductUpdateUseCase extends Cancelable2 {
    /**
     * Implementers must handle onCancel as well as onSuccess and onError.
     */
    public static interface ProductUpdateCallback {
        public abstract void onSuccess(@NotNull Product product);

        public abstract void onCancel();

        public abstract void onError();
    }

    /**
     * ean and callback are required; source, categoryId and seoId may be null.
     */
    public void updateProduct(@NotNull String ean, @NotNull ProductUpdateUseCase.ProductUpdateCallback callback, @Nullable ValsparAttributesSource source, @Nullable String categoryId, @Nullable String seoId);
}
