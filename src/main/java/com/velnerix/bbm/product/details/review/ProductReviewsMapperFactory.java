package com.velnerix.bbm.product.details.review;

import com.velnerix.bbm.product.details.rating.ReviewStatisticsMapper;

import dagger.internal.Factory;

/**
 * Reads mapperProvider and statisticsMapperProvider on every createMapper call, not at
 * construction. Each ProductReviewsMapper gets whatever they return at that moment.
 */
public final class ProductReviewsMapperFactory implements Factory<ProductReviewsMapper> {

    private final javax.a.a_2<ReviewMapper> mapperProvider;
    private final javax.a.a_2<ReviewStatisticsMapper> statisticsMapperProvider;

    @Override
    public ProductReviewsMapper get() {
        return createMapper();
    }

    public ProductReviewsMapperFactory(javax.a.a_2<ReviewMapper> mapperProvider, javax.a.a_2<ReviewStatisticsMapper> statisticsMapperProvider) {
        this.mapperProvider = mapperProvider;
        this.statisticsMapperProvider = statisticsMapperProvider;
    }

    public ProductReviewsMapper createMapper() {
        return new ProductReviewsMapper(mapperProvider.get(), statisticsMapperProvider.get());
    }

    public static ProductReviewsMapperFactory create(javax.a.a_2<ReviewMapper> mapperProvider, javax.a.a_2<ReviewStatisticsMapper> statisticsMapperProvider) {
        return new ProductReviewsMapperFactory(mapperProvider, statisticsMapperProvider);
    }
}
