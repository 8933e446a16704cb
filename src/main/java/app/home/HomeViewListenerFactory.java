/*
 * Produces a MainToolbarSet.ToolbarCallback2 by reading a HomeFragment from its provider and
 * passing it to HomeModule.provideToolbarCallback.
 */
package app.home;

import bbm.browse.home.view.HomeFragment;
import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeViewListenerFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final HomeModule module;

  // Resolved at get time, not at construction, so the factory can exist before the fragment does.
  private final Provider<HomeFragment> fragmentProvider;

  public HomeViewListenerFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideHomeViewListener(module, fragmentProvider.get());
  }

  public static HomeViewListenerFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new HomeViewListenerFactory(module, fragmentProvider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideHomeViewListener(HomeModule instance,
      HomeFragment homeFragment) {
    // A null from provideToolbarCallback is rejected with a NullPointerException; otherwise the
    // same reference is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarCallback(homeFragment));
  }
}
