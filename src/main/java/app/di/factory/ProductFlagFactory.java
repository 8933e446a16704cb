/*
 * Exposes the module's isCreatedBySelf result for a ProductDetailsFragment as an injectable
 * Boolean. The static method returns a primitive boolean, so unlike the other factories there is
 * no null check, and get() boxes the value.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.ProductDetailsFragment;

import dagger.internal.Factory;

public final class ProductFlagFactory implements Factory<Boolean> {
    private final ProductDetailsModule module;

    /**
     * Raw provider; get() casts its value to ProductDetailsFragment.
     */
    private final Provider fragmentProvider;

    public ProductFlagFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ProductFlagFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new ProductFlagFactory(productDetailsModule, fragmentProvider);
    }

    public static boolean provideProductFlag(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        return productDetailsModule.isCreatedBySelf(productDetailsFragment);
    }

    @Override
    public Boolean get() {
        // Autoboxing goes through Boolean.valueOf, so the returned object is always the shared
        // TRUE or FALSE instance.
        return (provideProductFlag(this.module, (ProductDetailsFragment) this.fragmentProvider.get()));
    }
}
