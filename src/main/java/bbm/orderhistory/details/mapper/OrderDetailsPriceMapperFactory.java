/*
 * Supplies InvoicesMapper objects. It needs no inputs, so create returns one shared factory from
 * InstanceHolder, and get forwards to newInstance to build a new mapper each time.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsPriceMapperFactory implements Factory<InvoicesMapper> {
  @Override
  public InvoicesMapper get() {
    return newInstance();
  }

  public static OrderDetailsPriceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoicesMapper newInstance() {
    return new InvoicesMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsPriceMapperFactory INSTANCE = new OrderDetailsPriceMapperFactory();
  }
}
