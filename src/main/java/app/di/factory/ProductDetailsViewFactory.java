/*
 * Produces a BomProductDialog from two inputs, a ProductDetailsFragment and a ReorderableAdapter,
 * each taken from its own provider. get() resolves the fragment first, then the adapter, and hands
 * both with the module to the static provideProductDetailsView, which calls
 * provideProductDetailsRenderer and rejects a null result.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.BomProductDialog;
import bbm.browse.product.details.view.ProductDetailsFragment;
import bbm.browse.product.details.view.ReorderableAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsViewFactory implements Factory<BomProductDialog> {
    private final ProductDetailsModule module;

    private final Provider fragmentProvider;

    /**
     * Raw provider for the ReorderableAdapter; ProductDetailsHandlerFactory is a factory for that
     * type.
     */
    private final Provider adapterProvider;

    /**
     * fragmentProvider and adapterProvider are both raw types assigned by position, so swapping
     * them compiles but fails with ClassCastException in get().
     */
    public ProductDetailsViewFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider, Provider adapterProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
        this.adapterProvider = adapterProvider;
    }

    public static ProductDetailsViewFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider, Provider adapterProvider) {
        return new ProductDetailsViewFactory(productDetailsModule, fragmentProvider, adapterProvider);
    }

    public static BomProductDialog provideProductDetailsView(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment, ReorderableAdapter reorderableAdapter) {
        // NullPointerException here if the renderer method returns null.
        return Preconditions.checkNotNullFromProvides(
                productDetailsModule.provideProductDetailsRenderer(productDetailsFragment, reorderableAdapter));
    }

    @Override
    public BomProductDialog get() {
        return provideProductDetailsView(this.module, (ProductDetailsFragment) this.fragmentProvider.get(),
                (ReorderableAdapter) this.adapterProvider.get());
    }
}
