/*
 * A Dagger factory that builds an AddressUpdateUseCase2 from a CustomerRepository, a TokenSource
 * and a SchedulerProvider. get pulls all three providers on each call and passes them in that
 * order.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

public final class AddressSaveUseCaseFactory implements Factory<AddressUpdateUseCase2> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<TokenSource> tokenProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider, which becomes the third
   * constructor argument, dispatchers.
   */
  private final Provider<SchedulerProvider> featureFlagsProvider;

  public AddressSaveUseCaseFactory(Provider<CustomerRepository> repositoryProvider,
      Provider<TokenSource> tokenProvider,
      Provider<SchedulerProvider> featureFlagsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public AddressUpdateUseCase2 get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get(), featureFlagsProvider.get());
  }

  public static AddressSaveUseCaseFactory create(
      Provider<CustomerRepository> repositoryProvider, Provider<TokenSource> tokenProvider,
      Provider<SchedulerProvider> featureFlagsProvider) {
    return new AddressSaveUseCaseFactory(repositoryProvider, tokenProvider, featureFlagsProvider);
  }

  /**
   * Builds the use case directly, with no providers, in repository, token source, scheduler order.
   */
  public static AddressUpdateUseCase2 newInstance(CustomerRepository repository,
      TokenSource tokenSource, SchedulerProvider dispatchers) {
    return new AddressUpdateUseCase2(repository, tokenSource, dispatchers);
  }
}
