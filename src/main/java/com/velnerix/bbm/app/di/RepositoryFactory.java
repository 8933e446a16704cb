/*
 * Dagger factory for CustomerDataSource. get() wraps two raw providers in Lazy handles, resolves a
 * third eagerly as ConfigPersistentRepository, and passes all three to
 * RepositoryModule.provideAccountRepository, whose result must be non-null.
 */
package com.velnerix.bbm.app.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.repository.CustomerDataSource;
import config.ConfigPersistentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryFactory implements Factory<CustomerDataSource> {
  private final RepositoryModule module;

  private final javax.inject.Provider providerProvider;

  private final javax.inject.Provider providerProvider2;

  private final javax.inject.Provider scopeProvider;

  public RepositoryFactory(RepositoryModule module, javax.inject.Provider providerProvider,
      javax.inject.Provider providerProvider2,
      javax.inject.Provider scopeProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.providerProvider2 = providerProvider2;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CustomerDataSource get() {
    // DoubleCheck.lazy defers each provider until its Lazy.get() is first called and then memoizes
    // that value per wrapper. New wrappers are made on every get(), so memoization does not carry
    // across calls. scopeProvider, by contrast, is resolved before the module method runs.
    return provideRepository(module, DoubleCheck.lazy(providerProvider), DoubleCheck.lazy(providerProvider2), (ConfigPersistentRepository) scopeProvider.get());
  }

  public static RepositoryFactory create(RepositoryModule module,
      javax.inject.Provider providerProvider,
      javax.inject.Provider providerProvider2,
      javax.inject.Provider scopeProvider) {
    return new RepositoryFactory(module, providerProvider, providerProvider2, scopeProvider);
  }

  // The Lazy arguments are raw, so the types of their values are not checked until the module
  // reads them.
  public static CustomerDataSource provideRepository(RepositoryModule instance,
      Lazy addressRepository, Lazy configRepository,
      ConfigPersistentRepository scopeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(addressRepository, configRepository, scopeRepository));
  }
}
