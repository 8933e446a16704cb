/*
 * Builds RoundelRepository objects for Dagger from a RoundelService and a RoundelMapper. The
 * constructor and create only store the providers. get() resolves both and passes them to
 * newInstance, which can also be called directly with ready-made objects.
 */
package com.velnerix.bbm.app.repository.roundels;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.RoundelMapper;
import com.velnerix.bbm.app.net.api.RoundelService;

import dagger.internal.Factory;

public final class RoundelsFactory implements Factory<RoundelRepository> {
    private final Provider<RoundelService> api;
    private final Provider<RoundelMapper> mapper;

    public RoundelsFactory(Provider<RoundelService> apiProvider, Provider<RoundelMapper> mapperProvider) {
        this.api = apiProvider;
        this.mapper = mapperProvider;
    }

    public static RoundelsFactory create(Provider<RoundelService> apiProvider, Provider<RoundelMapper> mapperProvider) {
        return new RoundelsFactory(apiProvider, mapperProvider);
    }

    public static RoundelRepository newInstance(RoundelService roundelService, RoundelMapper roundelMapper) {
        return new RoundelRepository(roundelService, roundelMapper);
    }

    @Override
    public RoundelRepository get() {
        // Every call yields a new repository, with the service passed before the mapper as the
        // constructor expects.
        return newInstance(this.api.get(), this.mapper.get());
    }
}
