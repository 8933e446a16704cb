/*
 * A Dagger factory that builds a DeleteCustomerAddress from a CustomerRepository, a
 * SchedulerProvider and a TokenSource. Each get reads every provider and returns a new instance.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

public final class AddressSearchUseCaseFactory implements Factory<DeleteCustomerAddress> {
  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider that is passed as dispatchers.
   */
  private final Provider<SchedulerProvider> featureFlagsProvider;

  private final Provider<TokenSource> tokenProvider;

  public AddressSearchUseCaseFactory(Provider<CustomerRepository> repositoryProvider,
      Provider<SchedulerProvider> featureFlagsProvider, Provider<TokenSource> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public DeleteCustomerAddress get() {
    return newInstance(repositoryProvider.get(), featureFlagsProvider.get(), tokenProvider.get());
  }

  public static AddressSearchUseCaseFactory create(
      Provider<CustomerRepository> repositoryProvider,
      Provider<SchedulerProvider> featureFlagsProvider, Provider<TokenSource> tokenProvider) {
    return new AddressSearchUseCaseFactory(repositoryProvider, featureFlagsProvider, tokenProvider);
  }

  /**
   * In this factory the scheduler comes before the token source, which mirrors the
   * DeleteCustomerAddress constructor's order rather than that of the other address factories.
   */
  public static DeleteCustomerAddress newInstance(CustomerRepository repository,
      SchedulerProvider dispatchers, TokenSource tokenSource) {
    return new DeleteCustomerAddress(repository, dispatchers, tokenSource);
  }
}
