/*
 * Supplies MaintenanceMessageMapper, which has no constructor arguments; create() returns a single
 * shared factory, while get() and newMaintenanceMessageMapper() construct a new mapper each time.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class MaintenanceMessageMapperFactory implements Factory<com.velnerix.bbm.app.mapper.MaintenanceMessageMapper> {
  @Override
  public com.velnerix.bbm.app.mapper.MaintenanceMessageMapper get() {
    return newMaintenanceMessageMapper();
  }

  public static MaintenanceMessageMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.MaintenanceMessageMapper newMaintenanceMessageMapper(
      ) {
    return new com.velnerix.bbm.app.mapper.MaintenanceMessageMapper();
  }

  /**
   * JVM class initialization builds INSTANCE lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MaintenanceMessageMapperFactory INSTANCE = new MaintenanceMessageMapperFactory();
  }
}
