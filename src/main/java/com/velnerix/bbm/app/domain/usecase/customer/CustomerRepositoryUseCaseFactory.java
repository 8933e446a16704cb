/*
 * Builds ActivateAccountUseCase from a CustomerDataRepository and a SchedulerProvider supplied
 * through Providers. The constructor and create only keep the Providers. get resolves both on each
 * call and passes them to newInstance, which creates a fresh use case.
 */
package com.velnerix.bbm.app.domain.usecase.customer;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class CustomerRepositoryUseCaseFactory implements Factory {
    private final Provider dependencyProvider;
    private final Provider repositoryProvider;

    public CustomerRepositoryUseCaseFactory(Provider repositoryProvider, Provider dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CustomerRepositoryUseCaseFactory create(Provider repositoryProvider, Provider dependencyProvider) {
        return new CustomerRepositoryUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    public static ActivateAccountUseCase newInstance(CustomerDataRepository customerDataRepository, SchedulerProvider schedulerProvider) {
        return new ActivateAccountUseCase(customerDataRepository, schedulerProvider);
    }

    @Override
    public ActivateAccountUseCase get() {
        // A provider that yields the wrong type makes its cast throw ClassCastException here, when
        // get runs, not when the factory is created.
        return newInstance((CustomerDataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
