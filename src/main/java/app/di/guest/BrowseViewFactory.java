/*
 * Supplies a MainToolbarSet built by GuestCheckoutModule.provideMainToolbarSetter from a
 * ToolbarSetForwarder that the Provider resolves on every get(); the factory keeps no result
 * between calls.
 */
package app.di.guest;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final GuestCheckoutModule module;

  private final Provider<ToolbarSetForwarder> forwarderProvider;

  public BrowseViewFactory(
      GuestCheckoutModule module, Provider<ToolbarSetForwarder> forwarderProvider) {
    this.module = module;
    this.forwarderProvider = forwarderProvider;
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, forwarderProvider.get());
  }

  public static BrowseViewFactory create(
      GuestCheckoutModule module, Provider<ToolbarSetForwarder> forwarderProvider) {
    return new BrowseViewFactory(module, forwarderProvider);
  }

  public static MainToolbarSet provideBrowseView(
      GuestCheckoutModule module, ToolbarSetForwarder forwarder) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(forwarder));
  }
}
