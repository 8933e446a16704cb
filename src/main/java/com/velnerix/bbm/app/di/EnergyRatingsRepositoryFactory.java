/*
 * Dagger factory whose product is an OrderRepository, built by
 * AppModule4.provideEnergyRatingsRepository from an EnergyRatingRepository; the input type and the
 * bound type differ, so the module method is what links them.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.energyRatings.EnergyRatingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnergyRatingsRepositoryFactory implements Factory<OrderRepository> {
  private final AppModule4 module;

  private final Provider<EnergyRatingRepository> provider;

  public EnergyRatingsRepositoryFactory(AppModule4 module,
      Provider<EnergyRatingRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderRepository get() {
    // Each call fetches the EnergyRatingRepository and calls the module afresh; nothing is stored
    // between calls.
    return provideEnergyRatingsRepository(module, provider.get());
  }

  public static EnergyRatingsRepositoryFactory create(AppModule4 module,
      Provider<EnergyRatingRepository> provider) {
    return new EnergyRatingsRepositoryFactory(module, provider);
  }

  public static OrderRepository provideEnergyRatingsRepository(AppModule4 instance,
      EnergyRatingRepository repository) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnergyRatingsRepository(repository));
  }
}
