/*
 * Dagger factory that builds a MarketingChannelRepository from a MarketingService, a PelvaZaMapper
 * and AccountSettings. get() reads all three providers on every call and forwards the values to
 * the static provider method, so each call yields a new repository. create() only stores the
 * providers.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.PelvaZaMapper;
import com.velnerix.bbm.app.net.api.MarketingService;

import dagger.internal.Factory;

import app.config2.AccountSettings;

public final class ProductSearchFactory implements Factory {

    private final Provider accountSettingsProvider;
    private final Provider pelvaZaMapperProvider;
    private final Provider marketingServiceProvider;

    /**
     * Constructor order is marketing service, mapper, settings, the reverse of the field
     * declarations. Because the providers are raw, a swapped argument compiles and only fails when
     * get() casts.
     */
    public ProductSearchFactory(
            Provider marketingServiceProvider,
            Provider pelvaZaMapperProvider,
            Provider accountSettingsProvider
    ) {
        this.marketingServiceProvider = marketingServiceProvider;
        this.pelvaZaMapperProvider = pelvaZaMapperProvider;
        this.accountSettingsProvider = accountSettingsProvider;
    }

    @Override
    public MarketingChannelRepository get() {
        return provider(
                (MarketingService) this.marketingServiceProvider.get(),
                (PelvaZaMapper) this.pelvaZaMapperProvider.get(),
                (AccountSettings) this.accountSettingsProvider.get()
        );
    }

    public static ProductSearchFactory create(
            Provider marketingServiceProvider,
            Provider pelvaZaMapperProvider,
            Provider accountSettingsProvider
    ) {
        return new ProductSearchFactory(marketingServiceProvider, pelvaZaMapperProvider,
                accountSettingsProvider
        );
    }

    /**
     * Static path used by get(). Callers that already hold the instances can build the repository
     * without the factory.
     */
    public static MarketingChannelRepository provider(
            MarketingService marketingService,
            PelvaZaMapper pelvaZaMapper,
            AccountSettings accountSettings
    ) {
        return new MarketingChannelRepository(marketingService, pelvaZaMapper,
                accountSettings
        );
    }
}
