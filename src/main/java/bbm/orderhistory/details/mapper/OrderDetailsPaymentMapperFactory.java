/*
 * Produces ReturnRefundMapper objects for Dagger without any dependencies. The single factory
 * instance lives in InstanceHolder, which Java initializes on first use, and every get makes a new
 * mapper.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsPaymentMapperFactory implements Factory<ReturnRefundMapper> {
  @Override
  public ReturnRefundMapper get() {
    return newInstance();
  }

  public static OrderDetailsPaymentMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReturnRefundMapper newInstance() {
    return new ReturnRefundMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsPaymentMapperFactory INSTANCE = new OrderDetailsPaymentMapperFactory();
  }
}
