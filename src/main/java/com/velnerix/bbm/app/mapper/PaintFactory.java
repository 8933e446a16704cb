/*
 * Builds ValsparAttributesMapper instances for Dagger from a ValsparProductAttributesMapper
 * provider. create() wraps the provider in a new factory; get() resolves it and passes the result
 * to newInstance(), which constructs the mapper.
 */
package com.velnerix.bbm.app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaintFactory implements Factory<ValsparAttributesMapper> {
  private final Provider<ValsparProductAttributesMapper> productAttributesMapperProvider;

  public PaintFactory(Provider<ValsparProductAttributesMapper> productAttributesMapperProvider) {
    this.productAttributesMapperProvider = productAttributesMapperProvider;
  }

  @Override
  public ValsparAttributesMapper get() {
    // The provider is queried on each call, so every get() returns a separate
    // ValsparAttributesMapper.
    return newInstance(productAttributesMapperProvider.get());
  }

  public static PaintFactory create(Provider<ValsparProductAttributesMapper> productAttributesMapperProvider) {
    return new PaintFactory(productAttributesMapperProvider);
  }

  public static ValsparAttributesMapper newInstance(ValsparProductAttributesMapper valsparProductAttributesMapper) {
    return new ValsparAttributesMapper(valsparProductAttributesMapper);
  }
}
