/*
 * Builds StoreLocalityRepository objects for Dagger from a ChannelRepository and a MapsSource. The
 * map dependency is typed as the MapsSource interface, so any implementation the provider yields
 * can be passed in. The constructor and create only store both providers.
 */
package com.velnerix.bbm.app.repository.store;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.maps.MapsSource;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<StoreLocalityRepository> {
    private final Provider<ChannelRepository> channelSource;
    private final Provider<MapsSource> mapSource;

    public StoreFactory(Provider<ChannelRepository> channelProvider, Provider<MapsSource> mapsProvider) {
        this.channelSource = channelProvider;
        this.mapSource = mapsProvider;
    }

    public static StoreFactory create(Provider<ChannelRepository> channelProvider, Provider<MapsSource> mapsProvider) {
        return new StoreFactory(channelProvider, mapsProvider);
    }

    public static StoreLocalityRepository newInstance(ChannelRepository channelRepository, MapsSource mapsSource) {
        return new StoreLocalityRepository(channelRepository, mapsSource);
    }

    @Override
    public StoreLocalityRepository get() {
        // Resolves both providers on each call and passes the channel repository first, then the
        // maps source, to a new repository.
        return newInstance(this.channelSource.get(), this.mapSource.get());
    }
}
