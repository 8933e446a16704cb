/*
 * Creates MaintenanceStatusUseCase instances from a FlowSource repository supplied through a
 * single Provider. get resolves that Provider on every call before delegating to newInstance.
 */
package com.velnerix.bbm.app.domain.usecase.config;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.FlowSource;

import dagger.internal.Factory;

public final class ConfigRepositoryUseCaseFactory implements Factory {
    private final Provider repositoryProvider;

    public ConfigRepositoryUseCaseFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ConfigRepositoryUseCaseFactory create(Provider repositoryProvider) {
        return new ConfigRepositoryUseCaseFactory(repositoryProvider);
    }

    public static MaintenanceStatusUseCase newInstance(FlowSource repository) {
        return new MaintenanceStatusUseCase(repository);
    }

    @Override
    public MaintenanceStatusUseCase get() {
        // The provider must yield a FlowSource, or this cast throws ClassCastException.
        return newInstance((FlowSource) this.repositoryProvider.get());
    }
}
