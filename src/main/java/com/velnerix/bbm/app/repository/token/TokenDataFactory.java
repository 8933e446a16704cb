/*
 * Builds AtgTokenRepository objects for Dagger from a CustomerApiV2 and a TokenDetailsMapper.
 * Construction only stores the providers. get() resolves both and hands them to newInstance, API
 * first, which calls the repository constructor.
 */
package com.velnerix.bbm.app.repository.token;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.CustomerApiV2;

import dagger.internal.Factory;

public final class TokenDataFactory implements Factory<AtgTokenRepository> {
    private final Provider<CustomerApiV2> api;
    /**
     * Set from mapperProvider; the TokenDetailsMapper it yields is the second repository argument.
     */
    private final Provider<TokenDetailsMapper> storage;

    public TokenDataFactory(Provider<CustomerApiV2> apiProvider, Provider<TokenDetailsMapper> mapperProvider) {
        this.api = apiProvider;
        this.storage = mapperProvider;
    }

    public static TokenDataFactory create(Provider<CustomerApiV2> apiProvider, Provider<TokenDetailsMapper> mapperProvider) {
        return new TokenDataFactory(apiProvider, mapperProvider);
    }

    public static AtgTokenRepository newInstance(CustomerApiV2 customerApiV2, TokenDetailsMapper tokenDetailsMapper) {
        return new AtgTokenRepository(customerApiV2, tokenDetailsMapper);
    }

    @Override
    public AtgTokenRepository get() {
        return newInstance(this.api.get(), this.storage.get());
    }
}
