/*
 * Supplies a String from ProductDetailsModule.provideSearchQuery, computed from a
 * ProductDetailsFragment that is resolved through its provider at call time.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ProductDetailsFragment;
import dagger.internal.Factory;

public final class ProvideStringFactory implements Factory<String> {
    private final ProductDetailsModule module;

    private final Provider<ProductDetailsFragment> provider;

    public ProvideStringFactory(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideStringFactory create(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        return new ProvideStringFactory(module, provider);
    }

    public static String provideString(
            ProductDetailsModule instance, ProductDetailsFragment provider) {
        // No checkNotNullFromProvides wraps this call, so whatever the module returns, null
        // included, goes straight back to the caller.
        return instance.provideSearchQuery(provider);
    }

    @Override
    public String get() {
        return provideString(module, provider.get());
    }

}
