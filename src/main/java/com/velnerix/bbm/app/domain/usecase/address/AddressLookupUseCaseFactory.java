/*
 * A Dagger factory that builds an AddressTokenUseCase from a CustomerRepository and a TokenSource.
 * get reads both providers on every call, so each call yields a new instance.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

public final class AddressLookupUseCaseFactory implements Factory<AddressTokenUseCase> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<TokenSource> tokenProvider;

  public AddressLookupUseCaseFactory(Provider<CustomerRepository> repositoryProvider,
      Provider<TokenSource> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AddressTokenUseCase get() {
    // The repository comes first and the token source second, matching the constructor.
    return newInstance(repositoryProvider.get(), tokenProvider.get());
  }

  public static AddressLookupUseCaseFactory create(
      Provider<CustomerRepository> repositoryProvider,
      Provider<TokenSource> tokenProvider) {
    return new AddressLookupUseCaseFactory(repositoryProvider, tokenProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds.
   */
  public static AddressTokenUseCase newInstance(CustomerRepository repository,
      TokenSource tokenSource) {
    return new AddressTokenUseCase(repository, tokenSource);
  }
}
