/*
 * Yields a CheckoutSource by giving a MarketingChannelRepository to
 * RepositoryModule.provideWcmsRepository. get() fetches the repository from its Provider and calls
 * the static provision method, which applies a non-null check.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.CheckoutSource;
import com.velnerix.bbm.app.repository.MarketingChannelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutSourceFactory implements Factory<CheckoutSource> {
  private final RepositoryModule module;

  /**
   * Despite its name, this Provider supplies the MarketingChannelRepository that the module method
   * receives.
   */
  private final Provider<MarketingChannelRepository> requestProvider;

  public CheckoutSourceFactory(RepositoryModule module,
      Provider<MarketingChannelRepository> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public CheckoutSource get() {
    // Every call fetches from the Provider and runs the module method again.
    return provideCheckoutSource(module, requestProvider.get());
  }

  public static CheckoutSourceFactory create(RepositoryModule module,
      Provider<MarketingChannelRepository> requestProvider) {
    return new CheckoutSourceFactory(module, requestProvider);
  }

  public static CheckoutSource provideCheckoutSource(RepositoryModule instance,
      MarketingChannelRepository request) {
    // The module method called is provideWcmsRepository, and a null from it makes this method
    // throw rather than return.
    return Preconditions.checkNotNullFromProvides(instance.provideWcmsRepository(request));
  }
}
