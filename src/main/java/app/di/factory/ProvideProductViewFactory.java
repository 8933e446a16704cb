/*
 * Supplies a ListAdapter2 by handing a ProductCarouselAdapter to
 * ProductDetailsModule.provideCarouselAdapter. get() resolves the carousel adapter and delegates
 * to the static provideProductView, where the module is called.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ListAdapter2;
import bbm.browse.product.details.view.ProductCarouselAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductViewFactory implements Factory<ListAdapter2> {
    private final ProductDetailsModule module;

    private final Provider<ProductCarouselAdapter> provider;

    public ProvideProductViewFactory(
            ProductDetailsModule module, Provider<ProductCarouselAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideProductViewFactory create(
            ProductDetailsModule module, Provider<ProductCarouselAdapter> provider) {
        return new ProvideProductViewFactory(module, provider);
    }

    public static ListAdapter2 provideProductView(
            ProductDetailsModule instance, ProductCarouselAdapter provider) {
        // checkNotNullFromProvides throws if the module yields null, so injected ListAdapter2
        // values are non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideCarouselAdapter(provider));
    }

    @Override
    public ListAdapter2 get() {
        // Each call resolves the carousel adapter again; nothing is cached here.
        return provideProductView(module, provider.get());
    }

}
