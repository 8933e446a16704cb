/*
 * Dagger factory that builds a StatusView by passing the ProductSearchFragment to
 * SearchProvidersModule.provideSearchHeaderDelegate. get() resolves the fragment each time and
 * delegates to the static method.
 */
package search.di;

import bbm.browse.product.search.view.ProductSearchFragment;
import bbm.browse.view.StatusView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterProvider implements Factory<StatusView> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchPresenterProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchPresenterProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchPresenterProvider(module, provider);
  }

  public static StatusView provideSearchPresenter(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // checkNotNullFromProvides throws NullPointerException if provideSearchHeaderDelegate returns
    // null, so null never reaches the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideSearchHeaderDelegate(provider));
  }

  @Override
  public StatusView get() {
    return provideSearchPresenter(module, provider.get());
  }
}
