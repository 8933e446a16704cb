/*
 * Dagger factory for a seller name String: get pulls a SellerPageFragment from the provider and
 * passes it to SellerModule.provideSellerName, throwing if that call returns null.
 */
package app.di.product;

import bbm.browse.product.seller.view.SellerPageFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SellerNameFactory implements Factory {
    private final SellerModule module;

    /**
     * Raw provider whose value is cast to SellerPageFragment on every get.
     */
    private final Provider provider;

    public SellerNameFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SellerNameFactory create(SellerModule module, Provider provider) {
        return new SellerNameFactory(module, provider);
    }

    /**
     * Null is rejected, but an empty string passes through unchanged.
     */
    public static String provideSellerName(SellerModule module, SellerPageFragment sellerPageFragment) {
        return Preconditions.checkNotNullFromProvides(module.provideSellerName(sellerPageFragment));
    }

    @Override
    public String get() {
        return provideSellerName(module, (SellerPageFragment) provider.get());
    }
}
