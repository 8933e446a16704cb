/*
 * Dagger factory that derives a RecentItemClickListener from the ProductSearchFragment using
 * SearchProvidersModule.provideSearchViewCallback. get() looks up the fragment on each call and
 * forwards it to the static method, which can also be called directly.
 */
package search.di;

import app.search.adapter.RecentSearchesContract;
import bbm.browse.product.search.view.ProductSearchFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewProvider implements Factory<RecentSearchesContract.RecentItemClickListener> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchViewProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchViewProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchViewProvider(module, provider);
  }

  public static RecentSearchesContract.RecentItemClickListener provideSearchView(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // checkNotNullFromProvides throws NullPointerException when provideSearchViewCallback returns
    // null, so injected listeners are never null.
    return Preconditions.checkNotNullFromProvides(module.provideSearchViewCallback(provider));
  }

  @Override
  public RecentSearchesContract.RecentItemClickListener get() {
    return provideSearchView(module, provider.get());
  }
}
