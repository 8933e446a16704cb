/*
 * Dagger factory exposing an OrderRepository built from a RoundelRepository. get() resolves and
 * casts the provider's value, then calls RepositoryModule.provideRoundelsRepository and
 * null-checks what it returns.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.roundels.RoundelRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoundelsRepositoryFactory implements Factory<OrderRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider providerProvider;

  public RoundelsRepositoryFactory(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OrderRepository get() {
    // A provider yielding anything other than a RoundelRepository fails here with
    // ClassCastException.
    return provideRoundelsRepository(module, (RoundelRepository) providerProvider.get());
  }

  public static RoundelsRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    return new RoundelsRepositoryFactory(module, providerProvider);
  }

  // No state is kept between calls, so the module decides whether the same OrderRepository is
  // reused.
  public static OrderRepository provideRoundelsRepository(RepositoryModule instance,
      RoundelRepository roundelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoundelsRepository(roundelRepository));
  }
}
