/*
 * Dagger factory supplying a ClubRefreshUseCase built by AppModule2.provideUpdateClubCardUseCase
 * from a CardNumberUpdateUseCase; the static method is the single path both get() and direct
 * callers use.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.club.CardNumberUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubUseCaseFactory implements Factory<ClubRefreshUseCase> {
  private final AppModule2 module;

  private final Provider<CardNumberUpdateUseCase> provider;

  public ClubUseCaseFactory(AppModule2 module,
      Provider<CardNumberUpdateUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClubRefreshUseCase get() {
    // No caching: each call resolves the CardNumberUpdateUseCase and invokes the module again.
    return provideClubUseCase(module, provider.get());
  }

  public static ClubUseCaseFactory create(AppModule2 module,
      Provider<CardNumberUpdateUseCase> provider) {
    return new ClubUseCaseFactory(module, provider);
  }

  public static ClubRefreshUseCase provideClubUseCase(AppModule2 instance,
      CardNumberUpdateUseCase updateClubCardUseCase) {
    // Null from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateClubCardUseCase(updateClubCardUseCase));
  }
}
