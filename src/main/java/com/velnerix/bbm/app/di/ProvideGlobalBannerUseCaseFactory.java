/*
 * Supplies a FetchGlobalBannerUseCase by passing the GlobalBannerUseCase from
 * globalBannerRepositoryProvider to AppModule2.provideGlobalBannerUseCase. Nothing is cached:
 * every get() resolves the input and calls the module anew. The static methods let the same work
 * run without a factory instance.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.domain.usecase.globalbanner.GlobalBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGlobalBannerUseCaseFactory implements Factory<FetchGlobalBannerUseCase> {
  private final AppModule2 module;

  private final Provider<GlobalBannerUseCase> globalBannerRepositoryProvider;

  public ProvideGlobalBannerUseCaseFactory(AppModule2 module,
      Provider<GlobalBannerUseCase> globalBannerRepositoryProvider) {
    this.module = module;
    this.globalBannerRepositoryProvider = globalBannerRepositoryProvider;
  }

  @Override
  public FetchGlobalBannerUseCase get() {
    // The input is resolved before the module call, so if the provider throws, the module method
    // never runs.
    return provideGlobalBannerUseCase(module, globalBannerRepositoryProvider.get());
  }

  public static ProvideGlobalBannerUseCaseFactory create(AppModule2 module,
      Provider<GlobalBannerUseCase> globalBannerRepositoryProvider) {
    return new ProvideGlobalBannerUseCaseFactory(module, globalBannerRepositoryProvider);
  }

  public static FetchGlobalBannerUseCase provideGlobalBannerUseCase(AppModule2 instance,
      GlobalBannerUseCase globalBannerUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalBannerUseCase(globalBannerUseCase));
  }
}
