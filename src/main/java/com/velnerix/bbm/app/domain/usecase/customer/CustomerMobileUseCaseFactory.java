/*
 * Supplies CustomerMobileUseCase2 instances from a CustomerDataRepository and a SchedulerProvider,
 * each held as a Provider until get runs. get resolves the repository first and the scheduler
 * provider second, then builds the use case through newInstance.
 */
package com.velnerix.bbm.app.domain.usecase.customer;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class CustomerMobileUseCaseFactory implements Factory {
    private final Provider dependencyProvider;
    private final Provider repositoryProvider;

    /**
     * The fields are declared in the opposite order to these parameters. Assignment is by name, so
     * the first argument is the repository provider and the second the scheduler provider.
     */
    public CustomerMobileUseCaseFactory(Provider repositoryProvider, Provider dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CustomerMobileUseCaseFactory create(Provider repositoryProvider, Provider dependencyProvider) {
        return new CustomerMobileUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    public static CustomerMobileUseCase2 newInstance(CustomerDataRepository customerDataRepository, SchedulerProvider schedulerProvider) {
        return new CustomerMobileUseCase2(customerDataRepository, schedulerProvider);
    }

    @Override
    public CustomerMobileUseCase2 get() {
        return newInstance((CustomerDataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
