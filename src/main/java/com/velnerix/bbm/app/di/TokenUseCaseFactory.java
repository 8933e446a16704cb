/*
 * Dagger factory that exposes AccessTokenProvider2 by passing a RefreshTokenUseCase to the
 * module's provideRefreshTokenUseCase.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.token.AccessTokenProvider2;
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenUseCaseFactory implements Factory<AccessTokenProvider2> {
  private final AppModule2 module;

  /**
   * Resolved on every get(), so each token provider handed out is built around whatever use case
   * this provider yields at that moment.
   */
  private final Provider<RefreshTokenUseCase> useCaseProvider;

  public TokenUseCaseFactory(AppModule2 module, Provider<RefreshTokenUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AccessTokenProvider2 get() {
    return provideTokenUseCase(module, useCaseProvider.get());
  }

  public static TokenUseCaseFactory create(AppModule2 module,
      Provider<RefreshTokenUseCase> useCaseProvider) {
    return new TokenUseCaseFactory(module, useCaseProvider);
  }

  public static AccessTokenProvider2 provideTokenUseCase(AppModule2 instance,
      RefreshTokenUseCase useCase) {
    // Returns the module's AccessTokenProvider2 unchanged unless it is null, in which case it
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenUseCase(useCase));
  }
}
