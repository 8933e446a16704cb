package com.velnerix.bbm.app.domain.usecase.customer;

import providers.Provider2;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds CustomerMobileUseCase2 from the customer repository and scheduler provider, with a new
 * instance per get.
 */
public final class CustomerMobileUseCaseFactory implements Factory {
    private final Provider2 dependencyProvider;
    private final Provider2 repositoryProvider;

    public CustomerMobileUseCaseFactory(Provider2 repositoryProvider, Provider2 dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CustomerMobileUseCaseFactory create(Provider2 repositoryProvider, Provider2 dependencyProvider) {
        return new CustomerMobileUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    public static CustomerMobileUseCase2 newInstance(CustomerDataRepository customerDataRepository, SchedulerProvider schedulerProvider) {
        return new CustomerMobileUseCase2(customerDataRepository, schedulerProvider);
    }

    @Override
    public CustomerMobileUseCase2 get() {
        // Casts are unchecked, so a provider bound to another type fails with ClassCastException
        // here.
        return newInstance((CustomerDataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
