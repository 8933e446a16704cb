/*
 * Builds AtgV3TokenRepository objects for Dagger from a CustomerApiV3 and a TokenDetailsMapper.
 * The providers are stored at construction, and get() resolves both and passes them to
 * newInstance, API first.
 */
package com.velnerix.bbm.app.repository.token;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.CustomerApiV3;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<AtgV3TokenRepository> {
    /**
     * Declared before api, but its mapper is passed second to the repository constructor.
     */
    private final Provider<TokenDetailsMapper> storage;
    private final Provider<CustomerApiV3> api;

    public TokenFactory(Provider<CustomerApiV3> apiProvider, Provider<TokenDetailsMapper> mapperProvider) {
        this.api = apiProvider;
        this.storage = mapperProvider;
    }

    public static TokenFactory create(Provider<CustomerApiV3> apiProvider, Provider<TokenDetailsMapper> mapperProvider) {
        return new TokenFactory(apiProvider, mapperProvider);
    }

    public static AtgV3TokenRepository newInstance(CustomerApiV3 customerApiV3, TokenDetailsMapper tokenDetailsMapper) {
        return new AtgV3TokenRepository(customerApiV3, tokenDetailsMapper);
    }

    @Override
    public AtgV3TokenRepository get() {
        return newInstance(this.api.get(), this.storage.get());
    }
}
