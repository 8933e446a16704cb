/*
 * Creates FendeMexAuthRepositoryImpl objects for Dagger from an OAuth2Service provider. create and
 * the constructor only keep the provider; get() resolves it and delegates to newInstance.
 */
package com.velnerix.bbm.app.repository.fendemex;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.OAuth2Service;

import dagger.internal.Factory;

public final class FendeMexApiFactory implements Factory<FendeMexAuthRepositoryImpl> {
    private final Provider<OAuth2Service> api;

    public FendeMexApiFactory(Provider<OAuth2Service> apiProvider) {
        this.api = apiProvider;
    }

    public static FendeMexApiFactory create(Provider<OAuth2Service> apiProvider) {
        return new FendeMexApiFactory(apiProvider);
    }

    /**
     * Static route that needs no provider, for callers that already hold an OAuth2Service.
     */
    public static FendeMexAuthRepositoryImpl newInstance(OAuth2Service oAuth2Service) {
        return new FendeMexAuthRepositoryImpl(oAuth2Service);
    }

    @Override
    public FendeMexAuthRepositoryImpl get() {
        // A new FendeMexAuthRepositoryImpl is built on every get(), and the service provider is
        // asked each time.
        return newInstance(this.api.get());
    }
}
