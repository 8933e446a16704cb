/*
 * Dagger factory that builds an EcreboValidationRepository from an EcreboValidationApi and an
 * EcreboValidationRequestFactory. It reads both providers on every get() call, so each call
 * returns a new repository.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.EcreboValidationApi;

import dagger.internal.Factory;

import providers.EcreboValidationRequestFactory;

public final class TokenRepositoryFactory implements Factory {

    private final Provider apiProvider;
    private final Provider requestFactoryProvider;

    public TokenRepositoryFactory(
            Provider apiProvider,
            Provider requestFactoryProvider
    ) {
        this.apiProvider = apiProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public EcreboValidationRepository get() {
        // Both casts are unchecked; a provider bound to another type throws ClassCastException
        // here rather than when the graph is set up.
        return provider(
                (EcreboValidationApi) this.apiProvider.get(),
                (EcreboValidationRequestFactory) this.requestFactoryProvider.get()
        );
    }

    public static TokenRepositoryFactory create(Provider apiProvider,
            Provider requestFactoryProvider) {
        return new TokenRepositoryFactory(apiProvider, requestFactoryProvider);
    }

    /**
     * Static path used by get(); it passes the API and the request factory to the repository
     * constructor in that order.
     */
    public static EcreboValidationRepository provider(EcreboValidationApi apiService,
            EcreboValidationRequestFactory requestFactory) {
        return new EcreboValidationRepository(apiService, requestFactory);
    }
}
