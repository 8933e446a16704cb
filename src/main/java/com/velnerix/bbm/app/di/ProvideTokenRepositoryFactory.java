/*
 * Builds a TokenSource through RepositoryModule.provideTokenDetailsRepository from two Lazy
 * wrappers and a ConfigPersistentRepository. The two raw providers are not resolved in get(). Each
 * one is wrapped with DoubleCheck.lazy, so the module receives values it can fetch later, while
 * the ConfigPersistentRepository is resolved at once.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import config.ConfigPersistentRepository;

public final class ProvideTokenRepositoryFactory implements Factory<TokenSource> {
  private final RepositoryModule module;

  /**
   * Raw Provider, so the type of what it supplies is not checked here.
   */
  private final Provider lazyProvider;

  private final Provider lazyProvider2;

  private final Provider<ConfigPersistentRepository> paramProvider;

  public ProvideTokenRepositoryFactory(RepositoryModule module,
      Provider lazyProvider,
      Provider lazyProvider2,
      Provider<ConfigPersistentRepository> paramProvider) {
    this.module = module;
    this.lazyProvider = lazyProvider;
    this.lazyProvider2 = lazyProvider2;
    this.paramProvider = paramProvider;
  }

  @Override
  public TokenSource get() {
    // DoubleCheck.lazy gives a Lazy that fetches from its provider at most once and then reuses
    // that value.
    return provideTokenRepository(module, DoubleCheck.lazy(lazyProvider), DoubleCheck.lazy(lazyProvider2), paramProvider.get());
  }

  public static ProvideTokenRepositoryFactory create(RepositoryModule module,
      Provider lazyProvider,
      Provider lazyProvider2,
      Provider<ConfigPersistentRepository> paramProvider) {
    return new ProvideTokenRepositoryFactory(module, lazyProvider, lazyProvider2, paramProvider);
  }

  public static TokenSource provideTokenRepository(RepositoryModule instance,
      Lazy lazy, Lazy lazy2, ConfigPersistentRepository param) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDetailsRepository(lazy, lazy2, param));
  }
}
