/*
 * Exposes a RemoveFromBasketUseCaseImpl as a RemoveFromBasketUseCase through
 * AppModule2.provideRemoveItemUseCase. On each get() the implementation is taken from its
 * provider, handed to the module, and the result is checked for null. The factory stores only the
 * module and the provider.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCase;
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRemoveFromBasketUseCaseFactory implements Factory<RemoveFromBasketUseCase> {
  private final AppModule2 module;

  /**
   * Not read at construction, so creating the factory resolves nothing.
   */
  private final Provider<RemoveFromBasketUseCaseImpl> removeFromBasketUseCaseProvider;

  public ProvideRemoveFromBasketUseCaseFactory(AppModule2 module,
      Provider<RemoveFromBasketUseCaseImpl> removeFromBasketUseCaseProvider) {
    this.module = module;
    this.removeFromBasketUseCaseProvider = removeFromBasketUseCaseProvider;
  }

  @Override
  public RemoveFromBasketUseCase get() {
    return provideRemoveFromBasketUseCase(module, removeFromBasketUseCaseProvider.get());
  }

  public static ProvideRemoveFromBasketUseCaseFactory create(AppModule2 module,
      Provider<RemoveFromBasketUseCaseImpl> removeFromBasketUseCaseProvider) {
    return new ProvideRemoveFromBasketUseCaseFactory(module, removeFromBasketUseCaseProvider);
  }

  public static RemoveFromBasketUseCase provideRemoveFromBasketUseCase(AppModule2 instance,
      RemoveFromBasketUseCaseImpl removeFromBasketUseCaseImpl) {
    // The module method called is provideRemoveItemUseCase, and a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveItemUseCase(removeFromBasketUseCaseImpl));
  }
}
