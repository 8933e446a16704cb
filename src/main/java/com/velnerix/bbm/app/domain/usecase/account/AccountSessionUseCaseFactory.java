package com.velnerix.bbm.app.domain.usecase.account;

import app.dispatchers.SchedulerProvider;

import inject.Provider2;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

/**
 * Each get() builds a new ChangePasswordUseCase from a CustomerDataRepository. The provider held
 * as tokenProvider supplies the SchedulerProvider.
 */
public final class AccountSessionUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final Provider2<CustomerDataRepository> repositoryProvider;

  private final Provider2<SchedulerProvider> tokenProvider;

  public AccountSessionUseCaseFactory(Provider2<CustomerDataRepository> repositoryProvider,
      Provider2<SchedulerProvider> tokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(repositoryProvider.get(), tokenProvider.get());
  }

  public static AccountSessionUseCaseFactory create(
      Provider2<CustomerDataRepository> repositoryProvider,
      Provider2<SchedulerProvider> tokenProvider) {
    return new AccountSessionUseCaseFactory(repositoryProvider, tokenProvider);
  }

  public static ChangePasswordUseCase newInstance(CustomerDataRepository repository,
      SchedulerProvider dispatchers) {
    // Argument order is repository, then dispatchers, as in the other account factories.
    return new ChangePasswordUseCase(repository, dispatchers);
  }
}
