package com.velnerix.bbm.app.domain.usecase.club;

import providers.Provider2;

import com.velnerix.bbm.app.repository.CustomerDataRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

/**
 * Builds a new CustomerDataUseCase on every get, from the repository and scheduler providers.
 */
public final class ClubRepositoryUseCaseFactory implements Factory {
    private final Provider2 repositoryProvider;
    private final Provider2 dependencyProvider;

    public ClubRepositoryUseCaseFactory(Provider2 repositoryProvider, Provider2 dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ClubRepositoryUseCaseFactory create(Provider2 repositoryProvider, Provider2 dependencyProvider) {
        return new ClubRepositoryUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    public static CustomerDataUseCase newInstance(CustomerDataRepository customerDataRepository, SchedulerProvider schedulerProvider) {
        return new CustomerDataUseCase(customerDataRepository, schedulerProvider);
    }

    @Override
    public CustomerDataUseCase get() {
        // Both casts are unchecked, so a wrongly bound provider throws ClassCastException when get
        // runs.
        return newInstance((CustomerDataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.dependencyProvider.get());
    }
}
