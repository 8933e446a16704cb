/*
 * Supplies DepositMapper objects with no dependencies. The factory is a lazily created singleton
 * held in InstanceHolder, yet each get call still constructs a fresh mapper.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsHeaderMapperFactory implements Factory<DepositMapper> {
  @Override
  public DepositMapper get() {
    return newInstance();
  }

  public static OrderDetailsHeaderMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepositMapper newInstance() {
    return new DepositMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsHeaderMapperFactory INSTANCE = new OrderDetailsHeaderMapperFactory();
  }
}
