/*
 * Builds an EcreboCodeValidator from a ContentRepository and an EventListener. get() reads both
 * providers and hands the values to newInstance, which calls the constructor.
 */
package com.velnerix.bbm.meltalor.domain;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.ContentRepository;

import analytics.tracking.EventListener;

import dagger.internal.Factory;

public final class MeltaLorUseCaseFactory implements Factory<EcreboCodeValidator> {
    private final Provider<ContentRepository> repositoryProvider;
    private final Provider<EventListener> clientProvider;

    public MeltaLorUseCaseFactory(Provider<ContentRepository> repositoryProvider, Provider<EventListener> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public EcreboCodeValidator get() {
        // Every call constructs a new validator. The repository is resolved before the listener,
        // matching the constructor's parameter order.
        return newInstance(this.repositoryProvider.get(), this.clientProvider.get());
    }

    public static MeltaLorUseCaseFactory create(Provider<ContentRepository> repositoryProvider, Provider<EventListener> clientProvider) {
        return new MeltaLorUseCaseFactory(repositoryProvider, clientProvider);
    }

    /**
     * Lets callers build a validator directly from values they already hold, without going through
     * providers.
     */
    public static EcreboCodeValidator newInstance(ContentRepository repository, EventListener client) {
        return new EcreboCodeValidator(repository, client);
    }
}
