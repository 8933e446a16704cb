/*
 * Dagger factory that obtains a MainToolbarSet.ToolbarCallback2 from the ProductSearchFragment
 * through SearchProvidersModule.provideMainToolbarCallback. The get() method resolves the fragment
 * provider on each call and passes the fragment to the static method, which can also be used
 * without a provider.
 */
package search.di;

import bbm.browse.product.search.view.ProductSearchFragment;
import bbm.browse.view.MainToolbarSet;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchNavigatorProvider implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchNavigatorProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchNavigatorProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchNavigatorProvider(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideSearchNavigator(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // A null callback from the module causes checkNotNullFromProvides to throw
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(provider));
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideSearchNavigator(module, provider.get());
  }
}
