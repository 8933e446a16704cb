/*
 * Produces a MainToolbarSet.ToolbarCallback2 by fetching an AddressLookupFragment from its
 * provider and passing it to AppModule.provideBrowseViewListener.
 */
package addresslookup.di;

import app.addresslookup.view.AddressLookupFragment;

import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class BrowseViewListenerFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final AppModule module;

  // The fragment is resolved only when get runs, not at construction, so the factory can be built
  // before the fragment exists.
  private final Provider<AddressLookupFragment> fragmentProvider;

  public BrowseViewListenerFactory(AppModule module,
      Provider<AddressLookupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideBrowseViewListener(module, fragmentProvider.get());
  }

  public static BrowseViewListenerFactory create(AppModule module,
      Provider<AddressLookupFragment> fragmentProvider) {
    return new BrowseViewListenerFactory(module, fragmentProvider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideBrowseViewListener(AppModule instance,
      AddressLookupFragment fragment) {
    // A null result from the module is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseViewListener(fragment));
  }
}
