/*
 * Supplies a VariantDialog from the module's provideProductImageLoader, which takes a
 * ProductDetailsFragment. get() draws the fragment from its provider and runs the static
 * provideProductDetailsPresenter, which null-checks the module's result before returning it.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.ProductDetailsFragment;
import app.variant.picker.VariantDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsPresenterFactory implements Factory<VariantDialog> {
    private final ProductDetailsModule module;

    /**
     * Untyped provider; the cast in get() expects a ProductDetailsFragment.
     */
    private final Provider fragmentProvider;

    public ProductDetailsPresenterFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ProductDetailsPresenterFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new ProductDetailsPresenterFactory(productDetailsModule, fragmentProvider);
    }

    public static VariantDialog provideProductDetailsPresenter(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideProductImageLoader(productDetailsFragment));
    }

    /**
     * Resolves the fragment and calls the module again on each invocation.
     */
    @Override
    public VariantDialog get() {
        return provideProductDetailsPresenter(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
