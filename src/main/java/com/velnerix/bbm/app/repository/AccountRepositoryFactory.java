/*
 * Builds an AccountCustomerRepository from a token source, a product repository, a customer mapper
 * and a preferences manager. The four raw Providers are stored at construction. Each get()
 * resolves them in parameter order and hands the cast results to newInstance, which calls the
 * constructor. So every get() yields a new repository built from a fresh value of each Provider.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.model.customer.CustomerMapper;
import com.velnerix.bbm.app.repository.token.TokenSource;

import app.storage.PreferencesManager;

import dagger.internal.Factory;

public final class AccountRepositoryFactory implements Factory<AccountCustomerRepository> {
  /**
   * Every field is a raw Provider, so type checking falls to the casts in get(). A Provider of the
   * wrong type fails there with ClassCastException, not at compile time.
   */
  private final Provider tokenSourceProvider;

  private final Provider productRepositoryProvider;

  private final Provider customerMapperProvider;

  private final Provider preferencesManagerProvider;

  public AccountRepositoryFactory(Provider tokenSourceProvider, Provider productRepositoryProvider, Provider customerMapperProvider, Provider preferencesManagerProvider) {
    this.tokenSourceProvider = tokenSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static AccountRepositoryFactory create(Provider tokenSourceProvider, Provider productRepositoryProvider, Provider customerMapperProvider, Provider preferencesManagerProvider) {
    return new AccountRepositoryFactory(tokenSourceProvider, productRepositoryProvider, customerMapperProvider, preferencesManagerProvider);
  }

  public static AccountCustomerRepository newInstance(TokenSource tokenSource,
      ProductRepository productRepository, CustomerMapper customerMapper,
      PreferencesManager preferencesManager) {
    return new AccountCustomerRepository(tokenSource, productRepository, customerMapper, preferencesManager);
  }

  @Override
  public AccountCustomerRepository get() {
    return newInstance((TokenSource) tokenSourceProvider.get(), (ProductRepository) productRepositoryProvider.get(), (CustomerMapper) customerMapperProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
  }
}
