/*
 * Supplies OrderSummaryMapper instances for Dagger; create() returns the same holder-kept factory
 * each time, and every get() constructs a fresh OrderSummaryMapper through newInstance().
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class OrderTypeMapperFactory implements Factory<OrderSummaryMapper> {
  @Override
  public OrderSummaryMapper get() {
    return newInstance();
  }

  public static OrderTypeMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderSummaryMapper newInstance() {
    return new OrderSummaryMapper();
  }

  private static final class InstanceHolder {
    private static final OrderTypeMapperFactory INSTANCE = new OrderTypeMapperFactory();
  }
}
