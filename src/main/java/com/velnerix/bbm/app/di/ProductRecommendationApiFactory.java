/*
 * Dagger factory that produces ProductRecommendationApi by passing a Retrofit.Builder to
 * ApiModule.provideCatalogApi. No result is kept, so every get() calls the module again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.net.api.ProductRecommendationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProductRecommendationApiFactory implements Factory<ProductRecommendationApi> {
  private final ApiModule module;

  /**
   * Queried once per get() for the builder handed to provideCatalogApi.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public ProductRecommendationApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ProductRecommendationApi get() {
    return provideProductRecommendationApi(module, builderProvider.get());
  }

  public static ProductRecommendationApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new ProductRecommendationApiFactory(module, builderProvider);
  }

  public static ProductRecommendationApi provideProductRecommendationApi(ApiModule instance,
      Retrofit.Builder builder) {
    // Throws NullPointerException if provideCatalogApi returns null, and can be called without
    // creating a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogApi(builder));
  }
}
