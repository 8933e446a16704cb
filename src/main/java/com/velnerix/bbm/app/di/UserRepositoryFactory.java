/*
 * Produces a messaging.NotificationPermissionSyncer from an
 * app.notifications.NotificationPermissionSyncer through AppModule3.provideHandler. get() resolves
 * the input syncer, then calls the static method, which invokes the module.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.notifications.NotificationPermissionSyncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The produced type is written fully qualified because the imported input type,
 * app.notifications.NotificationPermissionSyncer, shares its simple name.
 */
public final class UserRepositoryFactory implements Factory<messaging.NotificationPermissionSyncer> {
  private final AppModule3 module;

  private final Provider<NotificationPermissionSyncer> provider;

  public UserRepositoryFactory(AppModule3 module,
      Provider<NotificationPermissionSyncer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public messaging.NotificationPermissionSyncer get() {
    return provideUserRepository(module, provider.get());
  }

  public static UserRepositoryFactory create(AppModule3 module,
      Provider<NotificationPermissionSyncer> provider) {
    return new UserRepositoryFactory(module, provider);
  }

  public static messaging.NotificationPermissionSyncer provideUserRepository(AppModule3 instance,
      NotificationPermissionSyncer provider) {
    // A null returned by provideHandler becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(provider));
  }
}
