/*
 * Supplies ValsparProductAttributesMapper instances for Dagger: create() returns the one factory
 * held by a lazily initialised nested class, and each get() or newInstance() builds a new mapper.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class PaintMapperFactory implements Factory<ValsparProductAttributesMapper> {
  @Override
  public ValsparProductAttributesMapper get() {
    return newInstance();
  }

  public static PaintMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValsparProductAttributesMapper newInstance() {
    return new ValsparProductAttributesMapper();
  }

  private static final class InstanceHolder {
    private static final PaintMapperFactory INSTANCE = new PaintMapperFactory();
  }
}
