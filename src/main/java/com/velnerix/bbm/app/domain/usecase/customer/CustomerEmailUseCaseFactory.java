/*
 * Provides CustomerEmailUseCase2 instances built from a CustomerDataRepository and a
 * SchedulerProvider. Both come through Providers kept by the constructor and create. get resolves
 * each one and calls newInstance, which can also be called directly with ready objects.
 */
package com.velnerix.bbm.app.domain.usecase.customer;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class CustomerEmailUseCaseFactory implements Factory {
    private final Provider dependencyProvider;
    private final Provider repositoryProvider;

    public CustomerEmailUseCaseFactory(Provider repositoryProvider, Provider dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CustomerEmailUseCaseFactory create(Provider repositoryProvider, Provider dependencyProvider) {
        return new CustomerEmailUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    public static CustomerEmailUseCase2 newInstance(CustomerDataRepository customerDataRepository, SchedulerProvider schedulerProvider) {
        return new CustomerEmailUseCase2(customerDataRepository, schedulerProvider);
    }

    @Override
    public CustomerEmailUseCase2 get() {
        // Every get call resolves both providers again and returns a new CustomerEmailUseCase2. A
        // provider of the wrong type fails here with ClassCastException.
        return newInstance((CustomerDataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
