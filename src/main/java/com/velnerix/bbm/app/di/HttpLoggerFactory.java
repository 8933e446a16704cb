/*
 * Dagger factory for PasscodeValidator that calls AppModule.providePasscodeValidator on every
 * get() and needs no other dependency.
 */
package com.velnerix.bbm.app.di;

import app.validation2.PasscodeValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpLoggerFactory implements Factory<PasscodeValidator> {
  private final AppModule module;

  public HttpLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PasscodeValidator get() {
    return provideHttpLogger(module);
  }

  public static HttpLoggerFactory create(AppModule module) {
    return new HttpLoggerFactory(module);
  }

  public static PasscodeValidator provideHttpLogger(AppModule instance) {
    // Throws NullPointerException if the module returns null. The static form lets the validator
    // be built without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providePasscodeValidator());
  }
}
