/*
 * Yields a ProgressCallback that the module's provideBasketSetterCallback builds from a
 * ProductDetailsFragment. get() pulls the fragment from the provider, then delegates to the static
 * method, which rejects a null result; nothing is cached, so every get() repeats both steps.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.ProductDetailsFragment;
import bbm.browse.view.ProgressView.ProgressCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewStateFactory implements Factory<ProgressCallback> {
    private final ProductDetailsModule module;

    /**
     * Raw provider whose value get() casts to ProductDetailsFragment.
     */
    private final Provider fragmentProvider;

    public BrowseViewStateFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static BrowseViewStateFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new BrowseViewStateFactory(productDetailsModule, fragmentProvider);
    }

    public static ProgressCallback provideBrowseViewState(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        // NullPointerException here if provideBasketSetterCallback returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideBasketSetterCallback(productDetailsFragment));
    }

    @Override
    public ProgressCallback get() {
        return provideBrowseViewState(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
