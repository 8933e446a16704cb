/*
 * Dagger factory for ProductDetailsPresenter, wiring 35 dependencies: the product, sku and
 * postcode strings, an availability flag, and use cases, trackers, dispatchers and helpers. The
 * constructor only stores the providers. get() resolves all of them in a fixed order and passes
 * the values to newInstance, which forwards them unchanged to the presenter's constructor.
 * create() wraps the constructor with the same parameter list. Two types, String and
 * ActionDispatcher, occur twice, and many names differ from their types, so a new dependency must
 * go at the same position in all four parameter lists and in the get() call.
 */
package bbm.browse.product.details.presenter;

import analytics.tracking.ActionDispatcher;
import analytics.tracking.EventListener;
import analytics.tracking.ProductListTracker;

import app.common.OriginLinkTracker;
import app.config2.AccountSettings;
import app.navigation3.FragmentNavigationHandler;
import app.productdetails.view.ProductDetailsExtraView;
import app.validation.StringValidator;
import app.text.Resolver;

import bbm.browse.product.details.analytics.AccessBomTracker;
import bbm.browse.product.details.analytics.ProductAnalyticsTracker;
import bbm.browse.product.details.domain.ProductReviewsLoader;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.interactor.basket.BasketAddInteractor;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCase;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase;
import com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase;
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase;
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase;
import com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookup;
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductAttributesUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher;
import com.velnerix.bbm.app.domain.usecase.product.ProductRefresher;
import com.velnerix.bbm.app.domain.usecase.product.ProductSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.router.dialog.DialogLauncher;

import dagger.internal.Factory;

import delivery.messages.DeliveryMessageFormatter;
import delivery.messages.FulfilmentPresenter;

import app.storage.PreferencesManager;

import promotions.PromotionsUseCase;

public final class ProductDetailsPresenterFactory implements Factory<ProductDetailsPresenter> {

  /**
   * The type parameter, not the field name, decides what each provider supplies. For example,
   * sessionProvider gives AccountSettings, fulfilmentProvider gives PreferencesManager and
   * analyticsTrackerProvider gives PromotionsUseCase.
   */
  private final Provider<Product> productProvider;

  /**
   * This field and postcodeProvider are both Provider<String>, so the compiler cannot catch the
   * two being swapped; only their position in each list decides which string the presenter
   * receives as the sku.
   */
  private final Provider<String> skuProvider;

  /**
   * A Provider<Boolean> whose value is unboxed into newInstance's primitive boolean; a null value
   * throws NullPointerException inside get().
   */
  private final Provider<Boolean> availabilityProvider;

  private final Provider<String> postcodeProvider;

  /**
   * Supplies a ProductDetailsExtraView, not a locale.
   */
  private final Provider<ProductDetailsExtraView> localeProvider;

  private final Provider<AccountSettings> sessionProvider;

  /**
   * Supplies a ProductRefresher, while productUseCaseProvider supplies a ProductFetcher.
   */
  private final Provider<ProductRefresher> priceProvider;

  private final Provider<ProductFetcher> productUseCaseProvider;

  private final Provider<PreferencesManager> fulfilmentProvider;

  private final Provider<FulfilmentUseCase> fulfilmentUseCaseProvider;

  /**
   * Typed by the ProductReviewsLoader interface, so any implementation fits here, such as the
   * ProductReviewsLoaderImpl built by ProductReviewsLoaderFactory.
   */
  private final Provider<ProductReviewsLoader> reviewsLoaderProvider;

  private final Provider<PromotionsUseCase> analyticsTrackerProvider;

  /**
   * Supplies a ProductAttributesUseCase, while catalogUseCaseProvider supplies a
   * ProductSearchUseCase.
   */
  private final Provider<ProductAttributesUseCase> productCatalogProvider;

  private final Provider<ProductSearchUseCase> catalogUseCaseProvider;

  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<MultiSkuUseCase> multiSkuProvider;

  /**
   * Supplies a FulfilmentPresenter; the MultiSkuUseCase comes from multiSkuProvider.
   */
  private final Provider<FulfilmentPresenter> multiSkuRepositoryProvider;

  /**
   * Supplies a FragmentNavigationHandler.
   */
  private final Provider<FragmentNavigationHandler> productDetailsProvider;

  /**
   * The ProductAnalyticsTracker here is the type that ProductDetailsAnalyticsFactory builds.
   */
  private final Provider<ProductAnalyticsTracker> analyticsProvider;

  /**
   * This field and cacheProvider2 both supply an ActionDispatcher; get() passes this one first,
   * and swapping the two would still compile.
   */
  private final Provider<ActionDispatcher> cacheProvider;

  private final Provider<ActionDispatcher> cacheProvider2;

  /**
   * Supplies the AccessBomTracker type that ProductDetailsTrackerFactory builds.
   */
  private final Provider<AccessBomTracker> trackerProvider;

  /**
   * Supplies a ProductListTracker.
   */
  private final Provider<ProductListTracker> stockProvider;

  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  private final Provider<GetLocationUseCase> locationProvider;

  private final Provider<RequestLocationPermissionUseCase> locationUseCaseProvider;

  /**
   * Supplies a FindRenraRoUseCase; the PostcodeLookup comes from postcodeLookupProvider.
   */
  private final Provider<FindRenraRoUseCase> postcodeUseCaseProvider;

  private final Provider<PostcodeLookup> postcodeLookupProvider;

  /**
   * Supplies a ProductUpdateUseCase.
   */
  private final Provider<ProductUpdateUseCase> deliveryUseCaseProvider;

  /**
   * Supplies an EventListener, the same type the two analytics factories in this package take.
   */
  private final Provider<EventListener> dataProvider;

  /**
   * Supplies a DeliveryMessageFormatter.
   */
  private final Provider<DeliveryMessageFormatter> dialogProvider;

  private final Provider<BasketAddInteractor> interactorProvider;

  /**
   * Supplies a DialogLauncher.
   */
  private final Provider<DialogLauncher> routerProvider;

  /**
   * Supplies a StringValidator; together with the Resolver from lmProvider it ends every parameter
   * list in this class.
   */
  private final Provider<StringValidator> mmProvider;

  private final Provider<Resolver> lmProvider;

  /**
   * Stores the 35 providers without calling any of them, so nothing is resolved until get(); a
   * null provider shows up only when get() calls it and throws NullPointerException.
   */
  public ProductDetailsPresenterFactory(Provider<Product> productProvider, Provider<String> skuProvider, Provider<Boolean> availabilityProvider, Provider<String> postcodeProvider, Provider<ProductDetailsExtraView> localeProvider, Provider<AccountSettings> sessionProvider, Provider<ProductRefresher> priceProvider, Provider<ProductFetcher> productUseCaseProvider, Provider<PreferencesManager> fulfilmentProvider, Provider<FulfilmentUseCase> fulfilmentUseCaseProvider, Provider<ProductReviewsLoader> reviewsLoaderProvider, Provider<PromotionsUseCase> analyticsTrackerProvider, Provider<ProductAttributesUseCase> productCatalogProvider, Provider<ProductSearchUseCase> catalogUseCaseProvider, Provider<BasketUseCase> basketUseCaseProvider, Provider<MultiSkuUseCase> multiSkuProvider, Provider<FulfilmentPresenter> multiSkuRepositoryProvider, Provider<FragmentNavigationHandler> productDetailsProvider, Provider<ProductAnalyticsTracker> analyticsProvider, Provider<ActionDispatcher> cacheProvider, Provider<ActionDispatcher> cacheProvider2, Provider<AccessBomTracker> trackerProvider, Provider<ProductListTracker> stockProvider, Provider<FeatureFlagRepository> featureFlagsProvider, Provider<GetLocationUseCase> locationProvider, Provider<RequestLocationPermissionUseCase> locationUseCaseProvider, Provider<FindRenraRoUseCase> postcodeUseCaseProvider, Provider<PostcodeLookup> postcodeLookupProvider, Provider<ProductUpdateUseCase> deliveryUseCaseProvider, Provider<EventListener> dataProvider, Provider<DeliveryMessageFormatter> dialogProvider, Provider<BasketAddInteractor> interactorProvider, Provider<DialogLauncher> routerProvider, Provider<StringValidator> mmProvider, Provider<Resolver> lmProvider) {
    this.productProvider = productProvider;
    this.skuProvider = skuProvider;
    this.availabilityProvider = availabilityProvider;
    this.postcodeProvider = postcodeProvider;
    this.localeProvider = localeProvider;
    this.sessionProvider = sessionProvider;
    this.priceProvider = priceProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.fulfilmentProvider = fulfilmentProvider;
    this.fulfilmentUseCaseProvider = fulfilmentUseCaseProvider;
    this.reviewsLoaderProvider = reviewsLoaderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.multiSkuProvider = multiSkuProvider;
    this.multiSkuRepositoryProvider = multiSkuRepositoryProvider;
    this.productDetailsProvider = productDetailsProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.cacheProvider2 = cacheProvider2;
    this.trackerProvider = trackerProvider;
    this.stockProvider = stockProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.locationProvider = locationProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.postcodeUseCaseProvider = postcodeUseCaseProvider;
    this.postcodeLookupProvider = postcodeLookupProvider;
    this.deliveryUseCaseProvider = deliveryUseCaseProvider;
    this.dataProvider = dataProvider;
    this.dialogProvider = dialogProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.mmProvider = mmProvider;
    this.lmProvider = lmProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // On every call, resolves the providers left to right in declaration order and builds a new
    // presenter; if one provider throws, the providers before it have already run and no presenter
    // is built.
    return newInstance(productProvider.get(), skuProvider.get(), availabilityProvider.get(), postcodeProvider.get(), localeProvider.get(), sessionProvider.get(), priceProvider.get(), productUseCaseProvider.get(), fulfilmentProvider.get(), fulfilmentUseCaseProvider.get(), reviewsLoaderProvider.get(), analyticsTrackerProvider.get(), productCatalogProvider.get(), catalogUseCaseProvider.get(), basketUseCaseProvider.get(), multiSkuProvider.get(), multiSkuRepositoryProvider.get(), productDetailsProvider.get(), analyticsProvider.get(), cacheProvider.get(), cacheProvider2.get(), trackerProvider.get(), stockProvider.get(), featureFlagsProvider.get(), locationProvider.get(), locationUseCaseProvider.get(), postcodeUseCaseProvider.get(), postcodeLookupProvider.get(), deliveryUseCaseProvider.get(), dataProvider.get(), dialogProvider.get(), interactorProvider.get(), routerProvider.get(), mmProvider.get(), lmProvider.get());
  }

  public static ProductDetailsPresenterFactory create(Provider<Product> productProvider, Provider<String> skuProvider, Provider<Boolean> availabilityProvider, Provider<String> postcodeProvider, Provider<ProductDetailsExtraView> localeProvider, Provider<AccountSettings> sessionProvider, Provider<ProductRefresher> priceProvider, Provider<ProductFetcher> productUseCaseProvider, Provider<PreferencesManager> fulfilmentProvider, Provider<FulfilmentUseCase> fulfilmentUseCaseProvider, Provider<ProductReviewsLoader> reviewsLoaderProvider, Provider<PromotionsUseCase> analyticsTrackerProvider, Provider<ProductAttributesUseCase> productCatalogProvider, Provider<ProductSearchUseCase> catalogUseCaseProvider, Provider<BasketUseCase> basketUseCaseProvider, Provider<MultiSkuUseCase> multiSkuProvider, Provider<FulfilmentPresenter> multiSkuRepositoryProvider, Provider<FragmentNavigationHandler> productDetailsProvider, Provider<ProductAnalyticsTracker> analyticsProvider, Provider<ActionDispatcher> cacheProvider, Provider<ActionDispatcher> cacheProvider2, Provider<AccessBomTracker> trackerProvider, Provider<ProductListTracker> stockProvider, Provider<FeatureFlagRepository> featureFlagsProvider, Provider<GetLocationUseCase> locationProvider, Provider<RequestLocationPermissionUseCase> locationUseCaseProvider, Provider<FindRenraRoUseCase> postcodeUseCaseProvider, Provider<PostcodeLookup> postcodeLookupProvider, Provider<ProductUpdateUseCase> deliveryUseCaseProvider, Provider<EventListener> dataProvider, Provider<DeliveryMessageFormatter> dialogProvider, Provider<BasketAddInteractor> interactorProvider, Provider<DialogLauncher> routerProvider, Provider<StringValidator> mmProvider, Provider<Resolver> lmProvider) {
    // Returns a new factory on each call; the arguments must follow the constructor's order
    // exactly.
    return new ProductDetailsPresenterFactory(productProvider, skuProvider, availabilityProvider, postcodeProvider, localeProvider, sessionProvider, priceProvider, productUseCaseProvider, fulfilmentProvider, fulfilmentUseCaseProvider, reviewsLoaderProvider, analyticsTrackerProvider, productCatalogProvider, catalogUseCaseProvider, basketUseCaseProvider, multiSkuProvider, multiSkuRepositoryProvider, productDetailsProvider, analyticsProvider, cacheProvider, cacheProvider2, trackerProvider, stockProvider, featureFlagsProvider, locationProvider, locationUseCaseProvider, postcodeUseCaseProvider, postcodeLookupProvider, deliveryUseCaseProvider, dataProvider, dialogProvider, interactorProvider, routerProvider, mmProvider, lmProvider);
  }

  /**
   * Takes plain values, so a presenter can be built from ready objects without providers;
   * availability is a primitive boolean here.
   */
  public static ProductDetailsPresenter newInstance(Product product, String skuProvider, boolean availabilityProvider, String postcodeProvider, ProductDetailsExtraView localeProvider, AccountSettings sessionProvider, ProductRefresher priceProvider, ProductFetcher productUseCaseProvider, PreferencesManager fulfilmentProvider, FulfilmentUseCase fulfilmentUseCaseProvider, ProductReviewsLoader reviewsLoaderProvider, PromotionsUseCase analyticsTrackerProvider, ProductAttributesUseCase productCatalogProvider, ProductSearchUseCase catalogUseCaseProvider, BasketUseCase basketUseCaseProvider, MultiSkuUseCase multiSkuProvider, FulfilmentPresenter multiSkuRepositoryProvider, FragmentNavigationHandler productDetailsProvider, ProductAnalyticsTracker analyticsProvider, ActionDispatcher cacheProvider, ActionDispatcher cacheProvider2, AccessBomTracker trackerProvider, ProductListTracker stockProvider, FeatureFlagRepository featureFlagsProvider, GetLocationUseCase locationProvider, RequestLocationPermissionUseCase locationUseCaseProvider, FindRenraRoUseCase postcodeUseCaseProvider, PostcodeLookup postcodeLookupProvider, ProductUpdateUseCase deliveryUseCaseProvider, EventListener dataProvider, DeliveryMessageFormatter dialogProvider, BasketAddInteractor interactorProvider, DialogLauncher routerProvider, StringValidator mmProvider, Resolver lmProvider) {
    // Forwards every argument unchanged and in the same order.
    return new ProductDetailsPresenter(product, skuProvider, availabilityProvider, postcodeProvider, localeProvider, sessionProvider, priceProvider, productUseCaseProvider, fulfilmentProvider, fulfilmentUseCaseProvider, reviewsLoaderProvider, analyticsTrackerProvider, productCatalogProvider, catalogUseCaseProvider, basketUseCaseProvider, multiSkuProvider, multiSkuRepositoryProvider, productDetailsProvider, analyticsProvider, cacheProvider, cacheProvider2, trackerProvider, stockProvider, featureFlagsProvider, locationProvider, locationUseCaseProvider, postcodeUseCaseProvider, postcodeLookupProvider, deliveryUseCaseProvider, dataProvider, dialogProvider, interactorProvider, routerProvider, mmProvider, lmProvider);
  }
}
