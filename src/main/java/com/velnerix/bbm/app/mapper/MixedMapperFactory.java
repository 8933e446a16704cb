package com.velnerix.bbm.app.mapper;

import converter.CategoryStringKeyConverter;
import providers.Provider2;

import dagger.internal.Factory;

/**
 * Supplies a BackendMetaFacetMapper built from a RangeMapper and a CategoryStringKeyConverter.
 */
public final class MixedMapperFactory implements Factory<BackendMetaFacetMapper> {
  private final Provider2<RangeMapper> rangeMapperProvider;

  private final Provider2<CategoryStringKeyConverter> categoryStringKeyConverterProvider;

  public MixedMapperFactory(Provider2<RangeMapper> rangeMapperProvider,
      Provider2<CategoryStringKeyConverter> categoryStringKeyConverterProvider) {
    this.rangeMapperProvider = rangeMapperProvider;
    this.categoryStringKeyConverterProvider = categoryStringKeyConverterProvider;
  }

  @Override
  public BackendMetaFacetMapper get() {
    // Both providers are queried on every call, and each call builds a new facet mapper. The
    // argument order must match the BackendMetaFacetMapper constructor.
    return newInstance(rangeMapperProvider.get(), categoryStringKeyConverterProvider.get());
  }

  public static MixedMapperFactory create(Provider2<RangeMapper> rangeMapperProvider,
      Provider2<CategoryStringKeyConverter> categoryStringKeyConverterProvider) {
    return new MixedMapperFactory(rangeMapperProvider, categoryStringKeyConverterProvider);
  }

  public static BackendMetaFacetMapper newInstance(RangeMapper rangeMapper,
      CategoryStringKeyConverter categoryStringKeyConverter) {
    return new BackendMetaFacetMapper(rangeMapper, categoryStringKeyConverter);
  }
}
