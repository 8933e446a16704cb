/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by passing a DataPreferencesFragment from its
 * provider to NavigationModule.provideToolbarCallback. Nothing is cached, so each get() fetches
 * the fragment again and calls the module again.
 */
package app.navigation.di;

import bbm.browse.view.MainToolbarSet;

import bbm.datapreferences.presentation.DataPreferencesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseNavigatorFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final NavigationModule module;

  private final Provider<DataPreferencesFragment> provider;

  public BrowseNavigatorFactory(NavigationModule module, Provider<DataPreferencesFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideBrowseNavigator(module, provider.get());
  }

  public static BrowseNavigatorFactory create(NavigationModule module,
      Provider<DataPreferencesFragment> provider) {
    return new BrowseNavigatorFactory(module, provider);
  }

  /**
   * Needs no factory instance, only the module and the fragment. If the module method returns
   * null, Preconditions throws a NullPointerException here instead of passing the null on.
   */
  public static MainToolbarSet.ToolbarCallback2 provideBrowseNavigator(NavigationModule instance,
      DataPreferencesFragment model) {
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarCallback(model));
  }
}
