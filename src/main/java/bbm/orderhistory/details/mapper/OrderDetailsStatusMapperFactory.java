/*
 * Supplies BasketSummaryMapper to Dagger. create always returns the same factory object from
 * InstanceHolder, while get and newInstance construct a new mapper on each call.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsStatusMapperFactory implements Factory<BasketSummaryMapper> {
  @Override
  public BasketSummaryMapper get() {
    return newInstance();
  }

  public static OrderDetailsStatusMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketSummaryMapper newInstance() {
    return new BasketSummaryMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsStatusMapperFactory INSTANCE = new OrderDetailsStatusMapperFactory();
  }
}
