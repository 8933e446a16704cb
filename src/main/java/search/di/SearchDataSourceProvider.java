/*
 * Dagger factory that yields a SearchView by giving the ProductSearchFragment to
 * SearchProvidersModule.provideSearchView. Each get() call resolves the fragment provider and
 * forwards the fragment to the static method.
 */
package search.di;

import app.di.search.SearchView;
import bbm.browse.product.search.view.ProductSearchFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchDataSourceProvider implements Factory<SearchView> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchDataSourceProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchDataSourceProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchDataSourceProvider(module, provider);
  }

  public static SearchView provideSearchDataSource(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideSearchView(provider));
  }

  @Override
  public SearchView get() {
    return provideSearchDataSource(module, provider.get());
  }
}
