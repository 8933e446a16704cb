package com.velnerix.bbm.app.repository.roundels;

import provider.Provider2;

import com.velnerix.bbm.app.mapper.RoundelMapper;
import com.velnerix.bbm.app.net.api.RoundelService;

import dagger.internal.Factory;

public final class RoundelsFactory implements Factory<RoundelRepository> {
    private final Provider2<RoundelService> api;
    private final Provider2<RoundelMapper> mapper;

    public RoundelsFactory(Provider2<RoundelService> apiProvider, Provider2<RoundelMapper> mapperProvider) {
        this.api = apiProvider;
        this.mapper = mapperProvider;
    }

    public static RoundelsFactory create(Provider2<RoundelService> apiProvider, Provider2<RoundelMapper> mapperProvider) {
        return new RoundelsFactory(apiProvider, mapperProvider);
    }

    /**
     * Argument order follows RoundelRepository's constructor: service first, then mapper.
     */
    public static RoundelRepository newInstance(RoundelService roundelService, RoundelMapper roundelMapper) {
        return new RoundelRepository(roundelService, roundelMapper);
    }

    @Override
    public RoundelRepository get() {
        // Each call resolves both providers and returns a new RoundelRepository; this factory
        // holds no instance.
        return newInstance(this.api.get(), this.mapper.get());
    }
}
