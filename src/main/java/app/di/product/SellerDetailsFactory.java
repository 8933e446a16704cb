/*
 * Dagger factory for a SellerSummary: get takes a SellerPageFragment from the provider and passes
 * it to SellerModule.provideProductView through provideSellerDetails, which turns a null result
 * into an exception.
 */
package app.di.product;

import app.locale.SellerSummary;

import bbm.browse.product.seller.view.SellerPageFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SellerDetailsFactory implements Factory {
    private final SellerModule module;

    /**
     * Raw provider cast to SellerPageFragment; a value of any other type throws ClassCastException
     * before the module is reached.
     */
    private final Provider provider;

    public SellerDetailsFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SellerDetailsFactory create(SellerModule module, Provider provider) {
        return new SellerDetailsFactory(module, provider);
    }

    public static SellerSummary provideSellerDetails(SellerModule module, SellerPageFragment sellerPageFragment) {
        return Preconditions.checkNotNullFromProvides(module.provideProductView(sellerPageFragment));
    }

    @Override
    public SellerSummary get() {
        return provideSellerDetails(module, (SellerPageFragment) provider.get());
    }
}
