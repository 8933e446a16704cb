/*
 * Dagger factory building a MainToolbarSet: get() takes a ToolbarSetForwarder from the stored
 * provider and hands it to FragmentModule.provideMainToolbarSetter via the static
 * provideBrowseView.
 */
package app.di4;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final FragmentModule module;

  private final javax.inject.Provider forwarderProvider2;

  public BrowseViewFactory(FragmentModule module,
      javax.inject.Provider forwarderProvider) {
    this.module = module;
    this.forwarderProvider2 = forwarderProvider;
  }

  @Override
  public MainToolbarSet get() {
    // The cast runs on every call, so a provider bound to a different type fails here with
    // ClassCastException, not at construction.
    return provideBrowseView(module, (ToolbarSetForwarder) forwarderProvider2.get());
  }

  public static BrowseViewFactory create(FragmentModule module,
      javax.inject.Provider forwarder) {
    return new BrowseViewFactory(module, forwarder);
  }

  public static MainToolbarSet provideBrowseView(FragmentModule instance,
      ToolbarSetForwarder forwarder) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(forwarder));
  }
}
