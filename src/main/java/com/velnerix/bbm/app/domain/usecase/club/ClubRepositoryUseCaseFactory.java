/*
 * Wires a CustomerDataUseCase from a CustomerDataRepository and a SchedulerProvider for dependency
 * injection. The constructor and create only keep the two Providers. get pulls one value from each
 * and passes them to newInstance, which builds the use case.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class ClubRepositoryUseCaseFactory implements Factory {
    private final Provider repositoryProvider;
    private final Provider dependencyProvider;

    public ClubRepositoryUseCaseFactory(Provider repositoryProvider, Provider dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ClubRepositoryUseCaseFactory create(Provider repositoryProvider, Provider dependencyProvider) {
        return new ClubRepositoryUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    /**
     * Callers holding resolved dependencies can use this directly instead of going through get.
     */
    public static CustomerDataUseCase newInstance(CustomerDataRepository customerDataRepository, SchedulerProvider schedulerProvider) {
        return new CustomerDataUseCase(customerDataRepository, schedulerProvider);
    }

    @Override
    public CustomerDataUseCase get() {
        // Provider order matters: the first must yield the repository and the second the scheduler
        // provider, or the casts throw ClassCastException.
        return newInstance((CustomerDataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
