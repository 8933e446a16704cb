/*
 * Dagger factory for ForgotPasswordUseCase2. It keeps four providers, resolves them only when get
 * is called, and then constructs a fresh use case through newInstance. The provider fields follow
 * the constructor's parameter order, and the use case's constructor receives the values in that
 * same order.
 */
package com.velnerix.bbm.app.domain.usecase.password;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.BasketRepository;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ForgotPasswordUseCase2 from a BasketRepository, an AuthRepository, a SchedulerProvider
 * and a PreferencesManager.
 */
public final class PasswordResetFactory implements Factory<ForgotPasswordUseCase2> {
    private final Provider<BasketRepository> repositoryProvider;

    private final Provider<AuthRepository> secondRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    /**
     * Supplies the PreferencesManager, passed last to newInstance and to the use case.
     */
    private final Provider<PreferencesManager> authProvider;

    public PasswordResetFactory(Provider<BasketRepository> repositoryProvider,
                                Provider<AuthRepository> secondRepositoryProvider,
                                Provider<SchedulerProvider> dependencyProvider,
                                Provider<PreferencesManager> authProvider) {

        this.repositoryProvider = repositoryProvider;

        this.secondRepositoryProvider = secondRepositoryProvider;

        this.dependencyProvider = dependencyProvider;

        this.authProvider = authProvider;
    }

    @Override
    public ForgotPasswordUseCase2 get() {

        // Providers are resolved left to right: basket, auth, scheduler, preferences. If any
        // provider throws, no use case is built and the later providers are not queried.
        return newInstance(repositoryProvider.get(), secondRepositoryProvider.get(), dependencyProvider.get(), authProvider.get());
    }

    public static PasswordResetFactory create(Provider<BasketRepository> repositoryProvider,
                                              Provider<AuthRepository> secondRepositoryProvider,
                                              Provider<SchedulerProvider> dependencyProvider,
                                              Provider<PreferencesManager> authProvider) {
        return new PasswordResetFactory(repositoryProvider, secondRepositoryProvider, dependencyProvider, authProvider);
    }

    /**
     * The parameter order here is the contract that get and create depend on; the use case
     * receives the four values unchanged and in this order.
     */
    public static ForgotPasswordUseCase2 newInstance(BasketRepository repository,
                                                        AuthRepository secondRepository, SchedulerProvider dependency,
                                                        PreferencesManager auth) {
        return new ForgotPasswordUseCase2(repository, secondRepository, dependency, auth);
    }
}
