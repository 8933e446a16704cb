/*
 * Builds PasscodeValidationInteractor objects for Dagger from providers of a
 * CustomerDataRepository, a SchedulerProvider and a PreferencesManager. get() reads all three
 * providers on each call and passes the values to newInstance, which runs the constructor in that
 * same order; create only wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.forgottenpassword;

import javax.inject.Provider;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.CustomerDataRepository;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

public final class PasscodeVerificationUseCaseFactory implements Factory<PasscodeValidationInteractor> {
  /**
   * Supplies a CustomerDataRepository, the first constructor argument.
   */
  private final Provider<CustomerDataRepository> gciApiRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PasscodeVerificationUseCaseFactory(
      Provider<CustomerDataRepository> gciApiRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.gciApiRepositoryProvider = gciApiRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PasscodeValidationInteractor get() {
    // Each call yields a new interactor; this factory keeps no instance.
    return newInstance(gciApiRepositoryProvider.get(), schedulerProvider.get(), preferencesManagerProvider.get());
  }

  public static PasscodeVerificationUseCaseFactory create(
      Provider<CustomerDataRepository> gciApiRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PasscodeVerificationUseCaseFactory(gciApiRepositoryProvider, schedulerProvider, preferencesManagerProvider);
  }

  /**
   * Static, so a caller already holding the dependencies can build the interactor without any
   * provider.
   */
  public static PasscodeValidationInteractor newInstance(CustomerDataRepository gciApiRepository,
      SchedulerProvider schedulerProvider, PreferencesManager preferencesManager) {
    return new PasscodeValidationInteractor(gciApiRepository, schedulerProvider, preferencesManager);
  }
}
