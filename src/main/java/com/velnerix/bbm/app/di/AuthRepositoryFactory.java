package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.notifications.AuthRepository;

/**
 * Has no dependencies. AuthRepository comes from AppModule3.provideDefaultHandler on every get().
 */
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule3 module;

  public AuthRepositoryFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(module);
  }

  public static AuthRepositoryFactory create(AppModule3 module) {
    return new AuthRepositoryFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static AuthRepository provideAuthRepository(AppModule3 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHandler());
  }
}
