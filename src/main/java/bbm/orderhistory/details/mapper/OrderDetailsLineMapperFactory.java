package bbm.orderhistory.details.mapper;

import app.config2.AccountSettings;
import di.Provider2;
import dagger.internal.Factory;

public final class OrderDetailsLineMapperFactory implements Factory<PaymentGroupMapper> {
  private final Provider2<AccountSettings> sourceProvider;

  public OrderDetailsLineMapperFactory(Provider2<AccountSettings> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PaymentGroupMapper get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument mapper factories that share one
   * instance, because this one holds a provider.
   */
  public static OrderDetailsLineMapperFactory create(Provider2<AccountSettings> sourceProvider) {
    return new OrderDetailsLineMapperFactory(sourceProvider);
  }

  public static PaymentGroupMapper newInstance(AccountSettings source) {
    return new PaymentGroupMapper(source);
  }
}
