/*
 * Dagger factory that builds a StoreRepositoryImpl from a MobileChannelApi, a Locale and a Mapper.
 * It reads all three providers on each get() call, so each call returns a new repository, and
 * create() only stores the providers.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.Mapper;
import com.velnerix.bbm.app.net.api.MobileChannelApi;

import java.util.Locale;

import dagger.internal.Factory;

public final class StoreRepositoryFactory implements Factory {

    private final Provider apiProvider;
    private final Provider localeProvider;
    private final Provider mapperProvider;

    public StoreRepositoryFactory(
            Provider apiProvider,
            Provider localeProvider,
            Provider mapperProvider
    ) {
        this.apiProvider = apiProvider;
        this.localeProvider = localeProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public StoreRepositoryImpl get() {
        // The Locale comes from a provider, so the dependency graph decides which locale the
        // repository receives.
        return provider(
                (MobileChannelApi) this.apiProvider.get(),
                (Locale) this.localeProvider.get(),
                (Mapper) this.mapperProvider.get()
        );
    }

    public static StoreRepositoryFactory create(
            Provider apiProvider,
            Provider localeProvider,
            Provider mapperProvider
    ) {
        return new StoreRepositoryFactory(apiProvider, localeProvider, mapperProvider);
    }

    public static StoreRepositoryImpl provider(
            MobileChannelApi storeApi,
            Locale locale,
            Mapper mapper
    ) {
        return new StoreRepositoryImpl(storeApi, locale, mapper);
    }
}
