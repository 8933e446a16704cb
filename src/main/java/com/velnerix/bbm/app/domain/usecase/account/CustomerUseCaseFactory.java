/*
 * A Dagger factory that builds a FetchCustomerDataUseCase from a CustomerDataSource and a
 * SchedulerProvider. Each get pulls both dependencies again and constructs a new use case.
 */
package com.velnerix.bbm.app.domain.usecase.account;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataSource;

import dagger.internal.Factory;

public final class CustomerUseCaseFactory implements Factory<FetchCustomerDataUseCase> {
  private final Provider<CustomerDataSource> repositoryProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider, which is passed on as
   * dispatchers.
   */
  private final Provider<SchedulerProvider> tokenProvider;

  public CustomerUseCaseFactory(Provider<CustomerDataSource> repositoryProvider,
      Provider<SchedulerProvider> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public FetchCustomerDataUseCase get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get());
  }

  public static CustomerUseCaseFactory create(
      Provider<CustomerDataSource> repositoryProvider,
      Provider<SchedulerProvider> tokenProvider) {
    return new CustomerUseCaseFactory(repositoryProvider, tokenProvider);
  }

  /**
   * Builds the use case directly, in the same argument order as its constructor.
   */
  public static FetchCustomerDataUseCase newInstance(CustomerDataSource repository,
      SchedulerProvider dispatchers) {
    return new FetchCustomerDataUseCase(repository, dispatchers);
  }
}
