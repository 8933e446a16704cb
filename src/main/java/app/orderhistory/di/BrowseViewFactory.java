/*
 * Yields a MainToolbarSet by passing a ToolbarSetForwarder from its provider into the module's
 * provideBrowseView on every get(). Nothing is cached here, so each call yields whatever the
 * module returns for a fresh provider lookup.
 */
package app.orderhistory.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final OrderHistoryModule module;

  private final Provider<ToolbarSetForwarder> forwarderProvider;

  public BrowseViewFactory(OrderHistoryModule module,
      Provider<ToolbarSetForwarder> forwarderProvider) {
    this.module = module;
    this.forwarderProvider = forwarderProvider;
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, forwarderProvider.get());
  }

  public static BrowseViewFactory create(OrderHistoryModule module,
      Provider<ToolbarSetForwarder> forwarderProvider) {
    return new BrowseViewFactory(module, forwarderProvider);
  }

  public static MainToolbarSet provideBrowseView(OrderHistoryModule instance,
      ToolbarSetForwarder forwarder) {
    // A null from the module is rejected here with a NullPointerException rather than handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseView(forwarder));
  }
}
