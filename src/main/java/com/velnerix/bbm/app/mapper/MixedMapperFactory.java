/*
 * Builds BackendMetaFacetMapper instances for Dagger from a RangeMapper provider and a
 * CategoryStringKeyConverter provider. create() stores both providers in a new factory; get()
 * resolves them and hands the results to newInstance(), which constructs the mapper.
 */
package com.velnerix.bbm.app.mapper;

import converter.CategoryStringKeyConverter;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class MixedMapperFactory implements Factory<BackendMetaFacetMapper> {
  private final Provider<RangeMapper> rangeMapperProvider;

  private final Provider<CategoryStringKeyConverter> categoryStringKeyConverterProvider;

  public MixedMapperFactory(Provider<RangeMapper> rangeMapperProvider,
      Provider<CategoryStringKeyConverter> categoryStringKeyConverterProvider) {
    this.rangeMapperProvider = rangeMapperProvider;
    this.categoryStringKeyConverterProvider = categoryStringKeyConverterProvider;
  }

  @Override
  public BackendMetaFacetMapper get() {
    // Each call resolves both providers afresh and constructs a new BackendMetaFacetMapper.
    return newInstance(rangeMapperProvider.get(), categoryStringKeyConverterProvider.get());
  }

  public static MixedMapperFactory create(Provider<RangeMapper> rangeMapperProvider,
      Provider<CategoryStringKeyConverter> categoryStringKeyConverterProvider) {
    return new MixedMapperFactory(rangeMapperProvider, categoryStringKeyConverterProvider);
  }

  /**
   * Builds the mapper straight from resolved dependencies, bypassing the providers.
   */
  public static BackendMetaFacetMapper newInstance(RangeMapper rangeMapper,
      CategoryStringKeyConverter categoryStringKeyConverter) {
    return new BackendMetaFacetMapper(rangeMapper, categoryStringKeyConverter);
  }
}
