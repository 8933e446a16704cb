/*
 * Supplies a PasswordValidator produced by AppModule2.provideValidatePasswordUseCase from a
 * PasswordValidator2. get() resolves the PasswordValidator2 provider and forwards the value to the
 * static method, which calls the module.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator;
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordUseCaseFactory implements Factory<PasswordValidator> {
  private final AppModule2 module;

  private final Provider<PasswordValidator2> provider;

  public PasswordUseCaseFactory(AppModule2 module, Provider<PasswordValidator2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PasswordValidator get() {
    // Nothing is stored between calls, so each get() repeats the lookup and the module call.
    return providePasswordUseCase(module, provider.get());
  }

  public static PasswordUseCaseFactory create(AppModule2 module,
      Provider<PasswordValidator2> provider) {
    return new PasswordUseCaseFactory(module, provider);
  }

  public static PasswordValidator providePasswordUseCase(AppModule2 instance,
      PasswordValidator2 provider) {
    // A null result throws a NullPointerException here instead of being returned to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideValidatePasswordUseCase(provider));
  }
}
