/*
 * Builds a ToolbarCallback2 by fetching a ProductDetailsFragment from its provider and handing it
 * to the module's provideMainToolbarCallback, rejecting a null result. get() does this fresh on
 * every call, while create and the constructor only store the module and the provider.
 */
package app.di.factory;

import javax.inject.Provider;

import bbm.browse.product.details.view.ProductDetailsFragment;
import bbm.browse.view.MainToolbarSet.ToolbarCallback2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseItemStateFactory implements Factory<ToolbarCallback2> {
    private final ProductDetailsModule module;

    /**
     * Untyped provider whose value get() casts to ProductDetailsFragment; another type fails with
     * ClassCastException.
     */
    private final Provider fragmentProvider;

    public BrowseItemStateFactory(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        this.module = productDetailsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static BrowseItemStateFactory create(ProductDetailsModule productDetailsModule,
            Provider fragmentProvider) {
        return new BrowseItemStateFactory(productDetailsModule, fragmentProvider);
    }

    public static ToolbarCallback2 provideBrowseItemState(ProductDetailsModule productDetailsModule,
            ProductDetailsFragment productDetailsFragment) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideMainToolbarCallback(productDetailsFragment));
    }

    @Override
    public ToolbarCallback2 get() {
        return provideBrowseItemState(this.module, (ProductDetailsFragment) this.fragmentProvider.get());
    }
}
