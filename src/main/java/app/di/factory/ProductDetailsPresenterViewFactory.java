/*
 * Builds a BomProductsAdapter by handing a BomProductAdapter, fetched from a provider when get()
 * runs, to the module's provideBomProductList. The static method holds the module call and the
 * null check, so a caller with an adapter already in hand can skip the provider.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.BomProductAdapter;
import bbm.browse.product.details.view.BomProductsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsPresenterViewFactory implements Factory<BomProductsAdapter> {
    private final ProductDetailsModule module;

    /**
     * Raw provider that must yield a BomProductAdapter, or the cast in get() throws
     * ClassCastException.
     */
    private final Provider adapterProvider;

    public ProductDetailsPresenterViewFactory(ProductDetailsModule productDetailsModule,
            Provider adapterProvider) {
        this.module = productDetailsModule;
        this.adapterProvider = adapterProvider;
    }

    public static ProductDetailsPresenterViewFactory create(ProductDetailsModule productDetailsModule,
            Provider adapterProvider) {
        return new ProductDetailsPresenterViewFactory(productDetailsModule, adapterProvider);
    }

    public static BomProductsAdapter provideProductDetailsPresenterView(ProductDetailsModule productDetailsModule,
            BomProductAdapter bomProductAdapter) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideBomProductList(bomProductAdapter));
    }

    @Override
    public BomProductsAdapter get() {
        return provideProductDetailsPresenterView(this.module, (BomProductAdapter) this.adapterProvider.get());
    }
}
