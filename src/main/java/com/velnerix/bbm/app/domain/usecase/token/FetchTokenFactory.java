/*
 * Dagger factory that builds a new FetchTokenDetailsUseCase on each get() call from a scheduler
 * provider, a preferences store and a token source.
 */
package com.velnerix.bbm.app.domain.usecase.token;

import com.velnerix.bbm.app.repository.token.TokenSource;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

import app.storage.PreferencesManager;

public final class FetchTokenFactory implements Factory<FetchTokenDetailsUseCase> {
    private final Provider schedulersProvider;
    private final Provider tokenRepositoryProvider;
    private final Provider userStoreProvider;

    /**
     * Takes the providers in the use case's argument order (schedulers, preferences store, token
     * source), which differs from the field order above; create() must keep this order.
     */
    public FetchTokenFactory(Provider schedulersProvider, Provider userStoreProvider, Provider tokenRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.userStoreProvider = userStoreProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
    }

    public static FetchTokenFactory create(Provider schedulersProvider, Provider userStoreProvider, Provider tokenRepositoryProvider) {
        return new FetchTokenFactory(schedulersProvider, userStoreProvider, tokenRepositoryProvider);
    }

    public static FetchTokenDetailsUseCase newInstance(SchedulerProvider schedulerProvider, PreferencesManager userStore, TokenSource tokenSource) {
        return new FetchTokenDetailsUseCase(schedulerProvider, userStore, tokenSource);
    }

    @Override
    public FetchTokenDetailsUseCase get() {
        // Each provider is resolved per call and cast to its expected type, so a mismatched
        // binding fails here with a ClassCastException.
        return newInstance((SchedulerProvider) this.schedulersProvider.get(), (PreferencesManager) this.userStoreProvider.get(), (TokenSource) this.tokenRepositoryProvider.get());
    }
}
