/*
 * Builds ResetPasswordInteractor objects for Dagger from a CustomerDataRepository, a
 * SchedulerProvider and a PreferencesManager, the same dependency set as the other two passcode
 * factories in this package. get() reads each provider anew and forwards the values through
 * newInstance to the constructor, and create just wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.forgottenpassword;

import javax.inject.Provider;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.CustomerDataRepository;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

public final class SendResetPasswordUseCaseFactory implements Factory<ResetPasswordInteractor> {
  /**
   * Supplies a CustomerDataRepository, passed first to the constructor.
   */
  private final Provider<CustomerDataRepository> gciApiRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SendResetPasswordUseCaseFactory(
      Provider<CustomerDataRepository> gciApiRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.gciApiRepositoryProvider = gciApiRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // A new interactor is built on every call; this factory holds no instance.
    return newInstance(gciApiRepositoryProvider.get(), schedulerProvider.get(), preferencesManagerProvider.get());
  }

  public static SendResetPasswordUseCaseFactory create(
      Provider<CustomerDataRepository> gciApiRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SendResetPasswordUseCaseFactory(gciApiRepositoryProvider, schedulerProvider, preferencesManagerProvider);
  }

  /**
   * Distinct parameter types make a misordered call to the constructor a compile error.
   */
  public static ResetPasswordInteractor newInstance(CustomerDataRepository gciApiRepository,
      SchedulerProvider schedulerProvider, PreferencesManager preferencesManager) {
    return new ResetPasswordInteractor(gciApiRepository, schedulerProvider, preferencesManager);
  }
}
