/*
 * Produces an androidx AlertDialog.Builder for the order details fragment: get() fetches the
 * fragment from its provider, then delegates to the module's provideCallback. The provider is
 * asked again on every call, and no result is kept.
 */
package app.orderhistory.di;

import bbm.orderhistory.details.view.OrderDetailsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallbackFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public CallbackFactory(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public androidx.appcompat.app.AlertDialog.Builder get() {
    return provideCallback(module, fragmentProvider.get());
  }

  public static CallbackFactory create(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new CallbackFactory(module, fragmentProvider);
  }

  /**
   * The result passes through checkNotNullFromProvides, so a module that returns null fails at
   * once with a NullPointerException.
   */
  public static androidx.appcompat.app.AlertDialog.Builder provideCallback(OrderHistoryModule instance,
      OrderDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallback(fragment));
  }
}
