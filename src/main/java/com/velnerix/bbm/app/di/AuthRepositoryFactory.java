/*
 * Supplies AuthRepository instances for injection through CoreModule2. A static path lets callers
 * obtain one with just a module and no factory instance.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.notifications.AuthRepository;

/**
 * Has no dependencies. AuthRepository comes from CoreModule2.provideDefaultHandler on every get().
 */
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  private final CoreModule2 module;

  public AuthRepositoryFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(module);
  }

  public static AuthRepositoryFactory create(CoreModule2 module) {
    return new AuthRepositoryFactory(module);
  }

  public static AuthRepository provideAuthRepository(CoreModule2 instance) {
    // checkNotNullFromProvides turns a null from provideDefaultHandler into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHandler());
  }
}
