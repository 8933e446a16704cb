/*
 * Dagger factory that builds a new ProductResultsPresenter on each get call. It takes the view,
 * product service, category loader, tracker and navigator from their providers at that moment.
 * Construction only stores the providers and does not query them, so each presenter gets whatever
 * the providers return when it is built. create is a static entry point that does the same as the
 * constructor.
 */
package bbm.browse.product.results.presenter;

import bbm.browse.product.results.ProductResultsContract;
import bbm.browse.product.results.analytics.SearchTracker;

import com.velnerix.bbm.app.domain.category.CategoryLoader2;
import com.velnerix.bbm.app.domain.product.ProductContract;
import com.velnerix.bbm.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductResultsPresenterFactory implements Factory<ProductResultsPresenter> {
  /**
   * Each provider supplies one presenter constructor argument, in the order the presenter
   * constructor takes them.
   */
  private final Provider<ProductResultsContract.ResultsView> resultsViewProvider;

  private final Provider<ProductContract> searchServiceProvider;

  private final Provider<CategoryLoader2> navigationServiceProvider;

  private final Provider<SearchTracker> trackerProvider;

  private final Provider<Navigator> eventBusProvider;

  public ProductResultsPresenterFactory(
      Provider<ProductResultsContract.ResultsView> resultsViewProvider,
      Provider<ProductContract> searchServiceProvider,
      Provider<CategoryLoader2> navigationServiceProvider,
      Provider<SearchTracker> trackerProvider,
      Provider<Navigator> eventBusProvider) {
    this.resultsViewProvider = resultsViewProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.trackerProvider = trackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ProductResultsPresenter get() {
    // Every call asks each provider again and builds a new presenter, so nothing is cached here;
    // whether the dependencies are shared depends on how the providers are scoped.
    return new ProductResultsPresenter(
        resultsViewProvider.get(),
        searchServiceProvider.get(),
        navigationServiceProvider.get(),
        trackerProvider.get(),
        eventBusProvider.get());
  }

  public static ProductResultsPresenterFactory create(
      Provider<ProductResultsContract.ResultsView> resultsViewProvider,
      Provider<ProductContract> searchServiceProvider,
      Provider<CategoryLoader2> navigationServiceProvider,
      Provider<SearchTracker> trackerProvider,
      Provider<Navigator> eventBusProvider) {
    // Wraps the same five providers, unchanged, in a new factory.
    return new ProductResultsPresenterFactory(
        resultsViewProvider,
        searchServiceProvider,
        navigationServiceProvider,
        trackerProvider,
        eventBusProvider);
  }
}
