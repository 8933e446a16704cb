/*
 * Supplies CustomerMobileInfoMapper instances for Dagger: create() returns a single factory kept
 * in a lazily initialised holder class, and each get() or newInstance() builds a new mapper.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class OrderMapperFactory implements Factory<CustomerMobileInfoMapper> {
  @Override
  public CustomerMobileInfoMapper get() {
    return newInstance();
  }

  public static OrderMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerMobileInfoMapper newInstance() {
    return new CustomerMobileInfoMapper();
  }

  private static final class InstanceHolder {
    private static final OrderMapperFactory INSTANCE = new OrderMapperFactory();
  }
}
