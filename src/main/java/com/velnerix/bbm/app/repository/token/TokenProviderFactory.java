/*
 * Supplies TokenDetailsMapper objects, which take no constructor arguments. Callers share one
 * factory through getInstance, but get() and newInstance still build a new mapper on every call,
 * so only the factory is shared.
 */
package com.velnerix.bbm.app.repository.token;

import dagger.internal.Factory;

public final class TokenProviderFactory implements Factory<TokenDetailsMapper> {

    // Holds the shared factory, created on first access
    private static final class SingletonHolder {

        private static final TokenProviderFactory instance = new TokenProviderFactory();

        static TokenProviderFactory getInstance() {
            return instance;
        }
    }

    public static TokenProviderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public TokenDetailsMapper get() {
        return newInstance();
    }

    public static TokenDetailsMapper newInstance() {
        return new TokenDetailsMapper();
    }
}
