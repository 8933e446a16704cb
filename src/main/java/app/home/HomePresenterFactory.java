/*
 * Produces a HomeView from the HomeFragment supplied by its provider, via HomeModule.provideView.
 */
package app.home;

import bbm.browse.home.view.HomeFragment;

import app.home.contract.HomeView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomePresenterFactory implements Factory<HomeView> {
  private final HomeModule module;

  // Read on each get, so the fragment passed to provideView is the one current at injection.
  private final Provider<HomeFragment> fragmentProvider;

  public HomePresenterFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeView get() {
    return provideHomePresenter(module, fragmentProvider.get());
  }

  public static HomePresenterFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new HomePresenterFactory(module, fragmentProvider);
  }

  public static HomeView provideHomePresenter(HomeModule instance,
      HomeFragment fragment) {
    // Rejects a null provideView result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
