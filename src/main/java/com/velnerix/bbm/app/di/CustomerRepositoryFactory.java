/*
 * Builds a CustomerRepository through RepositoryModule.provideAtgRepository from two lazily
 * resolved dependencies and a ConfigPersistentRepository. The first two providers are wrapped with
 * DoubleCheck.lazy, so their objects are created only when something first calls get() on the Lazy
 * handed to the module. The session repository, by contrast, is fetched right away.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.CustomerAccountApi;
import com.velnerix.bbm.app.repository.CustomerRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import config.ConfigPersistentRepository;

public final class CustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final RepositoryModule module;

  private final Provider<CustomerAccountApi> firstProvider;

  /**
   * This Provider is raw, so its element type is unchecked here; the matching Lazy parameter is
   * raw as well.
   */
  private final Provider secondProvider;

  private final Provider<ConfigPersistentRepository> sessionProvider;

  public CustomerRepositoryFactory(RepositoryModule module,
      Provider<CustomerAccountApi> firstProvider,
      Provider secondProvider,
      Provider<ConfigPersistentRepository> sessionProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.sessionProvider = sessionProvider;
  }

  public static CustomerRepositoryFactory create(RepositoryModule module,
      Provider<CustomerAccountApi> firstProvider,
      Provider secondProvider,
      Provider<ConfigPersistentRepository> sessionProvider) {
    return new CustomerRepositoryFactory(module, firstProvider, secondProvider, sessionProvider);
  }

  public static CustomerRepository provideCustomerRepository(RepositoryModule module,
      Lazy<CustomerAccountApi> first, Lazy second, ConfigPersistentRepository session) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAtgRepository(first, second, session));
  }

  @Override
  public CustomerRepository get() {
    // Each call makes new Lazy wrappers, so their one-time caching lasts only for the repository
    // built by this call.
    return provideCustomerRepository(module, DoubleCheck.lazy(firstProvider), DoubleCheck.lazy(secondProvider), sessionProvider.get());
  }
}
