/*
 * Dagger factory for LoyaltyCardSchemeMapper that needs no inputs. create returns one shared
 * factory, made when the nested holder class first loads, while get builds a new mapper on every
 * call.
 */
package bbm.orderhistory.details.mapper;

import dagger.internal.Factory;

public final class OrderDetailsDeliveryMapperFactory implements Factory<LoyaltyCardSchemeMapper> {
  @Override
  public LoyaltyCardSchemeMapper get() {
    return newInstance();
  }

  public static OrderDetailsDeliveryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoyaltyCardSchemeMapper newInstance() {
    return new LoyaltyCardSchemeMapper();
  }

  private static final class InstanceHolder {
    private static final OrderDetailsDeliveryMapperFactory INSTANCE = new OrderDetailsDeliveryMapperFactory();
  }
}
