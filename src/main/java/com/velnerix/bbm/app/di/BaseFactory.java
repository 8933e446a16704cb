/*
 * Supplies a Refreshable by passing a SessionValidator into AppModule2.provideAuthTokenManager.
 * Each get() fetches a validator from the provider and calls the module again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.base.Refreshable;
import com.velnerix.bbm.app.base.SessionValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseFactory implements Factory<Refreshable> {
  private final AppModule2 module;

  private final Provider<SessionValidator> provider;

  public BaseFactory(AppModule2 module, Provider<SessionValidator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Refreshable get() {
    return provideBase(module, provider.get());
  }

  public static BaseFactory create(AppModule2 module, Provider<SessionValidator> provider) {
    return new BaseFactory(module, provider);
  }

  /**
   * Static entry point that works without a factory instance. A null result from the module is
   * rejected with a NullPointerException.
   */
  public static Refreshable provideBase(AppModule2 instance, SessionValidator provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenManager(provider));
  }
}
