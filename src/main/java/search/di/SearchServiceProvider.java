/*
 * Dagger factory that assembles a SuggestContract from three inputs: a SearchSuggestMapper, an
 * ImageLoader and a SuggestItemClickListener, each held as its own provider. get() resolves all
 * three and hands them to the static method, which calls
 * SearchProvidersModule.provideSuggestAdapter and rejects a null result. This factory is the only
 * file here that combines several module inputs.
 */
package search.di;

import app.factory.SearchSuggestMapper;
import app.search.adapter.SuggestContract;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.velnerix.bbm.app.net.image.ImageLoader;

public final class SearchServiceProvider implements Factory<SuggestContract> {
  private final SearchProvidersModule module;

  private final Provider<SearchSuggestMapper> dataSourceProvider;

  private final Provider<ImageLoader> configProvider;

  private final Provider<SuggestContract.SuggestItemClickListener> callbackProvider;

  public SearchServiceProvider(SearchProvidersModule module,
      Provider<SearchSuggestMapper> dataSourceProvider,
      Provider<ImageLoader> configProvider, Provider<SuggestContract.SuggestItemClickListener> callbackProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
    this.callbackProvider = callbackProvider;
  }

  public static SearchServiceProvider create(SearchProvidersModule module,
      Provider<SearchSuggestMapper> dataSourceProvider, Provider<ImageLoader> configProvider,
      Provider<SuggestContract.SuggestItemClickListener> callbackProvider) {
    return new SearchServiceProvider(module, dataSourceProvider, configProvider, callbackProvider);
  }

  /**
   * The mapper, the image loader and the click listener pass to the module in this order, so the
   * order must match provideSuggestContract.
   */
  public static SuggestContract provideSearchService(SearchProvidersModule module,
      SearchSuggestMapper dataSource, ImageLoader config, SuggestContract.SuggestItemClickListener callback) {
    // checkNotNullFromProvides throws NullPointerException when provideSuggestAdapter returns
    // null, so an adapter that fails to build is reported at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideSuggestAdapter(dataSource, config, callback));
  }

  @Override
  public SuggestContract get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // mapper, image loader, listener on every call. If any provider throws, the module method is
    // never reached.
    return provideSearchService(module, dataSourceProvider.get(), configProvider.get(), callbackProvider.get());
  }
}
