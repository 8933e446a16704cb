/*
 * Dagger factory that converts a ToolbarSetForwarder into a MainToolbarSet through
 * SearchProvidersModule.provideMainToolbarSetter. Each get() call resolves the forwarder provider
 * and passes the result to the static method.
 */
package search.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewModelProvider implements Factory<MainToolbarSet> {
  private final SearchProvidersModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public SearchViewModelProvider(SearchProvidersModule module,
      Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchViewModelProvider create(SearchProvidersModule module,
      Provider<ToolbarSetForwarder> provider) {
    return new SearchViewModelProvider(module, provider);
  }

  public static MainToolbarSet provideSearchViewModel(SearchProvidersModule module,
      ToolbarSetForwarder provider) {
    // A null return from provideMainToolbarSetter makes checkNotNullFromProvides throw
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(provider));
  }

  @Override
  public MainToolbarSet get() {
    return provideSearchViewModel(module, provider.get());
  }
}
