/*
 * Creates ReturnItemsMapper instances with no dependencies. One factory, held by the nested
 * InstanceHolder and built when that class first loads, is returned by every create call.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsShippingMapperFactory implements Factory<ReturnItemsMapper> {
  @Override
  public ReturnItemsMapper get() {
    return newInstance();
  }

  public static OrderDetailsShippingMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReturnItemsMapper newInstance() {
    return new ReturnItemsMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsShippingMapperFactory INSTANCE = new OrderDetailsShippingMapperFactory();
  }
}
