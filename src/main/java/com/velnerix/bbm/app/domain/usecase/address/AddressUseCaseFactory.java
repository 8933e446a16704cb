/*
 * A Dagger factory that builds an UpdateCustomerDetails from a CustomerRepository, a TokenSource
 * and a SchedulerProvider. get reads all three providers on each call, so each call yields a new
 * instance.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

public final class AddressUseCaseFactory implements Factory<UpdateCustomerDetails> {
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<TokenSource> tokenProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider, which is passed last, as
   * dispatchers.
   */
  private final Provider<SchedulerProvider> featureFlagsProvider;

  public AddressUseCaseFactory(Provider<CustomerRepository> repositoryProvider,
      Provider<TokenSource> tokenProvider,
      Provider<SchedulerProvider> featureFlagsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public UpdateCustomerDetails get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get(), featureFlagsProvider.get());
  }

  public static AddressUseCaseFactory create(
      Provider<CustomerRepository> repositoryProvider, Provider<TokenSource> tokenProvider,
      Provider<SchedulerProvider> featureFlagsProvider) {
    return new AddressUseCaseFactory(repositoryProvider, tokenProvider, featureFlagsProvider);
  }

  /**
   * Builds the use case directly, in repository, token source, scheduler order.
   */
  public static UpdateCustomerDetails newInstance(CustomerRepository repository,
      TokenSource tokenSource, SchedulerProvider dispatchers) {
    return new UpdateCustomerDetails(repository, tokenSource, dispatchers);
  }
}
