/*
 * Dagger factory for a FragmentNavigationHandler: get pulls a SellerPageFragment from the provider
 * and hands it to SellerModule.provideNavigationHandler via provideSellerRepository, throwing if
 * the module yields null.
 */
package app.di.product;

import app.navigation3.FragmentNavigationHandler;

import bbm.browse.product.seller.view.SellerPageFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SellerRepositoryFactory implements Factory {
    private final SellerModule module;

    /**
     * Raw provider; get casts its value to SellerPageFragment, so a binding of another type throws
     * ClassCastException.
     */
    private final Provider provider;

    public SellerRepositoryFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SellerRepositoryFactory create(SellerModule module, Provider provider) {
        return new SellerRepositoryFactory(module, provider);
    }

    public static FragmentNavigationHandler provideSellerRepository(SellerModule module, SellerPageFragment sellerPageFragment) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigationHandler(sellerPageFragment));
    }

    @Override
    public FragmentNavigationHandler get() {
        return provideSellerRepository(module, (SellerPageFragment) provider.get());
    }
}
