/*
 * Builds AuthLoginUseCase from an AuthRepository, a PreferencesManager and a SchedulerProvider,
 * the same three inputs in the same order that LoginSessionUseCaseFactory uses for LoginUseCase.
 * get() resolves the providers, and newInstance passes the values on.
 */
package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.repository.AuthRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class LoginUseCaseFactory implements Factory<AuthLoginUseCase> {
  private final javax.inject.Provider<AuthRepository> userRepositoryProvider;

  /**
   * Supplies the PreferencesManager, the second argument to the AuthLoginUseCase constructor.
   */
  private final javax.inject.Provider<PreferencesManager> authProvider;

  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  public LoginUseCaseFactory(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<PreferencesManager> authProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authProvider = authProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
  }

  public static LoginUseCaseFactory create(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<PreferencesManager> authProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    return new LoginUseCaseFactory(userRepositoryProvider, authProvider, baseUseCaseProvider);
  }

  public static AuthLoginUseCase newInstance(AuthRepository authRepository,
      PreferencesManager preferencesManager, SchedulerProvider schedulerProvider) {
    // Argument order must match the AuthLoginUseCase constructor; callers that hold the three
    // values can call this static method directly without building a factory.
    return new AuthLoginUseCase(authRepository, preferencesManager, schedulerProvider);
  }

  @Override
  public AuthLoginUseCase get() {
    // Builds a new AuthLoginUseCase on every call.
    return newInstance(userRepositoryProvider.get(), authProvider.get(), baseUseCaseProvider.get());
  }
}
