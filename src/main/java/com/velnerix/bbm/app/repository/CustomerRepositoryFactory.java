/*
 * Dagger factory that builds an AuthRepository2 from an AuthApi, an AuthResultMapper and a String
 * tenant prefix. get() reads the three providers again on each call and passes the values to the
 * static provider method, so every call yields a new repository.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.AuthResultMapper;
import com.velnerix.bbm.app.net.api.AuthApi;

import dagger.internal.Factory;

public final class CustomerRepositoryFactory implements Factory {

    private final Provider authApiProvider;
    private final Provider authMapperProvider;
    /**
     * Yields the String passed on as the tenant prefix. The cast in get() checks only that the
     * value is a String, so a wrong String binding goes unnoticed.
     */
    private final Provider tenantPrefixProvider;

    public CustomerRepositoryFactory(
            Provider authApiProvider,
            Provider authMapperProvider,
            Provider tenantPrefixProvider
    ) {
        this.authApiProvider = authApiProvider;
        this.authMapperProvider = authMapperProvider;
        this.tenantPrefixProvider = tenantPrefixProvider;
    }

    @Override
    public AuthRepository2 get() {
        return provider(
                (AuthApi) this.authApiProvider.get(),
                (AuthResultMapper) this.authMapperProvider.get(),
                (String) this.tenantPrefixProvider.get()
        );
    }

    public static CustomerRepositoryFactory create(
            Provider authApiProvider,
            Provider authMapperProvider,
            Provider tenantPrefixProvider
    ) {
        return new CustomerRepositoryFactory(authApiProvider, authMapperProvider,
                tenantPrefixProvider);
    }

    /**
     * Static path used by get(); arguments reach the AuthRepository2 constructor in the same
     * order, with the tenant prefix last.
     */
    public static AuthRepository2 provider(
            AuthApi authApi,
            AuthResultMapper authMapper,
            String tenantPrefix
    ) {
        return new AuthRepository2(authApi, authMapper, tenantPrefix);
    }
}
