/*
 * Assembles SearchResultsPresenterImpl objects for Dagger from eight injected providers. create()
 * and the constructor only store the providers. get() asks each one for an object and passes all
 * eight to newInstance(), which calls the presenter constructor, so every get() yields a new
 * presenter. newInstance() also serves callers that already hold the dependencies and want to skip
 * the providers.
 */
package app.browse;

import bbm.browse.product.results.analytics.SearchAnalyticsTracker;

import usecases.GetSingleCategoryUseCase;

import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.navigation3.FragmentNavigationHandler;

import app.meldatro.MeldaTroItemFactory;

import app.facet.contract.MeldaTroView;

import filtercontract.FilterDataProvider;

public final class ProductResultsPresenterFactory implements Factory<SearchResultsPresenterImpl> {
  /**
   * Providers, not resolved objects, are kept so that resolution waits until get(); whether
   * repeated calls share an object depends on each provider's scope.
   */
  private final javax.inject.Provider<MeldaTroView> productUseCase;

  private final javax.inject.Provider<FilterDataProvider> searchSource;

  private final javax.inject.Provider<ProductImportUseCase> productRepository;

  private final javax.inject.Provider<GetSingleCategoryUseCase> featureSource;

  private final javax.inject.Provider<FragmentNavigationHandler> dataSource;

  private final javax.inject.Provider<MeldaTroItemFactory> querySource;

  private final javax.inject.Provider<FeatureFlagRepository> flagSource;

  private final javax.inject.Provider<SearchAnalyticsTracker> analyticsProvider;

  /**
   * Calls no provider, so building the factory cannot fail on a missing or failing dependency;
   * such errors surface only in get().
   */
  public ProductResultsPresenterFactory(javax.inject.Provider<MeldaTroView> productUseCase,
      javax.inject.Provider<FilterDataProvider> searchSource,
      javax.inject.Provider<ProductImportUseCase> productRepository,
      javax.inject.Provider<GetSingleCategoryUseCase> featureSource,
      javax.inject.Provider<FragmentNavigationHandler> dataSource,
      javax.inject.Provider<MeldaTroItemFactory> querySource,
      javax.inject.Provider<FeatureFlagRepository> flagSource,
      javax.inject.Provider<SearchAnalyticsTracker> analyticsProvider) {
    this.productUseCase = productUseCase;
    this.searchSource = searchSource;
    this.productRepository = productRepository;
    this.featureSource = featureSource;
    this.dataSource = dataSource;
    this.querySource = querySource;
    this.flagSource = flagSource;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProductResultsPresenterFactory create(
      javax.inject.Provider<MeldaTroView> productUseCase,
      javax.inject.Provider<FilterDataProvider> searchSource,
      javax.inject.Provider<ProductImportUseCase> productRepository,
      javax.inject.Provider<GetSingleCategoryUseCase> featureSource,
      javax.inject.Provider<FragmentNavigationHandler> dataSource,
      javax.inject.Provider<MeldaTroItemFactory> querySource,
      javax.inject.Provider<FeatureFlagRepository> flagSource,
      javax.inject.Provider<SearchAnalyticsTracker> analyticsProvider) {
    return new ProductResultsPresenterFactory(productUseCase, searchSource, productRepository, featureSource, dataSource, querySource, flagSource, analyticsProvider);
  }

  /**
   * Forwards the eight arguments to the presenter constructor in the same order and performs no
   * null checks of its own.
   */
  public static SearchResultsPresenterImpl newInstance(MeldaTroView productUseCase,
      FilterDataProvider searchSource, ProductImportUseCase productRepository,
      GetSingleCategoryUseCase featureSource, FragmentNavigationHandler dataSource,
      MeldaTroItemFactory querySource, FeatureFlagRepository flagSource,
      SearchAnalyticsTracker analyticsProvider) {
    return new SearchResultsPresenterImpl(productUseCase, searchSource, productRepository, featureSource, dataSource, querySource, flagSource, analyticsProvider);
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the providers after it are
   * never asked and no presenter is built.
   */
  @Override
  public SearchResultsPresenterImpl get() {
    return newInstance(productUseCase.get(), searchSource.get(), productRepository.get(), featureSource.get(), dataSource.get(), querySource.get(), flagSource.get(), analyticsProvider.get());
  }
}
