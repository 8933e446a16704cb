/*
 * Builds PasscodeRequestInteractor objects for Dagger from a CustomerDataRepository, a
 * SchedulerProvider and a PreferencesManager. It takes the same three dependencies in the same
 * order as PasscodeVerificationUseCaseFactory but yields a different interactor; get() reads every
 * provider per call and passes the values through newInstance to the constructor.
 */
package com.velnerix.bbm.app.domain.usecase.forgottenpassword;

import javax.inject.Provider;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.CustomerDataRepository;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

public final class SendPasscodeUseCaseFactory implements Factory<PasscodeRequestInteractor> {
  /**
   * Supplies a CustomerDataRepository, passed first.
   */
  private final Provider<CustomerDataRepository> gciApiRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SendPasscodeUseCaseFactory(
      Provider<CustomerDataRepository> gciApiRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.gciApiRepositoryProvider = gciApiRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PasscodeRequestInteractor get() {
    // No instance is cached, so every call constructs a fresh interactor.
    return newInstance(gciApiRepositoryProvider.get(), schedulerProvider.get(), preferencesManagerProvider.get());
  }

  public static SendPasscodeUseCaseFactory create(
      Provider<CustomerDataRepository> gciApiRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SendPasscodeUseCaseFactory(gciApiRepositoryProvider, schedulerProvider, preferencesManagerProvider);
  }

  /**
   * Parameter types all differ, so the compiler checks the argument order to the constructor.
   */
  public static PasscodeRequestInteractor newInstance(CustomerDataRepository gciApiRepository,
      SchedulerProvider schedulerProvider, PreferencesManager preferencesManager) {
    return new PasscodeRequestInteractor(gciApiRepository, schedulerProvider, preferencesManager);
  }
}
