/*
 * Dagger factory that exposes StoreAvailabilityUseCase by giving the concrete
 * StoreAvailabilityUseCaseImpl to the module, which returns the interface-typed binding.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCase;
import com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityStoreFactory implements Factory<StoreAvailabilityUseCase> {
  private final AppModule2 module;

  /**
   * Supplies the concrete implementation. Callers of get() see only the StoreAvailabilityUseCase
   * type that the module returns.
   */
  private final Provider<StoreAvailabilityUseCaseImpl> storeInputProvider;

  public AvailabilityStoreFactory(AppModule2 module,
      Provider<StoreAvailabilityUseCaseImpl> storeInputProvider) {
    this.module = module;
    this.storeInputProvider = storeInputProvider;
  }

  @Override
  public StoreAvailabilityUseCase get() {
    return provideAvailabilityStore(module, storeInputProvider.get());
  }

  public static AvailabilityStoreFactory create(AppModule2 module,
      Provider<StoreAvailabilityUseCaseImpl> storeInputProvider) {
    return new AvailabilityStoreFactory(module, storeInputProvider);
  }

  public static StoreAvailabilityUseCase provideAvailabilityStore(AppModule2 instance,
      StoreAvailabilityUseCaseImpl useCase) {
    // Whatever the module returns is passed through unchanged, except that null causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailabilityStoreUseCase(useCase));
  }
}
