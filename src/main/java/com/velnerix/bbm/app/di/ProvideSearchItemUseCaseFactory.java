/*
 * Exposes an ItemSearchUseCase by passing the EanItemSearchUseCase from its provider to
 * AppModule2.provideSearchItemUseCase. Each get() resolves the input and calls the module anew, so
 * this factory shares no instance between calls.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.EanItemSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchItemUseCaseFactory implements Factory<ItemSearchUseCase> {
  private final AppModule2 module;

  /**
   * Read inside get() and not at construction, so building the factory creates nothing.
   */
  private final Provider<EanItemSearchUseCase> searchItemUseCaseProvider;

  public ProvideSearchItemUseCaseFactory(AppModule2 module,
      Provider<EanItemSearchUseCase> searchItemUseCaseProvider) {
    this.module = module;
    this.searchItemUseCaseProvider = searchItemUseCaseProvider;
  }

  @Override
  public ItemSearchUseCase get() {
    return provideSearchItemUseCase(module, searchItemUseCaseProvider.get());
  }

  public static ProvideSearchItemUseCaseFactory create(AppModule2 module,
      Provider<EanItemSearchUseCase> searchItemUseCaseProvider) {
    return new ProvideSearchItemUseCaseFactory(module, searchItemUseCaseProvider);
  }

  public static ItemSearchUseCase provideSearchItemUseCase(AppModule2 instance,
      EanItemSearchUseCase searchItemUseCase) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchItemUseCase(searchItemUseCase));
  }
}
