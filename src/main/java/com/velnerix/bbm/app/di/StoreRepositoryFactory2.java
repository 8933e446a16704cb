/*
 * Produces a StoreSource from a StoreLocalityRepository through
 * RepositoryModule.provideStoreRepository. get() resolves the repository, then calls the static
 * method, which invokes the module and rejects null.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.store.StoreLocalityRepository;
import com.velnerix.bbm.app.repository.store.StoreSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreRepositoryFactory2 implements Factory<StoreSource> {
  private final RepositoryModule module;

  private final Provider<StoreLocalityRepository> provider;

  public StoreRepositoryFactory2(RepositoryModule module,
      Provider<StoreLocalityRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreSource get() {
    // The repository provider and the module method both run again on every call.
    return provideStoreRepository(module, provider.get());
  }

  public static StoreRepositoryFactory2 create(RepositoryModule module,
      Provider<StoreLocalityRepository> provider) {
    return new StoreRepositoryFactory2(module, provider);
  }

  public static StoreSource provideStoreRepository(RepositoryModule instance,
      StoreLocalityRepository provider) {
    // A non-null module result is returned unchanged. A null triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreRepository(provider));
  }
}
