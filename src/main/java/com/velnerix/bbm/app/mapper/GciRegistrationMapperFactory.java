/*
 * Supplies GciRegistrationMapper, which needs no dependencies; create() hands out one shared
 * factory, and get() builds a new mapper on each call.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class GciRegistrationMapperFactory implements Factory<com.velnerix.bbm.app.mapper.GciRegistrationMapper> {
  @Override
  public com.velnerix.bbm.app.mapper.GciRegistrationMapper get() {
    return newGciRegistrationMapper();
  }

  public static GciRegistrationMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.GciRegistrationMapper newGciRegistrationMapper() {
    return new com.velnerix.bbm.app.mapper.GciRegistrationMapper();
  }

  /**
   * Holder idiom: INSTANCE is created once, when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final GciRegistrationMapperFactory INSTANCE = new GciRegistrationMapperFactory();
  }
}
