/*
 * Creates ProductInfoAdapterImpl for Dagger, giving each new adapter the PriceFormatter that its
 * provider returns.
 */
package com.velnerix.bbm.product.details.view;

import com.velnerix.bbm.app.utils.PriceFormatter;

import dagger.internal.Factory;

public final class ProductInfoAdapterImpl_Factory implements Factory<ProductInfoAdapterImpl> {
    private final javax.inject.Provider<PriceFormatter> formatterProvider;

    public ProductInfoAdapterImpl_Factory(javax.inject.Provider<PriceFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public ProductInfoAdapterImpl get() {
        return createAdapter();
    }

    /**
     * Every call builds a separate adapter and asks the provider for a formatter again.
     */
    public ProductInfoAdapterImpl createAdapter() {
        return new ProductInfoAdapterImpl(formatterProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ProductInfoAdapterImpl_Factory create(
            javax.inject.Provider<PriceFormatter> formatterProvider) {
        return new ProductInfoAdapterImpl_Factory(formatterProvider);
    }
}
