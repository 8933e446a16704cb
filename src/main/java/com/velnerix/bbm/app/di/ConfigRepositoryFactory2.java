/*
 * Supplies a CompanyNameValidator from AppModule2.provideCompanyNameValidator. That method takes
 * no inputs, so the factory holds only the module.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.validation2.CompanyNameValidator;

public final class ConfigRepositoryFactory2 implements Factory<CompanyNameValidator> {
  private final AppModule2 module;

  public ConfigRepositoryFactory2(AppModule2 module) {
    this.module = module;
  }

  @Override
  public CompanyNameValidator get() {
    return provideConfigRepository(module);
  }

  public static ConfigRepositoryFactory2 create(AppModule2 module) {
    return new ConfigRepositoryFactory2(module);
  }

  public static CompanyNameValidator provideConfigRepository(AppModule2 instance) {
    // A null from the module throws a NullPointerException here. Each get() calls the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyNameValidator());
  }
}
