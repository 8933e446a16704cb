/*
 * Produces a StatusView for injection by passing a ProductDetailsFragment to the module's
 * provideSearchHeaderAdapterDelegate. The instance get() path and the static provideBrowseView
 * path share that one call, so changing the binding means changing only the static method.
 */
package app.di.factory;

import javax.inject.Provider;
import bbm.browse.product.details.view.ProductDetailsFragment;
import bbm.browse.view.StatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewFactory implements Factory<StatusView> {
    private final ProductDetailsModule module;

    private final Provider<ProductDetailsFragment> provider;

    public ProvideBrowseViewFactory(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideBrowseViewFactory create(
            ProductDetailsModule module, Provider<ProductDetailsFragment> provider) {
        return new ProvideBrowseViewFactory(module, provider);
    }

    public static StatusView provideBrowseView(
            ProductDetailsModule instance, ProductDetailsFragment provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchHeaderAdapterDelegate(provider));
    }

    @Override
    public StatusView get() {
        // Each call asks the fragment provider again and calls the module again; the factory keeps
        // no result between calls.
        return provideBrowseView(module, provider.get());
    }

}
