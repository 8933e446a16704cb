/*
 * Makes FulfilmentGroupMapper instances for Dagger. create hands back one factory shared by all
 * callers, and because the mapper takes no arguments, get simply delegates to newInstance.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsItemMapperFactory implements Factory<FulfilmentGroupMapper> {
  @Override
  public FulfilmentGroupMapper get() {
    return newInstance();
  }

  public static OrderDetailsItemMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FulfilmentGroupMapper newInstance() {
    return new FulfilmentGroupMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsItemMapperFactory INSTANCE = new OrderDetailsItemMapperFactory();
  }
}
