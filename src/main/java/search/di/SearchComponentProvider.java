package search.di;

import app.search.adapter.RecentSearchesContract;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that produces a RecentSearchesContract from a RecentItemClickListener using
 * SearchProvidersModule.provideSearchRecentAdapter. The listener comes from its own provider,
 * which get() resolves on every call before delegating to the static method.
 */
public final class SearchComponentProvider implements Factory<RecentSearchesContract> {
  private final SearchProvidersModule module;

  private final Provider<RecentSearchesContract.RecentItemClickListener> provider;

  public SearchComponentProvider(SearchProvidersModule module,
      Provider<RecentSearchesContract.RecentItemClickListener> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchComponentProvider create(SearchProvidersModule module,
      Provider<RecentSearchesContract.RecentItemClickListener> provider) {
    return new SearchComponentProvider(module, provider);
  }

  public static RecentSearchesContract provideSearchComponent(SearchProvidersModule module,
      RecentSearchesContract.RecentItemClickListener provider) {
    // checkNotNullFromProvides throws NullPointerException if provideSearchRecentAdapter returns
    // null, so a missing adapter fails here at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideSearchRecentAdapter(provider));
  }

  @Override
  public RecentSearchesContract get() {
    return provideSearchComponent(module, provider.get());
  }
}
