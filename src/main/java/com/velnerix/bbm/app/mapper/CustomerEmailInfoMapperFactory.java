/*
 * Supplies CustomerEmailInfoMapper instances via Dagger's Factory: create() returns one lazily
 * held shared factory, and get() or newInstance() construct a fresh mapper on each call.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class CustomerEmailInfoMapperFactory implements Factory<CustomerEmailInfoMapper> {
  @Override
  public CustomerEmailInfoMapper get() {
    return newInstance();
  }

  public static CustomerEmailInfoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerEmailInfoMapper newInstance() {
    return new CustomerEmailInfoMapper();
  }

  private static final class InstanceHolder {
    private static final CustomerEmailInfoMapperFactory INSTANCE = new CustomerEmailInfoMapperFactory();
  }
}
