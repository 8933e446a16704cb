/*
 * Produces OrderDetailsResourceProvider objects from one shared InstanceHolder factory. Each get
 * makes a new provider, and each of those reads HelpFooterItem.INSTANCE when getFormatter is
 * called.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsTotalsMapperFactory implements Factory<OrderDetailsResourceProvider> {
  @Override
  public OrderDetailsResourceProvider get() {
    return newInstance();
  }

  public static OrderDetailsTotalsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderDetailsResourceProvider newInstance() {
    return new OrderDetailsResourceProvider();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsTotalsMapperFactory INSTANCE = new OrderDetailsTotalsMapperFactory();
  }
}
