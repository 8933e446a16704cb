/*
 * Dagger factory that supplies ChangeProductCount. get() fetches a ProductCountUpdater from a raw
 * provider, casts it, and passes it to AppModule.provideChangeProductCountUseCase, rejecting a
 * null result.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCount;
import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ProductCountUpdater;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeProductCountFactory implements Factory<ChangeProductCount> {
  private final AppModule module;

  // Untyped provider holding the ProductCountUpdater binding; it is read again on every get().
  private final javax.inject.Provider providerProvider;

  public ChangeProductCountFactory(AppModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChangeProductCount get() {
    return provideChangeProductCount(module, (ProductCountUpdater) providerProvider.get());
  }

  public static ChangeProductCountFactory create(AppModule module,
      javax.inject.Provider providerProvider) {
    return new ChangeProductCountFactory(module, providerProvider);
  }

  // Whether the result is shared or new on each call depends on AppModule and on how the provider
  // is scoped, not on this factory.
  public static ChangeProductCount provideChangeProductCount(AppModule instance,
      ProductCountUpdater productCountUpdater) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeProductCountUseCase(productCountUpdater));
  }
}
