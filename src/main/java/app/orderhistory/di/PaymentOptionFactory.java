/*
 * Provides the ProductListAdapter.Listener for order details: get() takes a fragment from its
 * provider and lets the module's providePaymentOption derive the listener from it. The module call
 * runs on each get(), with no caching here.
 */
package app.orderhistory.di;

import bbm.orderhistory.details.view.OrderDetailsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import productlist.ProductListAdapter;
import javax.inject.Provider;

public final class PaymentOptionFactory implements Factory<ProductListAdapter.Listener> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public PaymentOptionFactory(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListAdapter.Listener get() {
    return providePaymentOption(module, fragmentProvider.get());
  }

  public static PaymentOptionFactory create(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new PaymentOptionFactory(module, fragmentProvider);
  }

  /**
   * The module's return value must be non-null; checkNotNullFromProvides throws
   * NullPointerException otherwise.
   */
  public static ProductListAdapter.Listener providePaymentOption(OrderHistoryModule instance,
      OrderDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentOption(fragment));
  }
}
