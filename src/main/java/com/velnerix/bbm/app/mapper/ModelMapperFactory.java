package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

/**
 * Supplies a PelvaZaMapper; create() shares one factory while get() builds a new mapper
 * each call.
 */
public final class ModelMapperFactory implements Factory<com.velnerix.bbm.app.mapper.PelvaZaMapper> {
  @Override
  public com.velnerix.bbm.app.mapper.PelvaZaMapper get() {
    return newModelMapper();
  }

  public static ModelMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.PelvaZaMapper newModelMapper() {
    return new com.velnerix.bbm.app.mapper.PelvaZaMapper();
  }

  private static final class InstanceHolder {
    private static final ModelMapperFactory INSTANCE = new ModelMapperFactory();
  }
}
