/*
 * Dagger factory that builds a CustomerSessionRepository from a TokenSource and a
 * ProductRepository. It reads both providers on each get() call, so every call yields a new
 * instance.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.token.TokenSource;

import dagger.internal.Factory;

public final class LocalStoreFactory implements Factory {

    private final Provider productRepositoryProvider;
    private final Provider tokenSourceProvider;

    /**
     * The constructor takes the token provider first, the reverse of the field declaration order,
     * and create() keeps that same order.
     */
    public LocalStoreFactory(
            Provider tokenSourceProvider,
            Provider productRepositoryProvider
    ) {
        this.tokenSourceProvider = tokenSourceProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public CustomerSessionRepository get() {
        return provider(
                (TokenSource) this.tokenSourceProvider.get(),
                (ProductRepository) this.productRepositoryProvider.get()
        );
    }

    public static LocalStoreFactory create(
            Provider tokenSourceProvider,
            Provider productRepositoryProvider
    ) {
        return new LocalStoreFactory(tokenSourceProvider, productRepositoryProvider);
    }

    /**
     * sessionPreferences holds the ProductRepository and is passed second to the
     * CustomerSessionRepository constructor.
     */
    public static CustomerSessionRepository provider(
            TokenSource tokenPreferences,
            ProductRepository sessionPreferences
    ) {
        return new CustomerSessionRepository(tokenPreferences, sessionPreferences);
    }
}
