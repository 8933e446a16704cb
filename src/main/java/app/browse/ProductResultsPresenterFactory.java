package app.browse;

import bbm.browse.product.results.analytics.SearchAnalyticsTracker;

import category.GetSingleCategoryUseCase;

import com.velnerix.bbm.app.domain.usecase.product.SearchProductsUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.navigation3.FragmentNavigationHandler;

import app.meldatro.MeldaTroItemFactory;

import app.facet.contract.MeldaTroView;

import filters.FilterDataProvider;

/**
 * Builds a SearchResultsPresenterImpl from eight providers. Each get() resolves them all again and
 * returns a new presenter.
 */
public final class ProductResultsPresenterFactory implements Factory<SearchResultsPresenterImpl> {
  private final inject.Provider2<MeldaTroView> productUseCase;

  private final inject.Provider2<FilterDataProvider> searchSource;

  private final inject.Provider2<SearchProductsUseCase> productRepository;

  private final inject.Provider2<GetSingleCategoryUseCase> featureSource;

  private final inject.Provider2<FragmentNavigationHandler> dataSource;

  private final inject.Provider2<MeldaTroItemFactory> querySource;

  private final inject.Provider2<FeatureFlagRepository> flagSource;

  private final inject.Provider2<SearchAnalyticsTracker> analyticsProvider;

  /**
   * The parameter names do not follow their types. When editing this list, match entries by type
   * and keep the same position in create, newInstance and get.
   */
  public ProductResultsPresenterFactory(inject.Provider2<MeldaTroView> productUseCase,
      inject.Provider2<FilterDataProvider> searchSource,
      inject.Provider2<SearchProductsUseCase> productRepository,
      inject.Provider2<GetSingleCategoryUseCase> featureSource,
      inject.Provider2<FragmentNavigationHandler> dataSource,
      inject.Provider2<MeldaTroItemFactory> querySource,
      inject.Provider2<FeatureFlagRepository> flagSource,
      inject.Provider2<SearchAnalyticsTracker> analyticsProvider) {
    this.productUseCase = productUseCase;
    this.searchSource = searchSource;
    this.productRepository = productRepository;
    this.featureSource = featureSource;
    this.dataSource = dataSource;
    this.querySource = querySource;
    this.flagSource = flagSource;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that matches the constructor. It adds no null checks, so a missing provider
   * surfaces only when get() is called.
   */
  public static ProductResultsPresenterFactory create(
      inject.Provider2<MeldaTroView> productUseCase,
      inject.Provider2<FilterDataProvider> searchSource,
      inject.Provider2<SearchProductsUseCase> productRepository,
      inject.Provider2<GetSingleCategoryUseCase> featureSource,
      inject.Provider2<FragmentNavigationHandler> dataSource,
      inject.Provider2<MeldaTroItemFactory> querySource,
      inject.Provider2<FeatureFlagRepository> flagSource,
      inject.Provider2<SearchAnalyticsTracker> analyticsProvider) {
    return new ProductResultsPresenterFactory(productUseCase, searchSource, productRepository, featureSource, dataSource, querySource, flagSource, analyticsProvider);
  }

  /**
   * Arguments are forwarded by position to the SearchResultsPresenterImpl constructor. A reorder
   * here has to be mirrored there, or two same-typed arguments could swap silently.
   */
  public static SearchResultsPresenterImpl newInstance(MeldaTroView productUseCase,
      FilterDataProvider searchSource, SearchProductsUseCase productRepository,
      GetSingleCategoryUseCase featureSource, FragmentNavigationHandler dataSource,
      MeldaTroItemFactory querySource, FeatureFlagRepository flagSource,
      SearchAnalyticsTracker analyticsProvider) {
    return new SearchResultsPresenterImpl(productUseCase, searchSource, productRepository, featureSource, dataSource, querySource, flagSource, analyticsProvider);
  }

  @Override
  public SearchResultsPresenterImpl get() {
    // Arguments are evaluated in field order. The first provider that throws aborts the call
    // before any later provider is resolved.
    return newInstance(productUseCase.get(), searchSource.get(), productRepository.get(), featureSource.get(), dataSource.get(), querySource.get(), flagSource.get(), analyticsProvider.get());
  }
}
