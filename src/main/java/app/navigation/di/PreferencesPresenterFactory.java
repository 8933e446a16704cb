/*
 * Supplies a FragmentNavigationHandler by passing a DataPreferencesFragment from its provider to
 * NavigationModule.provideFragmentNavigationHandler. No result is cached, so every get() fetches
 * the fragment and calls the module again.
 */
package app.navigation.di;

import bbm.datapreferences.presentation.DataPreferencesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesPresenterFactory implements Factory<app.navigation3.FragmentNavigationHandler> {
  private final NavigationModule module;

  private final Provider<DataPreferencesFragment> provider;

  public PreferencesPresenterFactory(NavigationModule module, Provider<DataPreferencesFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public app.navigation3.FragmentNavigationHandler get() {
    return provideDataPreferencesPresenter(module, provider.get());
  }

  public static PreferencesPresenterFactory create(NavigationModule module,
      Provider<DataPreferencesFragment> provider) {
    return new PreferencesPresenterFactory(module, provider);
  }

  /**
   * Works from the module and fragment alone, with no factory instance. A null from
   * provideFragmentNavigationHandler throws a NullPointerException through Preconditions instead
   * of reaching the caller.
   */
  public static app.navigation3.FragmentNavigationHandler provideDataPreferencesPresenter(
      NavigationModule instance, DataPreferencesFragment model) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(model));
  }
}
