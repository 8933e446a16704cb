package bbm.browse.browse.presenter;

import app.analytics.search.SearchBoxAnalytics;
import app.deeplink.DeepLinkResolver;
import app.navigation3.FragmentNavigationHandler;
import app.queue.Checkable2;
import app.view.contract.BrowseView;
import inject.Provider2;
import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback;
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData;
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.view.ChangeNotifier;
import com.velnerix.bbm.app.view.ErrorDisplayMode;
import notifications.NotificationPermissionSyncer;
import app.storage.PreferencesManager;
import network.NetworkStatus;
import app.config2.AccountSettings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrowsePresenter_Factory implements Factory<BasketPresenter> {
  private final Provider2<BrowseView> sourceProvider;

  private final Provider2<BasketUpdateCallback> basketUseCaseProvider;

  private final Provider2<BasketUseCase> addBasketUseCaseProvider;

  private final Provider2<UpdateUserData> userUseCaseProvider;

  private final Provider2<FragmentNavigationHandler> navigationProvider;

  private final Provider2<DeepLinkResolver> contentProvider;

  private final Provider2<SurveyTriggerSdk> feedbackProvider;

  private final Provider2<NetworkStatus> statusProvider;

  private final Provider2<ChangeNotifier> viewProvider;

  private final Provider2<ErrorDisplayMode> presenterProvider;

  private final Provider2<NotificationPermissionSyncer> preferencesProvider;

  private final Provider2<SearchBoxAnalytics> resourcesProvider;

  private final Provider2<FeatureFlagRepository> featureFlagsProvider;

  private final Provider2<AccountSettings> sessionProvider;

  private final Provider2<FetchGlobalBannerUseCase> bannerProvider;

  private final Provider2<Checkable2> trackingProvider;

  private final Provider2<PreferencesManager> cacheProvider;

  // Parameter order must stay in step with create() and get(): the first twelve go to the
  // constructor and the last five to member injection.
  public BrowsePresenter_Factory(Provider2<BrowseView> sourceProvider,
      Provider2<BasketUpdateCallback> basketUseCaseProvider,
      Provider2<BasketUseCase> addBasketUseCaseProvider,
      Provider2<UpdateUserData> userUseCaseProvider,
      Provider2<FragmentNavigationHandler> navigationProvider,
      Provider2<DeepLinkResolver> contentProvider,
      Provider2<SurveyTriggerSdk> feedbackProvider, Provider2<NetworkStatus> statusProvider,
      Provider2<ChangeNotifier> viewProvider, Provider2<ErrorDisplayMode> presenterProvider,
      Provider2<NotificationPermissionSyncer> preferencesProvider,
      Provider2<SearchBoxAnalytics> resourcesProvider,
      Provider2<FeatureFlagRepository> featureFlagsProvider,
      Provider2<AccountSettings> sessionProvider,
      Provider2<FetchGlobalBannerUseCase> bannerProvider, Provider2<Checkable2> trackingProvider,
      Provider2<PreferencesManager> cacheProvider) {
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
    // Every get() calls get() on each provider and builds a new presenter; arguments are
    // positional, so reordering providers silently swaps same-typed dependencies.
    BasketPresenter instance = newInstance(sourceProvider.get(), basketUseCaseProvider.get(), addBasketUseCaseProvider.get(), userUseCaseProvider.get(), navigationProvider.get(), contentProvider.get(), feedbackProvider.get(), statusProvider.get(), viewProvider.get(), presenterProvider.get(), preferencesProvider.get(), resourcesProvider.get());
    // Member injection runs only after the constructor returns, so these five values are not
    // available inside the BasketPresenter constructor. The setter names do not follow the
    // argument types; the type decides what each one stores.
    BaseFragmentInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragmentInjector.injectNavigation(instance, sessionProvider.get());
    BaseFragmentInjector.injectBannerUseCase(instance, bannerProvider.get());
    BaseFragmentInjector.injectViewModel(instance, trackingProvider.get());
    BaseFragmentInjector.injectRouter(instance, cacheProvider.get());
    return instance;
  }

  // Static entry point equivalent to the constructor, with the same argument order.
  public static BrowsePresenter_Factory create(Provider2<BrowseView> sourceProvider,
      Provider2<BasketUpdateCallback> basketUseCaseProvider,
      Provider2<BasketUseCase> addBasketUseCaseProvider,
      Provider2<UpdateUserData> userUseCaseProvider,
      Provider2<FragmentNavigationHandler> navigationProvider,
      Provider2<DeepLinkResolver> contentProvider,
      Provider2<SurveyTriggerSdk> feedbackProvider, Provider2<NetworkStatus> statusProvider,
      Provider2<ChangeNotifier> viewProvider, Provider2<ErrorDisplayMode> presenterProvider,
      Provider2<NotificationPermissionSyncer> preferencesProvider,
      Provider2<SearchBoxAnalytics> resourcesProvider,
      Provider2<FeatureFlagRepository> featureFlagsProvider,
      Provider2<AccountSettings> sessionProvider,
      Provider2<FetchGlobalBannerUseCase> bannerProvider, Provider2<Checkable2> trackingProvider,
      Provider2<PreferencesManager> cacheProvider) {
    return new BrowsePresenter_Factory(sourceProvider, basketUseCaseProvider, addBasketUseCaseProvider, userUseCaseProvider, navigationProvider, contentProvider, feedbackProvider, statusProvider, viewProvider, presenterProvider, preferencesProvider, resourcesProvider, featureFlagsProvider, sessionProvider, bannerProvider, trackingProvider, cacheProvider);
  }

  // Constructor-only path: a presenter built here directly skips the five BaseFragmentInjector
  // setters.
  public static BasketPresenter newInstance(BrowseView source, BasketUpdateCallback basketUseCase,
      BasketUseCase addBasketUseCase, UpdateUserData userUseCase,
      FragmentNavigationHandler navigation, DeepLinkResolver content, SurveyTriggerSdk feedback,
      NetworkStatus status, ChangeNotifier view, ErrorDisplayMode presenter,
      NotificationPermissionSyncer preferences, SearchBoxAnalytics resources) {
    return new BasketPresenter(source, basketUseCase, addBasketUseCase, userUseCase, navigation, content, feedback, status, view, presenter, preferences, resources);
  }
}
