/*
 * Maps a ConfigPersistentRepositoryImpl from its Provider to the ConfigPersistentRepository type
 * via RepositoryModule.provideConfigPersistentRepository. get() delegates to the static provision
 * method, which direct callers can also use without building the factory.
 */
package com.velnerix.bbm.app.di;

import config.ConfigPersistentRepository;
import config.ConfigPersistentRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigPersistentRepositoryFactory implements Factory<ConfigPersistentRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the concrete implementation that the module method receives on each get().
   */
  private final Provider<ConfigPersistentRepositoryImpl> requestProvider;

  public ConfigPersistentRepositoryFactory(RepositoryModule module,
      Provider<ConfigPersistentRepositoryImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ConfigPersistentRepository get() {
    // Each call fetches an Impl from the Provider and runs the module method again.
    return provideConfigPersistentRepository(module, requestProvider.get());
  }

  public static ConfigPersistentRepositoryFactory create(RepositoryModule module,
      Provider<ConfigPersistentRepositoryImpl> requestProvider) {
    return new ConfigPersistentRepositoryFactory(module, requestProvider);
  }

  public static ConfigPersistentRepository provideConfigPersistentRepository(RepositoryModule instance,
      ConfigPersistentRepositoryImpl request) {
    // An exception is raised if the module returns null, so no null reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigPersistentRepository(request));
  }
}
