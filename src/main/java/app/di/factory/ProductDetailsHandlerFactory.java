/*
 * Produces a ReorderableAdapter by passing a PricedBomProductDialogAdapter from a provider to the
 * module's provideProductDetailsAdapter. The static provideProductDetailsHandler pairs the module
 * call with a null check, and get() supplies the dependency. ProductDetailsViewFactory takes a
 * ReorderableAdapter as one of its inputs.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.PricedBomProductDialogAdapter;
import bbm.browse.product.details.view.ReorderableAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsHandlerFactory implements Factory<ReorderableAdapter> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; its output is cast to PricedBomProductDialogAdapter in get().
     */
    private final Provider adapterProvider;

    public ProductDetailsHandlerFactory(ProductDetailsModule productDetailsModule,
            Provider adapterProvider) {
        this.module = productDetailsModule;
        this.adapterProvider = adapterProvider;
    }

    public static ProductDetailsHandlerFactory create(ProductDetailsModule productDetailsModule,
            Provider adapterProvider) {
        return new ProductDetailsHandlerFactory(productDetailsModule, adapterProvider);
    }

    public static ReorderableAdapter provideProductDetailsHandler(ProductDetailsModule productDetailsModule,
            PricedBomProductDialogAdapter pricedBomProductDialogAdapter) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideProductDetailsAdapter(pricedBomProductDialogAdapter));
    }

    @Override
    public ReorderableAdapter get() {
        return provideProductDetailsHandler(this.module, (PricedBomProductDialogAdapter) this.adapterProvider.get());
    }
}
