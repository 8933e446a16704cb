/*
 * Dagger factory that builds a ProductReviewsMapper from a ProductRatingDistributionMapper. The
 * factory stores a provider rather than a mapper, so the dependency is resolved only when get
 * runs. newInstance takes the dependency directly for callers that already hold one.
 */
package com.velnerix.bbm.product.details.review.model;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ratings.ProductRatingDistributionMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductReviewsMapper_Factory implements Factory<ProductReviewsMapper> {
  private final Provider<ProductRatingDistributionMapper> productRatingDistributionMapperProvider;

  public ProductReviewsMapper_Factory(
      Provider<ProductRatingDistributionMapper> productRatingDistributionMapperProvider) {
    this.productRatingDistributionMapperProvider = productRatingDistributionMapperProvider;
  }

  @Override
  public ProductReviewsMapper get() {
    // Asks the provider on every call, so whether mappers share one distribution mapper depends on
    // how that provider is bound.
    return newInstance(productRatingDistributionMapperProvider.get());
  }

  /**
   * Returns a new factory each call, unlike PromotionsMapper_Factory, which shares one instance.
   */
  public static ProductReviewsMapper_Factory create(
      Provider<ProductRatingDistributionMapper> productRatingDistributionMapperProvider) {
    return new ProductReviewsMapper_Factory(productRatingDistributionMapperProvider);
  }

  public static ProductReviewsMapper newInstance(
      ProductRatingDistributionMapper productRatingDistributionMapper) {
    return new ProductReviewsMapper(productRatingDistributionMapper);
  }
}
