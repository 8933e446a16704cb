/*
 * Each get call resolves both providers and constructs a new ChangePasswordUseCase2; create and
 * the constructor only store the providers, and newInstance skips them entirely.
 */
package com.velnerix.bbm.app.domain.usecase.password;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.BasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangePasswordUseCase2 from a BasketRepository and a SchedulerProvider.
 */
public final class PasswordUseCaseFactory implements Factory<ChangePasswordUseCase2> {
    private final Provider<BasketRepository> repositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    public PasswordUseCaseFactory(Provider<BasketRepository> repositoryProvider,
                                  Provider<SchedulerProvider> dependencyProvider) {

        this.repositoryProvider = repositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ChangePasswordUseCase2 get() {

        // Repository first, scheduler second, which is the order newInstance and the use case
        // constructor expect.
        return newInstance(repositoryProvider.get(), dependencyProvider.get());
    }

    /**
     * Equivalent to the constructor; nothing is resolved here, so no dependency is created until
     * get.
     */
    public static PasswordUseCaseFactory create(Provider<BasketRepository> repositoryProvider,
                                                Provider<SchedulerProvider> dependencyProvider) {
        return new PasswordUseCaseFactory(repositoryProvider, dependencyProvider);
    }

    /**
     * Direct construction path for callers holding resolved dependencies.
     */
    public static ChangePasswordUseCase2 newInstance(BasketRepository repository,
                                                        SchedulerProvider dependency) {
        return new ChangePasswordUseCase2(repository, dependency);
    }
}
