package com.velnerix.bbm.app.repository.maps;

import provider.Provider2;

import com.velnerix.bbm.app.net.api.WoosmapService;

import dagger.internal.Factory;

import app.geocode.GeocodeAddressParser;

/**
 * The scheduler field holds the GeocodeAddressParser provider; match fields by their type, not
 * their name.
 */
public final class MapsFactory implements Factory<MapRepository> {
    private final Provider2<GeocodeAddressParser> scheduler;
    private final Provider2<WoosmapService> api;

    public MapsFactory(Provider2<WoosmapService> apiProvider, Provider2<GeocodeAddressParser> geocodeAddressParserProvider) {
        this.api = apiProvider;
        this.scheduler = geocodeAddressParserProvider;
    }

    public static MapsFactory create(Provider2<WoosmapService> apiProvider, Provider2<GeocodeAddressParser> geocodeAddressParserProvider) {
        return new MapsFactory(apiProvider, geocodeAddressParserProvider);
    }

    public static MapRepository newInstance(WoosmapService woosmapService, GeocodeAddressParser geocodeAddressParser) {
        return new MapRepository(woosmapService, geocodeAddressParser);
    }

    @Override
    public MapRepository get() {
        // Builds a new MapRepository per call, with the service first and the parser second.
        return newInstance(this.api.get(), this.scheduler.get());
    }
}
