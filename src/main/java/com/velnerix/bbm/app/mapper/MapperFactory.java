/*
 * Supplies UrlTrackingParams instances for Dagger; create() returns a single lazily initialised
 * factory, and each get() builds a new UrlTrackingParams.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class MapperFactory implements Factory<UrlTrackingParams> {
  @Override
  public UrlTrackingParams get() {
    return newInstance();
  }

  public static MapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlTrackingParams newInstance() {
    return new UrlTrackingParams();
  }

  private static final class InstanceHolder {
    private static final MapperFactory INSTANCE = new MapperFactory();
  }
}
