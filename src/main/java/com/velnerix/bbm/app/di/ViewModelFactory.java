/*
 * Dagger factory that yields the PromotionsRepository binding by passing a
 * PromotionsRepositoryImpl to the module's providePromotionsRepository.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import promotions.PromotionsRepository;
import promotions.PromotionsRepositoryImpl;

public final class ViewModelFactory implements Factory<PromotionsRepository> {
  private final AppModule4 module;

  /**
   * Supplies the concrete repository implementation. No view model type is involved anywhere in
   * this class.
   */
  private final Provider<PromotionsRepositoryImpl> viewModelInputProvider;

  public ViewModelFactory(AppModule4 module,
      Provider<PromotionsRepositoryImpl> viewModelInputProvider) {
    this.module = module;
    this.viewModelInputProvider = viewModelInputProvider;
  }

  @Override
  public PromotionsRepository get() {
    return provideViewModel(module, viewModelInputProvider.get());
  }

  public static ViewModelFactory create(AppModule4 module,
      Provider<PromotionsRepositoryImpl> viewModelInputProvider) {
    return new ViewModelFactory(module, viewModelInputProvider);
  }

  public static PromotionsRepository provideViewModel(AppModule4 instance,
      PromotionsRepositoryImpl viewModel) {
    // The implementation is handed to the module as is. A null return from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.providePromotionsRepository(viewModel));
  }
}
