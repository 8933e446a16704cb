package com.velnerix.bbm.app.repository.energyRatings;

import provider.Provider2;

import com.velnerix.bbm.app.mapper.EnergyRatingMapper;
import com.velnerix.bbm.app.net.api.EnergyRatingsApi;

import dagger.internal.Factory;

public final class EnergyRatingsFactory implements Factory<EnergyRatingRepository> {
    private final Provider2<EnergyRatingsApi> api;
    private final Provider2<EnergyRatingMapper> mapper;

    public EnergyRatingsFactory(Provider2<EnergyRatingsApi> apiProvider, Provider2<EnergyRatingMapper> mapperProvider) {
        this.api = apiProvider;
        this.mapper = mapperProvider;
    }

    public static EnergyRatingsFactory create(Provider2<EnergyRatingsApi> apiProvider, Provider2<EnergyRatingMapper> mapperProvider) {
        return new EnergyRatingsFactory(apiProvider, mapperProvider);
    }

    /**
     * Arguments follow EnergyRatingRepository's constructor order: API first, then mapper.
     */
    public static EnergyRatingRepository newInstance(EnergyRatingsApi energyRatingsApi, EnergyRatingMapper energyRatingMapper) {
        return new EnergyRatingRepository(energyRatingsApi, energyRatingMapper);
    }

    @Override
    public EnergyRatingRepository get() {
        // No caching: each get() resolves both providers and constructs a new
        // EnergyRatingRepository.
        return newInstance(this.api.get(), this.mapper.get());
    }
}
