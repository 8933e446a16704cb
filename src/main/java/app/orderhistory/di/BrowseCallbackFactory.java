/*
 * Each get() asks the provider for a fragment, passes it to the module and returns the checked
 * result. Nothing is stored between calls, so calling get() twice runs both the provider lookup
 * and the module method twice.
 */
package app.orderhistory.di;

import bbm.browse.view.MainToolbarSet;
import bbm.orderhistory.details.view.OrderDetailsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MainToolbarSet.ToolbarCallback2 from the order details fragment through the module's
 * provideBrowseCallback.
 */
public final class BrowseCallbackFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public BrowseCallbackFactory(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideBrowseCallback(module, fragmentProvider.get());
  }

  public static BrowseCallbackFactory create(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new BrowseCallbackFactory(module, fragmentProvider);
  }

  /**
   * Static form of get() that takes the module and fragment directly. checkNotNullFromProvides
   * turns a null from the module into a NullPointerException instead of returning it.
   */
  public static MainToolbarSet.ToolbarCallback2 provideBrowseCallback(OrderHistoryModule instance,
      OrderDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseCallback(fragment));
  }
}
