/*
 * Builds the LoginUseCase class from an AuthRepository, a PreferencesManager and a
 * SchedulerProvider. get() pulls each value from its injected provider, and newInstance passes
 * them to the constructor in that order.
 */
package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.repository.AuthRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class LoginSessionUseCaseFactory implements Factory<LoginUseCase> {
  private final javax.inject.Provider<AuthRepository> userRepositoryProvider;

  /**
   * Supplies the PreferencesManager, the second argument to the LoginUseCase constructor.
   */
  private final javax.inject.Provider<PreferencesManager> authProvider;

  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  public LoginSessionUseCaseFactory(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<PreferencesManager> authProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authProvider = authProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
  }

  public static LoginSessionUseCaseFactory create(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<PreferencesManager> authProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    return new LoginSessionUseCaseFactory(userRepositoryProvider, authProvider, baseUseCaseProvider);
  }

  public static LoginUseCase newInstance(AuthRepository authRepository,
      PreferencesManager preferencesManager, SchedulerProvider schedulerProvider) {
    // Static so that code holding the three values can build a LoginUseCase without a factory; the
    // argument order must match the constructor.
    return new LoginUseCase(authRepository, preferencesManager, schedulerProvider);
  }

  @Override
  public LoginUseCase get() {
    // Resolves the three providers on each call, so each get() yields a new LoginUseCase.
    return newInstance(userRepositoryProvider.get(), authProvider.get(), baseUseCaseProvider.get());
  }
}
