/*
 * Dagger factory that builds an AuthRepositoryImpl from a GciLoginService and an AuthResultMapper.
 * Each get() call reads both providers and passes the values to the static provider method,
 * returning a new repository every time. create() only keeps the providers.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.AuthResultMapper;
import com.velnerix.bbm.app.net.api.GciLoginService;

import dagger.internal.Factory;

public final class ProductInfoFactory implements Factory {

    private final Provider gciLoginServiceProvider;

    private final Provider authResultMapperProvider;

    public ProductInfoFactory(Provider gciLoginServiceProvider,
                              Provider authResultMapperProvider) {
        this.gciLoginServiceProvider = gciLoginServiceProvider;
        this.authResultMapperProvider = authResultMapperProvider;
    }

    @Override
    public AuthRepositoryImpl get() {
        // Casts from the raw providers are unchecked until this point, so a mis-bound provider
        // fails with ClassCastException when get() runs.
        return provider((GciLoginService) this.gciLoginServiceProvider.get(),
                (AuthResultMapper) this.authResultMapperProvider.get());
    }

    public static ProductInfoFactory create(Provider gciLoginServiceProvider,
                                        Provider authResultMapperProvider) {
        return new ProductInfoFactory(gciLoginServiceProvider, authResultMapperProvider);
    }

    public static AuthRepositoryImpl provider(GciLoginService gciLoginService,
                                              AuthResultMapper authResultMapper) {
        return new AuthRepositoryImpl(gciLoginService, authResultMapper);
    }
}
