/*
 * Dagger factory that adapts a PasswordValidator2 into a PasswordValidator through
 * AppModule.providePasswordValidator, resolving the input again on every get().
 */
package com.velnerix.bbm.app.di;

import app.validation2.PasswordValidator;
import app.validation2.PasswordValidator2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordValidatorFactory implements Factory<PasswordValidator> {
  private final AppModule module;

  /**
   * Provider of the PasswordValidator2 handed to the module as its only argument.
   */
  private final Provider<PasswordValidator2> dependencyProvider;

  public PasswordValidatorFactory(AppModule module,
      Provider<PasswordValidator2> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PasswordValidator get() {
    return providePasswordValidator(module, dependencyProvider.get());
  }

  public static PasswordValidatorFactory create(AppModule module,
      Provider<PasswordValidator2> dependencyProvider) {
    return new PasswordValidatorFactory(module, dependencyProvider);
  }

  public static PasswordValidator providePasswordValidator(AppModule instance,
      PasswordValidator2 dependency) {
    // Throws NullPointerException if the module returns null, so consumers never get a null
    // validator from here.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordValidator(dependency));
  }
}
