/*
 * Dagger factory for a MainToolbarSet.ToolbarCallback2: get pulls a SellerPageFragment from the
 * provider and passes it to SellerModule.provideToolbarCallback through provideSellerView, which
 * rejects a null result.
 */
package app.di.product;

import bbm.browse.product.seller.view.SellerPageFragment;
import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SellerViewFactory implements Factory {
    private final SellerModule module;

    /**
     * Raw provider whose value is cast to SellerPageFragment; a value of another type throws
     * ClassCastException during get.
     */
    private final Provider provider;

    public SellerViewFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SellerViewFactory create(SellerModule module, Provider provider) {
        return new SellerViewFactory(module, provider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideSellerView(SellerModule module, SellerPageFragment sellerPageFragment) {
        return Preconditions.checkNotNullFromProvides(module.provideToolbarCallback(sellerPageFragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        return provideSellerView(module, (SellerPageFragment) provider.get());
    }
}
