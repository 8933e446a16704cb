/*
 * Builds MapRepository objects for Dagger from a WoosmapService and a GeocodeAddressParser. The
 * constructor keeps both providers. get() resolves them and passes the results to newInstance,
 * which constructs a new repository on each call.
 */
package com.velnerix.bbm.app.repository.maps;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.WoosmapService;

import dagger.internal.Factory;

import app.geocode.GeocodeAddressParser;

public final class MapsFactory implements Factory<MapRepository> {
    /**
     * Set from geocodeAddressParserProvider. Its value becomes the second MapRepository argument,
     * after the service.
     */
    private final Provider<GeocodeAddressParser> scheduler;
    private final Provider<WoosmapService> api;

    public MapsFactory(Provider<WoosmapService> apiProvider, Provider<GeocodeAddressParser> geocodeAddressParserProvider) {
        this.api = apiProvider;
        this.scheduler = geocodeAddressParserProvider;
    }

    public static MapsFactory create(Provider<WoosmapService> apiProvider, Provider<GeocodeAddressParser> geocodeAddressParserProvider) {
        return new MapsFactory(apiProvider, geocodeAddressParserProvider);
    }

    public static MapRepository newInstance(WoosmapService woosmapService, GeocodeAddressParser geocodeAddressParser) {
        return new MapRepository(woosmapService, geocodeAddressParser);
    }

    @Override
    public MapRepository get() {
        return newInstance(this.api.get(), this.scheduler.get());
    }
}
