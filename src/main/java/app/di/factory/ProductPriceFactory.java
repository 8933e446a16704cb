/*
 * Supplies a FragmentNavigationHandler from the module's provideFragmentNavigationHandler, which
 * takes a ProductDetailsFragment. get() draws the fragment from the provider and calls the static
 * provideProductPrice, which null-checks the module's result.
 */
package app.di.factory;

import javax.inject.Provider;

import app.navigation3.FragmentNavigationHandler;
import bbm.browse.product.details.view.ProductDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPriceFactory implements Factory<FragmentNavigationHandler> {
    private final ProductDetailsModule module;

    /**
     * Raw provider cast to ProductDetailsFragment in get(); any other type fails with
     * ClassCastException.
     */
    private final Provider fragmentProvider;

    public ProductPriceFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ProductPriceFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new ProductPriceFactory(productDetailsModule, fragmentProvider);
    }

    public static FragmentNavigationHandler provideProductPrice(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideFragmentNavigationHandler(productDetailsFragment));
    }

    /**
     * Repeats the fetch and the module call on every invocation.
     */
    @Override
    public FragmentNavigationHandler get() {
        return provideProductPrice(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
