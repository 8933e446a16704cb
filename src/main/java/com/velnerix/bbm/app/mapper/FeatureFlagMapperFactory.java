/*
 * Builds ProductNameMapper instances for Dagger from two providers, one for a
 * FeatureFlagRepository and one for a MixedPaintMapper. create() makes a new factory holding the
 * providers; get() resolves both providers and passes the results to newInstance(), which
 * constructs the mapper.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeatureFlagMapperFactory implements Factory<ProductNameMapper> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<MixedPaintMapper> mixedPaintProductNameMapperProvider;

  public FeatureFlagMapperFactory(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<MixedPaintMapper> mixedPaintProductNameMapperProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.mixedPaintProductNameMapperProvider = mixedPaintProductNameMapperProvider;
  }

  @Override
  public ProductNameMapper get() {
    // Both providers are queried on every call, so each get() yields a new ProductNameMapper;
    // whether the dependencies themselves are shared depends on how the providers are bound.
    return newInstance(featureFlagRepositoryProvider.get(), mixedPaintProductNameMapperProvider.get());
  }

  public static FeatureFlagMapperFactory create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<MixedPaintMapper> mixedPaintProductNameMapperProvider) {
    return new FeatureFlagMapperFactory(featureFlagRepositoryProvider, mixedPaintProductNameMapperProvider);
  }

  public static ProductNameMapper newInstance(FeatureFlagRepository featureFlagRepository,
      MixedPaintMapper mixedPaintMapper) {
    return new ProductNameMapper(featureFlagRepository, mixedPaintMapper);
  }
}
