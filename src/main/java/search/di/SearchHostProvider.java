/*
 * Dagger factory that supplies a QueryRelay by calling
 * SearchProvidersModule.provideSearchEventsBus with the ProductSearchFragment. get() resolves the
 * fragment on every call and delegates to the static method.
 */
package search.di;

import app.query.stream.QueryRelay;
import bbm.browse.product.search.view.ProductSearchFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHostProvider implements Factory<QueryRelay> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchHostProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchHostProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchHostProvider(module, provider);
  }

  public static QueryRelay provideSearchHost(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // checkNotNullFromProvides throws NullPointerException when provideSearchEventsBus returns
    // null, so consumers always get a relay.
    return Preconditions.checkNotNullFromProvides(module.provideSearchEventsBus(provider));
  }

  @Override
  public QueryRelay get() {
    return provideSearchHost(module, provider.get());
  }
}
