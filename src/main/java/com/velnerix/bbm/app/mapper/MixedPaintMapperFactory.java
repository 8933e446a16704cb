/*
 * Supplies MixedPaintMapper instances for Dagger; create() returns one shared factory from a
 * lazily initialised holder class, and each get() constructs a new MixedPaintMapper.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class MixedPaintMapperFactory implements Factory<MixedPaintMapper> {
  @Override
  public MixedPaintMapper get() {
    return newInstance();
  }

  public static MixedPaintMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MixedPaintMapper newInstance() {
    return new MixedPaintMapper();
  }

  private static final class InstanceHolder {
    private static final MixedPaintMapperFactory INSTANCE = new MixedPaintMapperFactory();
  }
}
