/*
 * Dagger factory that builds a BasketPresenter in two stages. First, twelve providers feed its
 * constructor. Then five more values are written through BaseFragmentInjector setters. The
 * constructor only keeps the providers, and each get() queries all of them again and creates a new
 * presenter. create mirrors the constructor, and newInstance is the bare constructor call without
 * the member-injection stage.
 */
package bbm.browse.browse.presenter;

import app.analytics.search.SearchBoxAnalytics;
import app.deeplink.DeepLinkResolver;
import app.navigation3.FragmentNavigationHandler;
import app.queue.Checkable2;
import app.view.contract.BrowseView;
import javax.inject.Provider;
import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData;
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.view.ChangeNotifier;
import com.velnerix.bbm.app.view.ErrorDisplayMode;
import app.notifications.NotificationPermissionSyncer;
import app.storage.PreferencesManager;
import app.connectivity.NetworkStatus;
import app.config2.AccountSettings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrowsePresenter_Factory implements Factory<BasketPresenter> {
  // This field and the eleven after it, up to resourcesProvider, supply the BasketPresenter
  // constructor arguments in constructor order.
  private final Provider<BrowseView> sourceProvider;

  private final Provider<BasketUpdateCallback> basketUseCaseProvider;

  private final Provider<BasketUseCase> addBasketUseCaseProvider;

  private final Provider<UpdateUserData> userUseCaseProvider;

  private final Provider<FragmentNavigationHandler> navigationProvider;

  private final Provider<DeepLinkResolver> contentProvider;

  private final Provider<SurveyTriggerSdk> feedbackProvider;

  private final Provider<NetworkStatus> statusProvider;

  private final Provider<ChangeNotifier> viewProvider;

  private final Provider<ErrorDisplayMode> presenterProvider;

  private final Provider<NotificationPermissionSyncer> preferencesProvider;

  private final Provider<SearchBoxAnalytics> resourcesProvider;

  // This and the next four providers are not constructor arguments. get() injects their values
  // after the presenter has been constructed.
  private final Provider<FeatureFlagRepository> featureFlagsProvider;

  private final Provider<AccountSettings> sessionProvider;

  private final Provider<FetchGlobalBannerUseCase> bannerProvider;

  private final Provider<Checkable2> trackingProvider;

  private final Provider<PreferencesManager> cacheProvider;

  // Stores the seventeen providers only. No provider is queried here, so wiring order among
  // dependencies does not matter at this point.
  public BrowsePresenter_Factory(Provider<BrowseView> sourceProvider,
      Provider<BasketUpdateCallback> basketUseCaseProvider,
      Provider<BasketUseCase> addBasketUseCaseProvider,
      Provider<UpdateUserData> userUseCaseProvider,
      Provider<FragmentNavigationHandler> navigationProvider,
      Provider<DeepLinkResolver> contentProvider,
      Provider<SurveyTriggerSdk> feedbackProvider, Provider<NetworkStatus> statusProvider,
      Provider<ChangeNotifier> viewProvider, Provider<ErrorDisplayMode> presenterProvider,
      Provider<NotificationPermissionSyncer> preferencesProvider,
      Provider<SearchBoxAnalytics> resourcesProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<AccountSettings> sessionProvider,
      Provider<FetchGlobalBannerUseCase> bannerProvider, Provider<Checkable2> trackingProvider,
      Provider<PreferencesManager> cacheProvider) {
    this.sourceProvider = sourceProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.addBasketUseCaseProvider = addBasketUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.navigationProvider = navigationProvider;
    this.contentProvider = contentProvider;
    this.feedbackProvider = feedbackProvider;
    this.statusProvider = statusProvider;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionProvider = sessionProvider;
    this.bannerProvider = bannerProvider;
    this.trackingProvider = trackingProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BasketPresenter get() {
    // Constructor arguments are resolved first, left to right. All twelve of their providers
    // therefore run before any of the five member-injected providers below.
    BasketPresenter instance = newInstance(sourceProvider.get(), basketUseCaseProvider.get(), addBasketUseCaseProvider.get(), userUseCaseProvider.get(), navigationProvider.get(), contentProvider.get(), feedbackProvider.get(), statusProvider.get(), viewProvider.get(), presenterProvider.get(), preferencesProvider.get(), resourcesProvider.get());
    // Member injection happens only after construction, so the BasketPresenter constructor cannot
    // see these five values. They stay unset until the five calls below have finished.
    BaseFragmentInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    // The setter names do not follow the types. The AccountSettings goes through injectNavigation,
    // the Checkable2 through injectViewModel and the PreferencesManager through injectRouter.
    BaseFragmentInjector.injectNavigation(instance, sessionProvider.get());
    BaseFragmentInjector.injectBannerUseCase(instance, bannerProvider.get());
    BaseFragmentInjector.injectViewModel(instance, trackingProvider.get());
    BaseFragmentInjector.injectRouter(instance, cacheProvider.get());
    return instance;
  }

  // Takes the same seventeen providers as the constructor and simply wraps them. A component can
  // call this static entry point instead of using new.
  public static BrowsePresenter_Factory create(Provider<BrowseView> sourceProvider,
      Provider<BasketUpdateCallback> basketUseCaseProvider,
      Provider<BasketUseCase> addBasketUseCaseProvider,
      Provider<UpdateUserData> userUseCaseProvider,
      Provider<FragmentNavigationHandler> navigationProvider,
      Provider<DeepLinkResolver> contentProvider,
      Provider<SurveyTriggerSdk> feedbackProvider, Provider<NetworkStatus> statusProvider,
      Provider<ChangeNotifier> viewProvider, Provider<ErrorDisplayMode> presenterProvider,
      Provider<NotificationPermissionSyncer> preferencesProvider,
      Provider<SearchBoxAnalytics> resourcesProvider,
      Provider<FeatureFlagRepository> featureFlagsProvider,
      Provider<AccountSettings> sessionProvider,
      Provider<FetchGlobalBannerUseCase> bannerProvider, Provider<Checkable2> trackingProvider,
      Provider<PreferencesManager> cacheProvider) {
    return new BrowsePresenter_Factory(sourceProvider, basketUseCaseProvider, addBasketUseCaseProvider, userUseCaseProvider, navigationProvider, contentProvider, feedbackProvider, statusProvider, viewProvider, presenterProvider, preferencesProvider, resourcesProvider, featureFlagsProvider, sessionProvider, bannerProvider, trackingProvider, cacheProvider);
  }

  // Builds the presenter from values that are already resolved and skips the five
  // BaseFragmentInjector calls. A presenter created only through this method therefore lacks the
  // feature flags, session, banner, tracking and cache members that get() adds.
  public static BasketPresenter newInstance(BrowseView source, BasketUpdateCallback basketUseCase,
      BasketUseCase addBasketUseCase, UpdateUserData userUseCase,
      FragmentNavigationHandler navigation, DeepLinkResolver content, SurveyTriggerSdk feedback,
      NetworkStatus status, ChangeNotifier view, ErrorDisplayMode presenter,
      NotificationPermissionSyncer preferences, SearchBoxAnalytics resources) {
    return new BasketPresenter(source, basketUseCase, addBasketUseCase, userUseCase, navigation, content, feedback, status, view, presenter, preferences, resources);
  }
}
