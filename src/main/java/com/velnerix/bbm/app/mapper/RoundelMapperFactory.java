/*
 * Supplies RoundelMapper, which takes no constructor arguments; create() returns one lazily
 * created factory, and each get() makes a new mapper.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class RoundelMapperFactory implements Factory<com.velnerix.bbm.app.mapper.RoundelMapper> {
  @Override
  public com.velnerix.bbm.app.mapper.RoundelMapper get() {
    return newRoundelMapper();
  }

  public static RoundelMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.RoundelMapper newRoundelMapper() {
    return new com.velnerix.bbm.app.mapper.RoundelMapper();
  }

  /**
   * The nested class delays building INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final RoundelMapperFactory INSTANCE = new RoundelMapperFactory();
  }
}
