/*
 * Produces a ProductLinksView from the HomeFragment given by its provider, via
 * HomeModule.provideOptionalActivityListener.
 */
package app.home;

import app.productlinks.view.ProductLinksView;

import bbm.browse.home.view.HomeFragment;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeSettingsFactory implements Factory<ProductLinksView> {
  private final HomeModule module;

  private final Provider<HomeFragment> fragmentProvider;

  public HomeSettingsFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductLinksView get() {
    // Resolves the fragment on each call and delegates to the static method.
    return provideHomeSettings(module, fragmentProvider.get());
  }

  public static HomeSettingsFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new HomeSettingsFactory(module, fragmentProvider);
  }

  public static ProductLinksView provideHomeSettings(HomeModule instance,
      HomeFragment fragment) {
    // Unlike the other provider methods here, there is no null check, so whatever the module
    // returns reaches the caller, null included.
    return instance.provideOptionalActivityListener(fragment);
  }
}
