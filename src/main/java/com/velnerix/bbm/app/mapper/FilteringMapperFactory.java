/*
 * Supplies FilteringMapper, whose only dependency is a BackendMetaFacetMapper drawn from its
 * provider on each get().
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteringMapperFactory implements Factory<com.velnerix.bbm.app.mapper.FilteringMapper> {
  private final Provider<BackendMetaFacetMapper> backendMetaFacetMapperProvider;

  public FilteringMapperFactory(Provider<BackendMetaFacetMapper> backendMetaFacetMapperProvider) {
    this.backendMetaFacetMapperProvider = backendMetaFacetMapperProvider;
  }

  @Override
  public com.velnerix.bbm.app.mapper.FilteringMapper get() {
    // The facet mapper is resolved per call, so each call builds a new FilteringMapper around
    // whatever instance the provider returns.
    return newFilteringMapper(backendMetaFacetMapperProvider.get());
  }

  public static FilteringMapperFactory create(
      Provider<BackendMetaFacetMapper> backendMetaFacetMapperProvider) {
    return new FilteringMapperFactory(backendMetaFacetMapperProvider);
  }

  /**
   * Static, so a FilteringMapper can be built from a facet mapper already in hand.
   */
  public static com.velnerix.bbm.app.mapper.FilteringMapper newFilteringMapper(BackendMetaFacetMapper backendMetaFacetMapper) {
    return new com.velnerix.bbm.app.mapper.FilteringMapper(backendMetaFacetMapper);
  }
}
