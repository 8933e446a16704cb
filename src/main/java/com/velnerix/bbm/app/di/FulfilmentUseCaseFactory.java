/*
 * Supplies FulfilmentUseCase by passing a FulfilmentRequest to
 * AppModule2.provideProductFulfilmentUseCase. get() resolves the request from paramsProvider and
 * delegates to provideFulfilmentUseCase, which throws if the module returns null.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentRequest;
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FulfilmentUseCaseFactory implements Factory<FulfilmentUseCase> {
  private final AppModule2 module;

  /**
   * Read on each get() call; this factory never stores what it returns.
   */
  private final Provider<FulfilmentRequest> paramsProvider;

  public FulfilmentUseCaseFactory(AppModule2 module,
      Provider<FulfilmentRequest> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static FulfilmentUseCaseFactory create(AppModule2 module,
      Provider<FulfilmentRequest> paramsProvider) {
    return new FulfilmentUseCaseFactory(module, paramsProvider);
  }

  public static FulfilmentUseCase provideFulfilmentUseCase(AppModule2 module,
      FulfilmentRequest params) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideProductFulfilmentUseCase(params));
  }

  @Override
  public FulfilmentUseCase get() {
    // Every call goes back to the module.
    return provideFulfilmentUseCase(module, paramsProvider.get());
  }
}
