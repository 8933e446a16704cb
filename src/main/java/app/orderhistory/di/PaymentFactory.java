/*
 * Turns an OrderDetailsAdapter from its provider into the ProductListAdapter that callers ask for,
 * via the module's providePayment. Every get() repeats the lookup and the module call, and nothing
 * is kept between calls.
 */
package app.orderhistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import productlist.OrderDetailsAdapter;
import productlist.ProductListAdapter;
import javax.inject.Provider;

public final class PaymentFactory implements Factory<ProductListAdapter> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsAdapter> adapterProvider;

  public PaymentFactory(OrderHistoryModule module,
      Provider<OrderDetailsAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ProductListAdapter get() {
    return providePayment(module, adapterProvider.get());
  }

  public static PaymentFactory create(OrderHistoryModule module,
      Provider<OrderDetailsAdapter> adapterProvider) {
    return new PaymentFactory(module, adapterProvider);
  }

  /**
   * Callable statically with an explicit module; checkNotNullFromProvides throws
   * NullPointerException on a null result instead of returning it.
   */
  public static ProductListAdapter providePayment(OrderHistoryModule instance,
      OrderDetailsAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment(adapter));
  }
}
