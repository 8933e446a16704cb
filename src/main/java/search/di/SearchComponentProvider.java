package search.di;

import app.search.adapter.SearchRecentAdapter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchComponentProvider implements Factory<SearchRecentAdapter> {
  private final SearchProvidersModule module;

  private final Provider<SearchRecentAdapter.Callback> provider;

  public SearchComponentProvider(SearchProvidersModule module,
      Provider<SearchRecentAdapter.Callback> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchComponentProvider create(SearchProvidersModule module,
      Provider<SearchRecentAdapter.Callback> provider) {
    return new SearchComponentProvider(module, provider);
  }

  public static SearchRecentAdapter provideSearchComponent(SearchProvidersModule module,
      SearchRecentAdapter.Callback provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSearchRecentAdapter(provider));
  }

  @Override
  public SearchRecentAdapter get() {
    // The callback provider is queried on every call; this factory caches nothing.
    return provideSearchComponent(module, provider.get());
  }
}
