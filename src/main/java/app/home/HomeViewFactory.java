/*
 * Supplies a MainToolbarSet by taking a ToolbarSetForwarder from its provider and passing it to
 * HomeModule.provideMainToolbarSetter.
 */
package app.home;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeViewFactory implements Factory<MainToolbarSet> {
  private final HomeModule module;

  // Queried on every get, so the forwarder handed to the module follows the provider's own
  // scoping.
  private final Provider<ToolbarSetForwarder> providerProvider;

  public HomeViewFactory(HomeModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return provideHomeView(module, providerProvider.get());
  }

  public static HomeViewFactory create(HomeModule module,
      Provider<ToolbarSetForwarder> provider) {
    return new HomeViewFactory(module, provider);
  }

  public static MainToolbarSet provideHomeView(HomeModule instance, ToolbarSetForwarder provider) {
    // Throws NullPointerException if provideMainToolbarSetter returns null, instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(provider));
  }
}
