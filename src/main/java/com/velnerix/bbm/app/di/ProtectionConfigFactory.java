/*
 * Dagger factory with no inputs but its module: each get() returns the IValuesRepository from
 * AppModule3.provideAppConfig, rejecting null with NullPointerException.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import values.IValuesRepository;

public final class ProtectionConfigFactory implements Factory<IValuesRepository> {
  private final AppModule3 module;

  public ProtectionConfigFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public IValuesRepository get() {
    return provideProtectionConfig(module);
  }

  public static ProtectionConfigFactory create(AppModule3 module) {
    return new ProtectionConfigFactory(module);
  }

  public static IValuesRepository provideProtectionConfig(AppModule3 instance) {
    // Called on every get(); whether the same instance comes back depends only on the module.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }
}
