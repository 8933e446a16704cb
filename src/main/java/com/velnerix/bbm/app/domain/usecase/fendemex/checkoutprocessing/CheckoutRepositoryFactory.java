/*
 * Dagger factory in the checkout-processing package whose single provider is read lazily in get().
 * The FendeMexSource is therefore fetched only when a checker is requested, not when the factory
 * is built.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Produces CheckoutEligibilityChecker from the FendeMexSource alone, with no scheduler or local
 * state. Each get() builds a new instance.
 */
public final class CheckoutRepositoryFactory implements Factory<CheckoutEligibilityChecker> {
  private final Provider<FendeMexSource> repositoryProvider;

  public CheckoutRepositoryFactory(Provider<FendeMexSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckoutRepositoryFactory create(Provider<FendeMexSource> repositoryProvider) {
    return new CheckoutRepositoryFactory(repositoryProvider);
  }

  /**
   * Takes the source directly, so callers can construct the checker without a Provider. get()
   * delegates here, so both paths build it identically.
   */
  public static CheckoutEligibilityChecker newInstance(FendeMexSource repository) {
    return new CheckoutEligibilityChecker(repository);
  }

  @Override
  public CheckoutEligibilityChecker get() {
    return newInstance(repositoryProvider.get());
  }
}
