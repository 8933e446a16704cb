/*
 * Supplies a FragmentNavigationHandler bound to the order details fragment: get() reads the
 * fragment from its provider and lets the module's provideOrderDetails build the handler. Each
 * call repeats both steps.
 */
package app.orderhistory.di;

import bbm.orderhistory.details.view.OrderDetailsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation3.FragmentNavigationHandler;
import javax.inject.Provider;

public final class OrderDetailsFactory implements Factory<FragmentNavigationHandler> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public OrderDetailsFactory(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideOrderDetails(module, fragmentProvider.get());
  }

  /**
   * Static creator equal to the constructor; it keeps the module and provider for later get()
   * calls without invoking either of them.
   */
  public static OrderDetailsFactory create(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new OrderDetailsFactory(module, fragmentProvider);
  }

  public static FragmentNavigationHandler provideOrderDetails(OrderHistoryModule instance,
      OrderDetailsFragment fragment) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetails(fragment));
  }
}
