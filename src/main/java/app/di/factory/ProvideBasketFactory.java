/*
 * Builds a ProductAdapterContract on demand by pulling a ProductAdapter from its Provider and
 * handing it to ProductDetailsModule.provideGarroNorAdapter. A component can call the static
 * provideBasket directly when it already holds an adapter, or use get(), which resolves the
 * adapter first.
 */
package app.di.factory;

import javax.inject.Provider;
import garronor.ProductAdapter;
import garronor.ProductAdapterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ProductAdapterContract from a ProductAdapter through the module's
 * provideGarroNorAdapter, despite the class name.
 */
public final class ProvideBasketFactory implements Factory<ProductAdapterContract> {
    private final ProductDetailsModule module;

    private final Provider<ProductAdapter> provider;

    public ProvideBasketFactory(
            ProductDetailsModule module, Provider<ProductAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideBasketFactory create(
            ProductDetailsModule module, Provider<ProductAdapter> provider) {
        return new ProvideBasketFactory(module, provider);
    }

    public static ProductAdapterContract provideBasket(
            ProductDetailsModule instance, ProductAdapter provider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of this factory never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideGarroNorAdapter(provider));
    }

    @Override
    public ProductAdapterContract get() {
        return provideBasket(module, provider.get());
    }

}
