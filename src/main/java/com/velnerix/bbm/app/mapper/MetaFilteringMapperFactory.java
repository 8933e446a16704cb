/*
 * Supplies SortingMapper instances for Dagger: create() returns one shared factory held in a
 * lazily initialised nested class, and every get() constructs a new SortingMapper.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class MetaFilteringMapperFactory implements Factory<SortingMapper> {
  @Override
  public SortingMapper get() {
    return newInstance();
  }

  public static MetaFilteringMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortingMapper newInstance() {
    return new SortingMapper();
  }

  private static final class InstanceHolder {
    private static final MetaFilteringMapperFactory INSTANCE = new MetaFilteringMapperFactory();
  }
}
