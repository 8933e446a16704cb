/*
 * A Dagger factory that builds a ChangePasswordUseCase from a CustomerDataRepository and a
 * SchedulerProvider. get reads both providers on every call, so each call returns a new instance.
 */
package com.velnerix.bbm.app.domain.usecase.account;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

public final class AccountSessionUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final Provider<CustomerDataRepository> repositoryProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider, which the constructor receives as
   * dispatchers.
   */
  private final Provider<SchedulerProvider> tokenProvider;

  public AccountSessionUseCaseFactory(Provider<CustomerDataRepository> repositoryProvider,
      Provider<SchedulerProvider> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get());
  }

  public static AccountSessionUseCaseFactory create(
      Provider<CustomerDataRepository> repositoryProvider,
      Provider<SchedulerProvider> tokenProvider) {
    return new AccountSessionUseCaseFactory(repositoryProvider, tokenProvider);
  }

  /**
   * Builds the use case directly, with no providers, passing the repository first and the
   * scheduler second.
   */
  public static ChangePasswordUseCase newInstance(CustomerDataRepository repository,
      SchedulerProvider dispatchers) {
    return new ChangePasswordUseCase(repository, dispatchers);
  }
}
