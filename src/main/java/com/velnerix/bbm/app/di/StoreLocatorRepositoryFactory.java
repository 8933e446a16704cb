/*
 * Dagger factory for StoreLocatorRepository. It gives a StoreRepositoryImpl from its provider to
 * RepositoryModule.provideDelegateRepository and returns the checked result.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.StoreLocatorRepository;
import com.velnerix.bbm.app.repository.StoreRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreLocatorRepositoryFactory implements Factory<StoreLocatorRepository> {
  private final RepositoryModule module;

  /**
   * Source of the concrete implementation, resolved once per get() call.
   */
  private final Provider<StoreRepositoryImpl> dependencyProvider;

  public StoreLocatorRepositoryFactory(RepositoryModule module,
      Provider<StoreRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public StoreLocatorRepository get() {
    // Resolution happens before the module call, so both steps repeat whenever get() is invoked.
    return provideStoreLocatorRepository(module, dependencyProvider.get());
  }

  public static StoreLocatorRepositoryFactory create(RepositoryModule module,
      Provider<StoreRepositoryImpl> dependencyProvider) {
    return new StoreLocatorRepositoryFactory(module, dependencyProvider);
  }

  public static StoreLocatorRepository provideStoreLocatorRepository(RepositoryModule instance,
      StoreRepositoryImpl dependency) {
    // Throws NullPointerException if provideDelegateRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDelegateRepository(dependency));
  }
}
