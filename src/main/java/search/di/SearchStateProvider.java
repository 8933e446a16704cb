/*
 * Dagger factory that returns a FragmentNavigationHandler by passing the ProductSearchFragment to
 * SearchProvidersModule.provideFragmentNavigationHandler. get() resolves the fragment provider on
 * every call and delegates to the static method.
 */
package search.di;

import app.navigation3.FragmentNavigationHandler;
import bbm.browse.product.search.view.ProductSearchFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchStateProvider implements Factory<FragmentNavigationHandler> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchStateProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchStateProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchStateProvider(module, provider);
  }

  public static FragmentNavigationHandler provideSearchState(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so a missing
    // handler fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentNavigationHandler(provider));
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideSearchState(module, provider.get());
  }
}
