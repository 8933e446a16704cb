package search.di;

import app.factory.SearchSuggestMapper;
import app.search.adapter.SuggestAdapter;
import inject.Provider2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import images.ImageLoader;

public final class SearchServiceProvider implements Factory<SuggestAdapter> {
  private final SearchProvidersModule module;

  private final Provider2<SearchSuggestMapper> dataSourceProvider;

  private final Provider2<ImageLoader> configProvider;

  private final Provider2<SuggestAdapter.ItemClickListener> callbackProvider;

  public SearchServiceProvider(SearchProvidersModule module,
      Provider2<SearchSuggestMapper> dataSourceProvider,
      Provider2<ImageLoader> configProvider, Provider2<SuggestAdapter.ItemClickListener> callbackProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
    this.callbackProvider = callbackProvider;
  }

  public static SearchServiceProvider create(SearchProvidersModule module,
      Provider2<SearchSuggestMapper> dataSourceProvider, Provider2<ImageLoader> configProvider,
      Provider2<SuggestAdapter.ItemClickListener> callbackProvider) {
    return new SearchServiceProvider(module, dataSourceProvider, configProvider, callbackProvider);
  }

  /**
   * The mapper, the image loader and the click listener pass to the module in this order, so the
   * order must match provideSuggestAdapter.
   */
  public static SuggestAdapter provideSearchService(SearchProvidersModule module,
      SearchSuggestMapper dataSource, ImageLoader config, SuggestAdapter.ItemClickListener callback) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSuggestAdapter(dataSource, config, callback));
  }

  @Override
  public SuggestAdapter get() {
    // All three providers are queried on every call, in constructor order; this factory caches
    // nothing.
    return provideSearchService(module, dataSourceProvider.get(), configProvider.get(), callbackProvider.get());
  }
}
