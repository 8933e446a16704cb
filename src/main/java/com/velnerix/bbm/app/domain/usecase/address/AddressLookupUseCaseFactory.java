package com.velnerix.bbm.app.domain.usecase.address;

import inject.Provider2;

import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

/**
 * Each get() builds a new AddressTokenUseCase from only a repository and a token source, with no
 * scheduler.
 */
public final class AddressLookupUseCaseFactory implements Factory<AddressTokenUseCase> {
  private final Provider2<CustomerRepository> repositoryProvider;

  private final Provider2<TokenSource> tokenProvider;

  public AddressLookupUseCaseFactory(Provider2<CustomerRepository> repositoryProvider,
      Provider2<TokenSource> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AddressTokenUseCase get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get());
  }

  public static AddressLookupUseCaseFactory create(
      Provider2<CustomerRepository> repositoryProvider,
      Provider2<TokenSource> tokenProvider) {
    return new AddressLookupUseCaseFactory(repositoryProvider, tokenProvider);
  }

  public static AddressTokenUseCase newInstance(CustomerRepository repository,
      TokenSource tokenSource) {
    return new AddressTokenUseCase(repository, tokenSource);
  }
}
