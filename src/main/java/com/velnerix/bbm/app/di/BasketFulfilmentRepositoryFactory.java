/*
 * Dagger factory for FulfilmentPreferencesStore. It takes a FulfilmentPreferencesRepositoryImpl
 * from its provider and passes it to RepositoryModule.provideBasketFulfilmentService, whose result
 * becomes the store.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesRepositoryImpl;
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketFulfilmentRepositoryFactory implements Factory<FulfilmentPreferencesStore> {
  private final RepositoryModule module;

  /**
   * Source of the implementation handed to the module; it is resolved on each get() and never held
   * by this factory.
   */
  private final Provider<FulfilmentPreferencesRepositoryImpl> dependencyProvider;

  public BasketFulfilmentRepositoryFactory(RepositoryModule module,
      Provider<FulfilmentPreferencesRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FulfilmentPreferencesStore get() {
    return provideBasketFulfilmentRepository(module, dependencyProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static BasketFulfilmentRepositoryFactory create(RepositoryModule module,
      Provider<FulfilmentPreferencesRepositoryImpl> dependencyProvider) {
    return new BasketFulfilmentRepositoryFactory(module, dependencyProvider);
  }

  public static FulfilmentPreferencesStore provideBasketFulfilmentRepository(RepositoryModule instance,
      FulfilmentPreferencesRepositoryImpl dependency) {
    // Can be called without a factory instance, and throws NullPointerException if the module
    // method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketFulfilmentService(dependency));
  }
}
