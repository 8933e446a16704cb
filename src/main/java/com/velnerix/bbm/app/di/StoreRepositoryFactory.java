/*
 * Builds an AuthRepository through RepositoryModule.provideAuthRepository from a lazily resolved
 * GciLoginService, a lazily resolved EcreboValidationApi and an eagerly fetched
 * ConfigPersistentRepository. Wrapping the two API providers with DoubleCheck.lazy defers their
 * creation until something first calls get() on them. After that first call, each Lazy returns the
 * same instance.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.EcreboValidationApi;
import com.velnerix.bbm.app.net.api.GciLoginService;
import com.velnerix.bbm.app.repository.AuthRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import config.ConfigPersistentRepository;

public final class StoreRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<GciLoginService> firstProvider;

  private final Provider<EcreboValidationApi> secondProvider;

  private final Provider<ConfigPersistentRepository> sessionProvider;

  public StoreRepositoryFactory(RepositoryModule module,
      Provider<GciLoginService> firstProvider,
      Provider<EcreboValidationApi> secondProvider,
      Provider<ConfigPersistentRepository> sessionProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.sessionProvider = sessionProvider;
  }

  public static StoreRepositoryFactory create(RepositoryModule module,
      Provider<GciLoginService> firstProvider,
      Provider<EcreboValidationApi> secondProvider,
      Provider<ConfigPersistentRepository> sessionProvider) {
    return new StoreRepositoryFactory(module, firstProvider, secondProvider, sessionProvider);
  }

  public static AuthRepository provideStoreRepository(RepositoryModule module,
      Lazy<GciLoginService> storeApi, Lazy<EcreboValidationApi> orderApi,
      ConfigPersistentRepository session) {
    // Throws NullPointerException if provideAuthRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(storeApi, orderApi, session));
  }

  @Override
  public AuthRepository get() {
    // Fresh Lazy wrappers are made per call, so each built repository gets its own Lazy caches;
    // the session repository is resolved right here, before the module runs.
    return provideStoreRepository(module, DoubleCheck.lazy(firstProvider), DoubleCheck.lazy(secondProvider), sessionProvider.get());
  }
}
