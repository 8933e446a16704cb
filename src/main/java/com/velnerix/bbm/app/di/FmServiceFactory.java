/*
 * Dagger factory that wraps a SellerInfoRepository into the MarketplaceRepository binding through
 * the module's provideMarketplaceRepository.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import marketplace.MarketplaceRepository;
import marketplace.SellerInfoRepository;

public final class FmServiceFactory implements Factory<MarketplaceRepository> {
  private final AppModule4 module;

  private final Provider<SellerInfoRepository> repoProvider;

  public FmServiceFactory(AppModule4 module, Provider<SellerInfoRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public MarketplaceRepository get() {
    // The repository is resolved anew on every call, so any reuse depends on how repoProvider
    // itself behaves.
    return provideFmService(module, repoProvider.get());
  }

  public static FmServiceFactory create(AppModule4 module,
      Provider<SellerInfoRepository> repoProvider) {
    return new FmServiceFactory(module, repoProvider);
  }

  public static MarketplaceRepository provideFmService(AppModule4 instance,
      SellerInfoRepository repo) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceRepository(repo));
  }
}
