/*
 * Supplies EnergyRatingMapper instances for Dagger; create() returns one lazily held shared
 * factory, and each get() constructs a new EnergyRatingMapper via newInstance().
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class WcmsMapperFactory implements Factory<EnergyRatingMapper> {
  @Override
  public EnergyRatingMapper get() {
    return newInstance();
  }

  public static WcmsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnergyRatingMapper newInstance() {
    return new EnergyRatingMapper();
  }

  private static final class InstanceHolder {
    private static final WcmsMapperFactory INSTANCE = new WcmsMapperFactory();
  }
}
