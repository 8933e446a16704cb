/*
 * Assembles a ProductResultsPresenter from thirteen providers. get resolves each provider once, in
 * declaration order, and passes the results to newInstance, which forwards them by position to the
 * presenter's constructor. The factory holds only providers and no built objects, so every get
 * call constructs a new presenter. A provider that throws ends the call before the constructor
 * runs.
 */
package app.di.productresults;

import bbm.browse.product.results.analytics.SearchAnalyticsTracker;
import javax.inject.Provider;
import usecases.GetSingleCategoryUseCase;
import com.velnerix.bbm.app.domain.model.Facet;
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase;
import com.velnerix.bbm.app.mapper.UrlTrackingParams;
import com.velnerix.bbm.app.mapper.ValsparProductAttributesMapper;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import dagger.internal.Factory;
import app.storage.PreferencesManager;
import app.view.products.ProductResultsView;
import app.navigation3.FragmentNavigationHandler;
import java.net.URI;
import java.util.Set;

public final class ProductPresenterFactory implements Factory<ProductResultsPresenter> {
  /**
   * Supplies the ProductResultsView passed first to the presenter.
   */
  private final Provider<ProductResultsView> sessionProvider;

  private final Provider<ProductImportUseCase> productUseCaseProvider;

  private final Provider<StoreSearchUseCase> storeUseCaseProvider;

  /**
   * Holds the StoreSelectUseCase provider, while storeUseCaseProvider above holds the
   * StoreSearchUseCase; the Provider type, not the field name, decides which use case fills each
   * constructor slot.
   */
  private final Provider<StoreSelectUseCase> storeSearchProvider;

  /**
   * Supplies the GetSingleCategoryUseCase that becomes the presenter's fifth argument.
   */
  private final Provider<GetSingleCategoryUseCase> analyticsCacheProvider;

  private final Provider<SearchAnalyticsTracker> trackerProvider;

  /**
   * Supplies the FragmentNavigationHandler, the seventh constructor argument.
   */
  private final Provider<FragmentNavigationHandler> eventBusProvider;

  /**
   * Supplies the Set<Facet> as a whole; the presenter receives the set object this provider
   * returns at the moment get runs.
   */
  private final Provider<Set<Facet>> productIdsProvider;

  /**
   * Supplies the URI argument. get reads it once per presenter, so a later change in what the
   * provider returns affects only presenters built afterwards.
   */
  private final Provider<URI> uriProvider;

  private final Provider<PreferencesManager> settingsProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  /**
   * Supplies UrlTrackingParams, and the field below supplies ValsparProductAttributesMapper; both
   * sit at the end of the argument list, twelfth and thirteenth.
   */
  private final Provider<UrlTrackingParams> resultMapperProvider;

  private final Provider<ValsparProductAttributesMapper> detailMapperProvider;

  public ProductPresenterFactory(
      Provider<ProductResultsView> sessionProvider,
      Provider<ProductImportUseCase> productUseCaseProvider,
      Provider<StoreSearchUseCase> storeUseCaseProvider,
      Provider<StoreSelectUseCase> storeSearchProvider,
      Provider<GetSingleCategoryUseCase> analyticsCacheProvider,
      Provider<SearchAnalyticsTracker> trackerProvider,
      Provider<FragmentNavigationHandler> eventBusProvider,
      Provider<Set<Facet>> productIdsProvider,
      Provider<URI> uriProvider,
      Provider<PreferencesManager> settingsProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<UrlTrackingParams> resultMapperProvider,
      Provider<ValsparProductAttributesMapper> detailMapperProvider) {
    this.sessionProvider = sessionProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.storeUseCaseProvider = storeUseCaseProvider;
    this.storeSearchProvider = storeSearchProvider;
    this.analyticsCacheProvider = analyticsCacheProvider;
    this.trackerProvider = trackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.productIdsProvider = productIdsProvider;
    this.uriProvider = uriProvider;
    this.settingsProvider = settingsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.detailMapperProvider = detailMapperProvider;
  }

  @Override
  public ProductResultsPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // sessionProvider first and detailMapperProvider last. Unlike PresenterFactory, nothing here
    // is wrapped in a Lazy, so every dependency is created before the presenter is.
    return newInstance(
        sessionProvider.get(),
        productUseCaseProvider.get(),
        storeUseCaseProvider.get(),
        storeSearchProvider.get(),
        analyticsCacheProvider.get(),
        trackerProvider.get(),
        eventBusProvider.get(),
        productIdsProvider.get(),
        uriProvider.get(),
        settingsProvider.get(),
        featureFlagsProvider.get(),
        resultMapperProvider.get(),
        detailMapperProvider.get());
  }

  /**
   * Only stores the thirteen providers, without resolving any of them.
   */
  public static ProductPresenterFactory create(
      Provider<ProductResultsView> sessionProvider,
      Provider<ProductImportUseCase> productUseCaseProvider,
      Provider<StoreSearchUseCase> storeUseCaseProvider,
      Provider<StoreSelectUseCase> storeSearchProvider,
      Provider<GetSingleCategoryUseCase> analyticsCacheProvider,
      Provider<SearchAnalyticsTracker> trackerProvider,
      Provider<FragmentNavigationHandler> eventBusProvider,
      Provider<Set<Facet>> productIdsProvider,
      Provider<URI> uriProvider,
      Provider<PreferencesManager> settingsProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<UrlTrackingParams> resultMapperProvider,
      Provider<ValsparProductAttributesMapper> detailMapperProvider) {
    return new ProductPresenterFactory(
        sessionProvider,
        productUseCaseProvider,
        storeUseCaseProvider,
        storeSearchProvider,
        analyticsCacheProvider,
        trackerProvider,
        eventBusProvider,
        productIdsProvider,
        uriProvider,
        settingsProvider,
        featureFlagsProvider,
        resultMapperProvider,
        detailMapperProvider);
  }

  /**
   * Maps to the constructor by position. Parameter names do not match their types, so follow the
   * types when editing; for example, the StoreSelectUseCase arrives as analyticsCache and the
   * Set<Facet> as orderRouter.
   */
  public static ProductResultsPresenter newInstance(
      ProductResultsView productResultView,
      ProductImportUseCase productUseCase,
      StoreSearchUseCase storeSearch,
      StoreSelectUseCase analyticsCache,
      GetSingleCategoryUseCase userTracker,
      SearchAnalyticsTracker taggingTracker,
      FragmentNavigationHandler session,
      Set<Facet> orderRouter,
      URI contentFactory,
      PreferencesManager productPageViewTracker,
      FeatureFlagRepository trackingMapper,
      UrlTrackingParams navigationHandler,
      ValsparProductAttributesMapper searchUrlTracker) {
    return new ProductResultsPresenter(
        productResultView,
        productUseCase,
        storeSearch,
        analyticsCache,
        userTracker,
        taggingTracker,
        session,
        orderRouter,
        contentFactory,
        productPageViewTracker,
        trackingMapper,
        navigationHandler,
        searchUrlTracker);
  }
}
