/*
 * A Dagger factory that builds an UpdateCustomerDataUseCase from a CustomerDataSource and a
 * SchedulerProvider. get pulls fresh values from both providers on every call, so each call yields
 * a new use case.
 */
package com.velnerix.bbm.app.domain.usecase.account;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataSource;

import dagger.internal.Factory;

public final class AccountQueryUseCaseFactory implements Factory<UpdateCustomerDataUseCase> {
  private final Provider<CustomerDataSource> repositoryProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider that is passed to the use case as
   * dispatchers.
   */
  private final Provider<SchedulerProvider> tokenProvider;

  public AccountQueryUseCaseFactory(Provider<CustomerDataSource> repositoryProvider,
      Provider<SchedulerProvider> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public UpdateCustomerDataUseCase get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get());
  }

  public static AccountQueryUseCaseFactory create(
      Provider<CustomerDataSource> repositoryProvider,
      Provider<SchedulerProvider> tokenProvider) {
    return new AccountQueryUseCaseFactory(repositoryProvider, tokenProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds.
   */
  public static UpdateCustomerDataUseCase newInstance(CustomerDataSource repository,
      SchedulerProvider dispatchers) {
    return new UpdateCustomerDataUseCase(repository, dispatchers);
  }
}
