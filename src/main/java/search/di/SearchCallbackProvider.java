/*
 * Dagger factory that turns a ProductSearchFragment into a SuggestItemClickListener through
 * SearchProvidersModule.provideSuggestItemClickListener. get() looks up the fragment provider each
 * time and delegates to the static method. The static method can also be called directly with a
 * fragment that is already resolved.
 */
package search.di;

import app.search.adapter.SuggestContract;
import bbm.browse.product.search.view.ProductSearchFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCallbackProvider implements Factory<SuggestContract.SuggestItemClickListener> {
  private final SearchProvidersModule module;

  private final Provider<ProductSearchFragment> provider;

  public SearchCallbackProvider(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchCallbackProvider create(SearchProvidersModule module,
      Provider<ProductSearchFragment> provider) {
    return new SearchCallbackProvider(module, provider);
  }

  public static SuggestContract.SuggestItemClickListener provideSearchCallback(SearchProvidersModule module,
      ProductSearchFragment provider) {
    // A null return from the module method causes checkNotNullFromProvides to throw
    // NullPointerException rather than pass null on.
    return Preconditions.checkNotNullFromProvides(module.provideSuggestItemClickListener(provider));
  }

  @Override
  public SuggestContract.SuggestItemClickListener get() {
    return provideSearchCallback(module, provider.get());
  }
}
