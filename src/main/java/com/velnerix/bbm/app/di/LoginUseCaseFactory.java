/*
 * Dagger factory for LoginUseCase2 that passes AppModule2.provideLoginAndMergeBasketUseCase two
 * Lazy handles and a ConfigPersistentRepository. The two untyped providers are only wrapped, not
 * called, so their values are built when the use case first asks for them.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2;

import config.ConfigPersistentRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<LoginUseCase2> {
  private final AppModule2 module;

  private final Provider provider;

  private final Provider lazyProvider;

  private final Provider<ConfigPersistentRepository> dependency;

  public LoginUseCaseFactory(AppModule2 module,
      Provider provider,
      Provider lazyProvider,
      Provider<ConfigPersistentRepository> dependency) {
    this.module = module;
    this.provider = provider;
    this.lazyProvider = lazyProvider;
    this.dependency = dependency;
  }

  @Override
  public LoginUseCase2 get() {
    // Each get() makes new DoubleCheck.lazy wrappers, so each Lazy computes its value at most once
    // but is not shared with results of earlier calls; the repository, by contrast, is fetched
    // right away.
    return provideLoginUseCase(module, DoubleCheck.lazy(provider), DoubleCheck.lazy(lazyProvider), dependency.get());
  }

  public static LoginUseCaseFactory create(AppModule2 module,
      Provider provider,
      Provider lazyProvider,
      Provider<ConfigPersistentRepository> dependency) {
    return new LoginUseCaseFactory(module, provider, lazyProvider, dependency);
  }

  public static LoginUseCase2 provideLoginUseCase(AppModule2 instance,
      Lazy loginAndMergeBasketUseCase,
      Lazy lazy,
      ConfigPersistentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginAndMergeBasketUseCase(loginAndMergeBasketUseCase, lazy, repository));
  }
}
