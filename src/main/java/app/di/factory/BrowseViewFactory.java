/*
 * Supplies a ProgressView by feeding a BannerCallbackAdapter from its provider into the module's
 * provideBasketSetter. The static provideBrowseView makes the call and the null check, and get()
 * only fetches and casts the dependency first.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.view.BannerCallbackAdapter;
import bbm.browse.view.ProgressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<ProgressView> {
    private final ProductDetailsModule module;

    private final Provider adapterProvider;

    public BrowseViewFactory(ProductDetailsModule productDetailsModule,
            Provider adapterProvider) {
        this.module = productDetailsModule;
        this.adapterProvider = adapterProvider;
    }

    public static BrowseViewFactory create(ProductDetailsModule productDetailsModule,
            Provider adapterProvider) {
        return new BrowseViewFactory(productDetailsModule, adapterProvider);
    }

    public static ProgressView provideBrowseView(ProductDetailsModule productDetailsModule,
            BannerCallbackAdapter bannerCallbackAdapter) {
        // A null return from the module becomes a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideBasketSetter(bannerCallbackAdapter));
    }

    @Override
    public ProgressView get() {
        // The cast to BannerCallbackAdapter throws ClassCastException if the provider supplies
        // another type.
        return provideBrowseView(this.module, (BannerCallbackAdapter) this.adapterProvider.get());
    }
}
