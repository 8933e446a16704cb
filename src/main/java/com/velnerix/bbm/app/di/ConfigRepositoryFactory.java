/*
 * Exposes a CustomerSessionRepository as the CustomerLocalSource binding by passing it through
 * AppModule.provideRepository. get() resolves the repository from its Provider and routes it
 * through provideConfigRepository, which refuses a null result.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.CustomerLocalSource;
import com.velnerix.bbm.app.repository.CustomerSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<CustomerLocalSource> {
  private final AppModule module;

  private final Provider<CustomerSessionRepository> requestProvider;

  public ConfigRepositoryFactory(AppModule module,
      Provider<CustomerSessionRepository> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ConfigRepositoryFactory create(AppModule module,
      Provider<CustomerSessionRepository> requestProvider) {
    return new ConfigRepositoryFactory(module, requestProvider);
  }

  public static CustomerLocalSource provideConfigRepository(AppModule module,
      CustomerSessionRepository request) {
    // A NullPointerException here signals that AppModule.provideRepository returned null.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(request));
  }

  @Override
  public CustomerLocalSource get() {
    // Each call fetches the repository again; this factory keeps no instance between calls.
    return provideConfigRepository(module, requestProvider.get());
  }
}
