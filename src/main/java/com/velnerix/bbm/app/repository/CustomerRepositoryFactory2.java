/*
 * Builds a GciCustomerRepository from a token source, a customer data repository, a customer
 * mapper and a preferences manager. The constructor stores four raw Providers. get() resolves them
 * left to right, casts each one and passes them to newInstance, which calls the repository
 * constructor. Each get() therefore returns a new instance.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.model.customer.CustomerMapper;
import com.velnerix.bbm.app.repository.token.TokenSource;

import app.storage.PreferencesManager;

import dagger.internal.Factory;

public final class CustomerRepositoryFactory2 implements Factory<GciCustomerRepository> {
  /**
   * Declared raw, so a Provider bound to the wrong type still compiles and fails only with
   * ClassCastException at the cast in get().
   */
  private final Provider tokenSourceProvider;

  private final Provider customerDataRepositoryProvider;

  private final Provider customerMapperProvider;

  private final Provider preferencesManagerProvider;

  public CustomerRepositoryFactory2(Provider tokenSourceProvider, Provider customerDataRepositoryProvider, Provider customerMapperProvider, Provider preferencesManagerProvider) {
    this.tokenSourceProvider = tokenSourceProvider;
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static CustomerRepositoryFactory2 create(Provider tokenSourceProvider, Provider customerDataRepositoryProvider, Provider customerMapperProvider, Provider preferencesManagerProvider) {
    return new CustomerRepositoryFactory2(tokenSourceProvider, customerDataRepositoryProvider, customerMapperProvider, preferencesManagerProvider);
  }

  /**
   * Passes its arguments straight to the GciCustomerRepository constructor and checks nothing
   * itself, so a repository can be built without any Providers.
   */
  public static GciCustomerRepository newInstance(TokenSource tokenSource,
      CustomerDataRepository customerDataRepository, CustomerMapper customerMapper,
      PreferencesManager preferencesManager) {
    return new GciCustomerRepository(tokenSource, customerDataRepository, customerMapper, preferencesManager);
  }

  @Override
  public GciCustomerRepository get() {
    return newInstance((TokenSource) tokenSourceProvider.get(), (CustomerDataRepository) customerDataRepositoryProvider.get(), (CustomerMapper) customerMapperProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
  }
}
