/*
 * Supplies a MainToolbarSet by handing a ToolbarSetForwarder from its provider to
 * MyAddressesModule.provideMainToolbarSetter. get reads the provider on each call, and the static
 * provideBrowseView does the same work for callers that already have both arguments.
 */
package app.di.myaddresses;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final MyAddressesModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public BrowseViewFactory(MyAddressesModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, provider.get());
  }

  public static BrowseViewFactory create(MyAddressesModule module,
      Provider<ToolbarSetForwarder> provider) {
    return new BrowseViewFactory(module, provider);
  }

  public static MainToolbarSet provideBrowseView(MyAddressesModule instance,
      ToolbarSetForwarder toolbarSetForwarder) {
    // checkNotNullFromProvides rejects a null setter with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(toolbarSetForwarder));
  }
}
