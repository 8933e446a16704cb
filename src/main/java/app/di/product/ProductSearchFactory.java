/*
 * Dagger factory for a SellerRepository: get takes a SellerPagePresenter from the provider and
 * passes it to SellerModule.provideProductPresenter through provideProductSearch, which throws if
 * the module returns null.
 */
package app.di.product;

import app.locale.SellerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sellerpage.SellerPagePresenter;

public final class ProductSearchFactory implements Factory {
    private final SellerModule module;

    /**
     * Raw provider cast to SellerPagePresenter on each get; a value of another type fails with
     * ClassCastException before SellerModule runs.
     */
    private final Provider provider;

    public ProductSearchFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductSearchFactory create(SellerModule module, Provider provider) {
        return new ProductSearchFactory(module, provider);
    }

    public static SellerRepository provideProductSearch(SellerModule module, SellerPagePresenter sellerPagePresenter) {
        return Preconditions.checkNotNullFromProvides(module.provideProductPresenter(sellerPagePresenter));
    }

    @Override
    public SellerRepository get() {
        return provideProductSearch(module, (SellerPagePresenter) provider.get());
    }
}
