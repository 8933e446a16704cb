/*
 * Dagger factory that yields a BasketSource by passing a BasketAuthRepository to
 * RepositoryModule.provideLogoutBasketRepository. Nothing is cached, so each get() builds through
 * the module again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.basket.BasketAuthRepository;
import com.velnerix.bbm.app.repository.basket.BasketSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketRepositoryFactory2 implements Factory<BasketSource> {
  private final RepositoryModule module;

  /**
   * Provider of the auth repository, queried once per get() call.
   */
  private final Provider<BasketAuthRepository> dependencyProvider;

  public BasketRepositoryFactory2(RepositoryModule module,
      Provider<BasketAuthRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BasketSource get() {
    return provideBasketRepository(module, dependencyProvider.get());
  }

  public static BasketRepositoryFactory2 create(RepositoryModule module,
      Provider<BasketAuthRepository> dependencyProvider) {
    return new BasketRepositoryFactory2(module, dependencyProvider);
  }

  public static BasketSource provideBasketRepository(RepositoryModule instance,
      BasketAuthRepository dependency) {
    // Wraps the module result in a non-null check that throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutBasketRepository(dependency));
  }
}
