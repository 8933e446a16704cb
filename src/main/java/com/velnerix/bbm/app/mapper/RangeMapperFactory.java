/*
 * Supplies RangeMapper without dependencies; create() shares one factory, and get() builds a new
 * mapper on every call.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class RangeMapperFactory implements Factory<RangeMapper> {
  @Override
  public RangeMapper get() {
    return newRangeMapper();
  }

  public static RangeMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RangeMapper newRangeMapper() {
    return new RangeMapper();
  }

  /**
   * Created once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RangeMapperFactory INSTANCE = new RangeMapperFactory();
  }
}
