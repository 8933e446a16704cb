/*
 * Exposes a MultiSkuUseCase by feeding the MultiSkuFulfilmentUseCase from its provider into
 * AppModule2.provideMultiSkuUseCase. Each get() resolves that input and calls the module again.
 * The factory keeps only the module and the provider.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuFulfilmentUseCase;
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMultiSkuUseCaseFactory implements Factory<MultiSkuUseCase> {
  private final AppModule2 module;

  /**
   * This provider is read inside get(), so building the factory does not create the fulfilment use
   * case.
   */
  private final Provider<MultiSkuFulfilmentUseCase> multiSkuUseCaseProvider;

  public ProvideMultiSkuUseCaseFactory(AppModule2 module,
      Provider<MultiSkuFulfilmentUseCase> multiSkuUseCaseProvider) {
    this.module = module;
    this.multiSkuUseCaseProvider = multiSkuUseCaseProvider;
  }

  @Override
  public MultiSkuUseCase get() {
    return provideMultiSkuUseCase(module, multiSkuUseCaseProvider.get());
  }

  public static ProvideMultiSkuUseCaseFactory create(AppModule2 module,
      Provider<MultiSkuFulfilmentUseCase> multiSkuUseCaseProvider) {
    return new ProvideMultiSkuUseCaseFactory(module, multiSkuUseCaseProvider);
  }

  public static MultiSkuUseCase provideMultiSkuUseCase(AppModule2 instance,
      MultiSkuFulfilmentUseCase multiSkuUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiSkuUseCase(multiSkuUseCase));
  }
}
