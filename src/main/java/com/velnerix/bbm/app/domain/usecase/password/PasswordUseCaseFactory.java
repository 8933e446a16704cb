package com.velnerix.bbm.app.domain.usecase.password;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangePasswordUseCaseImpl from a BasketRepository and a SchedulerProvider.
 */
public final class PasswordUseCaseFactory implements Factory<ChangePasswordUseCaseImpl> {
    private final Provider<BasketRepository> repositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    public PasswordUseCaseFactory(Provider<BasketRepository> repositoryProvider,
                                  Provider<SchedulerProvider> dependencyProvider) {

        this.repositoryProvider = repositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Resolves both providers on each call and returns a new instance every time.
     */
    @Override
    public ChangePasswordUseCaseImpl get() {

        return newInstance(repositoryProvider.get(), dependencyProvider.get());
    }

    /**
     * Keeps the providers unresolved until get() runs.
     */
    public static PasswordUseCaseFactory create(Provider<BasketRepository> repositoryProvider,
                                                Provider<SchedulerProvider> dependencyProvider) {
        return new PasswordUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    /**
     * Direct construction path that bypasses the providers.
     */
    public static ChangePasswordUseCaseImpl newInstance(BasketRepository repository,
                                                        SchedulerProvider dependency) {
        return new ChangePasswordUseCaseImpl(repository, dependency);
    }
}
