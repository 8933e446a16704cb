/*
 * Builds EnergyRatingRepository objects for Dagger from an EnergyRatingsApi and an
 * EnergyRatingMapper. Construction only stores the two providers. get() reads one value from each
 * and passes them to newInstance, which callers that already hold both objects can also use
 * directly.
 */
package com.velnerix.bbm.app.repository.energyRatings;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.EnergyRatingMapper;
import com.velnerix.bbm.app.net.api.EnergyRatingsApi;

import dagger.internal.Factory;

public final class EnergyRatingsFactory implements Factory<EnergyRatingRepository> {
    private final Provider<EnergyRatingsApi> api;
    private final Provider<EnergyRatingMapper> mapper;

    public EnergyRatingsFactory(Provider<EnergyRatingsApi> apiProvider, Provider<EnergyRatingMapper> mapperProvider) {
        this.api = apiProvider;
        this.mapper = mapperProvider;
    }

    public static EnergyRatingsFactory create(Provider<EnergyRatingsApi> apiProvider, Provider<EnergyRatingMapper> mapperProvider) {
        return new EnergyRatingsFactory(apiProvider, mapperProvider);
    }

    public static EnergyRatingRepository newInstance(EnergyRatingsApi energyRatingsApi, EnergyRatingMapper energyRatingMapper) {
        return new EnergyRatingRepository(energyRatingsApi, energyRatingMapper);
    }

    @Override
    public EnergyRatingRepository get() {
        // A new repository is returned on every call. The argument order must match the repository
        // constructor, with the API before the mapper.
        return newInstance(this.api.get(), this.mapper.get());
    }
}
