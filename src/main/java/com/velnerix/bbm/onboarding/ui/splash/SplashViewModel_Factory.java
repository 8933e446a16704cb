/*
 * Builds a SplashViewModel from four constructor arguments: a ConfigSuspendUseCase, an
 * ExpirationChecker, a PreferencesManager and an AuthRepository. get() pulls one value from each
 * provider on every call and passes them in that order. No field injection follows, so the view
 * model is complete once constructed.
 */
package com.velnerix.bbm.onboarding.ui.splash;

import com.velnerix.bbm.app.domain.usecase.config.ConfigSuspendUseCase;

import analytics.tracking.ExpirationChecker;
import javax.inject.Provider;
import dagger.internal.Factory;

import app.notifications.AuthRepository;

import app.storage.PreferencesManager;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Supplies the ConfigSuspendUseCase that the constructor receives as maintenanceStatusUseCase.
   */
  private final Provider<ConfigSuspendUseCase> maintenanceStatusUseCaseProvider;

  /**
   * Supplies the ExpirationChecker that the constructor receives as hasAnalyticsConsentExpired.
   */
  private final Provider<ExpirationChecker> hasAnalyticsConsentExpiredProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SplashViewModel_Factory(
      Provider<ConfigSuspendUseCase> maintenanceStatusUseCaseProvider,
      Provider<ExpirationChecker> hasAnalyticsConsentExpiredProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.maintenanceStatusUseCaseProvider = maintenanceStatusUseCaseProvider;
    this.hasAnalyticsConsentExpiredProvider = hasAnalyticsConsentExpiredProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static SplashViewModel_Factory create(
      Provider<ConfigSuspendUseCase> maintenanceStatusUseCaseProvider,
      Provider<ExpirationChecker> hasAnalyticsConsentExpiredProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SplashViewModel_Factory(maintenanceStatusUseCaseProvider, hasAnalyticsConsentExpiredProvider, preferencesManagerProvider, authRepositoryProvider);
  }

  /**
   * Argument order must match the SplashViewModel constructor; all four types differ, so swapping
   * any two would fail to compile.
   */
  public static SplashViewModel newInstance(ConfigSuspendUseCase maintenanceStatusUseCase,
      ExpirationChecker hasAnalyticsConsentExpired, PreferencesManager preferencesManager,
      AuthRepository authRepository) {
    return new SplashViewModel(maintenanceStatusUseCase, hasAnalyticsConsentExpired, preferencesManager, authRepository);
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates arguments left to right, so the providers run in the order use case,
    // expiration checker, preferences, auth repository, which matters if any of them has side
    // effects.
    return newInstance(maintenanceStatusUseCaseProvider.get(), hasAnalyticsConsentExpiredProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get());
  }
}
