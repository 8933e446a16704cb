/*
 * Supplies a ProductInfoAdapter built by AppModule2.provideProductInfoAdapter from a
 * ProductInfoBinder. get() resolves the binder, then calls the static method, which invokes the
 * module and rejects a null result.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import product.info.ProductInfoAdapter;
import product.info.ProductInfoBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationRepositoryFactory implements Factory<ProductInfoAdapter> {
  private final AppModule2 module;

  private final Provider<ProductInfoBinder> provider;

  public NotificationRepositoryFactory(AppModule2 module, Provider<ProductInfoBinder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProductInfoAdapter get() {
    // A new binder lookup and module call happen on every get().
    return provideNotificationRepository(module, provider.get());
  }

  public static NotificationRepositoryFactory create(AppModule2 module,
      Provider<ProductInfoBinder> provider) {
    return new NotificationRepositoryFactory(module, provider);
  }

  public static ProductInfoAdapter provideNotificationRepository(AppModule2 instance,
      ProductInfoBinder provider) {
    // The module result is returned unchanged when non-null. A null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductInfoAdapter(provider));
  }
}
