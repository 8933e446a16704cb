/*
 * Dagger factory for EmailValidator with no dependencies. get() calls
 * AppModule.provideEmailValidator through the static helper and rejects a null result with
 * NullPointerException.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.validation2.EmailValidator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouterFactory implements Factory<EmailValidator> {
  private final AppModule module;

  public RouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmailValidator get() {
    return provideRouter(module);
  }

  public static RouterFactory create(AppModule module) {
    return new RouterFactory(module);
  }

  // Takes only the module instance, since the module's provider method has no parameters.
  public static EmailValidator provideRouter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmailValidator());
  }
}
