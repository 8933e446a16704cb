/*
 * Builds ProductReviewsMapper for Dagger by taking a ReviewMapper and a distribution mapper from
 * their providers.
 */
package com.velnerix.bbm.product.details.review;

import ratings.ProductRatingDistributionMapper;

import dagger.internal.Factory;

public final class ProductReviewsMapperFactory implements Factory<ProductReviewsMapper> {

    private final javax.inject.Provider<ReviewMapper> mapperProvider;
    private final javax.inject.Provider<ProductRatingDistributionMapper> statisticsMapperProvider;

    @Override
    public ProductReviewsMapper get() {
        return createMapper();
    }

    public ProductReviewsMapperFactory(javax.inject.Provider<ReviewMapper> mapperProvider, javax.inject.Provider<ProductRatingDistributionMapper> statisticsMapperProvider) {
        this.mapperProvider = mapperProvider;
        this.statisticsMapperProvider = statisticsMapperProvider;
    }

    /**
     * Calls both providers on each invocation, so whether the mappers are shared or new depends on
     * how those providers are scoped.
     */
    public ProductReviewsMapper createMapper() {
        return new ProductReviewsMapper(mapperProvider.get(), statisticsMapperProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it keeps the provider pair for later get
     * calls.
     */
    public static ProductReviewsMapperFactory create(javax.inject.Provider<ReviewMapper> mapperProvider, javax.inject.Provider<ProductRatingDistributionMapper> statisticsMapperProvider) {
        return new ProductReviewsMapperFactory(mapperProvider, statisticsMapperProvider);
    }
}
