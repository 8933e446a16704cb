/*
 * Builds ChannelDataScienceRepositoryImpl objects for Dagger from a ProductRecommendationApi and
 * two mappers. The constructor and create only store the three providers, so nothing is resolved
 * until get(). get() pulls one value from each provider and passes them to the static newInstance,
 * which calls the repository constructor. Callers that already hold all three objects can call
 * newInstance directly.
 */
package com.velnerix.bbm.app.repository.channelDataScience;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.ProductRecommendationApi;

import dagger.internal.Factory;

import app.recommendation.mapping.FrequentlyBoughtTogetherMapper;
import app.recommendation.mapping.ProductRecommendationsMapper;

public final class ChannelDataScienceFactory implements Factory<ChannelDataScienceRepositoryImpl> {
    /**
     * Set from frequentlyBoughtTogetherMapperProvider. Its value is the second repository
     * argument, even though the field is declared first.
     */
    private final Provider<FrequentlyBoughtTogetherMapper> cache;
    private final Provider<ProductRecommendationApi> api;
    /**
     * Set from productRecommendationsMapperProvider; its value is the third and last argument.
     */
    private final Provider<ProductRecommendationsMapper> preferences;

    public ChannelDataScienceFactory(Provider<ProductRecommendationApi> apiProvider, Provider<FrequentlyBoughtTogetherMapper> frequentlyBoughtTogetherMapperProvider, Provider<ProductRecommendationsMapper> productRecommendationsMapperProvider) {
        this.api = apiProvider;
        this.cache = frequentlyBoughtTogetherMapperProvider;
        this.preferences = productRecommendationsMapperProvider;
    }

    public static ChannelDataScienceFactory create(Provider<ProductRecommendationApi> apiProvider, Provider<FrequentlyBoughtTogetherMapper> frequentlyBoughtTogetherMapperProvider, Provider<ProductRecommendationsMapper> productRecommendationsMapperProvider) {
        return new ChannelDataScienceFactory(apiProvider, frequentlyBoughtTogetherMapperProvider, productRecommendationsMapperProvider);
    }

    public static ChannelDataScienceRepositoryImpl newInstance(ProductRecommendationApi productRecommendationApi, FrequentlyBoughtTogetherMapper frequentlyBoughtTogetherMapper, ProductRecommendationsMapper productRecommendationsMapper) {
        return new ChannelDataScienceRepositoryImpl(productRecommendationApi, frequentlyBoughtTogetherMapper, productRecommendationsMapper);
    }

    @Override
    public ChannelDataScienceRepositoryImpl get() {
        // Each call builds a new repository. The arguments must stay in constructor order: API,
        // then frequently-bought-together mapper, then recommendations mapper.
        return newInstance(this.api.get(), this.cache.get(), this.preferences.get());
    }
}
