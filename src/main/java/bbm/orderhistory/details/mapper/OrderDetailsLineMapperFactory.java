/*
 * Dagger factory for PaymentGroupMapper. Each get call reads AccountSettings from the stored
 * provider and passes it to a new mapper.
 */
package bbm.orderhistory.details.mapper;

import app.config2.AccountSettings;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderDetailsLineMapperFactory implements Factory<PaymentGroupMapper> {
  private final Provider<AccountSettings> sourceProvider;

  public OrderDetailsLineMapperFactory(Provider<AccountSettings> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PaymentGroupMapper get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Returns a new factory per call rather than a shared one, because each factory holds its own
   * provider.
   */
  public static OrderDetailsLineMapperFactory create(Provider<AccountSettings> sourceProvider) {
    return new OrderDetailsLineMapperFactory(sourceProvider);
  }

  public static PaymentGroupMapper newInstance(AccountSettings source) {
    return new PaymentGroupMapper(source);
  }
}
