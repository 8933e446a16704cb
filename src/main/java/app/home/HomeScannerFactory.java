/*
 * Supplies a FragmentNavigationHandler built by HomeModule.provideNavigationHandler from the
 * HomeFragment its provider returns.
 */
package app.home;

import bbm.browse.home.view.HomeFragment;

import javax.inject.Provider;

import app.navigation3.FragmentNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeScannerFactory implements Factory<FragmentNavigationHandler> {
  private final HomeModule module;

  // Looked up lazily in get rather than at construction, so the fragment need not exist when this
  // factory is created.
  private final Provider<HomeFragment> fragmentProvider;

  public HomeScannerFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideHomeScanner(module, fragmentProvider.get());
  }

  public static HomeScannerFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new HomeScannerFactory(module, fragmentProvider);
  }

  public static FragmentNavigationHandler provideHomeScanner(HomeModule instance,
      HomeFragment fragment) {
    // The handler is null-checked; a null from the module raises a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler(fragment));
  }
}
