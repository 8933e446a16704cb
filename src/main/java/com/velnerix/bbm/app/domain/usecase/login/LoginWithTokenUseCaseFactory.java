/*
 * Builds LoginAndMergeBasketUseCase from five collaborators: an AuthRepository, a TokenSource, a
 * BasketRepository, a PreferencesManager and a SchedulerProvider. get() asks each injected
 * provider for its value, and newInstance passes the five values to the constructor in that order,
 * so create, the constructor, newInstance and get() must all keep the same parameter order.
 */
package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;
import com.velnerix.bbm.app.repository.AuthRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class LoginWithTokenUseCaseFactory implements Factory<LoginAndMergeBasketUseCase> {
  private final javax.inject.Provider<AuthRepository> userRepositoryProvider;

  /**
   * Supplies the TokenSource, the second constructor argument.
   */
  private final javax.inject.Provider<TokenSource> tokenRepositoryProvider;

  /**
   * Supplies the BasketRepository, the third constructor argument.
   */
  private final javax.inject.Provider<BasketRepository> settingsRepositoryProvider;

  /**
   * Supplies the PreferencesManager, the fourth constructor argument.
   */
  private final javax.inject.Provider<PreferencesManager> authProvider;

  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  public LoginWithTokenUseCaseFactory(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<TokenSource> tokenRepositoryProvider,
      javax.inject.Provider<BasketRepository> settingsRepositoryProvider,
      javax.inject.Provider<PreferencesManager> authProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authProvider = authProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
  }

  public static LoginWithTokenUseCaseFactory create(
      javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<TokenSource> tokenRepositoryProvider,
      javax.inject.Provider<BasketRepository> settingsRepositoryProvider,
      javax.inject.Provider<PreferencesManager> authProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider) {
    return new LoginWithTokenUseCaseFactory(userRepositoryProvider, tokenRepositoryProvider, settingsRepositoryProvider, authProvider, baseUseCaseProvider);
  }

  public static LoginAndMergeBasketUseCase newInstance(AuthRepository authRepository,
      TokenSource tokenSource, BasketRepository basketRepository,
      PreferencesManager preferencesManager, SchedulerProvider schedulerProvider) {
    // newInstance is static, so code that already holds the five values can build the use case
    // without a factory.
    return new LoginAndMergeBasketUseCase(authRepository, tokenSource, basketRepository, preferencesManager, schedulerProvider);
  }

  @Override
  public LoginAndMergeBasketUseCase get() {
    // All five providers are resolved on each call, so every get() returns a new
    // LoginAndMergeBasketUseCase.
    return newInstance(userRepositoryProvider.get(),
        tokenRepositoryProvider.get(), settingsRepositoryProvider.get(),
        authProvider.get(), baseUseCaseProvider.get());
  }
}
