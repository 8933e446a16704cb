/*
 * Provides a ConfigRepository from a zl.ConfigRepositoryImpl via
 * RepositoryModule.provideConfigRepository. get() fetches the implementation from its Provider and
 * hands it to the static provision method, which rejects a null result.
 */
package com.velnerix.bbm.app.di;

import config.ConfigRepository;
import zl.ConfigRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final RepositoryModule module;

  /**
   * The fully qualified zl type pins which ConfigRepositoryImpl this Provider must supply.
   */
  private final Provider<zl.ConfigRepositoryImpl> requestProvider;

  public ConfigRepositoryFactory(RepositoryModule module,
      Provider<zl.ConfigRepositoryImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ConfigRepository get() {
    // Every call fetches an Impl from the Provider and runs the module method again.
    return provideConfigRepository(module, requestProvider.get());
  }

  public static ConfigRepositoryFactory create(RepositoryModule module,
      Provider<zl.ConfigRepositoryImpl> requestProvider) {
    return new ConfigRepositoryFactory(module, requestProvider);
  }

  public static ConfigRepository provideConfigRepository(RepositoryModule instance,
      ConfigRepositoryImpl request) {
    // Throws if provideConfigRepository yields null, so callers always get a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(request));
  }
}
