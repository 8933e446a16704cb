package com.velnerix.bbm.app.di;

import analytics.home.HomeAnalyticsTracker;
import analytics.tracking.AnalyticsEventSender;
import analytics.tracking.EventListener;
import app.common.OriginLinkTracker;
import app.deeplink.DeepLinkResolver;
import app.home.BrowseContentFactory;
import app.home.HomeBannerFactory;
import app.home.HomeCardFactory;
import app.home.HomeCardListFactory;
import app.home.HomeFooterFactory;
import app.home.HomeModule;
import app.home.HomeNavigatorFactory;
import app.home.HomePresenterFactory;
import app.home.HomeScannerFactory;
import app.home.HomeSettingsFactory;
import app.home.HomeViewFactory;
import app.home.HomeViewListenerFactory;
import app.home.SessionTimeoutFactory;
import app.home.contract.HomePresenterContract;
import app.home.presenter.HomePresenter;
import app.menu.MenuItemRepository;
import app.network.uri.DefaultUrlMatcher;
import app.productlinks.view.SiteBuilderContentResolver;
import app.urlfilter.ExternalUrlChecker;
import app.webview.WebViewLinkHandler;
import bbm.browse.content.ContentLoader;
import bbm.browse.home.view.HomeFragment;
import bbm.browse.home.view.HomeMembersInjector;
import bbm.browse.sitebuilder.view.PageMembersInjector;
import app.actions.ViewActionPresenter;
import app.di.appointment.AppointmentModule;
import bbm.browse.appointment.view.AppointmentBookingFragment;
import bbm.browse.appointment.view.AppointmentView_MembersInjector;
import app.di.factories.BrowseViewFactory;
import app.di.factories.PdfPageViewFactory;
import app.di.factories.PdfViewFactory;
import app.di.factories.PdfViewerModule;
import app.di.factories.ReaderViewFactory;
import app.di.factories.SearchResultsFactory;
import app.di.factories.UrlHandlerFactory;
import bbm.browse.pdfviewer.view.PdfFileViewerFragment;
import bbm.browse.pdfviewer.view.PdfViewerMembersInjector;
import pagepresenter.PagePresenterImpl;
import bbm.browse.sitebuilder.di.ActivityHostFactory;
import bbm.browse.sitebuilder.di.ActivityListenerFactory;
import bbm.browse.sitebuilder.di.ContentRepositoryFactory;
import bbm.browse.sitebuilder.di.RepositoryFactory;
import bbm.browse.sitebuilder.di.SiteBuilderModule;
import bbm.browse.sitebuilder.di.SiteBuilderViewFactory;
import bbm.browse.sitebuilder.di.SiteListenerFactory;
import bbm.browse.sitebuilder.di.TimeoutFactory;
import bbm.browse.sitebuilder.di.ViewCallbacksFactory;
import bbm.browse.sitebuilder.di.ViewHostFactory;
import bbm.browse.sitebuilder.view.SiteBuilderFragment;
import categorypage.CategoryPagePresenter;
import bbm.browse.sitebuilder.view.SiteBuilderMembersInjector;
import bbm.browse.view.ToolbarSetForwarder;
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher;
import com.velnerix.bbm.app.analytics.TrackerProvider;
import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.base.MessageListener;
import com.velnerix.bbm.app.base.ScreenReportPresenter;
import com.velnerix.bbm.app.feedback.FeedbackPresenterFactory;
import com.velnerix.bbm.app.mapper.ContentMapper;
import com.velnerix.bbm.app.mapper.UrlTrackingParams;
import com.velnerix.bbm.app.net.api.MobileChannelApi;
import com.velnerix.bbm.app.utils.Base64Decoder;
import com.velnerix.bbm.app.utils.IntentResolver;
import com.velnerix.bbm.app.webview.ContentWebViewClient;
import content.BmRepositoryImpl;
import content.ContentService;
import logging.Logger2;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.tracking.ExpirationChecker;
import app.base.injection.InjectingApplication;
import app.broadcast.MaintenanceBroadcaster;
import app.broadcast.ReceiverFactory;
import app.config2.AccountSettings;
import app.di.factories2.MapFactory2;
import app.di.factories2.ProvidingFragmentFactory;
import app.dispatchers.SchedulerProvider;
import app.maintenance.MaintenanceModule;
import app.maintenance2.MaintenanceLifecycleObserver;
import app.config2.AppConfig2;
import app.push.BrazePushHandler;
import app.push.FcmTokenRegistrar;
import app.theme.DefaultThemeProvider;
import com.google.gson.Gson;
import com.velnerix.bbm.app.base.ScreenFactory;
import com.velnerix.bbm.app.base.SessionValidator;
import com.velnerix.bbm.app.domain.usecase.config.ConfigUseCaseFactory;
import com.velnerix.bbm.app.mapper.MaintenanceMessageMapperFactory;
import com.velnerix.bbm.app.repository.MaintenanceStatusRepository;
import bbm.browse.maintenance.model.builder.MaintenanceRequestBuilder;
import com.velnerix.bbm.app.repository.config.rooted.RxRootCheckSource;
import com.velnerix.bbm.app.view.ChangeNotifier;
import com.velnerix.bbm.app.view.ViewContextFactory;
import config.ConfigPersistentRepository;
import config.ConfigPersistentRepositoryImpl;
import config.ConfigRepository;
import config.ConfigRepositoryImpl;
import externalurl.ExternalUrlRepositoryImpl;
import java.time.Period;
import retrofit2.Retrofit;
import app.notifications.AuthRepository;
import app.notifications.FcmRegistrar;
import app.onboarding.navigation.NavigationModule;
import app.storage.PreferencesManager;
import app.storage.UserPreferencesStore;
import base.BaseActivity_MembersInjector;
import base.BaseFragment_MembersInjector;

import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager;
import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerTrackerFactory;
import com.velnerix.bbm.app.base.ActivityLifecycleTracker;
import com.velnerix.bbm.app.base.BaseActivityMembersInjector;
import com.velnerix.bbm.app.base.BaseApp;
import com.velnerix.bbm.app.base.GlobalBannerState;
import com.velnerix.bbm.app.base.ViewStateFactory;
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus;
import com.velnerix.bbm.app.domain.usecase.config.AppConfigUseCase;
import com.velnerix.bbm.app.domain.usecase.config.ConfigRepositoryUseCaseFactory;
import com.velnerix.bbm.app.domain.usecase.config.ConfigSuspendUseCase;
import com.velnerix.bbm.app.net.protection.ApiGuardFactory;
import com.velnerix.bbm.app.net.protection.ApiGuardInitializer;
import com.velnerix.bbm.app.net.protection.ApiGuardProxy;
import com.velnerix.bbm.app.net.protection.ApiGuardStarter;
import com.velnerix.bbm.app.net.protection.ProtectionInitializerDelegate;
import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.reports.CrashlyticsWrapper;
import com.velnerix.bbm.app.repository.AppRatingPreferences;
import com.velnerix.bbm.app.repository.FlowSource;
import com.velnerix.bbm.app.repository.PreferencesStoreFactory;
import com.velnerix.bbm.app.repository.SessionStore;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.utils.Clock;
import com.velnerix.bbm.onboarding.ui.OnboardingActivity;
import com.velnerix.bbm.onboarding.ui.OnboardingActivityMembersInjector;
import com.velnerix.bbm.onboarding.ui.OnboardingViewModel;
import com.velnerix.bbm.onboarding.ui.OnboardingViewModelFactory;
import com.velnerix.bbm.onboarding.ui.analytics.ShareAnalyticsFragment;
import com.velnerix.bbm.onboarding.ui.analytics.ShareAnalyticsFragmentFactory;
import com.velnerix.bbm.onboarding.ui.analytics.ShareAnalyticsFragmentSubcomponent;
import com.velnerix.bbm.onboarding.ui.analytics.AnalyticsConsentViewModel;
import com.velnerix.bbm.onboarding.ui.analytics.AnalyticsPresenterFactory;
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher;
import com.velnerix.bbm.app.analytics.TrackerProvider;
import analytics.tracking.ConsentUpdater;
import com.velnerix.bbm.onboarding.ui.clubcard.ClubCardFragment;
import com.velnerix.bbm.onboarding.ui.clubcard.ClubCardFragmentFactory;
import com.velnerix.bbm.onboarding.ui.clubcard.ClubCardFragmentSubcomponent;
import com.velnerix.bbm.onboarding.ui.greeting.GreetingFragment;
import com.velnerix.bbm.onboarding.ui.greeting.GreetingFragmentFactory;
import com.velnerix.bbm.onboarding.ui.greeting.GreetingFragmentSubcomponent;
import com.velnerix.bbm.onboarding.ui.notifications.NotificationsFragment;
import com.velnerix.bbm.onboarding.ui.notifications.NotificationsFragmentSubcomponent;
import com.velnerix.bbm.onboarding.ui.notifications.NotificationsFragment_Factory;
import com.velnerix.bbm.onboarding.ui.notifications.NotificationsFragment_MembersInjector;
import com.velnerix.bbm.app.service.PushNotificationFirebaseService;
import com.velnerix.bbm.app.broadcast.ReferrerBroadcastReceiver;
import com.velnerix.bbm.app.repository.ReferrerStore;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCaseFactory;
import banner.GlobalBannerContentRepositoryImpl;
import banner.GlobalBannerMapper;
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity;
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenanceActivity_MembersInjector;
import com.velnerix.bbm.onboarding.ui.maintenance.MaintenancePresenter_Factory;
import com.velnerix.bbm.onboarding.ui.splash.SplashFragment;
import com.velnerix.bbm.onboarding.ui.splash.SplashFragmentSubcomponent;
import com.velnerix.bbm.onboarding.ui.splash.SplashFragment_Factory;
import com.velnerix.bbm.onboarding.ui.splash.SplashViewModel;
import com.velnerix.bbm.onboarding.ui.splash.SplashViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import javax.inject.Provider;

import analytics.AppsFlyerTracker;
import analytics.FirebaseTracker;
import analytics.UrbanAirshipTracker;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velnerix.bbm.app.analytics.AnalyticsHolder;
import com.velnerix.bbm.app.analytics.AnalyticsProvider;
import com.velnerix.bbm.app.analytics.BrazeIdentityTracker;
import com.velnerix.bbm.app.analytics.ContextTrackerFactory;
import com.velnerix.bbm.app.analytics.TrackerFactory;
import com.velnerix.bbm.app.tracking.SessionId;
import com.velnerix.bbm.app.tracking.SessionIdFactory;
import app.usecase.factory.TokenAuthenticator;
import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase;
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase;
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenFactory;
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenUseCase;
import com.velnerix.bbm.app.mapper.AuthResultMapper;
import com.velnerix.bbm.app.net.api.CustomerApiV2;
import com.velnerix.bbm.app.net.api.CustomerApiV3;
import com.velnerix.bbm.app.net.api.GciLoginService;
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor;
import com.velnerix.bbm.app.repository.AuthRepositoryImpl;
import com.velnerix.bbm.app.repository.CustomerRepositoryFactory;
import com.velnerix.bbm.app.repository.token.AtgTokenRepository;
import com.velnerix.bbm.app.repository.token.AtgV3TokenRepository;
import com.velnerix.bbm.app.repository.token.TokenDataFactory;
import com.velnerix.bbm.app.repository.token.TokenFactory;
import com.velnerix.bbm.app.repository.token.TokenProviderFactory;
import com.velnerix.bbm.app.repository.token.TokenSource;
import okhttp3.Authenticator;
import app.deeplink.PresenterFactory;
import app.network.uri.UriResolver;
import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * The implementation of {@link AppComponent}, in the form Dagger generates it (this build runs no
 * annotation processor, so it is written out). It creates the modules, wires the generated
 * factories of the tree into providers (application-wide ones held once through DoubleCheck),
 * injects the Application through BaseActivityMembersInjector and keeps one android injector
 * factory per activity and fragment class in the map that DispatchingAndroidInjector reads.
 *
 * <p>To add a screen: write a provider for what it injects in initialize(), an injector factory
 * class (see OnboardingActivitySubcomponentFactory), and put it in
 * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(); fragments made through
 * ProvidingFragmentFactory also go in mapOfFragments(), view models in mapOfViewModels().
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private final AppModule2 appModule2;

  private final FeatureFlagRepositoryModule featureFlagRepositoryModule;

  private final NetworkModule2 networkModule2;

  private final NavigationModule navigationModule;

  private final MaintenanceModule maintenanceModule;

  // AppModule, ApiModule and NetworkModule are made here rather than through the builder, as they
  // need nothing.
  private final AppModule appModule = new AppModule();

  private final ApiModule apiModule = new ApiModule();

  private final NetworkModule networkModule = new NetworkModule();

  private final UriFacetsModule uriFacetsModule = new UriFacetsModule();

  // AppModule4 binds the repositories; it needs nothing either.
  private final AppModule4 appModule4 = new AppModule4();

  private final DaggerAppComponent appComponent = this;

  private Provider<InjectingApplication> seedInstanceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private Provider<Clock> provideDateTimeProvider;

  private Provider<UserPreferencesStore> userPreferencesStoreProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

  private Provider<FeatureFlagRepository> provideFeatureFlagsRepositoryProvider;

  private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private Provider<GlobalBannerState> provideAppLifecycleTrackerProvider;

  private Provider<CrashReporter> provideCrashReporterProvider;

  private Provider<SessionStore> provideAppRatingRequestRepositoryProvider;

  private Provider<FcmRegistrar> provideFallbackHandlerProvider;

  private Provider<AuthRepository> provideDefaultHandlerProvider;

  private Provider<Timber.Tree> provideCrashReportingTreeProvider;

  private Provider<AccountSettings> provideAppConfigProvider;

  private Provider<Locale> provideAppLocaleProvider;

  private Provider<theme.ThemeProvider> provideThemeProvider;

  private Provider<AppsFlyerManager> provideAppsFlyerTrackerProvider;

  private Provider<ApiGuardProxy> provideApiGuardProvider;

  private Provider<ApiGuardInitializer> provideRequestProtectionProvider;

  private Provider<ApiGuardStarter> provideProtectionUseCaseProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<AppConfigUseCase> appConfigUseCaseProvider;

  private Provider<MaintenanceLifecycleObserver> maintenanceLifecycleObserverProvider;

  private Provider<ReceiverFactory> receiverFactoryProvider;

  private Provider<FlowSource<MaintenanceStatus>> provideReceiverRepositoryProvider;

  private Provider<ConfigSuspendUseCase> maintenanceStatusUseCaseProvider;

  private Provider<ExpirationChecker> expirationCheckerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ChangeNotifier> forcedLogoutNotifierProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<ConfigPersistentRepository> configPersistentRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SessionValidator> sessionValidatorProvider;

  private Provider<Map> mapOfViewModelsProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private Provider<Map> mapOfFragmentsProvider;

  private Provider<ProvidingFragmentFactory> providingFragmentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> onboardingActivitySubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> maintenanceActivitySubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> splashFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> shareAnalyticsFragmentSubcomponentFactoryProvider;

  // ---- App shell: the onboarding steps after consent ----
  private Provider<AndroidInjector.Factory<?>> notificationsFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> greetingFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> clubCardFragmentSubcomponentFactoryProvider;

  // ---- App shell: push ----
  private Provider<AndroidInjector.Factory<?>> pushNotificationFirebaseServiceSubcomponentFactoryProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<AndroidInjector.Factory<?>> referrerBroadcastReceiverSubcomponentFactoryProvider;

  // ---- App shell: global banner (BaseActivityPresenter's use case) ----
  private Provider<FetchGlobalBannerUseCase> globalBannerUseCaseProvider;

  // ---- App shell: shared bases (the browse maintenance screen's texts) ----
  private Provider<MaintenanceRequestBuilder> maintenanceRequestBuilderProvider;

  // CoreModule2 binds the screen and intent factories and the app's own bindings.
  private final CoreModule2 coreModule2 = new CoreModule2();

  private Provider<app.navigation2.FragmentFactory> provideHelperProvider;

  private Provider<com.velnerix.bbm.app.navigation2.IntentNavigator> provideStoreProvider;

  private Provider<app.navigation2.ClassResolver> provideDefaultStoreProvider;

  private DaggerAppComponent(AppModule2 appModule2,
      FeatureFlagRepositoryModule featureFlagRepositoryModule,
      NetworkModule2 networkModule2, NavigationModule navigationModule,
      MaintenanceModule maintenanceModule, InjectingApplication seedInstance) {
    this.appModule2 = appModule2;
    this.featureFlagRepositoryModule = featureFlagRepositoryModule;
    this.networkModule2 = networkModule2;
    this.navigationModule = navigationModule;
    this.maintenanceModule = maintenanceModule;
    initialize(seedInstance);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final InjectingApplication seedInstance) {
    this.seedInstanceProvider = InstanceFactory.create(seedInstance);
    this.provideContextProvider = () -> coreModule2.provideContext(seedInstanceProvider.get());
    this.provideHelperProvider = coreModule2::provideHelper;
    this.provideStoreProvider = coreModule2::provideStore;
    this.provideDefaultStoreProvider = coreModule2::provideDefaultStore;
    this.provideAppPreferencesProvider = DoubleCheck.provider(
        SharedPreferencesFactory.create(appModule2, provideContextProvider));
    this.provideDateTimeProvider = UtilsFactory.create(appModule2);
    this.userPreferencesStoreProvider = () -> new UserPreferencesStore(
        provideAppPreferencesProvider.get(), provideDateTimeProvider.get());
    this.providePreferencesManagerProvider = DoubleCheck.provider(
        SessionRepositoryFactory.create(appModule2, userPreferencesStoreProvider));
    this.provideLocalBroadcastManagerProvider =
        LocalBroadcastManagerFactory.create(appModule2, provideContextProvider);
    this.provideFeatureFlagsRepositoryProvider = DoubleCheck.provider(FeatureFlagsFactory.create(
        featureFlagRepositoryModule, provideContextProvider, provideLocalBroadcastManagerProvider));
    this.activityLifecycleTrackerProvider =
        DoubleCheck.provider(ViewStateFactory.create(provideDateTimeProvider));
    this.provideAppLifecycleTrackerProvider =
        BaseRepositoryFactory.create(appModule, activityLifecycleTrackerProvider);
    this.provideCrashReporterProvider = DoubleCheck.provider(ReportsFactory.create(appModule,
        (Provider<CrashlyticsWrapper>) CrashlyticsWrapper::new));
    this.provideAppRatingRequestRepositoryProvider =
        RepositoryFactory3.create(appModule, PreferencesStoreFactory.create(provideAppPreferencesProvider));
    this.provideFallbackHandlerProvider = DoubleCheck.provider(coreModule2::provideFallbackHandler);
    this.provideDefaultHandlerProvider = DoubleCheck.provider(coreModule2::provideDefaultHandler);
    this.provideCrashReportingTreeProvider = () -> Preconditions.checkNotNullFromProvides(
        appModule2.provideCrashReportingTree(provideCrashReporterProvider.get()));
    this.provideAppConfigProvider = DoubleCheck.provider(coreModule2::provideAppConfig);
    this.provideAppLocaleProvider = LocaleFactory.create(appModule, provideAppConfigProvider);
    this.provideThemeProvider = coreModule2::provideEventTracker;
    this.provideAppsFlyerTrackerProvider = DoubleCheck.provider(
        AppsFlyerTrackerFactory.create(provideContextProvider, providePreferencesManagerProvider));
    this.provideApiGuardProvider =
        ProtectionFactory2.create(networkModule2, ApiGuardFactory.getInstance());
    this.provideRequestProtectionProvider = () -> Preconditions.checkNotNullFromProvides(
        networkModule2.provideRequestProtection(provideAppConfigProvider.get(), provideApiGuardProvider.get()));
    this.provideProtectionUseCaseProvider = () -> ProtectionFactory.provideProtection(appModule2,
        new ProtectionInitializerDelegate(provideRequestProtectionProvider.get()));
    this.provideSchedulerProvider = ProvideSchedulerProviderFactory.create(appModule2);
    this.provideGsonProvider = DoubleCheck.provider(() -> new Gson());
    this.forcedLogoutNotifierProvider =
        DoubleCheck.provider(ViewContextFactory.create(provideContextProvider));
    this.provideRetrofitBuilderProvider = () -> networkModule2.provideRetrofitBuilder(
        networkModule2.provideOkHttpClient(networkModule2.provideOkHttpClientBuilder(
            networkModule2.provideHttpCache(provideContextProvider.get()),
            providePreferencesManagerProvider.get(), forcedLogoutNotifierProvider.get(),
            provideAppConfigProvider.get(), provideApiGuardProvider.get())),
        provideGsonProvider.get());
    // AppModule4: ConfigPersistentRepositoryImpl, ConfigRepositoryImpl, RxRootCheckSource and
    // ExternalUrlRepositoryImpl bound to their interfaces.
    this.configPersistentRepositoryProvider = DoubleCheck.provider(() -> appModule4
        .provideConfigPersistentRepository(new ConfigPersistentRepositoryImpl(provideContextProvider.get())));
    this.configRepositoryProvider = () -> appModule4.provideConfigRepository(new ConfigRepositoryImpl(
        networkModule2.provideConfigApi(provideRetrofitBuilderProvider.get())));
    this.sessionValidatorProvider = ScreenFactory.create(configPersistentRepositoryProvider,
        providePreferencesManagerProvider, forcedLogoutNotifierProvider);
    this.appConfigUseCaseProvider = ConfigUseCaseFactory.create(configRepositoryProvider,
        configPersistentRepositoryProvider,
        () -> appModule4.provideRootedDeviceRepository(new RxRootCheckSource(provideContextProvider.get())),
        () -> appModule4.provideExternalUrlRepository(new ExternalUrlRepositoryImpl(provideContextProvider.get())),
        // AppModule2.provideAuthTokenManager (internal): the validator is the Refreshable.
        (Provider) sessionValidatorProvider,
        MaintenanceMessageMapperFactory.create(), provideSchedulerProvider);
    this.maintenanceLifecycleObserverProvider = DoubleCheck.provider(
        () -> new MaintenanceLifecycleObserver(appConfigUseCaseProvider.get(),
            new MaintenanceBroadcaster(provideLocalBroadcastManagerProvider.get())));
    this.receiverFactoryProvider = ReceiverFactory::new;
    // One status repository for the process: it registers its receiver when first made and
    // replays the last maintenance status to every later collector (AppModule4
    // .provideReceiverRepository).
    this.provideReceiverRepositoryProvider = DoubleCheck.provider(
        () -> appModule4.provideReceiverRepository(
            provideContextProvider.get(), receiverFactoryProvider.get()));
    this.maintenanceStatusUseCaseProvider = (Provider) ConfigRepositoryUseCaseFactory.create(
        provideReceiverRepositoryProvider);
    this.expirationCheckerProvider = () -> new ExpirationChecker(
        providePreferencesManagerProvider.get(), coreModule2.provideOneYearPeriod());
    this.mapOfViewModelsProvider = this::mapOfViewModels;
    this.viewModelFactoryProvider = (Provider) MapFactory2.create(mapOfViewModelsProvider);
    this.onboardingActivitySubcomponentFactoryProvider =
        () -> new OnboardingActivitySubcomponentFactory(appComponent);
    this.maintenanceActivitySubcomponentFactoryProvider =
        () -> new MaintenanceActivitySubcomponentFactory(appComponent);
    this.splashFragmentSubcomponentFactoryProvider =
        () -> new SplashFragmentSubcomponentFactory(appComponent);
    this.shareAnalyticsFragmentSubcomponentFactoryProvider =
        () -> new ShareAnalyticsFragmentSubcomponentFactory(appComponent);
    // App shell: the onboarding steps after consent.
    this.notificationsFragmentSubcomponentFactoryProvider =
        () -> new NotificationsFragmentSubcomponentFactory(appComponent);
    this.greetingFragmentSubcomponentFactoryProvider =
        () -> new GreetingFragmentSubcomponentFactory(appComponent);
    this.clubCardFragmentSubcomponentFactoryProvider =
        () -> new ClubCardFragmentSubcomponentFactory(appComponent);
    // App shell: push.
    this.pushNotificationFirebaseServiceSubcomponentFactoryProvider =
        () -> new PushNotificationFirebaseServiceSubcomponentFactory(appComponent);
    this.referrerStoreProvider = () -> new ReferrerStore(provideAppPreferencesProvider.get());
    this.referrerBroadcastReceiverSubcomponentFactoryProvider =
        () -> new ReferrerBroadcastReceiverSubcomponentFactory(appComponent);
    // App shell: AppModule4.provideGlobalBannerContentRepository over its impl.
    this.globalBannerUseCaseProvider = (Provider) FetchGlobalBannerUseCaseFactory.create(
        () -> appModule4.provideGlobalBannerContentRepository(new GlobalBannerContentRepositoryImpl(
            networkModule2.provideGlobalBannerApi(provideRetrofitBuilderProvider.get()),
            new GlobalBannerMapper())),
        provideSchedulerProvider, provideDateTimeProvider, provideAppLifecycleTrackerProvider);
    // App shell, shared bases: the browse maintenance screen's texts from the status
    // repository's last maintenance status.
    this.maintenanceRequestBuilderProvider =
        () -> new MaintenanceRequestBuilder(provideReceiverRepositoryProvider.get());
    this.dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    this.mapOfFragmentsProvider = this::mapOfFragments;
    this.providingFragmentFactoryProvider =
        () -> new ProvidingFragmentFactory(mapOfFragmentsProvider.get());
    initializeCore();
    initializeAnalytics();
    initializeSession();
    initializeDeepLinks();
    initializeHome();
    initializeBasket();
    initializeWishlists();
    initializeStores();
    initializeLocation();
    initializeScanAndGo();
    initializeStoreScreens();
    initializeProduct();
    initializeSearch();
    initializeClubCard();
    initializeAccount();
    initializeAuth();
  }

  // ---- Core: analytics dispatch and trackers ----

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<OriginLinkTracker> provideAppConfigWrapperProvider;

  private Provider<AnalyticsHolder> provideNoOpAnalyticsProvider;

  private Provider<InstanceID> provideInstanceIdProvider;

  private Provider<SessionId> sessionIdProvider;

  private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

  private Provider<UrbanAirshipTracker> urbanAirshipTrackerProvider;

  private Provider<FirebaseTracker> firebaseTrackerProvider;

  private Provider<BrazeIdentityTracker> brazeIdentityTrackerProvider;

  private Provider<TrackerProvider> provideAnalyticsFacadeProvider;

  private Provider<AnalyticsEventDispatcher> analyticsEventDispatcherProvider;

  private Provider<EventListener> provideServiceProvider;

  private void initializeCore() {
    this.provideFirebaseAnalyticsProvider =
        ProvideFirebaseAnalyticsFactory.create(appModule, provideContextProvider);
    // One tracker for the process: the router stores the origin link that screen trackers read.
    this.provideAppConfigWrapperProvider = DoubleCheck.provider(
        ProvideOriginLinkTrackerFactory.create(appModule, provideAppConfigProvider));
    this.provideNoOpAnalyticsProvider = AnalyticsTrackerFactory.create(appModule);
    this.provideInstanceIdProvider = InstanceIdFactory.create(appModule2, provideContextProvider);
    // One analytics session id for the process.
    this.sessionIdProvider = DoubleCheck.provider(SessionIdFactory.getInstance());
    this.appsFlyerTrackerProvider = DoubleCheck.provider(() -> new AppsFlyerTracker(
        provideContextProvider.get(), providePreferencesManagerProvider.get(),
        provideAppsFlyerTrackerProvider.get()));
    this.urbanAirshipTrackerProvider = DoubleCheck.provider(
        () -> new UrbanAirshipTracker(providePreferencesManagerProvider.get()));
    this.firebaseTrackerProvider = DoubleCheck.provider(
        () -> new FirebaseTracker(provideFirebaseAnalyticsProvider.get()));
    this.brazeIdentityTrackerProvider =
        DoubleCheck.provider(ContextTrackerFactory.create(provideContextProvider));
    // The Tealium tracker comes from the analytics part's block below.
    this.provideAnalyticsFacadeProvider = DoubleCheck.provider(() -> coreModule2.provideAnalyticsFacade(
        appsFlyerTrackerProvider.get(), tealiumTrackerProvider.get(), urbanAirshipTrackerProvider.get(),
        firebaseTrackerProvider.get(), brazeIdentityTrackerProvider.get()));
    this.analyticsEventDispatcherProvider =
        DoubleCheck.provider(TrackerFactory.create(provideAnalyticsFacadeProvider));
    this.provideServiceProvider = EventHandlerFactory.create(appModule,
        () -> new AnalyticsEventSender(analyticsEventDispatcherProvider.get()));
  }

  // ---- Analytics: the Tealium tracker ----

  private Provider<com.velnerix.bbm.app.repository.CustomerLocalSource> customerLocalSourceProvider;

  private Provider<com.tealium.core.TealiumConfig> provideTealiumInstanceProvider;

  private Provider<com.tealium.core.Tealium> provideTealiumProvider;

  private Provider<analytics.TealiumTracker> tealiumTrackerProvider;

  private void initializeAnalytics() {
    // AppModule.provideRepository: one in-memory store of the analytics user for the process, on
    // the signed-in customer's data.
    this.customerLocalSourceProvider = DoubleCheck.provider(ConfigRepositoryFactory.create(appModule,
        () -> new com.velnerix.bbm.app.repository.CustomerSessionRepository(
            provideTokenDetailsRepositoryProvider.get(), apiRestRepositoryProvider().get())));
    this.provideTealiumInstanceProvider =
        TealiumFactory.create(appModule2, provideContextProvider, provideAppConfigProvider);
    // AppModule.provideTealium with CoreModule2.provideRemoteCommands: the Firebase, Contentsquare
    // and Braze remote commands.
    this.provideTealiumProvider = DoubleCheck.provider(ProvideTealiumTrackerFactory.create(appModule,
        provideTealiumInstanceProvider, () -> coreModule2.provideRemoteCommands(provideContextProvider.get())));
    this.tealiumTrackerProvider = DoubleCheck.provider(() -> new analytics.TealiumTracker(
        provideNoOpAnalyticsProvider.get(), customerLocalSourceProvider.get(),
        provideInstanceIdProvider.get(), sessionIdProvider.get(), providePreferencesManagerProvider.get(),
        provideAppConfigProvider.get(), provideTealiumProvider.get()));
  }

  Provider<analytics.TealiumTracker> tealiumTrackerProvider() {
    return tealiumTrackerProvider;
  }

  // ---- end of Analytics ----

  // ---- Core: the signed-in session's client (bearer token, token renewal on 401) ----

  private Provider<GciLoginService> provideAuthApiProvider;

  private Provider<com.velnerix.bbm.app.repository.AuthRepository> authRepositoryProvider;

  private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private Provider<AuthUseCase> loginUseCaseProvider;

  private Provider<Authenticator> provideAuthenticatorProvider;

  private Provider<OkHttpClient> provideAuthClientProvider;

  private Provider<Retrofit.Builder> provideAuthRetrofitBuilderProvider;

  private Provider<CustomerApiV2> provideApiServiceProvider;

  private Provider<CustomerApiV3> provideBasicApiProvider;

  private Provider<TokenSource> provideTokenDetailsRepositoryProvider;

  private void initializeSession() {
    this.provideAuthApiProvider = StoreApiFactory2.create(apiModule, provideRetrofitBuilderProvider);
    // AppModule4.provideAuthRepository: GCI sign-in and token exchange when the app config turns
    // CIAM on, else the OAuth token service (no tenant prefix is bound in the tree: usernames go
    // as they are). Only the chosen one is made.
    Provider<AuthRepositoryImpl> gciAuthRepositoryProvider =
        DoubleCheck.provider(() -> new AuthRepositoryImpl(provideAuthApiProvider.get(), new AuthResultMapper()));
    Provider<com.velnerix.bbm.app.repository.AuthRepository2> oAuthRepositoryProvider =
        DoubleCheck.provider(CustomerRepositoryFactory.create(
            ApiServiceFactory4.create(apiModule, provideRetrofitBuilderProvider),
            (Provider<AuthResultMapper>) AuthResultMapper::new, () -> null));
    this.authRepositoryProvider = () -> appModule4.provideAuthRepository(DoubleCheck.lazy(oAuthRepositoryProvider),
        DoubleCheck.lazy(gciAuthRepositoryProvider), configPersistentRepositoryProvider.get());
    this.refreshTokenUseCaseProvider = RefreshTokenFactory.create(authRepositoryProvider,
        providePreferencesManagerProvider, forcedLogoutNotifierProvider,
        () -> provideSchedulerProvider.get().io(), () -> provideSchedulerProvider.get().mainThread());
    this.loginUseCaseProvider = () -> new LoginUseCase(authRepositoryProvider.get(),
        providePreferencesManagerProvider.get(), provideSchedulerProvider.get());
    // NetworkModule.provideAuthenticator: one authenticator, as it remembers its last renewal.
    this.provideAuthenticatorProvider = DoubleCheck.provider(
        () -> networkModule.provideAuthenticator(new TokenAuthenticator(
            providePreferencesManagerProvider.get(), refreshTokenUseCaseProvider.get(),
            loginUseCaseProvider.get())));
    this.provideAuthClientProvider = DoubleCheck.provider(() -> networkModule.provideAuthClient(
        networkModule2.provideOkHttpClient(networkModule2.provideOkHttpClientBuilder(
            networkModule2.provideHttpCache(provideContextProvider.get()),
            providePreferencesManagerProvider.get(), forcedLogoutNotifierProvider.get(),
            provideAppConfigProvider.get(), provideApiGuardProvider.get())),
        new AuthInterceptor(providePreferencesManagerProvider.get()),
        provideAuthenticatorProvider.get()));
    this.provideAuthRetrofitBuilderProvider = () -> networkModule2.provideRetrofitBuilder(
        provideAuthClientProvider.get(), provideGsonProvider.get());
    // The customer services read the signed-in customer, so they go through the session's client.
    this.provideApiServiceProvider = ApiServiceFactory.create(networkModule,
        provideAuthRetrofitBuilderProvider, provideGsonProvider);
    this.provideBasicApiProvider = ApiServiceFactory2.create(apiModule,
        provideAuthRetrofitBuilderProvider, provideGsonProvider);
    // AppModule4.provideTokenDetailsRepository (AppModule4 waits for the repositories of every
    // part): the V3 (CIAM) repository when the app config turns CIAM on, else the V2 one; only the
    // chosen one is made.
    Provider<AtgTokenRepository> atgTokenRepositoryProvider = TokenDataFactory.create(
        provideApiServiceProvider, TokenProviderFactory.getInstance());
    Provider<AtgV3TokenRepository> atgV3TokenRepositoryProvider = TokenFactory.create(
        provideBasicApiProvider, TokenProviderFactory.getInstance());
    this.provideTokenDetailsRepositoryProvider = () -> appModule4.provideTokenDetailsRepository(
        DoubleCheck.lazy(atgTokenRepositoryProvider), DoubleCheck.lazy(atgV3TokenRepositoryProvider),
        configPersistentRepositoryProvider.get());
  }

  Provider<TokenSource> tokenSourceProvider() {
    return provideTokenDetailsRepositoryProvider;
  }

  Provider<Retrofit.Builder> authRetrofitBuilderProvider() {
    return provideAuthRetrofitBuilderProvider;
  }

  Provider<com.velnerix.bbm.app.repository.AuthRepository> authRepositoryProvider() {
    return authRepositoryProvider;
  }

  Provider<AuthUseCase> authUseCaseProvider() {
    return loginUseCaseProvider;
  }

  // ---- Core: deep links ----

  private Provider<UriResolver> provideUriRouterProvider;

  private Provider<DeepLinkResolver> deepLinkResolverProvider;

  private void initializeDeepLinks() {
    this.provideUriRouterProvider = MapperFactory.create(uriFacetsModule, provideAppConfigProvider,
        com.velnerix.bbm.app.mapper.MapperFactory.create());
    this.deepLinkResolverProvider = PresenterFactory.create(providePreferencesManagerProvider,
        provideUriRouterProvider);
  }

  Provider<DeepLinkResolver> deepLinkResolverProvider() {
    return deepLinkResolverProvider;
  }

  Provider<UriResolver> uriResolverProvider() {
    return provideUriRouterProvider;
  }

  Provider<EventListener> eventListenerProvider() {
    return provideServiceProvider;
  }

  Provider<AnalyticsEventDispatcher> analyticsEventDispatcherProvider() {
    return analyticsEventDispatcherProvider;
  }

  Provider<OriginLinkTracker> originLinkTrackerProvider() {
    return provideAppConfigWrapperProvider;
  }

  Provider<AnalyticsHolder> analyticsHolderProvider() {
    return provideNoOpAnalyticsProvider;
  }

  Provider<FirebaseAnalytics> firebaseAnalyticsProvider() {
    return provideFirebaseAnalyticsProvider;
  }

  Provider<InstanceID> instanceIdProvider() {
    return provideInstanceIdProvider;
  }

  Provider<SessionId> sessionIdProvider() {
    return sessionIdProvider;
  }

  // ---- Core: AppModule4's bindings: the CIAM switches for the signed-in customer's data,
  // the store locator, the basket fulfilment preferences and lines ----

  // AppModule4.provideApiRestRepository: with CIAM the GCI customer services (CustomerRepositoryImpl,
  // as the club card block builds it), else the ATG customer service (RemoteCustomerRepository, as
  // the basket block builds it).
  Provider<com.velnerix.bbm.app.repository.ProductRepository> apiRestRepositoryProvider() {
    return () -> appModule4.provideApiRestRepository(remoteCustomerRepository(),
        gciCustomerApiRepositoryProvider.get(), configPersistentRepositoryProvider.get());
  }

  // AppModule4.provideAccountRepository, ATG side: one cache of the customer's data on the token
  // source and the ATG customer service.
  private final Provider<com.velnerix.bbm.app.repository.CustomerDataSource> atgCustomerDataSourceProvider =
      DoubleCheck.provider(() -> com.velnerix.bbm.app.repository.AccountRepositoryFactory.newInstance(
          this.provideTokenDetailsRepositoryProvider.get(), basketRepositoryProvider().get(),
          new com.velnerix.bbm.app.net.model.customer.CustomerMapper(
              this.localizedDateFormatterProvider.get(), this.provideAppConfigProvider.get()),
          this.providePreferencesManagerProvider.get()));

  // AppModule4.provideAccountRepository: the GCI cache with CIAM, else the ATG one; chosen on each
  // injection as the module does.
  Provider<com.velnerix.bbm.app.repository.CustomerDataSource> accountRepositoryProvider() {
    return () -> appModule4.provideAccountRepository(DoubleCheck.lazy((Provider) atgCustomerDataSourceProvider),
        DoubleCheck.lazy((Provider) gciCustomerDataSourceProvider), configPersistentRepositoryProvider.get());
  }

  // AppModule4.provideDelegateRepository: the stores around a place (with stock of the given
  // products) on the store API, as domain stores through the store mapper.
  Provider<com.velnerix.bbm.app.repository.StoreLocatorRepository> storeLocatorRepositoryProvider() {
    return () -> appModule4.provideDelegateRepository(com.velnerix.bbm.app.repository.StoreRepositoryFactory.provider(
        mobileChannelApiProvider.get(), provideAppLocaleProvider.get(),
        appModule4.provideStoreDataMapperAdapter(storeDataMapperProvider.get())));
  }

  // AppModule4.provideBasketFulfilmentService: the stored postcode and favourite store.
  Provider<com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore> fulfilmentPreferencesStoreProvider() {
    return () -> appModule4.provideBasketFulfilmentService(
        new com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesRepositoryImpl(
            providePreferencesManagerProvider.get()));
  }

  // AppModule4.provideBasketFulfilmentRepository: the basket's lines for the fulfilment page.
  Provider<com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentFetcher> fulfilmentFetcherProvider() {
    return () -> appModule4.provideBasketFulfilmentRepository(
        new com.velnerix.bbm.app.repository.basketfulfilment.BasketFulfilmentRepositoryImpl(
            provideFeatureFlagsRepositoryProvider.get(), channelRepositoryProvider.get(), provideSchedulerProvider.get()));
  }

  // ---- end of Core: AppModule4's bindings ----

  // ---- Basket and checkout: the channel repository, its APIs and mappers, the basket
  // count and the guest basket merge (sign-in through the session's authRepositoryProvider) ----

  private Provider<com.velnerix.bbm.app.net.api.MobileChannelApi> mobileChannelApiProvider;

  private Provider<com.velnerix.bbm.app.net.api.BasketWishListApi> basketWishListApiProvider;

  private Provider<com.velnerix.bbm.app.utils.DateFormatter2> localizedDateFormatterProvider;

  private Provider<com.velnerix.bbm.app.mapper.ProductMapper> productMapperProvider;

  private Provider<com.velnerix.bbm.app.mapper.BasketMapper> basketMapperProvider;

  private Provider<com.velnerix.bbm.app.repository.channel.ChannelRepository> channelRepositoryProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback> basketCountUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase> mergeBasketUseCaseProvider;

  private void initializeBasket() {
    // ApiModule.provideMobileChannelApi: the anonymous catalogue, store and registration service.
    this.mobileChannelApiProvider = DoubleCheck.provider(
        () -> apiModule.provideMobileChannelApi(provideRetrofitBuilderProvider.get()));
    // NetworkClientModule.provideMobileEcommerceApi: the basket/wish-list service on the signed-in
    // session's client (AuthInterceptor, TokenAuthenticator renewing on 401).
    this.basketWishListApiProvider = DoubleCheck.provider(() -> new NetworkClientModule()
        .provideMobileEcommerceApi(provideAuthRetrofitBuilderProvider.get()));
    // AppModule4.provideLocalizedDateFormatter: the app locale parses and displays.
    this.localizedDateFormatterProvider = () -> appModule4.provideLocalizedDateFormatter(
        provideAppLocaleProvider.get(), provideAppLocaleProvider.get(), provideAppConfigProvider.get(),
        provideDateTimeProvider.get());
    this.productMapperProvider = () -> {
      com.velnerix.bbm.app.mapper.MixedPaintMapper mixedPaintMapper = new com.velnerix.bbm.app.mapper.MixedPaintMapper();
      return new com.velnerix.bbm.app.mapper.ProductMapper(
          new com.velnerix.bbm.app.mapper.ProductFulfilmentOptionsMapper(), mixedPaintMapper,
          new com.velnerix.bbm.app.mapper.ProductNameMapper(provideFeatureFlagsRepositoryProvider.get(), mixedPaintMapper),
          new com.velnerix.bbm.app.mapper.ValsparAttributesMapper(new com.velnerix.bbm.app.mapper.ValsparProductAttributesMapper()),
          provideAppConfigProvider.get());
    };
    this.basketMapperProvider = () -> new com.velnerix.bbm.app.mapper.BasketMapper(
        productMapperProvider.get(), providePreferencesManagerProvider.get(), provideAppConfigProvider.get());
    // AppModule4.provideChannelRepository binds the implementation; one for the process, as it
    // holds the wish list summaries.
    this.channelRepositoryProvider = DoubleCheck.provider((Provider) () -> {
      com.velnerix.bbm.app.mapper.ProductMapper productMapper = productMapperProvider.get();
      com.velnerix.bbm.app.mapper.BasketMapper basketMapper = basketMapperProvider.get();
      app.delivery.mapper.LeadTimeMapper leadTimeMapper =
          new app.delivery.mapper.LeadTimeMapper(provideAppConfigProvider.get());
      com.velnerix.bbm.app.utils.DateFormatter2 dateFormatter = localizedDateFormatterProvider.get();
      return appModule4.provideChannelRepository(com.velnerix.bbm.app.repository.channel.ChannelRepositoryFactory.newInstance(
          mobileChannelApiProvider.get(), basketWishListApiProvider.get(), productMapper,
          // AppModule4.provideDataMapper: the search meta (filters, sorting, category).
          appModule4.provideDataMapper(new com.velnerix.bbm.app.mapper.MetaMapper(
              new com.velnerix.bbm.app.mapper.FilteringMapper(new com.velnerix.bbm.app.mapper.BackendMetaFacetMapper(
                  new com.velnerix.bbm.app.mapper.RangeMapper(),
                  new converter.CategoryStringKeyConverterImpl())),
              new com.velnerix.bbm.app.mapper.SortingMapper(), new app.categories.mapper.CategoryMapper())),
          new app.delivery.mapper.FulfilmentOptionsMapper(leadTimeMapper),
          new app.delivery.mapper.ProductInStoreMapper(),
          new com.velnerix.bbm.app.mapper.store.StoreMetaMapper(),
          // AppModule4.provideStoreDataMapperAdapter.
          appModule4.provideStoreDataMapperAdapter(storeDataMapperProvider.get()),
          basketMapper,
          new com.velnerix.bbm.app.mapper.OrderSummaryMapper(),
          new com.velnerix.bbm.app.mapper.order.OrderDetailsMapper(basketMapper,
              new com.velnerix.bbm.app.mapper.order.ReturnOrderMapper(productMapper),
              new com.velnerix.bbm.app.mapper.payment.PaymentMapper(),
              new com.velnerix.bbm.app.mapper.order.FulfilmentGroupMapper(provideAppConfigProvider.get(), leadTimeMapper)),
          new com.velnerix.bbm.app.mapper.UrlBuilder(),
          new com.velnerix.bbm.app.mapper.TransactionsHistoryMapper(dateFormatter),
          new com.velnerix.bbm.app.mapper.TransactionDetailsMapper(dateFormatter, productMapper),
          provideAppLocaleProvider.get(),
          new com.velnerix.bbm.app.mapper.WishListMapper(productMapper),
          new com.velnerix.bbm.app.net.model.customer.CustomerMapper(dateFormatter, provideAppConfigProvider.get()),
          new com.velnerix.bbm.app.mapper.ChannelClubCardMapper(),
          new com.velnerix.bbm.app.mapper.SearchSuggestMapper(),
          providePreferencesManagerProvider.get(), provideFeatureFlagsRepositoryProvider.get()));
    });
    // AppModule2.provideGetBasketCountUseCase: the count behind the basket badge.
    this.basketCountUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.basket.BasketWithStoreFactory.create(
        authRepositoryProvider, channelRepositoryProvider, provideSchedulerProvider,
        providePreferencesManagerProvider, provideFeatureFlagsRepositoryProvider);
    // The guest basket merge after sign-in (MergeBasketUseCaseImpl as BasketQuantityUseCase).
    this.mergeBasketUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.basket.BasketSummaryUseCaseFactory.create(
        channelRepositoryProvider, provideSchedulerProvider, providePreferencesManagerProvider);
  }

  /** Merges the guest (origin) basket into the signed-in user's basket; used by the sign-in screens. */
  Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase> mergeBasketUseCaseProvider() {
    return mergeBasketUseCaseProvider;
  }

  /** The basket count use case (BasketCountUseCase) the basket badge listens to. */
  Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback> basketCountUseCaseProvider() {
    return basketCountUseCaseProvider;
  }

  Provider<com.velnerix.bbm.app.repository.channel.ChannelRepository> channelRepositoryProvider() {
    return channelRepositoryProvider;
  }

  /**
   * AppModule2.provideAddToBasketUseCase (AddToBasketUseCase as BasketUseCase): adds to the basket,
   * signing in anonymously first when no token is stored, and decorates the result with the
   * products' roundels and energy ratings.
   */
  Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase> addToBasketUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.basket.BasketStoreUseCaseFactory.create(
        authRepositoryProvider, channelRepositoryProvider, roundelsRepositoryProvider,
        energyRatingsRepositoryProvider, provideFeatureFlagsRepositoryProvider,
        provideTokenDetailsRepositoryProvider, provideSchedulerProvider, providePreferencesManagerProvider);
  }

  // ---- Basket and checkout: the basket screen's use cases (BasketModule's bindings),
  // on the channel repository and the ATG customer service (RemoteCustomerRepository as the
  // BasketRepository, AppModule4.provideAtgApiRestNetworkManager) ----

  // AppModule4.provideAtgApiRestNetworkManager: the ATG customer service (saved-for-later lines,
  // basket promotions, the basket's store) on the session's client.
  Provider<com.velnerix.bbm.app.repository.BasketRepository> basketRepositoryProvider() {
    return () -> appModule4.provideAtgApiRestNetworkManager(remoteCustomerRepository());
  }

  private com.velnerix.bbm.app.repository.RemoteCustomerRepository remoteCustomerRepository() {
    return com.velnerix.bbm.app.repository.AddressRepositoryFactory.provider(
        provideApiServiceProvider.get(), provideApiServiceProvider.get(),
        new com.velnerix.bbm.app.net.model.customer.CustomerMapper(
            localizedDateFormatterProvider.get(), provideAppConfigProvider.get()),
        new com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper(provideAppConfigProvider.get()));
  }

  // BasketModule.provideSyncUseCase: moves the basket to the favourite store when the flag is on.
  Provider<com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser> basketSynchroniserProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniserImpl(
        providePreferencesManagerProvider.get(), basketRepositoryProvider().get(),
        provideFeatureFlagsRepositoryProvider.get());
  }

  // BasketModule.provideBasketItemUseCase: BasketPriceRequest loads the basket (a guest session's
  // through the channel, else after an anonymous sign-in), synchronised and decorated with the
  // products' roundels and energy ratings.
  Provider<com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase> singleBasketUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.basket.BasketPriceRequest(
        channelRepositoryProvider.get(), roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(),
        provideFeatureFlagsRepositoryProvider.get(), provideSchedulerProvider.get(),
        providePreferencesManagerProvider.get(), basketSynchroniserProvider().get(),
        // AppModule4.provideLogoutBasketRepository.
        appModule4.provideLogoutBasketRepository(new com.velnerix.bbm.app.repository.basket.BasketAuthRepository(
            authRepositoryProvider.get(), channelRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get(),
            providePreferencesManagerProvider.get())));
  }

  // BasketModule.provideSaveBasketUseCase: a line's quantity.
  Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketSelectionCallback> basketQuantityUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.basket.UpdateBasketItemQuantityUseCase(
        channelRepositoryProvider.get(), roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(),
        provideSchedulerProvider.get(), provideFeatureFlagsRepositoryProvider.get(),
        providePreferencesManagerProvider.get(), basketSynchroniserProvider().get());
  }

  // BasketModule.provideGetBasketUseCase: removes a basket line.
  Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketStatusUseCase> deleteBasketItemUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.basket.DeleteBasketItemUseCase(
        channelRepositoryProvider.get(), roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(),
        provideSchedulerProvider.get(), provideFeatureFlagsRepositoryProvider.get(),
        basketSynchroniserProvider().get(), providePreferencesManagerProvider.get());
  }

  // BasketModule.provideUpdateBasketUseCase: removes a saved-for-later line.
  Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketRemovalCallback> savedForLaterRemovalUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.basket.BasketOverviewUseCase(
        basketRepositoryProvider().get(), provideSchedulerProvider.get());
  }

  // BasketModule.provideCheckoutUseCase: removes a promotion from the basket.
  Provider<com.velnerix.bbm.app.domain.usecase.basket.PromotionSelectionUseCase> removePromotionUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.basket.RemovePromotionUseCaseImpl(
        basketRepositoryProvider().get(), provideSchedulerProvider.get());
  }

  // MeltaLorModule's ApplyDiscountUseCase (PromotionUseCaseImpl): a voucher, discount card or club
  // card applied to the current basket.
  Provider<com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase> applyDiscountUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.basket.PromotionUseCaseImpl(
        basketRepositoryProvider().get(), channelRepositoryProvider.get(), provideSchedulerProvider.get(),
        provideFeatureFlagsRepositoryProvider.get());
  }

  // The basket's rows (com.velnerix.bbm.basket.mapper.BasketMapper) for the list.
  Provider<com.velnerix.bbm.basket.mapper.BasketMapper> basketListMapperProvider() {
    return () -> new com.velnerix.bbm.basket.mapper.BasketMapper(
        providePreferencesManagerProvider.get(), provideAppConfigProvider.get());
  }

  // GuestCheckoutModule.provideCreateGuestCustomerUseCase: guest checkout with marketing opt-ins.
  // With CIAM on, GuestUserUseCaseImpl (guest sign-in, then the consents); else
  // CreateGuestUserUseCaseImpl (the guest customer on the basket's session, then guest sign-in).
  Provider<com.velnerix.bbm.app.domain.usecase.basket.PelvaZaUseCase> guestCustomerUseCaseProvider() {
    return () -> configPersistentRepositoryProvider.get().isCiamEnabled()
        ? new com.velnerix.bbm.app.domain.usecase.basket.GuestUserUseCaseImpl(basketRepositoryProvider().get(),
            authRepositoryProvider().get(), providePreferencesManagerProvider.get(),
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get()),
            provideSchedulerProvider.get())
        : new com.velnerix.bbm.app.domain.usecase.basket.CreateGuestUserUseCaseImpl(basketRepositoryProvider().get(),
            authRepositoryProvider().get(), providePreferencesManagerProvider.get(),
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get()),
            provideSchedulerProvider.get());
  }

  // Basket and checkout: guest checkout's presenter (GuestCheckoutModule): the
  // marketing channels through PelvaZaLoader on the content service (MarketingChannelRepository,
  // the CheckoutSource AppModule4 binds), the guest customer through guestCustomerUseCaseProvider();
  // the e-mail checks of its LoginPresenter base as ClientMembersInjector sets them. The view and
  // the navigation come from the guest checkout screen.
  app.marketing.GuestMarketingPresenter guestMarketingPresenter(app.pelvaza.PelvaZaListView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    app.marketing.GuestMarketingPresenter presenter = new app.marketing.GuestMarketingPresenter(view,
        new com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaLoader(
            appModule4.provideWcmsRepository(new com.velnerix.bbm.app.repository.MarketingChannelRepository(
                ApiV2Factory.provideApiServiceV2(networkModule2, provideRetrofitBuilderProvider.get()),
                new com.velnerix.bbm.app.mapper.PelvaZaMapper(), provideAppConfigProvider.get())),
            provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread(),
            new com.velnerix.bbm.app.rxjava.RetryWithDelay()),
        guestCustomerUseCaseProvider().get(), navigationHandler, provideFeatureFlagsRepositoryProvider.get(),
        provideServiceProvider.get());
    app.login.ClientMembersInjector.injectEmailValidator(presenter, app.validation2.EmailValidatorImpl.INSTANCE);
    app.login.ClientMembersInjector.injectPasswordValidator(presenter,
        new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()));
    app.login.ClientMembersInjector.injectConfigRepository(presenter, configPersistentRepositoryProvider.get());
    return presenter;
  }

  // The basket fulfilment screen's view model (BasketFulfilmentPresenterFactory): the basket's
  // lines (BasketFulfilmentRepositoryImpl, after an anonymous sign-in when no token is stored), the
  // stored delivery postcode and preferred store (FulfilmentPreferencesRepositoryImpl), the
  // postcode's nearest store saved as preferred (SaveRenraRoUseCase over the stores' storeSource()).
  Provider<com.velnerix.bbm.basketfulfilment.basket.BasketViewModel> basketFulfilmentViewModelProvider() {
    return () -> {
      com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore preferences =
          fulfilmentPreferencesStoreProvider().get();
      return com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentPresenterFactory.newInstance(
          new com.velnerix.bbm.app.domain.usecase.basketfulfilment.LoadBasketFulfilmentUseCase(
              fulfilmentFetcherProvider().get(),
              new com.velnerix.bbm.app.domain.usecase.login.AuthLoginUseCase(authRepositoryProvider().get(),
                  providePreferencesManagerProvider.get(), provideSchedulerProvider.get()),
              providePreferencesManagerProvider.get()),
          new com.velnerix.bbm.app.domain.usecase.basketfulfilment.GetFulfilmentPreferencesUseCase(preferences),
          new com.velnerix.bbm.app.domain.usecase.basketfulfilment.IsAuthenticatedUseCase(providePreferencesManagerProvider.get()),
          new com.velnerix.bbm.app.domain.usecase.basketfulfilment.SaveRenraRoUseCase(preferences, storeSource(),
              provideSchedulerProvider.get()),
          new com.velnerix.bbm.app.domain.usecase.basketfulfilment.FulfilmentEnabledUseCase(providePreferencesManagerProvider.get()));
    };
  }

  // The web checkout's order tracking (CheckoutAnalyticsFactory / CheckoutTrackerFactory): the
  // bridge's order values to the given event listener, the webhook log for Canada Plus.
  bbm.checkout.web.analytics.OrderAnalyticsTracker orderAnalyticsTracker(EventListener eventListener) {
    return new bbm.checkout.web.analytics.OrderAnalyticsTracker(eventListener, accountSettingsProvider().get(),
        new bbm.checkout.web.analytics.WebhookAnalytics(providePreferencesManagerProvider.get(),
            accountSettingsProvider().get(), provideFeatureFlagsRepositoryProvider.get()));
  }

  // BqukMeltaLorActivity (MeltaLorModule): the basket discount screen. MeltaLorPresenter on
  // ApplyDiscountUseCase (above), the discount card rule (NonBlankCardValidator), the voucher check
  // (VoucherValidatorImpl over EcreboCodeValidator, EcreboValidationRepository and the Ecrebo API),
  // the club card check digits (ConfigValues, as CardValidatorModule binds it) and the promo code
  // analytics; the month picker as MeltaLorModule.provideMonthPicker builds it.
  private Provider<AndroidInjector.Factory<?>> meltaLorActivitySubcomponentFactoryProvider() {
    final DaggerAppComponent appComponent = this;
    return () -> (AndroidInjector.Factory<bbm.meltalor.view.BqukMeltaLorActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return new MeltaLorActivitySubcomponentImpl(appComponent);
    };
  }

  private static final class MeltaLorActivitySubcomponentImpl
      implements AndroidInjector<bbm.meltalor.view.BqukMeltaLorActivity> {
    private final DaggerAppComponent appComponent;

    private MeltaLorActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.meltalor.view.BqukMeltaLorActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      bbm.meltalor.di.MeltaLorModule module = new bbm.meltalor.di.MeltaLorModule();
      com.velnerix.bbm.meltalor.domain.EcreboCodeValidator ecrebo =
          com.velnerix.bbm.meltalor.domain.MeltaLorUseCaseFactory.newInstance(
              com.velnerix.bbm.app.repository.TokenRepositoryFactory.provider(
                  new com.velnerix.bbm.app.di.AuthApiModule().provideAuthApi(
                      appComponent.provideRetrofitBuilderProvider.get(), appComponent.provideGsonProvider.get()),
                  new providers.EcreboValidationRequestFactory()),
              appComponent.provideServiceProvider.get());
      com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter presenter =
          com.velnerix.bbm.meltalor.presenter.MeltaLorPresenterFactory.newInstance(
              module.provideView(arg0), appComponent.applyDiscountUseCaseProvider().get(),
              com.velnerix.bbm.meltalor.utils.MeltaLorUtilsFactory.newInstance(),
              com.velnerix.bbm.meltalor.utils.DiscountRepositoryFactory.newInstance(ecrebo),
              new app.config.values.ConfigValues(),
              new app.promo.PromoCodeAnalytics(appComponent.provideServiceProvider.get()));
      appComponent.injectBaseActivityPresenter(presenter);
      meltalor.injection.MeltaLorMembersInjector.injectPresenter(arg0, presenter);
      com.velnerix.bbm.meltalor.view.MeltaLorViewInjector.injectPresenter(arg0,
          () -> module.provideMonthPicker(arg0));
    }
  }

  // The added-to-basket sheet (app/di/module2: FragmentModule, AdapterModule): the host activity's
  // navigation, the recommended products' adapter, and its view model (the delivery postcode checked
  // by PostcodeChecker, saved in the preferences).
  private static final class AddToBasketFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.zennonix.addToBasket.ui.AddToBasketFragment> {
    private final DaggerAppComponent appComponent;

    private AddToBasketFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.zennonix.addToBasket.ui.AddToBasketFragment> create(
        com.zennonix.addToBasket.ui.AddToBasketFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.di.module2.FragmentModule fragmentModule = new app.di.module2.FragmentModule();
        instance.navigationHandler = fragmentModule.provideNavigationHandler(instance);
        instance.adapter = new app.di.module2.AdapterModule().provideAdapter(
            appComponent.productImageLoaderProvider().get(), appComponent.provideFeatureFlagsRepositoryProvider.get());
        instance.viewModelFactory = fragmentModule.provideViewModelFactory(() ->
            new com.zennonix.addToBasket.ui.AddToBasketSuccessfulViewModel(app.validation.PostcodeChecker.INSTANCE,
                appComponent.providePreferencesManagerProvider.get(), appComponent.provideFeatureFlagsRepositoryProvider.get()));
      };
    }
  }

  // The web checkout's JavaScript bridge (WebViewBridgeImplFactory): the page's messages read by
  // their "type" (WebViewBridgeImpl.createTypeAdapterFactory, as CheckoutModule's Gson takes it),
  // handed on through the main thread's Handler; the scripts back carry the customer's store and
  // postcode from the preferences.
  Provider<bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl> webViewBridgeProvider() {
    return bbm.checkout.web.view.webviewbridge.WebViewBridgeImplFactory.create(
        () -> new com.google.gson.GsonBuilder().registerTypeAdapterFactory(
            bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl.createTypeAdapterFactory()).create(),
        () -> new android.os.Handler(android.os.Looper.getMainLooper()), java.util.Locale::getDefault,
        providePreferencesManagerProvider);
  }

  // Guest checkout's screen (GuestCheckoutModule, GuestCheckoutMembersInjector): the host activity is
  // the error display, the toolbar callback and the navigation handler; the fragment is the
  // presenter's view (guestMarketingPresenter).
  private static final class CheckoutAsGuestFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.checkout.guest.view.CheckoutAsGuestFragment> {
    private final DaggerAppComponent appComponent;

    private CheckoutAsGuestFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.checkout.guest.view.CheckoutAsGuestFragment> create(
        bbm.checkout.guest.view.CheckoutAsGuestFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(instance, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(instance, appComponent.provideScreenReportListenerProvider.get());
        bbm.checkout.guest.view.GuestCheckoutMembersInjector.injectSession(instance, appComponent.provideAppConfigProvider.get());
        bbm.checkout.guest.view.GuestCheckoutMembersInjector.injectErrorView(instance,
            (bbm.browse.view.ErrorView.ErrorViewCallback) instance.getActivity());
        bbm.checkout.guest.view.GuestCheckoutMembersInjector.injectFeatureFlags(instance,
            appComponent.provideFeatureFlagsRepositoryProvider.get());
        bbm.checkout.guest.view.GuestCheckoutMembersInjector.injectPreferences(instance, new IntentResolver());
        bbm.checkout.guest.view.GuestCheckoutMembersInjector.injectNavigator(instance,
            new bbm.browse.view.ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) instance.getActivity()));
        bbm.checkout.guest.view.GuestCheckoutMembersInjector.injectTracker(instance,
            appComponent.guestMarketingPresenter(instance, (app.navigation3.FragmentNavigationHandler) instance.getActivity()));
      };
    }
  }

  // The web checkout's presenter (app/checkout: GuestLoginPresenter, the events of the checkout
  // page's bridge): a valid session token handed to the page (FetchTokenDetailsUseCase), a picked
  // store looked up by id (storeByIdUseCaseProvider()), the completed order tracked
  // (orderAnalyticsTracker) and the basket and checkout session cleared, a close with credentials
  // signs the customer in (authUseCaseProvider()). The view and navigation come from the screen.
  app.checkout.GuestLoginPresenter webCheckoutPresenter(app.navigation3.FragmentNavigationHandler navigationHandler) {
    return new app.checkout.GuestLoginPresenter(
        new com.velnerix.bbm.app.domain.usecase.token.FetchTokenDetailsUseCase(schedulerProvider().get(),
            providePreferencesManagerProvider.get(), tokenSourceProvider().get()),
        authUseCaseProvider().get(), providePreferencesManagerProvider.get(),
        orderAnalyticsTracker(provideServiceProvider.get()), storeByIdUseCaseProvider().get(), navigationHandler,
        configPersistentRepositoryProvider.get(), new com.velnerix.bbm.app.feedback.SurveyTriggerSdk());
  }

  // The click & collect step's presenter (FulfilmentModule's app.checkout.presenter.CheckoutPresenter):
  // the web checkout's presenter, with the store finder's pick and the basket's EANs handed to the
  // fulfilment screen.
  app.checkout.presenter.CheckoutPresenter clickAndCollectCheckoutPresenter(
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    return new app.checkout.presenter.CheckoutPresenter(
        new com.velnerix.bbm.app.domain.usecase.token.FetchTokenDetailsUseCase(schedulerProvider().get(),
            providePreferencesManagerProvider.get(), tokenSourceProvider().get()),
        authUseCaseProvider().get(), providePreferencesManagerProvider.get(),
        orderAnalyticsTracker(provideServiceProvider.get()), storeByIdUseCaseProvider().get(), navigationHandler,
        configPersistentRepositoryProvider.get(), new com.velnerix.bbm.app.feedback.SurveyTriggerSdk());
  }

  // ---- end of Basket and checkout ----

  // ---- Basket: the basket screen (the shell's third tab, NavigationPageFactory's page 2)
  // and the web checkout ----

  // The basket screen (basket.di.BasketModule, BasketViewMembersInjector): BasketPresenter on the
  // basket use cases above, the rows (BasketListAdapter2 through BasketListPresenterFactory), the
  // host activity as the basket callback, the count setter, the error display, the navigation and
  // the toolbar. The rows' IntentFactory is the fragment's own (BaseFragment.activityIntentProvider).
  private static final class BasketFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.velnerix.bbm.basket.view.BasketFragment> {
    private final DaggerAppComponent appComponent;

    private BasketFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.basket.view.BasketFragment> create(
        com.velnerix.bbm.basket.view.BasketFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(instance, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(instance, appComponent.provideScreenReportListenerProvider.get());
        basket.di.BasketModule module = new basket.di.BasketModule();
        AccountSettings settings = appComponent.accountSettingsProvider().get();
        app.state.CheckoutStateResolver stateResolver = app.state.StateFactory.newInstance(settings,
            appComponent.provideFeatureFlagsRepositoryProvider.get(), appComponent.providePreferencesManagerProvider.get());
        com.velnerix.bbm.basket.presenter.BasketPresenter presenter =
            com.velnerix.bbm.basket.presenter.BasketPresenterFactory.createInstance(module.provideBasketViewCallback(instance),
                appComponent.singleBasketUseCaseProvider().get(), appComponent.removePromotionUseCaseProvider().get(),
                appComponent.basketQuantityUseCaseProvider().get(), appComponent.deleteBasketItemUseCaseProvider().get(),
                appComponent.savedForLaterRemovalUseCaseProvider().get(),
                new com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuFulfilmentUseCase(
                    appComponent.channelRepositoryProvider.get(), appComponent.provideSchedulerProvider.get()),
                new com.velnerix.bbm.basket.analytics.BasketAnalytics(appComponent.provideServiceProvider.get(), settings,
                    appComponent.providePreferencesManagerProvider.get()),
                module.provideAnalyticsEventSink(settings, appComponent.provideServiceProvider.get(),
                    appComponent.providePreferencesManagerProvider.get()),
                appComponent.provideServiceProvider.get(), appComponent.providePreferencesManagerProvider.get(),
                new app.connectivity.NetworkStatus(appComponent.provideContextProvider.get()),
                appComponent.basketListMapperProvider().get(), module.provideBrowseSetterCallback(instance),
                module.provideNavigationHandler(instance), stateResolver, module.provideLoadingDialogController(instance),
                settings);
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectUseCase(instance, () -> module.provideDialogBuilder(instance));
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectRepository(instance, settings);
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectTracker(instance, module.provideBasketErrorHandler(instance,
            appComponent.provideAppRatingRequestRepositoryProvider.get(), appComponent.provideCrashReporterProvider.get(), settings));
        // AppModule2.provideAppLabels (absent): the unit-price words of the rows.
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectAdapter(instance, module.provideBasketListAdapter(
            com.velnerix.bbm.basket.view.list.BasketListPresenterFactory.createInstance(module.provideListCallback(instance),
                appComponent.productImageLoaderProvider().get(), settings,
                new com.velnerix.bbm.app.utils.PriceFormatter("per", "/", "", settings), new IntentResolver(),
                appComponent.providePreferencesManagerProvider.get(), appComponent.provideFeatureFlagsRepositoryProvider.get(),
                stateResolver, instance.getActivityIntentProvider())));
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectCouponHandler(instance, module.provideBasketCallback(instance));
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectListener(instance, module.provideErrorCallback(instance));
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectNavigator(instance,
            module.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideToolbarCallback(instance))));
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectMessageHandler(instance,
            module.provideBasketPresenterView(presenter));
        com.velnerix.bbm.basket.view.BasketViewMembersInjector.injectDialogHandler(instance,
            module.provideSearchHeaderCallback(instance));
      };
    }
  }

  // The delivery postcode dialog (PostcodeDialogMembersInjector): its view model from the app's
  // view-model map (PostcodeDialogViewModel, PostcodeChecker).
  private static final class PostcodeDialogFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment> {
    private final DaggerAppComponent appComponent;

    private PostcodeDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment> create(
        com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogMembersInjector.injectViewModelFactory(
          instance, appComponent.viewModelFactoryProvider.get());
    }
  }

  // ---- end of Basket ----

  // ---- Checkout: the web checkout screens (CheckoutFragment, the click & collect step
  // FulfilmentFragment, on CheckoutWebFragment) with app/di/module/CheckoutModule and
  // app/fulfilment/di/FulfilmentModule ----

  // What both web checkout screens inject (CheckoutWebViewMembersInjector, CheckoutModule's
  // bindings through its factories): the page's JavaScript bridge (its Gson and the main thread's
  // Handler from the module), the web view client (links through WebViewUrlRouter,
  // phone links through WebViewLinkHandler, events to the screen), the toolbar of the host activity,
  // the app config, feature flags and settings.
  private void injectCheckoutWebFragment(app.di.module.CheckoutModule module,
      bbm.checkout.web.view.CheckoutWebFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(instance, provideStoreProvider.get());
    BaseFragmentMembersInjector.injectListener(instance, provideScreenReportListenerProvider.get());
    AccountSettings settings = provideAppConfigProvider.get();
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectStoreSession(instance, settings);
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectWebViewBridge(instance,
        app.di.module.WebViewBridgeFactory.provideWebViewBridge(module, new bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl(
            app.di.module.GsonFactory.provideGson(module, app.di.module.GsonTypeAdapterFactory.provideTypeAdapterFactory(module)),
            app.di.module.HandlerFactory.provideHandler(module), java.util.Locale.getDefault(), providePreferencesManagerProvider.get())));
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectAnalytics(instance, configPersistentRepositoryProvider.get());
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectFeatureFlags(instance,
        provideFeatureFlagsRepositoryProvider.get());
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectAppUtils(instance, new IntentResolver());
    webview.AppWebViewClient.WebViewCallback callback = app.di.module.CheckoutCallbackFactory.provideCheckoutCallback(module, instance);
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectNavigator(instance, new webview.AppWebViewClient(
        app.di.module.CheckoutPaymentFactory.provideCheckoutPayment(module, bbm.checkout.web.view.TitleBindingFactory.newInstance(
            callback, new app.webview.WebViewLinkHandler(callback, externalUrlChecker(), settings), settings)),
        callback));
    bbm.checkout.web.view.CheckoutWebViewMembersInjector.injectBrowseNavigator(instance,
        app.di.module.BrowseViewFactory.provideBrowseView(module,
            new ToolbarSetForwarder(app.di.module.BrowseViewCallbackFactory.provideBrowseViewCallback(module, instance))));
  }

  // The checkout (CheckoutViewMembersInjector): the web checkout's presenter (webCheckoutPresenter),
  // navigating through the host activity.
  private static final class CheckoutFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.checkout.web.view.CheckoutFragment> {
    private final DaggerAppComponent appComponent;

    private CheckoutFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.checkout.web.view.CheckoutFragment> create(bbm.checkout.web.view.CheckoutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.di.module.CheckoutModule module = new app.di.module.CheckoutModule();
        appComponent.injectCheckoutWebFragment(module, instance);
        bbm.checkout.web.view.CheckoutViewMembersInjector.injectCheckoutPresentasjoner(instance,
            app.di.module.ConfigProviderFactory.provideConfig(module, appComponent.webCheckoutPresenter(
                app.di.module.CheckoutEventsFactory.provideCheckoutEvents(module, instance))));
      };
    }
  }

  // The click & collect step (FulfilmentViewMembersInjector, FulfilmentModule): its presenter
  // (clickAndCollectCheckoutPresenter) as the screen's CheckoutContract.
  private static final class FulfilmentFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.checkout.web.fulfilment.view.FulfilmentFragment> {
    private final DaggerAppComponent appComponent;

    private FulfilmentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.checkout.web.fulfilment.view.FulfilmentFragment> create(
        bbm.checkout.web.fulfilment.view.FulfilmentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.di.module.CheckoutModule module = new app.di.module.CheckoutModule();
        appComponent.injectCheckoutWebFragment(module, instance);
        bbm.checkout.web.fulfilment.view.FulfilmentViewMembersInjector.injectFulfilmentPresentasjoner(instance,
            new app.fulfilment.di.FulfilmentModule().provideFulfilmentPresenterView(appComponent.clickAndCollectCheckoutPresenter(
                app.di.module.CheckoutEventsFactory.provideCheckoutEvents(module, instance))));
      };
    }
  }

  // The offline basket page (BasketFulfilmentInjector): the app's view-model factory (its
  // BasketViewModel); the host activity holds the toolbar.
  private static final class BasketFulfilmentFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment> {
    private final DaggerAppComponent appComponent;

    private BasketFulfilmentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment> create(
        com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(instance, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(instance, appComponent.provideScreenReportListenerProvider.get());
        instance.mainToolbarSetter = new ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) instance.getActivity());
        com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentInjector.injectViewModelFactory(instance,
            appComponent.viewModelFactoryProvider.get());
      };
    }
  }

  // ---- end of Checkout ----

  // ---- Wishlists: the wish-list use cases on the channel repository (its wish-list
  // cache and BasketWishListApi), as AddToWishListModule and WishListModule bind them ----

  private Provider<com.velnerix.bbm.app.domain.usecase.factories.GetValteTorUseCase> valteTorUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.factories.AddWishListItemUseCase> addWishListItemUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.factories.AddItemByNameUseCase> addItemByNameUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.wishlists.WishlistObserver> wishlistObserverProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.wishlists.AddToWishlistUseCase> addToWishlistUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.wishlists.WishlistItemUseCase> wishlistItemUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.wishlists.WishlistQuantityUpdater> wishlistQuantityUpdaterProvider;

  private void initializeWishlists() {
    // AddToWishListModule: ValteTorUseCase as GetValteTorUseCase, the interactors for the EAN adds.
    this.valteTorUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDeleteFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    this.addWishListItemUseCaseProvider = () -> new com.velnerix.bbm.app.domain.usecase.factories.AddWishListItemInteractor(
        channelRepositoryProvider.get(), provideSchedulerProvider.get());
    this.addItemByNameUseCaseProvider = () -> new com.velnerix.bbm.app.domain.usecase.factories.AddItemByNameInteractor(
        channelRepositoryProvider.get(), provideTokenDetailsRepositoryProvider.get(), provideSchedulerProvider.get());
    // WishListModule: GetValteTorUseCase as WishlistObserver, AddWishlistItemUseCase as
    // AddToWishlistUseCase, AddProductToWishListUseCase as WishlistItemUseCase.
    this.wishlistObserverProvider = (Provider) com.velnerix.bbm.app.domain.usecase.wishlists.WishlistSyncFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    this.addToWishlistUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.wishlists.WishlistFetchFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    this.wishlistItemUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.wishlists.WishlistTokenFactory.create(
        channelRepositoryProvider, provideTokenDetailsRepositoryProvider, provideSchedulerProvider);
    this.wishlistQuantityUpdaterProvider = (Provider) com.velnerix.bbm.app.domain.usecase.wishlists.WishlistRemoveFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
  }

  Provider<com.velnerix.bbm.app.domain.usecase.factories.GetValteTorUseCase> valteTorUseCaseProvider() {
    return valteTorUseCaseProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.factories.AddWishListItemUseCase> addWishListItemUseCaseProvider() {
    return addWishListItemUseCaseProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.factories.AddItemByNameUseCase> addItemByNameUseCaseProvider() {
    return addItemByNameUseCaseProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.wishlists.WishlistObserver> wishlistObserverProvider() {
    return wishlistObserverProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.wishlists.AddToWishlistUseCase> addToWishlistUseCaseProvider() {
    return addToWishlistUseCaseProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.wishlists.WishlistItemUseCase> wishlistItemUseCaseProvider() {
    return wishlistItemUseCaseProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.wishlists.WishlistQuantityUpdater> wishlistQuantityUpdaterProvider() {
    return wishlistQuantityUpdaterProvider;
  }

  // AddToWishListActivity (AddToWishListModule): the presenter on the wish-list use cases above,
  // the list adapter with the activity as its click listener; BasePresenter's members as its
  // generated injector sets them.
  private Provider<AndroidInjector.Factory<?>> addToWishListActivitySubcomponentFactoryProvider() {
    final DaggerAppComponent appComponent = this;
    return () -> new AddToWishListActivitySubcomponentFactory(appComponent);
  }

  private static final class AddToWishListActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.wishlists.addToWishList.view.AddToWishListActivity> {
    private final DaggerAppComponent appComponent;

    private AddToWishListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.wishlists.addToWishList.view.AddToWishListActivity> create(
        bbm.wishlists.addToWishList.view.AddToWishListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddToWishListActivitySubcomponentImpl(appComponent);
    }
  }

  private static final class AddToWishListActivitySubcomponentImpl
      implements AndroidInjector<bbm.wishlists.addToWishList.view.AddToWishListActivity> {
    private final DaggerAppComponent appComponent;

    private AddToWishListActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.wishlists.addToWishList.view.AddToWishListActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(arg0, appComponent.provideThemeProvider.get());
      com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(arg0, appComponent.provideStoreProvider.get());
      arg0.setErrorHandler((app.config2.AppConfig2) appComponent.provideAppConfigProvider.get());
      bbm.wishlists.addToWishList.factory.AddToWishListPresenterImpl presenter =
          new bbm.wishlists.addToWishList.factory.AddToWishListPresenterImpl(arg0,
              appComponent.addItemByNameUseCaseProvider.get(), appComponent.valteTorUseCaseProvider.get(),
              appComponent.addWishListItemUseCaseProvider.get());
      appComponent.injectBasePresenter(presenter);
      arg0.setPresenter(presenter);
      arg0.setWishListItemAdapter(new bbm.wishlists.addToWishList.view.WishListItemAdapter(arg0));
    }
  }

  /**
   * BasePresenter's injected members (base.injection): the maintenance check, the global banner,
   * the app config, the users' queue gate (AppModule.provideCheckable: QueueAccessGate) and the
   * feature flags.
   */
  void injectBasePresenter(com.velnerix.bbm.app.base.injection.BasePresenter presenter) {
    presenter.setCheckMaintenanceOrForceUpgradeUseCase(
        new com.velnerix.bbm.app.domain.config.AppSettings(configPersistentRepositoryProvider.get()));
    presenter.setGlobalBannerContentUseCase(new com.velnerix.bbm.app.domain.globalbanner.GlobalBannerContentLoader(
        appModule4.provideGlobalBannerContentRepository(new GlobalBannerContentRepositoryImpl(
            networkModule2.provideGlobalBannerApi(provideRetrofitBuilderProvider.get()), new GlobalBannerMapper())),
        provideSchedulerProvider.get()));
    presenter.setAppConfig((app.config2.AppConfig2) provideAppConfigProvider.get());
    presenter.setUsersQueueRepository(new app.queue.QueueAccessGate(providePreferencesManagerProvider.get(), provideDateTimeProvider.get()));
    presenter.setFeatureFlagsRepository(provideFeatureFlagsRepositoryProvider.get());
  }

  /**
   * The wish-list summary (DefaultScreenFactory's ValteTorFragment): its view model loads the
   * customer's lists (GetValteTorUseCase) and deletes one (DeleteWishlistUseCase).
   */
  private bbm.wishlists.summary.presentation.ValteTorViewModel valteTorViewModel() {
    return new bbm.wishlists.summary.presentation.ValteTorViewModel(
        com.velnerix.bbm.app.domain.usecase.wishlists.WishlistSyncFactory.newInstance(
            channelRepositoryProvider.get(), provideSchedulerProvider.get()),
        new com.velnerix.bbm.app.domain.usecase.wishlists.DeleteWishlistUseCase(
            channelRepositoryProvider.get(), provideSchedulerProvider.get()),
        new app.di.providers2.WishlistErrorMapper());
  }

  /** ValteTorFragment: the app's view model factory; the host activity navigates and holds the toolbar. */
  private static final class ValteTorFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.wishlists.summary.presentation.ValteTorFragment> {
    private final DaggerAppComponent appComponent;

    private ValteTorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.wishlists.summary.presentation.ValteTorFragment> create(
        bbm.wishlists.summary.presentation.ValteTorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        arg1.mainToolbarSetter = new ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) arg1.getActivity());
        arg1.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        arg1.navigator = (app.navigation3.FragmentNavigationHandler) arg1.getActivity();
      };
    }
  }

  // ---- end of Wishlists: the wish-list use cases ----
  // ---- Club card, orders and purchases: the signed-in customer's profile (GCI) and
  // linking a typed club card number ----

  private Provider<com.velnerix.bbm.app.repository.CustomerRepositoryImpl> gciCustomerApiRepositoryProvider;

  private Provider<com.velnerix.bbm.app.repository.CustomerDataSource> gciCustomerDataSourceProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase> cardNumberUpdateUseCaseProvider;

  private void initializeClubCard() {
    // AppModule4.provideApiRestRepository (CIAM side): the GCI account and customer services.
    this.gciCustomerApiRepositoryProvider = DoubleCheck.provider(
        () -> new com.velnerix.bbm.app.repository.CustomerRepositoryImpl(
            apiModule.provideCustomerApi(provideRetrofitBuilderProvider.get()),
            new RetrofitModuleA().provideCustomerOAuthApi(provideAuthRetrofitBuilderProvider.get()),
            new com.velnerix.bbm.app.mapper.CustomerMobileInfoMapper(),
            new com.velnerix.bbm.app.mapper.CustomerEmailInfoMapper(),
            new com.velnerix.bbm.app.net.model.customer.CustomerMapper(
                localizedDateFormatterProvider.get(), provideAppConfigProvider.get()),
            new com.velnerix.bbm.app.mapper.AccountActivationMapper()));
    // AppModule4.provideAccountRepository, CIAM side: one cache of the customer's data.
    this.gciCustomerDataSourceProvider = DoubleCheck.provider(
        () -> new com.velnerix.bbm.app.repository.GciCustomerRepository(
            provideTokenDetailsRepositoryProvider.get(), gciCustomerApiRepositoryProvider.get(),
            new com.velnerix.bbm.app.net.model.customer.CustomerMapper(
                localizedDateFormatterProvider.get(), provideAppConfigProvider.get()),
            providePreferencesManagerProvider.get()));
    // The typed club card number saved on the customer (app.clubcard2.ClubCardPresenter's use case),
    // through the customer repository AppModule4.provideAccountRepository chooses by the CIAM flag.
    this.cardNumberUpdateUseCaseProvider = () -> new com.velnerix.bbm.app.domain.usecase.club.CardNumberUpdateUseCase(
        new com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase(
            accountRepositoryProvider().get(), provideSchedulerProvider.get()));
  }

  // The club e-mail request (app.club.ClubEmailPresenter's updateClubEmail) on the channel repository.
  Provider<com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCase> clubEmailUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCaseImpl(
        channelRepositoryProvider.get(), provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread());
  }

  // The signed-in customer's data (ClubEmailPresenter's getCustomerDataUseCase), CIAM side.
  Provider<com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase> fetchCustomerDataUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase(
        gciCustomerDataSourceProvider.get(), provideSchedulerProvider.get());
  }

  // Join the club, GCI side (app.club.di.ClubCardPresenter's createGciClubCardUseCase).
  Provider<com.velnerix.bbm.app.domain.usecase.club.ClubCustomerUpdateUseCase> gciJoinClubUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.club.CustomerDataUseCase(
        gciCustomerApiRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  // Join the club, channel side (createChannelClubCardUseCase).
  Provider<com.velnerix.bbm.app.domain.usecase.club.ClubLookupUseCase> channelJoinClubUseCaseProvider() {
    return () -> new com.velnerix.bbm.app.domain.usecase.club.ChannelClubCardUseCase(
        channelRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  Provider<com.velnerix.bbm.app.repository.CustomerDataSource> gciCustomerDataSourceProvider() {
    return gciCustomerDataSourceProvider;
  }

  Provider<com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase> cardNumberUpdateUseCaseProvider() {
    return cardNumberUpdateUseCaseProvider;
  }

  // In-store purchases (TransactionModule's TransactionsContract): the receipts of the customer's
  // card, 10 a page, through the channel repository.
  Provider<bbm.transaction.transactions.domain.TransactionsContract> transactionHistoryUseCaseProvider() {
    return (Provider) bbm.transaction.transactions.domain.TransactionsPresenterFactory.create(
        channelRepositoryProvider, gciCustomerDataSourceProvider, provideSchedulerProvider);
  }

  // A receipt's details (TransactionDetailsModule's TransactionDetailsContract), its products
  // decorated with their roundels, then energy ratings.
  Provider<bbm.transaction.transactionDetails.domain.TransactionDetailsContract> transactionDetailsUseCaseProvider() {
    return () -> bbm.transaction.transactionDetails.domain.TransactionDetailsPresenterFactory.newInstance(
        channelRepositoryProvider.get(), roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(),
        provideSchedulerProvider.get());
  }

  // Order details (OrderDetailsModule's OrderDetailsUseCase): the order with its basket decorated
  // by the roundel, then energy-rating repositories; locker groups get their parcel locker
  // (AppModule4.provideLockerRepository: LockerRepositoryImpl over NetworkModule2.provideEasyPackApi).
  Provider<com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase> orderDetailsUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryFactory.create(
        channelRepositoryProvider, roundelsRepositoryProvider, energyRatingsRepositoryProvider,
        provideSchedulerProvider, provideAppConfigProvider,
        () -> appModule4.provideLockerRepository(new app.locker.repository.LockerRepositoryImpl(
            com.velnerix.bbm.app.di.LockerInfoServiceFactory.create(networkModule2, provideRetrofitBuilderProvider).get(),
            new com.velnerix.bbm.app.mapper.order.LockerInfoMapper())));
  }

  // ClubCardTypingActivity (TypingModule): app.clubcard2.ClubCardPresenter on ConfigValues
  // (CardValidatorModule) and the card number update; BaseActivityPresenter's members as
  // BaseFragmentInjector sets them.
  private Provider<AndroidInjector.Factory<?>> clubCardTypingActivitySubcomponentFactoryProvider() {
    final DaggerAppComponent appComponent = this;
    return () -> (AndroidInjector.Factory<bbm.barcode.clubcard.type.view.ClubCardTypingActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return new ClubCardTypingActivitySubcomponentImpl(appComponent);
    };
  }

  private static final class ClubCardTypingActivitySubcomponentImpl
      implements AndroidInjector<bbm.barcode.clubcard.type.view.ClubCardTypingActivity> {
    private final DaggerAppComponent appComponent;

    private ClubCardTypingActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.barcode.clubcard.type.view.ClubCardTypingActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      app.clubcard2.ClubCardPresenter presenter = new app.clubcard2.ClubCardPresenter(arg0,
          new app.config.values.ConfigValues(), appComponent.cardNumberUpdateUseCaseProvider.get());
      com.velnerix.bbm.app.base.activity.BaseFragmentInjector.injectFeatureFlags(presenter, appComponent.provideFeatureFlagsRepositoryProvider.get());
      com.velnerix.bbm.app.base.activity.BaseFragmentInjector.injectNavigation(presenter, appComponent.provideAppConfigProvider.get());
      com.velnerix.bbm.app.base.activity.BaseFragmentInjector.injectBannerUseCase(presenter, appComponent.globalBannerUseCaseProvider.get());
      com.velnerix.bbm.app.base.activity.BaseFragmentInjector.injectViewModel(presenter,
          new app.queue.QueueAccessGate(appComponent.providePreferencesManagerProvider.get(), appComponent.provideDateTimeProvider.get()));
      com.velnerix.bbm.app.base.activity.BaseFragmentInjector.injectRouter(presenter, appComponent.providePreferencesManagerProvider.get());
      bbm.barcode.clubcard.type.view.ClubCardTypingMembersInjector.injectTypingPresenter(arg0, presenter);
    }
  }

  // ---- end of Club card, orders and purchases ----
  // ---- Club card: the online orders and in-store purchases lists ----

  /**
   * ClubCardScanningActivity: app.barcode.di.ActivityModule (BarcodeScanningActivity's members, as
   * for ProductScanningActivity) and app.barcode.BarcodeScanModule: app.clubcard.ClubCardPresenter
   * on ConfigValues (CardValidatorModule) and the card number update, the CODE_128 decoder factory.
   */
  private static final class ClubCardScanningActivitySubcomponentImpl
      implements AndroidInjector<bbm.barcode.clubcard.scan.view.ClubCardScanningActivity> {
    private final DaggerAppComponent appComponent;

    private final app.barcode.di.ActivityModule activityModule = new app.barcode.di.ActivityModule();

    private final app.barcode.BarcodeScanModule module = new app.barcode.BarcodeScanModule();

    private ClubCardScanningActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.barcode.clubcard.scan.view.ClubCardScanningActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      app.settings2.TogglePresenter presenter = new app.settings2.TogglePresenter(
          app.barcode.di.ResultPresenterFactory.provideResultPresenter(activityModule, arg0));
      appComponent.injectBaseActivityPresenter(presenter);
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectBrowseActivityView(arg0,
          app.barcode.di.ResultRouterFactory.provideResultRouter(activityModule, presenter));
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectProvider(arg0,
          app.barcode.di.ActionBarCallbackFactory.create(activityModule, () -> arg0));
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectDetectionResultHandler(arg0,
          app.barcode.di.CameraControllerFactory.provideCameraController(activityModule, arg0));
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectScanAnalytics(arg0,
          app.barcode.di.ScanAnalyticsFactory.provideScanAnalytics(activityModule, arg0));
      app.clubcard.ClubCardPresenter clubCardPresenter = new app.clubcard.ClubCardPresenter(
          module.provideView(arg0),
          new app.cardvalidation.CardValidatorModule().provideCardValidator(new app.config.values.ConfigValues()),
          appComponent.cardNumberUpdateUseCaseProvider.get());
      bbm.barcode.clubcard.scan.view.ClubCardScanningMembersInjector.injectScanner(arg0,
          module.providePresenter(clubCardPresenter));
      bbm.barcode.clubcard.scan.view.ClubCardScanningMembersInjector.injectPresenter(arg0,
          module.provideBarcodeFormats());
    }
  }

  // OrderHistoryFragment (app/view/di/OrderHistoryModule and its factories): MyOrdersPresenter on
  // the order history page use case, the paged OrderHistoryAdapter, the invoices dialog.
  private static final class OrderHistoryFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.orderhistory.history.view.OrderHistoryFragment> {
    private final DaggerAppComponent appComponent;

    private OrderHistoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.orderhistory.history.view.OrderHistoryFragment> create(
        bbm.orderhistory.history.view.OrderHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        app.view.di.OrderHistoryModule module = new app.view.di.OrderHistoryModule();
        Provider<bbm.orderhistory.history.view.OrderHistoryFragment> fragment = () -> arg1;
        Provider<ToolbarSetForwarder> forwarder =
            () -> new ToolbarSetForwarder(app.view.di.BrowseViewHolderFactory.create(module, fragment).get());
        bbm.orderhistory.history.view.OrderHistoryMembersInjector.injectNavigator(arg1,
            app.view.di.BrowseViewFactory.create(module, forwarder).get());
        bbm.orderhistory.history.view.OrderHistoryMembersInjector.injectFilter(arg1,
            app.view.di.ItemViewFactory.create(module, fragment).get());
        Provider<app.myorders.presenter.MyOrdersPresenter> presenter = () -> new app.myorders.presenter.MyOrdersPresenter(
            app.view.di.ListViewFactory.create(module, fragment).get(),
            app.view.di.OrderModelFactory.create(module,
                () -> new com.velnerix.bbm.app.domain.usecase.orderhistory.OrderHistoryPageUseCase(
                    appComponent.channelRepositoryProvider.get(), appComponent.provideSchedulerProvider.get())).get(),
            new app.analytics.myorders.MyOrdersScreenTracker(
                appComponent.eventListenerProvider().get(), appComponent.originLinkTrackerProvider().get()),
            app.view.di.ImageLoaderFactory.create(module, fragment).get());
        bbm.orderhistory.history.view.OrderHistoryMembersInjector.injectConfig(arg1,
            app.view.di.PresenterFactory.create(module, presenter).get());
        bbm.orderhistory.history.view.OrderHistoryMembersInjector.injectPager(arg1, new bbm.orderhistory.list.OrderHistoryAdapter(
            app.view.di.ContextFactory.create(module, fragment).get(),
            app.view.di.HeaderViewFactory.create(module, fragment).get(),
            app.view.di.FooterViewFactory.create(module, fragment).get(),
            appComponent.provideAppConfigProvider.get(),
            app.orderhistory.FeatureFlagsControllerFactory.create(
                appComponent.provideFeatureFlagsRepositoryProvider, appComponent.provideAppConfigProvider).get(),
            app.view.di.UrlSpanFactory.create(module, fragment).get()));
        bbm.orderhistory.history.view.OrderHistoryMembersInjector.injectLoader(arg1,
            new app.orderhistory.ConfirmDialogPresenter(app.view.di.ActionModeFactory.create(module, fragment)));
      };
    }
  }

  // TransactionsHistoryFragment (app/transactions/di/TransactionModule): TransactionItemPresenter on
  // the in-store purchases use case, the paged TransactionHistoryAdapter.
  private static final class TransactionsHistoryFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.transaction.transactions.view.TransactionsHistoryFragment> {
    private final DaggerAppComponent appComponent;

    private TransactionsHistoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.transaction.transactions.view.TransactionsHistoryFragment> create(
        bbm.transaction.transactions.view.TransactionsHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        app.transactions.di.TransactionModule module = new app.transactions.di.TransactionModule();
        bbm.transaction.transactions.view.TransactionsMembersInjector.injectPresenter(arg1, module.providePresenter(
            new app.transactions.TransactionItemPresenter(module.provideView(arg1),
                appComponent.transactionHistoryUseCaseProvider().get(), module.provideNavigationHandler(arg1))));
        bbm.transaction.transactions.view.TransactionsMembersInjector.injectAdapter(arg1, module.provideAdapter(
            new transactions.history.TransactionHistoryAdapter(module.provideContext(arg1), module.provideAdapterListener(arg1))));
        bbm.transaction.transactions.view.TransactionsMembersInjector.injectRouter(arg1, module.provideMainToolbarSetter(
            new ToolbarSetForwarder(module.provideMainToolbarCallback(arg1))));
      };
    }
  }

  // TransactionDetailsFragment (di/transaction/TransactionDetailsModule): TransactionDetailsPresenter
  // on the receipt use case; the line items with the product images, deposits, payments, taxes.
  private static final class TransactionDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.transaction.transactionDetails.view.TransactionDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private TransactionDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.transaction.transactionDetails.view.TransactionDetailsFragment> create(
        bbm.transaction.transactionDetails.view.TransactionDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        di.transaction.TransactionDetailsModule module = new di.transaction.TransactionDetailsModule();
        bbm.transaction.transactionDetails.view.TransactionDetailsMembersInjector.injectRepository(arg1, module.providePresenter(
            new app.transactiondetails.presenter.TransactionDetailsPresenter(module.provideView(arg1),
                appComponent.transactionDetailsUseCaseProvider().get(), module.provideNavigationHandler(arg1))));
        bbm.transaction.transactionDetails.view.TransactionDetailsMembersInjector.injectNavigator(arg1, module.provideProductImageLoader(
            appComponent.productImageLoaderProvider().get(), module.provideTransactionDetailsCallback(arg1)));
        bbm.transaction.transactionDetails.view.TransactionDetailsMembersInjector.injectInteractor(arg1, new app.transaction.PaymentAdapter());
        bbm.transaction.transactionDetails.view.TransactionDetailsMembersInjector.injectTracker(arg1, new app.transaction.PaymentAdapter());
        bbm.transaction.transactionDetails.view.TransactionDetailsMembersInjector.injectHelper(arg1, new app.transaction.PaymentAdapter());
        bbm.transaction.transactionDetails.view.TransactionDetailsMembersInjector.injectRouter(arg1, module.provideMainToolbarSetter(
            new ToolbarSetForwarder(module.provideMainToolbarCallback(arg1))));
      };
    }
  }

  // OrderDetailsFragment (app/orderhistory/di/OrderHistoryModule and its factories): the order
  // details presenter on the order use case and the item mapper (its nine mappers), the
  // OrderDetailsAdapter, the last-order warning dialog.
  private static final class OrderDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.orderhistory.details.view.OrderDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private OrderDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.orderhistory.details.view.OrderDetailsFragment> create(
        bbm.orderhistory.details.view.OrderDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        app.orderhistory.di.OrderHistoryModule module = new app.orderhistory.di.OrderHistoryModule();
        Provider<bbm.orderhistory.details.view.OrderDetailsFragment> fragment = () -> arg1;
        Provider<ToolbarSetForwarder> forwarder =
            () -> new ToolbarSetForwarder(app.orderhistory.di.BrowseCallbackFactory.create(module, fragment).get());
        bbm.orderhistory.details.view.OrderDetailsMembersInjector.injectNavigator(arg1,
            app.orderhistory.di.BrowseViewFactory.create(module, forwarder).get());
        bbm.orderhistory.details.view.OrderDetailsMembersInjector.injectConfig(arg1, app.orderhistory.di.PaymentFactory.create(module,
            productlist.ProductListAdapterFactory.create(app.orderhistory.di.PaymentOptionFactory.create(module, fragment),
                appComponent.provideAppConfigProvider, appComponent.provideFeatureFlagsRepositoryProvider,
                appComponent.productImageLoaderProvider(), appComponent.localizedDateFormatterProvider)).get());
        Provider<bbm.orderhistory.details.mapper.OrderDetailsItemMapper> mapper =
            bbm.orderhistory.details.mapper.OrderDetailsScreenMapperFactory.create(
                bbm.orderhistory.details.mapper.OrderDetailsItemMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsStatusMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsLineMapperFactory.create(appComponent.provideAppConfigProvider),
                bbm.orderhistory.details.mapper.OrderDetailsDeliveryMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsPaymentMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsShippingMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsTotalsMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsPriceMapperFactory.create(),
                bbm.orderhistory.details.mapper.OrderDetailsHeaderMapperFactory.create());
        Provider<app.orderhistory.factory.OrderDetailsPresenter> presenter = app.orderhistory.factory.OrderDetailsPresenterFactory.create(
            app.orderhistory.di.ReviewMapperFactory.create(module, fragment),
            app.orderhistory.di.OrderHistoryUseCaseFactory.create(module, (Provider) appComponent.orderDetailsUseCaseProvider()),
            mapper,
            () -> new app.analytics.orderdetails.OrderDetailsTracker(appComponent.eventListenerProvider().get()),
            appComponent.provideAppConfigProvider,
            app.orderhistory.FeatureFlagsControllerFactory.create(
                appComponent.provideFeatureFlagsRepositoryProvider, appComponent.provideAppConfigProvider),
            app.orderhistory.di.OrderDetailsFactory.create(module, fragment));
        bbm.orderhistory.details.view.OrderDetailsMembersInjector.injectAnalytics(arg1,
            app.orderhistory.di.ProductMapperFactory.create(module, presenter).get());
        bbm.orderhistory.details.view.OrderDetailsMembersInjector.injectLoader(arg1,
            new app.orderhistory.ConfirmDialogPresenter(app.orderhistory.di.CallbackFactory.create(module, fragment)));
      };
    }
  }

  // JoinClubCardFragment (app/di/club/JoinClubCardModule and its factories): app.club.di.ClubCardPresenter
  // on the two join use cases (GCI or channel, as the config says).
  private static final class JoinClubCardFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.joinclubcard.view.JoinClubCardFragment> {
    private final DaggerAppComponent appComponent;

    private JoinClubCardFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.joinclubcard.view.JoinClubCardFragment> create(
        bbm.joinclubcard.view.JoinClubCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        app.di.club.JoinClubCardModule module = new app.di.club.JoinClubCardModule();
        Provider<bbm.joinclubcard.view.JoinClubCardFragment> fragment = () -> arg1;
        Provider<app.club.di.ClubCardPresenter> presenter = () -> new app.club.di.ClubCardPresenter(
            app.di.club.ClubCardViewFactory.create(module, fragment).get(),
            app.di.club.ClubUseCaseFactory.create(module, (Provider) appComponent.channelJoinClubUseCaseProvider()).get(),
            app.di.club.ClubDetailUseCaseFactory.create(module, (Provider) appComponent.gciJoinClubUseCaseProvider()).get(),
            appComponent.externalUrlChecker(),
            app.di.club.JoinClubServiceFactory.create(module, fragment).get(),
            appComponent.configPersistentRepositoryProvider.get(), appComponent.provideAppConfigProvider.get());
        bbm.joinclubcard.view.JoinClubCardMembersInjector.injectTracker(arg1, app.di.club.ClubCardFactory.create(module, presenter).get());
        bbm.joinclubcard.view.JoinClubCardMembersInjector.injectSessionManager(arg1, appComponent.provideAppConfigProvider.get());
        bbm.joinclubcard.view.JoinClubCardMembersInjector.injectNavigator(arg1, app.di.club.JoinClubViewFactory.create(module,
            () -> new ToolbarSetForwarder(app.di.club.JoinClubFormViewFactory.create(module, fragment).get())).get());
      };
    }
  }

  // ClubCardDetailsFragment (its base loyalty.view.ClubCardFragment2; app/di4/FragmentModule and its
  // factories): app.club.ClubEmailPresenter on the club e-mail request and the customer's data, the
  // app rating prompt; the host activity navigates and holds the toolbar.
  private static final class ClubCardDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.clubcard.view.ClubCardDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private ClubCardDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.clubcard.view.ClubCardDetailsFragment> create(
        bbm.clubcard.view.ClubCardDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        app.di4.FragmentModule module = new app.di4.FragmentModule();
        Provider<loyalty.view.ClubCardFragment2> fragment = () -> arg1;
        Provider<app.club.ClubEmailPresenter> presenter = () -> new app.club.ClubEmailPresenter(
            app.di4.LoyaltyUseCaseFactory.create(module, fragment).get(),
            app.di4.ClubUseCaseFactory.create(module, (Provider) appComponent.clubEmailUseCaseProvider()).get(),
            appComponent.eventListenerProvider().get(),
            app.di4.AccountUseCaseFactory.create(module, (Provider) appComponent.fetchCustomerDataUseCaseProvider()).get(),
            app.di4.ApiServiceFactory.create(module, () -> new app.hashing.AppHashProvider(hash.HashGeneratorImpl.INSTANCE,
                appComponent.accountSettingsProvider().get())).get(),
            app.di4.LoyaltyPresenterFactory.create(module, fragment).get());
        arg1.presenter = app.di4.UseCaseFactory.create(module, presenter).get();
        arg1.analytics = app.di4.ReportUseCaseFactory.create(module, fragment, appComponent.provideAppRatingRequestRepositoryProvider,
            appComponent.provideCrashReporterProvider, appComponent.accountSettingsProvider()).get();
        arg1.errorDispatcherCallback = app.di4.BrowseItemFactory.create(module, fragment).get();
        arg1.alertDialogBuilderProvider = app.di4.DialogFactory.create(module, fragment);
        arg1.mainToolbarSet = app.di4.BrowseViewFactory.create(module,
            () -> new ToolbarSetForwarder(app.di4.BrowseViewModelFactory.create(module, fragment).get())).get();
      };
    }
  }

  // ---- end of Club card ----
  // ---- My account: saved shipping addresses ----

  private Provider<com.velnerix.bbm.app.repository.CustomerRepository> customerRepositoryProvider;

  private void initializeAccount() {
    // AppModule4.provideAtgRepository, CIAM side (V3 customer service); the V2 side,
    // RemoteCustomerRepository, asks for V2 consents that the backend replacement lacks, so the V3 one serves both.
    Provider<com.velnerix.bbm.app.repository.ShippingAddressRepository> atgV3RepositoryProvider =
        com.velnerix.bbm.app.repository.ShippingAddressRepositoryFactory.create(provideBasicApiProvider,
            com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper_Factory.create(provideAppConfigProvider));
    this.customerRepositoryProvider = atgV3RepositoryProvider::get;
  }

  Provider<com.velnerix.bbm.app.repository.CustomerRepository> customerRepositoryProvider() {
    return customerRepositoryProvider;
  }

  // app/di/myaddresses/MyAddressesModule: the saved-address list's presenter for its screen (the
  // view and navigation come from MyAddressesFragment and its activity).
  bbm.myaddresses.presenter.MyAddressesPresenter myAddressesPresenter(
      app.ui.contract.CustomerListView view, app.navigation3.FragmentNavigationHandler navigationHandler) {
    return bbm.myaddresses.presenter.MyAddressesPresenterFactory.newInstance(view,
        com.velnerix.bbm.app.domain.usecase.address.AddressLookupUseCaseFactory.newInstance(
            customerRepositoryProvider.get(), provideTokenDetailsRepositoryProvider.get()),
        com.velnerix.bbm.app.domain.usecase.address.AddressSearchUseCaseFactory.newInstance(
            customerRepositoryProvider.get(), provideSchedulerProvider.get(), provideTokenDetailsRepositoryProvider.get()),
        new com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase(
            gciCustomerDataSourceProvider.get(), provideSchedulerProvider.get()),
        navigationHandler, provideServiceProvider.get(), provideAppConfigProvider.get());
  }

  // The address form's use cases (app/di/profile): a new address (UpdateCustomerDetails) and an
  // edited one (AddressUpdateUseCase2), on the customer repository.
  com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase addAddressUseCase() {
    return com.velnerix.bbm.app.domain.usecase.address.AddressUseCaseFactory.newInstance(
        customerRepositoryProvider.get(), provideTokenDetailsRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  com.velnerix.bbm.app.domain.usecase.address.StoreAddressUseCase editAddressUseCase() {
    return com.velnerix.bbm.app.domain.usecase.address.AddressSaveUseCaseFactory.newInstance(
        customerRepositoryProvider.get(), provideTokenDetailsRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  // The address lookup by postcode (addresslookup/di's AppModule, not in the tree): the search and
  // details use cases on AddressRepository (AppModule4.provideAddressLookupRepository) over the
  // address service; the view and navigation come from AddressLookupFragment.
  addresspresenter.ResultRouter addressLookupPresenter(
      lookup.AddressLookupView view, app.navigation3.FragmentNavigationHandler navigationHandler) {
    com.velnerix.bbm.app.repository.LoginRepository addressRepository = appModule4.provideAddressLookupRepository(
        com.velnerix.bbm.app.repository.ApiServiceFactory.createRepository(
            ProvideApiServiceFactory.provideApiService(networkModule2, provideRetrofitBuilderProvider.get())));
    return new addresspresenter.ResultRouter(view,
        com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCaseFactory.newInstance(
            addressRepository, provideSchedulerProvider.get()),
        com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCaseFactory.newInstance(
            addressRepository, provideSchedulerProvider.get()),
        navigationHandler);
  }

  // app/di/account/AddMobileNumberModule: the add-mobile-number sheet's presenter, saving the number
  // on the signed-in customer (UpdateCustomerDataUseCase on the GCI customer data); the view is
  // the sheet.
  app.onboarding.view.FormListener contactNumberPresenter(app.onboarding.view.ProgressView view) {
    return new app.account.presenter.ContactNumberPresenter(view,
        new com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase(
            gciCustomerDataSourceProvider.get(), provideSchedulerProvider.get()),
        app.validation2.ContactNumberValidatorImpl.INSTANCE);
  }

  // bbm/privacypolicy/di/PrivacyPolicyModule2: the privacy policy's presenter, the notice's wording
  // through WcmsContentLoader on the content service (MarketingChannelRepository, the CheckoutSource
  // AppModule4 binds); the view is the privacy policy screen.
  bbm.privacypolicy.di2.PrivacyPolicyPresenter privacyPolicyPresenter(
      bbm.privacypolicy.PrivacyPolicyContract.View2 view) {
    return new bbm.privacypolicy.di2.PrivacyPolicyPresenter(view, privacyNoticeLoader());
  }

  private com.velnerix.bbm.app.domain.cart.WcmsContentLoader privacyNoticeLoader() {
    return new com.velnerix.bbm.app.domain.cart.WcmsContentLoader(
            appModule4.provideWcmsRepository(new com.velnerix.bbm.app.repository.MarketingChannelRepository(
                ApiV2Factory.provideApiServiceV2(networkModule2, provideRetrofitBuilderProvider.get()),
                new com.velnerix.bbm.app.mapper.PelvaZaMapper(), provideAppConfigProvider.get())),
            provideSchedulerProvider.get());
  }


  // app/di/account/AccountFragmentModule: the My Account hub's presenter (app.account.AccountPresenter,
  // the FeatureLoginView the injector writes into ClubCardFragment2.presenter) on the signed-in
  // customer (FetchCustomerDataUseCase), the forced-logout notifier and the analytics user refresh
  // (UpdateUserData on the app's one CustomerSessionRepository, which Tealium reads); the view and
  // navigation come from the hub fragment.
  app.feature.login.FeatureLoginView accountPresenter(app.feature.login.FeatureAccountView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    return new app.account.AccountPresenter(view, fetchCustomerDataUseCaseProvider().get(),
        providePreferencesManagerProvider.get(),
        new com.velnerix.bbm.app.domain.usecase.user.UpdateUserData(customerLocalSourceProvider.get(),
            providePreferencesManagerProvider.get(), analyticsEventDispatcherProvider.get(),
            provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread()),
        new app.analytics.screens2.AccountScreenTracker(provideServiceProvider.get(),
            new app.common.OriginLinkTracker(provideAppConfigProvider.get())),
        new app.analytics.screens2.LoginScreenTracker(provideServiceProvider.get()),
        forcedLogoutNotifierProvider.get(), provideAppConfigProvider.get(), externalUrlChecker(),
        navigationHandler, configPersistentRepositoryProvider.get(),
        provideFeatureFlagsRepositoryProvider.get(), new com.velnerix.bbm.app.feedback.SurveyTriggerSdk(),
        provideDateTimeProvider.get(), provideServiceProvider.get());
  }

  Provider<com.velnerix.bbm.app.view.ChangeNotifier> forcedLogoutNotifierProvider() {
    return forcedLogoutNotifierProvider;
  }
  // ---- My account: marketing contact preferences ----

  // app/quanetix/di/QuaneTixModule: the marketing preferences presenter. Channels load through
  // PelvaZaFetcher (the channels published on the content service, MarketingChannelRepository,
  // with the customer's consents from the customer service and the customer's numbers and
  // address); saving through SavePelvaZaUseCase (the module's PelvaZaUseCase2: the consents, then
  // any typed numbers on the customer); the customer through FetchCustomerDataUseCase. The view
  // and navigation come from QuaneTixFragment and its host.
  quanetix.QuaneTixPresenter quaneTixPresenter(marketingcontract.QuaneTixView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    com.velnerix.bbm.app.mapper.MarketingChannelMapper mapper =
        new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get());
    return new quanetix.QuaneTixPresenter(view,
        com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCaseFactory.newInstance(
            provideTokenDetailsRepositoryProvider.get(),
            new com.velnerix.bbm.app.repository.MarketingChannelRepository(
                ApiV2Factory.provideApiServiceV2(networkModule2, provideRetrofitBuilderProvider.get()),
                new com.velnerix.bbm.app.mapper.PelvaZaMapper(), provideAppConfigProvider.get()),
            customerRepositoryProvider.get(), accountRepositoryProvider().get(), mapper,
            provideSchedulerProvider.get(), RxSchedulerFactory.provideRxScheduler(networkModule2)),
        com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaResolverFactory.newInstance(
            provideTokenDetailsRepositoryProvider.get(), customerRepositoryProvider.get(),
            accountRepositoryProvider().get(), mapper, provideSchedulerProvider.get()),
        new com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase(
            accountRepositoryProvider().get(), provideSchedulerProvider.get()),
        externalUrlChecker(), provideAppConfigProvider.get(),
        provideFeatureFlagsRepositoryProvider.get(), app.validation2.ContactNumberValidatorImpl.INSTANCE,
        navigationHandler, provideServiceProvider.get());
  }

  // ---- end of My account ----

  // ---- My account: screens (personal details, data-sharing consent, add-mobile sheet,
  // address lookup) ----

  // app/personaldetails/di/PersonalDetailsModule: the customer from the fragment's arguments, the
  // host as navigation handler and toolbar; the account actions (AccountSectionModule) and the
  // view model factory (PersonalDetailsViewModel in mapOfViewModels()).
  private static final class PersonalDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.personaldetails.presentation.PersonalDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private PersonalDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.personaldetails.presentation.PersonalDetailsFragment> create(
        bbm.personaldetails.presentation.PersonalDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalDetailsFragmentSubcomponentImpl(appComponent,
          new app.personaldetails.di.PersonalDetailsModule());
    }
  }

  private static final class PersonalDetailsFragmentSubcomponentImpl
      implements AndroidInjector<bbm.personaldetails.presentation.PersonalDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private final app.personaldetails.di.PersonalDetailsModule module;

    private PersonalDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        app.personaldetails.di.PersonalDetailsModule module) {
      this.appComponent = appComponent;
      this.module = module;
    }

    @Override
    public void inject(bbm.personaldetails.presentation.PersonalDetailsFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      arg0.mainToolbarSetter = app.personaldetails.di.BrowseViewFactory.provideBrowseView(module,
          new ToolbarSetForwarder(app.personaldetails.di.ViewBuilderFactory.provideViewBuilder(module, arg0)));
      bbm.personaldetails.presentation.PersonalDetailsMembersInjector.injectItems(arg0,
          new com.velnerix.bbm.app.di.AccountSectionModule().provideAccountSections());
      bbm.personaldetails.presentation.PersonalDetailsMembersInjector.injectUseCase(arg0,
          app.personaldetails.di.PresenterFactory.providePresenter(module, arg0));
      bbm.personaldetails.presentation.PersonalDetailsMembersInjector.injectLifecycleFactory(arg0,
          appComponent.viewModelFactoryProvider.get());
      bbm.personaldetails.presentation.PersonalDetailsMembersInjector.injectCustomerData(arg0,
          app.personaldetails.di.CustomerDataFactory.provideCustomerData(module, arg0));
    }
  }

  private bbm.personaldetails.presentation.PersonalDetailsViewModel personalDetailsViewModel() {
    return bbm.personaldetails.presentation.PersonalDetailsPresenterFactory.newInstance(
        new app.di.factories4.PersonalDetailsMapper(
            new app.di.factories4.PhoneNumberMapper(provideAppConfigProvider.get()),
            new app.di.factories4.MobileNumberMapper(provideAppConfigProvider.get(), provideFeatureFlagsRepositoryProvider.get()),
            new app.di.factories4.NullIfBlankValidator()),
        provideServiceProvider.get(), provideAppConfigProvider.get());
  }

  // NavigationModule's DataPreferencesFragment: the host as navigation handler and toolbar, the
  // view model factory (DataPreferencesViewModel in mapOfViewModels()).
  private static final class DataPreferencesFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.datapreferences.presentation.DataPreferencesFragment> {
    private final DaggerAppComponent appComponent;

    private DataPreferencesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.datapreferences.presentation.DataPreferencesFragment> create(
        bbm.datapreferences.presentation.DataPreferencesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        app.navigation.di.NavigationModule module = new app.navigation.di.NavigationModule();
        arg1.mainToolbarSetter = app.navigation.di.BrowsePresenterFactory.provideBrowsePresenter(module,
            new ToolbarSetForwarder(app.navigation.di.BrowseNavigatorFactory.provideBrowseNavigator(module, arg1)));
        bbm.datapreferences.presentation.DataPreferencesMembersInjector.injectNavigationHandler(arg1,
            app.navigation.di.PreferencesPresenterFactory.provideDataPreferencesPresenter(module, arg1));
        bbm.datapreferences.presentation.DataPreferencesMembersInjector.injectViewModelFactory(arg1,
            appComponent.viewModelFactoryProvider.get());
      };
    }
  }

  private bbm.datapreferences.presentation.DataPreferencesViewModel dataPreferencesViewModel() {
    return bbm.datapreferences.presentation.DataPreferencesPresenterFactory.newInstance(
        providePreferencesManagerProvider.get(), provideServiceProvider.get(),
        new ConsentUpdater(providePreferencesManagerProvider.get(), provideAppsFlyerTrackerProvider.get()));
  }


  // app/di/account/AddMobileNumberModule: the add-mobile-number sheet with its presenter
  // (contactNumberPresenter above); its success and error messages go to the host activity
  // (MessageForwarder, MessageViewAdapter: the module's SuccessDispatcher and ErrorDispatcher).
  private static final class AddMobileNumberBottomSheetSubcomponentFactory
      implements AndroidInjector.Factory<com.velnerix.bbm.account.view.AddMobileNumberBottomSheet> {
    private final DaggerAppComponent appComponent;

    private AddMobileNumberBottomSheetSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.account.view.AddMobileNumberBottomSheet> create(
        com.velnerix.bbm.account.view.AddMobileNumberBottomSheet arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        com.velnerix.bbm.account.view.BindingDelegate.injectAndroidInjector(arg1,
            appComponent.dispatchingAndroidInjectorProvider.get());
        com.velnerix.bbm.account.view.BindingDelegate.injectDetailView(arg1,
            appComponent.contactNumberPresenter(arg1));
        com.velnerix.bbm.account.view.BindingDelegate.injectPresenter(arg1, new bbm.browse.view.MessageForwarder(
            (bbm.browse.view.TextNotifier.TextNotifierCallback) arg1.getActivity()));
        com.velnerix.bbm.account.view.BindingDelegate.injectBrowseView(arg1, new bbm.browse.view.MessageViewAdapter(
            (bbm.browse.view.ErrorView.ErrorViewCallback) arg1.getActivity()));
      };
    }
  }

  // addresslookup/di (its AppModule is not in the tree): the address lookup page with its
  // presenter (addressLookupPresenter above), the match list adapter and the host's toolbar.
  private static final class AddressLookupFragmentSubcomponentFactory
      implements AndroidInjector.Factory<app.addresslookup.view.AddressLookupFragment> {
    private final DaggerAppComponent appComponent;

    private AddressLookupFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<app.addresslookup.view.AddressLookupFragment> create(
        app.addresslookup.view.AddressLookupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        app.addresslookup.view.AddressLookupMembersInjector.injectBrowseView(arg1,
            new ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) arg1.getActivity()));
        app.addresslookup.view.AddressLookupMembersInjector.injectSearchHelper(arg1,
            appComponent.addressLookupPresenter(arg1, (app.navigation3.FragmentNavigationHandler) arg1.getActivity()));
        app.addresslookup.view.AddressLookupMembersInjector.injectAdapterFactory(arg1,
            bbm.addresslookup.view.adapter.AdapterFactory.newInstance());
      };
    }
  }
  // app/quanetix/di/QuaneTixModule: the marketing preferences page with its presenter
  // (quaneTixPresenter above, the host as navigation handler), the host's toolbar and its success
  // and error banners (the module's SuccessDispatcher/ErrorDispatcher: MessageForwarder,
  // MessageViewAdapter).
  private static final class QuaneTixFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.quanetix.view.QuaneTixFragment> {
    private final DaggerAppComponent appComponent;

    private QuaneTixFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.quanetix.view.QuaneTixFragment> create(bbm.quanetix.view.QuaneTixFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        app.quanetix.di.QuaneTixModule module = new app.quanetix.di.QuaneTixModule();
        bbm.quanetix.view.QuaneTixMembersInjector.injectNavigator(arg1,
            module.provideMainToolbarSetter(new ToolbarSetForwarder(module.provideMainToolbarSetterCallback(arg1))));
        bbm.quanetix.view.QuaneTixMembersInjector.injectSessionManager(arg1, module.providePresenter(
            appComponent.quaneTixPresenter(module.provideQuaneTixView(arg1), module.provideFragmentNavigationHandler(arg1))));
        bbm.quanetix.view.QuaneTixMembersInjector.injectPreferences(arg1, module.provideSuccessDispatcher(
            new bbm.browse.view.MessageForwarder(module.provideSuccessDispatcherCallback(arg1))));
        bbm.quanetix.view.QuaneTixMembersInjector.injectSettings(arg1, module.provideErrorDispatcher(
            new bbm.browse.view.MessageViewAdapter(module.provideErrorDispatcherCallback(arg1))));
      };
    }
  }
  // app/contacts/di (ContactPreferencesToolbarModule): the contact preferences page, its view
  // model through the module's ViewModelFactory on PresenterFactoryImpl (the stored session, the
  // host as navigation handler) and the host's toolbar.
  private static final class ContactPreferencesFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.zennonix.contactpreferences.presentation.ContactPreferencesFragment> {
    private final DaggerAppComponent appComponent;

    private ContactPreferencesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.zennonix.contactpreferences.presentation.ContactPreferencesFragment> create(
        com.zennonix.contactpreferences.presentation.ContactPreferencesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      app.contacts.di.ContactPreferencesToolbarModule module = new app.contacts.di.ContactPreferencesToolbarModule();
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        arg1.mainToolbarSetter = app.contacts.di.ProvideBrowseViewFactory.provideBrowseView(module,
            new ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) arg1.getActivity()));
        arg1.viewModelFactory = app.contacts.di.ProvideViewModelFactory.provideViewModel(module,
            app.contacts.di.PresenterFactoryImpl.wrap(
                new com.zennonix.contactpreferences.presentation.ToggleNotificationsPresenterFactory(
                    appComponent.providePreferencesManagerProvider,
                    () -> app.contacts.di.ProvideContactPreferencesModelFactory.provideContactPreferencesModel(module, arg1)))
                .get());
      };
    }
  }
  // app/module/appinfo/AppInfoModule: the app info page with the legal documents
  // (LegalLinksModule: titles from the strings, paths from AccountSettings), its analytics
  // (presenter.AnalyticsPresenter, the module's AccountPresenter), the host as navigation handler
  // and toolbar.
  private static final class AppInfoFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.appinfo.view.AppInfoFragment> {
    private final DaggerAppComponent appComponent;

    private AppInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.appinfo.view.AppInfoFragment> create(bbm.appinfo.view.AppInfoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        app.module.appinfo.AppInfoModule module = new app.module.appinfo.AppInfoModule();
        arg1.mainToolbarSetter = module.provideMainToolbarSetter(new ToolbarSetForwarder(module.provideToolbarCallback(arg1)));
        arg1.navigator = module.provideNavigationHandler(arg1);
        arg1.actions = new com.velnerix.bbm.app.di.LegalLinksModule().provideLegalLinks(
            appComponent.provideContextProvider.get(), appComponent.provideAppConfigProvider.get());
        arg1.presenter = module.provideAccountPresenter(new presenter.AnalyticsPresenter(appComponent.provideServiceProvider.get()));
      };
    }
  }
  /**
   * MyAddressesActivity (bbm/myaddresses/di/MyAddressesModule), the activity version of the saved
   * addresses: injection/MyAddressesPresenter on the address list (CustomerListUseCaseImpl over
   * AddressTokenUseCase), the removal (DeleteCustomerAddress) and the customer data save
   * (UpdateCustomerDataUseCaseImpl over the GCI customer data), the list adapter and the dialog
   * builder; BasePresenter's members as its generated injector sets them.
   */
  private static final class MyAddressesActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.myaddresses.view.MyAddressesActivity> {
    private final DaggerAppComponent appComponent;

    private MyAddressesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.myaddresses.view.MyAddressesActivity> create(bbm.myaddresses.view.MyAddressesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(arg1, appComponent.provideThemeProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(arg1, appComponent.provideStoreProvider.get());
        bbm.myaddresses.di.MyAddressesModule module = new bbm.myaddresses.di.MyAddressesModule();
        com.velnerix.bbm.app.repository.CustomerRepository repository = appComponent.customerRepositoryProvider.get();
        com.velnerix.bbm.app.repository.token.TokenSource tokens = appComponent.provideTokenDetailsRepositoryProvider.get();
        bbm.myaddresses.injection.MyAddressesPresenter presenter = new bbm.myaddresses.injection.MyAddressesPresenter(
            module.provideView(arg1),
            module.provideGetShippingAddresses(new com.velnerix.bbm.app.domain.usecase.address.CustomerListUseCaseImpl(
                com.velnerix.bbm.app.domain.usecase.address.AddressLookupUseCaseFactory.newInstance(repository, tokens))),
            module.provideDeleteShippingAddress(com.velnerix.bbm.app.domain.usecase.address.AddressSearchUseCaseFactory.newInstance(
                repository, appComponent.provideSchedulerProvider.get(), tokens)),
            module.provideUpdateCustomerData(new com.velnerix.bbm.app.domain.usecase.factory.UpdateCustomerDataUseCaseImpl(
                new com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase(
                    appComponent.gciCustomerDataSourceProvider.get(), appComponent.provideSchedulerProvider.get()))));
        appComponent.injectBasePresenter(presenter);
        arg1.setPresenter(module.providePresenter(presenter));
        arg1.setMyAddressAdapter(module.provideAdapter(new adapter.address.MyAddressesAdapter()));
        arg1.setAlertDialogBuilderProvider(() -> module.provideAlertDialogBuilder(arg1));
      };
    }
  }
  /**
   * PersonalDetailsActivity (bbm/personaldetails/di/PersonalDetailsModule), the activity version of
   * the personal details: PersonalDetailsPresenterImpl on the activity as its view; BasePresenter's
   * members as its generated injector sets them.
   */
  private static final class PersonalDetailsActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.personaldetails.view.PersonalDetailsActivity> {
    private final DaggerAppComponent appComponent;

    private PersonalDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.personaldetails.view.PersonalDetailsActivity> create(bbm.personaldetails.view.PersonalDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(arg1, appComponent.provideThemeProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(arg1, appComponent.provideStoreProvider.get());
        bbm.personaldetails.di.PersonalDetailsModule module = new bbm.personaldetails.di.PersonalDetailsModule();
        bbm.personaldetails.presenter.PersonalDetailsPresenterImpl presenter =
            new bbm.personaldetails.presenter.PersonalDetailsPresenterImpl(module.providePersonalDetailsView(arg1));
        appComponent.injectBasePresenter(presenter);
        arg1.setPresenter(module.providePersonalDetailsPresenter(presenter));
      };
    }
  }
  // ---- end of My account: screens ----
  // ---- Edit personal details activity ----
  /**
   * EditPersonalDetailsActivity, the activity version of the personal details editor:
   * EditPersonalDetailsActivityPresenter on the activity as its view, the customer data save
   * (UpdateCustomerDataUseCaseImpl over the GCI customer data, as MyAddressesActivity has it) and
   * the clock; BasePresenter's members as its generated injector sets them.
   */
  private static final class EditPersonalDetailsActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.editpersonaldetails.view.EditPersonalDetailsActivity> {
    private final DaggerAppComponent appComponent;

    private EditPersonalDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.editpersonaldetails.view.EditPersonalDetailsActivity> create(
        bbm.editpersonaldetails.view.EditPersonalDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(arg1, appComponent.provideThemeProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(arg1, appComponent.provideStoreProvider.get());
        bbm.editpersonaldetails.presenter.EditPersonalDetailsActivityPresenter presenter =
            new bbm.editpersonaldetails.presenter.EditPersonalDetailsActivityPresenter(arg1,
                new com.velnerix.bbm.app.domain.usecase.factory.UpdateCustomerDataUseCaseImpl(
                    new com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase(
                        appComponent.gciCustomerDataSourceProvider.get(), appComponent.provideSchedulerProvider.get())),
                appComponent.provideDateTimeProvider.get());
        appComponent.injectBasePresenter(presenter);
        arg1.setPresenter(presenter);
        arg1.setAppConfig((app.config2.AppConfig2) appComponent.provideAppConfigProvider.get());
      };
    }
  }
  // ---- end of Edit personal details activity ----
  // ---- QuaneTix activity: the activity version of the marketing contact preferences ----

  /**
   * QuaneTixActivity (bbm/quanetix/di/QuaneTixModule): QuaneTixPresenterImpl on the activity as its
   * view; the channels load through PelvaZaFetcher (the module's ChannelsPresenterImpl) and are
   * saved through SavePelvaZaUseCase (ChannelsSubmitterImpl), built as quaneTixPresenter builds
   * them; BasePresenter's members as its generated injector sets them.
   */
  private static final class QuaneTixActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.quanetix.view.QuaneTixActivity> {
    private final DaggerAppComponent appComponent;

    private QuaneTixActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.quanetix.view.QuaneTixActivity> create(bbm.quanetix.view.QuaneTixActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(arg1, appComponent.provideThemeProvider.get());
        com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(arg1, appComponent.provideStoreProvider.get());
        bbm.quanetix.di.QuaneTixModule module = new bbm.quanetix.di.QuaneTixModule();
        com.velnerix.bbm.app.mapper.MarketingChannelMapper mapper =
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(appComponent.provideDateTimeProvider.get());
        bbm.quanetix.presenter.QuaneTixPresenterImpl presenter = new bbm.quanetix.presenter.QuaneTixPresenterImpl(
            module.provideView(arg1),
            module.provideConsentedChannelsUseCase(com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCaseFactory.newInstance(
                appComponent.provideTokenDetailsRepositoryProvider.get(),
                new com.velnerix.bbm.app.repository.MarketingChannelRepository(
                    ApiV2Factory.provideApiServiceV2(appComponent.networkModule2, appComponent.provideRetrofitBuilderProvider.get()),
                    new com.velnerix.bbm.app.mapper.PelvaZaMapper(), appComponent.provideAppConfigProvider.get()),
                appComponent.customerRepositoryProvider.get(), appComponent.accountRepositoryProvider().get(), mapper,
                appComponent.provideSchedulerProvider.get(), RxSchedulerFactory.provideRxScheduler(appComponent.networkModule2))),
            module.provideUpdateChannelsUseCase(com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaResolverFactory.newInstance(
                appComponent.provideTokenDetailsRepositoryProvider.get(), appComponent.customerRepositoryProvider.get(),
                appComponent.accountRepositoryProvider().get(), mapper, appComponent.provideSchedulerProvider.get())),
            appComponent.externalUrlChecker());
        appComponent.injectBasePresenter(presenter);
        arg1.setPresenter(module.providePresenter(presenter));
      };
    }
  }
  // ---- end of QuaneTix activity ----
  // ---- Scan & Go: the point-of-sale service, the device's Scan & Go session and the
  // Scan & Go use cases (device registration, workstation login, active transaction, item search,
  // basket edits, checkout) ----

  private Provider<com.velnerix.bbm.app.net.api.FendeMexService> fendeMexServiceProvider;

  private Provider<localstate.ScanAndGoLocalState> scanAndGoLocalStateProvider;

  private Provider<com.velnerix.bbm.app.repository.fendemex.FendeMexSource> fendeMexSourceProvider;

  private Provider<com.velnerix.bbm.app.repository.fendemex.FendeMexStateSource> fendeMexStateSourceProvider;

  private void initializeScanAndGo() {
    // The Scan & Go client: the app's client with the device's Scan & Go token
    // (FendeMexAuthInterceptor), renewed through the device registration on a 401
    // (DeviceRegistrationFactory's FendeMexAuthenticator).
    this.fendeMexServiceProvider = DoubleCheck.provider(
        FendeMexServiceFactory.create(new FendeMexApiModule(), () -> networkModule2.provideRetrofitBuilder(
            networkModule2.provideOkHttpClient(networkModule2.provideOkHttpClientBuilder(
                networkModule2.provideHttpCache(provideContextProvider.get()),
                providePreferencesManagerProvider.get(), forcedLogoutNotifierProvider.get(),
                provideAppConfigProvider.get(), provideApiGuardProvider.get())).newBuilder()
                .addInterceptor(new com.velnerix.bbm.app.net.interceptor.FendeMexAuthInterceptor(
                    providePreferencesManagerProvider.get()))
                .authenticator(app.usecase.factory.DeviceRegistrationFactory.newInstance(
                    registerDeviceUseCaseProvider().get()))
                .build(),
            provideGsonProvider.get())));
    // One Scan & Go session for the process: every request reads the store, workstation, operator
    // and transaction from it.
    this.scanAndGoLocalStateProvider = DoubleCheck.provider(
        () -> new localstate.ScanAndGoLocalState(providePreferencesManagerProvider.get()));
    // AppModule4.provideFendeMexRepository: FendeMexRepository as FendeMexSource.
    this.fendeMexSourceProvider = DoubleCheck.provider((Provider) () -> {
      app.fendemex.FendeMexBasketMapper basketMapper = new app.fendemex.FendeMexBasketMapper();
      return appModule4.provideFendeMexRepository(com.velnerix.bbm.app.repository.fendemex.FendeMexRepositoryFactory.newInstance(
          fendeMexServiceProvider.get(), new app.fendemex.BaseCurrencyMapper(),
          new app.fendemex.WorkstationConfigMapper(), new app.fendemex.LoginMapper(),
          new app.fendemex.ActiveTransactionMapper(basketMapper), new app.fendemex.ValidateBarcodeMapper(),
          new app.fendemex.TransactionBeginMapper(), new app.fendemex.PaymentInformationMapper(), basketMapper,
          new app.fendemex.ItemLookupMapper(), new app.fendemex.CancellationMapper(basketMapper),
          new app.fendemex.TransactionVoidMapper(), new app.fendemex.ReasonLookupMapper(),
          new app.fendemex.ChangeProductCountMapper(basketMapper), scanAndGoLocalStateProvider.get(),
          localizedDateFormatterProvider.get(), new app.fendemex.ResumeCheckoutMapper(basketMapper),
          new app.fendemex.BasketReScanChecker()));
    });
    // AppModule4.provideFendeMexAuthRepository over NetworkModule2.provideLoginApi (client credentials).
    this.fendeMexStateSourceProvider = () -> appModule4.provideFendeMexAuthRepository(
        com.velnerix.bbm.app.repository.fendemex.FendeMexApiFactory.newInstance(
            networkModule2.provideLoginApi(provideRetrofitBuilderProvider.get())));
    // Scan & Go: the scanner screen.
    final DaggerAppComponent appComponent = this;
    this.fendeMexBarcodeScannerFragmentSubcomponentFactoryProvider = () ->
        (AndroidInjector.Factory<bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment>) arg0 -> {
          Preconditions.checkNotNull(arg0);
          return new FendeMexBarcodeScannerFragmentSubcomponentImpl(appComponent);
        };
  }

  Provider<localstate.ScanAndGoLocalState> scanAndGoLocalStateProvider() {
    return scanAndGoLocalStateProvider;
  }

  Provider<com.velnerix.bbm.app.repository.fendemex.FendeMexSource> fendeMexSourceProvider() {
    return fendeMexSourceProvider;
  }

  /** AppModule2.provideFendeMexAuthUseCase: registers the device (client-credentials token). */
  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase> registerDeviceUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCaseFactory.create(
        fendeMexStateSourceProvider, providePreferencesManagerProvider, provideSchedulerProvider);
  }

  /** The workstation login (WorkstationLoginUseCaseImpl as DeviceRegistrationStatusUseCase). */
  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase> deviceRegistrationStatusUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCaseFactory.create(
        fendeMexSourceProvider, provideSchedulerProvider, scanAndGoLocalStateProvider);
  }

  /** The active transaction of the workstation (ActiveTransactionLoader as BarcodeScanning). */
  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning> activeTransactionUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanningFactory.create(
        fendeMexSourceProvider, provideSchedulerProvider, scanAndGoLocalStateProvider);
  }

  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase> itemSearchUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCaseFactory.create(
        fendeMexSourceProvider, provideSchedulerProvider);
  }

  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket> fendeMexAddToBasketUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasketFactory.create(
        fendeMexSourceProvider, provideSchedulerProvider, scanAndGoLocalStateProvider);
  }

  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCount> changeProductCountUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCountFactory.create(
        fendeMexSourceProvider, scanAndGoLocalStateProvider, provideSchedulerProvider);
  }

  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCase> removeFromBasketUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCaseFactory.create(
        scanAndGoLocalStateProvider, fendeMexSourceProvider, provideSchedulerProvider);
  }

  /** The checkout result after payment at the till (CheckoutProcessor, resume). */
  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessing> checkoutProcessingUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessingFactory.create(
        fendeMexSourceProvider, provideSchedulerProvider, scanAndGoLocalStateProvider);
  }

  /** AppModule2.providePaymentInformationUseCase: the total, then the suspend for the till. */
  Provider<com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessingCoroutine> paymentInformationUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutRepositoryFactory.create(
        fendeMexSourceProvider);
  }

  /**
   * The scanner screen's presenters, as its fragment module (app.scanner.di.FragmentModule) builds
   * them for the screen's view and navigation handler: FendeMexPresenter (the scanned EAN, the
   * restriction dialog) and FendeMexSearchPresenter (the EAN typed by hand).
   */
  app.fendemex.presenter.FendeMexPresenter fendeMexScanPresenter(
      app.navigation3.FragmentNavigationHandler navigationHandler, app.fendemex.view.ScanGoListView view) {
    return new app.fendemex.presenter.FendeMexPresenter(navigationHandler, scanAndGoLocalStateProvider.get(),
        itemSearchUseCaseProvider().get(), fendeMexAddToBasketUseCaseProvider().get(),
        provideServiceProvider.get(), view);
  }

  app.fendemex.presenter.FendeMexSearchPresenter fendeMexSearchPresenter(
      app.navigation3.FragmentNavigationHandler navigationHandler, app.fendemex.view.ScanGoView view) {
    return new app.fendemex.presenter.FendeMexSearchPresenter(navigationHandler,
        itemSearchUseCaseProvider().get(), fendeMexAddToBasketUseCaseProvider().get(),
        provideServiceProvider.get(), view);
  }

  /**
   * The basket screen's presenter (app.di.factory6.FendeMexPresenter, FendeMexModule's binding) for
   * the screen's view and navigation handler.
   */
  app.di.factory6.FendeMexPresenter fendeMexBasketPresenter(
      app.navigation3.FragmentNavigationHandler navigationHandler, scanandgobasket.BasketRepository view) {
    return app.di.factory6.FendeMexPresenterFactory.newInstance(view, navigationHandler,
        scanAndGoLocalStateProvider.get(), removeFromBasketUseCaseProvider().get(),
        changeProductCountUseCaseProvider().get(), provideServiceProvider.get(),
        new fendemex.basket.FendeMexBasketMapper());
  }

  /**
   * The start screen's presenter (app.fendemex.store.StoreLocatorPresenter: location, nearest
   * store, device registration, workstation login, active transaction). The screen's module gives
   * the view, the navigation handler, the origin and the two location use cases of the device.
   */
  app.location.view.StoreLocatorView fendeMexStoreLocatorPresenter(
      app.location.view.StoreLocatorResolvableView view,
      app.navigation3.FragmentNavigationHandler navigationHandler,
      com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase requestLocationPermission,
      com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase getLocation,
      app.navigation3.Destination.Origin origin) {
    return new app.fendemex.store.StoreLocatorPresenter(view, navigationHandler, scanAndGoLocalStateProvider.get(),
        requestLocationPermission, getLocation, nearbyStoresUseCaseProvider.get(),
        deviceRegistrationStatusUseCaseProvider().get(), activeTransactionUseCaseProvider().get(), origin,
        provideServiceProvider.get(), registerDeviceUseCaseProvider().get(), providePreferencesManagerProvider.get());
  }

  /**
   * The payment screen's presenter (PaymentPresenter through its generated factory) for the
   * screen's view and navigation handler.
   */
  bbm.scanandgo.payment.presenter.PaymentPresenter fendeMexPaymentPresenter(
      app.navigation3.FragmentNavigationHandler navigationHandler, payment.PaymentView view) {
    return bbm.fendemex.payment.presenter.PaymentPresenterFactory.newInstance(navigationHandler, view,
        paymentInformationUseCaseProvider().get(), checkoutProcessingUseCaseProvider().get(),
        activeTransactionUseCaseProvider().get(), provideServiceProvider.get(),
        new com.velnerix.bbm.app.feedback.SurveyTriggerSdk());
  }

  /**
   * The Scan & Go start screen (bbm.fendemex.splashscreen.view.SplashFragment2) through
   * providers3.SplashScreenModule: its location permissions (LocationPermissionHelper over the
   * fragment's FragmentPermissionManager), the device's current location, the toolbar of the host
   * and the start presenter above.
   */
  private static final class SplashFragment2SubcomponentFactory
      implements AndroidInjector.Factory<bbm.fendemex.splashscreen.view.SplashFragment2> {
    private final DaggerAppComponent appComponent;

    private SplashFragment2SubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.fendemex.splashscreen.view.SplashFragment2> create(
        bbm.fendemex.splashscreen.view.SplashFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashFragment2SubcomponentImpl(appComponent, new providers3.SplashScreenModule());
    }
  }

  private static final class SplashFragment2SubcomponentImpl
      implements AndroidInjector<bbm.fendemex.splashscreen.view.SplashFragment2> {
    private final DaggerAppComponent appComponent;

    private final providers3.SplashScreenModule splashScreenModule;

    private SplashFragment2SubcomponentImpl(DaggerAppComponent appComponent,
        providers3.SplashScreenModule splashScreenModule) {
      this.appComponent = appComponent;
      this.splashScreenModule = splashScreenModule;
    }

    @Override
    public void inject(bbm.fendemex.splashscreen.view.SplashFragment2 arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      com.velnerix.bbm.app.permission.PermissionCallbacks permissions =
          splashScreenModule.provideLocationPermissionManager(new com.velnerix.bbm.app.permission.LocationPermissionHelper(
              splashScreenModule.providePermissionRequester(arg0)));
      bbm.fendemex.splashscreen.view.SplashScreenMembersInjector.injectSession(arg0,
          (Provider) () -> splashScreenModule.provideDialogBuilder(arg0));
      bbm.fendemex.splashscreen.view.SplashScreenMembersInjector.injectPermissions(arg0, permissions);
      bbm.fendemex.splashscreen.view.SplashScreenMembersInjector.injectNavigator(arg0,
          splashScreenModule.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(
              splashScreenModule.provideToolbarCallback(arg0))));
      // providePresenter hands the presenter on as the StoreLocatorView it is.
      bbm.fendemex.splashscreen.view.SplashScreenMembersInjector.injectPreferences(arg0,
          appComponent.fendeMexStoreLocatorPresenter(splashScreenModule.provideSplashScreenView(arg0),
              splashScreenModule.provideNavigationHandler(arg0),
              splashScreenModule.provideRequestLocationPermissionUseCase(
                  new com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver(permissions)),
              appComponent.getLocationUseCase(permissions),
              splashScreenModule.provideSearchCallback(arg0)));
    }
  }

  /**
   * The Scan & Go payment screen (bbm.fendemex.payment.view.PaymentFragment) through
   * app.di2.PaymentModule: the payment presenter above for the screen and its host's navigation,
   * and the host's toolbar.
   */
  private static final class PaymentFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.fendemex.payment.view.PaymentFragment> {
    private final DaggerAppComponent appComponent;

    private PaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.fendemex.payment.view.PaymentFragment> create(
        bbm.fendemex.payment.view.PaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentFragmentSubcomponentImpl(appComponent, new app.di2.PaymentModule());
    }
  }

  private static final class PaymentFragmentSubcomponentImpl
      implements AndroidInjector<bbm.fendemex.payment.view.PaymentFragment> {
    private final DaggerAppComponent appComponent;

    private final app.di2.PaymentModule paymentModule;

    private PaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        app.di2.PaymentModule paymentModule) {
      this.appComponent = appComponent;
      this.paymentModule = paymentModule;
    }

    @Override
    public void inject(bbm.fendemex.payment.view.PaymentFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.fendemex.payment.view.PaymentMembersInjector.injectPresenter(arg0,
          app.di2.PaymentPresenterFactory.providePaymentPresenter(paymentModule,
              appComponent.fendeMexPaymentPresenter(app.di2.PaymentViewModelFactory.provideViewModel(paymentModule, arg0),
                  app.di2.PaymentFlowFactory.providePaymentFlow(paymentModule, arg0))));
      bbm.fendemex.payment.view.PaymentMembersInjector.injectNavigator(arg0,
          app.di2.BrowseViewFactory.provideBrowseView(paymentModule, new bbm.browse.view.ToolbarSetForwarder(
              app.di2.BrowseViewStateFactory.provideBrowseViewState(paymentModule, arg0))));
    }
  }

  /**
   * The Scan & Go "store available" screen (bbm.scanandgo.renraro.view.RenraRoFragment) through
   * renraro.di.RenraRoModule: the camera permission (CameraPermissionManagerAdapter over the
   * fragment's FragmentPermissionManager, asked through app.camera2.CameraPermissionPresenter), the
   * screen's presenter app.camera.CameraPermissionPresenter (WebPageFactory builds it), the host's
   * toolbar and the alert dialog builder.
   */
  private static final class RenraRoFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.scanandgo.renraro.view.RenraRoFragment> {
    private final DaggerAppComponent appComponent;

    private RenraRoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.scanandgo.renraro.view.RenraRoFragment> create(
        bbm.scanandgo.renraro.view.RenraRoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RenraRoFragmentSubcomponentImpl(appComponent, new renraro.di.RenraRoModule());
    }
  }

  private static final class RenraRoFragmentSubcomponentImpl
      implements AndroidInjector<bbm.scanandgo.renraro.view.RenraRoFragment> {
    private final DaggerAppComponent appComponent;

    private final renraro.di.RenraRoModule renraRoModule;

    private RenraRoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        renraro.di.RenraRoModule renraRoModule) {
      this.appComponent = appComponent;
      this.renraRoModule = renraRoModule;
    }

    @Override
    public void inject(bbm.scanandgo.renraro.view.RenraRoFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.camera2.CameraPermissionManager cameraPermissionManager = renraRoModule.provideCameraPermissions(
          new app.camera2.CameraPermissionManagerAdapter(renraRoModule.providePermissionHandler(arg0)));
      bbm.fendemex.renraro.view.RenraRoMembersInjector.injectPresenter(arg0, renraRoModule.providePresenter(
          app.camera.WebPageFactory.createWebPage(renraRoModule.provideNavigationHandler(arg0),
              renraRoModule.provideView(arg0),
              renraRoModule.provideRequestCameraPermissions(
                  new app.camera2.CameraPermissionPresenter(cameraPermissionManager)),
              appComponent.providePreferencesManagerProvider.get(), appComponent.provideServiceProvider.get())));
      bbm.fendemex.renraro.view.RenraRoMembersInjector.injectLocator(arg0, cameraPermissionManager);
      bbm.fendemex.renraro.view.RenraRoMembersInjector.injectNavigator(arg0, renraRoModule.provideMainToolbarSetter(
          new bbm.browse.view.ToolbarSetForwarder(renraRoModule.provideToolbarCallback(arg0))));
      bbm.fendemex.renraro.view.RenraRoMembersInjector.injectSession(arg0,
          (Provider) () -> renraRoModule.provideAlertDialogBuilder(arg0));
    }
  }

  /**
   * The Scan & Go basket screen (bbm.scanandgo.basket.view.FendeMexBasketFragment) through
   * fendemex.FendeMexModule: the basket presenter above for the screen and its host's navigation,
   * the rows' adapter (the screen listens to its rows), the host's toolbar and error messages.
   */
  private static final class FendeMexBasketFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.scanandgo.basket.view.FendeMexBasketFragment> {
    private final DaggerAppComponent appComponent;

    private FendeMexBasketFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.scanandgo.basket.view.FendeMexBasketFragment> create(
        bbm.scanandgo.basket.view.FendeMexBasketFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FendeMexBasketFragmentSubcomponentImpl(appComponent, new fendemex.FendeMexModule());
    }
  }

  private static final class FendeMexBasketFragmentSubcomponentImpl
      implements AndroidInjector<bbm.scanandgo.basket.view.FendeMexBasketFragment> {
    private final DaggerAppComponent appComponent;

    private final fendemex.FendeMexModule fendeMexModule;

    private FendeMexBasketFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        fendemex.FendeMexModule fendeMexModule) {
      this.appComponent = appComponent;
      this.fendeMexModule = fendeMexModule;
    }

    @Override
    public void inject(bbm.scanandgo.basket.view.FendeMexBasketFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.fendemex.basket.view.BasketMembersInjector.injectPresenter(arg0, new app.fendemex.basket.FendeMexBasketAdapter(
          fendemex.ItemStateFactory.provideItemState(fendeMexModule, arg0),
          fendemex.ItemStatusFactory.provideItemStatus(fendeMexModule, arg0)));
      bbm.fendemex.basket.view.BasketMembersInjector.injectTracker(arg0,
          fendemex.ReceiptFactory.provideFendeMexPresenterContract(fendeMexModule,
              appComponent.fendeMexBasketPresenter(
                  fendemex.ScanPresenterFactory.provideFragmentNavigationHandler(fendeMexModule, arg0),
                  fendemex.PriceFactory.provideBasketRepository(fendeMexModule, arg0))));
      bbm.fendemex.basket.view.BasketMembersInjector.injectNavigator(arg0,
          fendemex.BasketPresenterFactory.provideMainToolbarSetter(fendeMexModule, new bbm.browse.view.ToolbarSetForwarder(
              fendemex.CheckoutPresenterFactory.provideMainToolbarCallback(fendeMexModule, arg0))));
      bbm.fendemex.basket.view.BasketMembersInjector.injectListener(arg0,
          fendemex.ScanViewFactory.provideErrorDispatcherCallback(fendeMexModule, arg0));
    }
  }

  /**
   * The Scan & Go onboarding carousel (bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment)
   * through app.onboarding.di.OnboardingCarouselModule: its presenter (each page tracked, closing goes
   * on to the scanner), the pages' adapter and the host's toolbar.
   */
  private static final class OnboardingCarouselFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment> {
    private final DaggerAppComponent appComponent;

    private OnboardingCarouselFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment> create(
        bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingCarouselFragmentSubcomponentImpl(appComponent,
          new app.onboarding.di.OnboardingCarouselModule());
    }
  }

  private static final class OnboardingCarouselFragmentSubcomponentImpl
      implements AndroidInjector<bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment> {
    private final DaggerAppComponent appComponent;

    private final app.onboarding.di.OnboardingCarouselModule onboardingCarouselModule;

    private OnboardingCarouselFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        app.onboarding.di.OnboardingCarouselModule onboardingCarouselModule) {
      this.appComponent = appComponent;
      this.onboardingCarouselModule = onboardingCarouselModule;
    }

    @Override
    public void inject(bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.fendemex.onboardingcarousel.view.OnboardingCarouselMembersInjector.injectPresenter(arg0,
          onboardingCarouselModule.provideCarouselPresenter(new app.onboarding.presenter.OnboardingCarouselPresenterImpl(
              onboardingCarouselModule.provideNavigationHandler(arg0), appComponent.provideServiceProvider.get())));
      bbm.fendemex.onboardingcarousel.view.OnboardingCarouselMembersInjector.injectTracker(arg0,
          onboardingCarouselModule.provideCarouselAdapter());
      bbm.fendemex.onboardingcarousel.view.OnboardingCarouselMembersInjector.injectNavigator(arg0,
          onboardingCarouselModule.provideMainToolbar(new bbm.browse.view.ToolbarSetForwarder(
              onboardingCarouselModule.provideToolbarCallback(arg0))));
    }
  }

  /** The screens' injector, for a host that injects the Scan & Go screens from this component. */
  dagger.android.AndroidInjector<Object> scanAndGoScreenInjector() {
    return dispatchingAndroidInjectorProvider.get();
  }

  // ---- Scan & Go: the scanner and the sheet for typing an EAN ----

  private Provider<AndroidInjector.Factory<?>> fendeMexBarcodeScannerFragmentSubcomponentFactoryProvider;

  /**
   * The Scan & Go scanner (bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment)
   * through app.scanner.di.FragmentModule: the scan presenter (FendeMexPresenter) and the typed-EAN
   * presenter (FendeMexSearchPresenter) above on the host's navigation, the EAN-8/EAN-13 decoder
   * factory (zxing-android-embedded's, on the served ZXing), the repeated-scan filter and the
   * host's toolbar. Its sheet for typing an EAN (AddItemManuallyDialog) injects nothing.
   */
  private static final class FendeMexBarcodeScannerFragmentSubcomponentImpl
      implements AndroidInjector<bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment> {
    private final DaggerAppComponent appComponent;

    private final app.scanner.di.FragmentModule module = new app.scanner.di.FragmentModule();

    private FendeMexBarcodeScannerFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.navigation3.FragmentNavigationHandler navigationHandler = module.provideNavigationHandler(arg0);
      bbm.fendemex.barcodescanner.view.BarcodeScannerMembersInjector.injectPresenter(arg0,
          module.provideScanPresenter(appComponent.fendeMexScanPresenter(navigationHandler, module.provideScanView(arg0))));
      bbm.fendemex.barcodescanner.view.BarcodeScannerMembersInjector.injectTracker(arg0, module.provideBarcodeFormats());
      bbm.fendemex.barcodescanner.view.BarcodeScannerMembersInjector.injectSession(arg0,
          module.provideBarcodeScanPresenterImpl(appComponent.fendeMexSearchPresenter(navigationHandler,
              module.provideScanFragmentListener(arg0))));
      bbm.fendemex.barcodescanner.view.BarcodeScannerMembersInjector.injectScanner(arg0,
          module.provideBarcodeScanPresenter(arg0));
      bbm.fendemex.barcodescanner.view.BarcodeScannerMembersInjector.injectNavigator(arg0,
          module.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideMainToolbarCallback(arg0))));
    }
  }

  // ---- end of Scan & Go: the scanner ----

  // ---- end of Scan & Go ----

  // ---- Stores and location: the store-list mapper of the channel repository ----

  private Provider<com.velnerix.bbm.app.mapper.store.SimpleClickAndCollectMapper> storeDataMapperProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase> storeByIdUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase> nearbyStoresUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase> areaStoresUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCase> storeFetchUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase> storeSelectUseCaseProvider;

  private void initializeStores() {
    // AppModule4.provideStoreDataMapperAdapter: the store items of the store API as domain stores.
    this.storeDataMapperProvider = com.velnerix.bbm.app.mapper.store.StoreMapperFactory.create(
        localizedDateFormatterProvider, Base64Decoder::new);
    // The store use cases on the channel repository (one each time they are asked for).
    this.storeByIdUseCaseProvider = com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCaseFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    this.nearbyStoresUseCaseProvider = com.velnerix.bbm.app.domain.usecase.store.StoreListUseCaseFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    this.areaStoresUseCaseProvider = com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCaseFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    this.storeFetchUseCaseProvider = com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCaseFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
    // The preferred store is kept in the preferences.
    this.storeSelectUseCaseProvider = com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCaseFactory.create(
        providePreferencesManagerProvider);
    // Stores: the store finder, the place search and the store details screens.
    final DaggerAppComponent appComponent = this;
    this.storeFinderFragmentSubcomponentFactoryProvider = () ->
        (AndroidInjector.Factory<bbm.storefinder.view.StoreFinderFragment>) arg0 -> {
          Preconditions.checkNotNull(arg0);
          return new StoreFinderFragmentSubcomponentImpl(appComponent);
        };
    this.placeSearchActivitySubcomponentFactoryProvider = () ->
        (AndroidInjector.Factory<com.velnerix.bbm.placesearch.view.PlaceSearchActivity>) arg0 -> {
          Preconditions.checkNotNull(arg0);
          return new PlaceSearchActivitySubcomponentImpl(appComponent);
        };
    this.storeDetailsActivitySubcomponentFactoryProvider = () ->
        (AndroidInjector.Factory<bbm.storedetails.view.StoreDetailsActivity>) arg0 -> {
          Preconditions.checkNotNull(arg0);
          return new StoreDetailsActivitySubcomponentImpl(appComponent);
        };
  }

  // Place search (the localities service), the device's location, the store finder.
  private Provider<com.velnerix.bbm.app.repository.maps.MapsSource> mapsSourceProvider;

  private Provider<com.velnerix.bbm.placesearch.domain.usecase.PlaceSearchUseCase> placeSearchUseCaseProvider;

  private Provider<com.velnerix.bbm.placesearch.domain.usecase.PredictionDetailsUseCase> predictionDetailsUseCaseProvider;

  private Provider<com.velnerix.bbm.app.location.LocationStreams> locationStreamsProvider;

  private Provider<com.velnerix.bbm.app.location.LocationAvailability2> locationAvailabilityProvider;

  // The users-queue gate (QueueAccessGate) BaseActivityPresenter checks (one per process).
  private Provider<app.queue.Checkable2> usersQueueGateProvider;

  private void initializeLocation() {
    this.usersQueueGateProvider = DoubleCheck.provider(() -> new app.queue.QueueAccessGate(
        providePreferencesManagerProvider.get(), provideDateTimeProvider.get()));
    // WoosmapNetworkModule: the localities service on the app's client, with its key and
    // country filter (QueryParamInterceptor).
    final com.velnerix.bbm.app.di.WoosmapNetworkModule woosmapNetworkModule =
        new com.velnerix.bbm.app.di.WoosmapNetworkModule();
    // AppModule4.provideMapsRepository: MapRepository.
    Provider<com.velnerix.bbm.app.repository.maps.MapRepository> mapRepositoryProvider = com.velnerix.bbm.app.repository.maps.MapsFactory.create(
        () -> woosmapNetworkModule.provideWoosmapApi(woosmapNetworkModule.provideRetrofitBuilder(
            woosmapNetworkModule.provideInterceptingClient(
                networkModule2.provideOkHttpClient(networkModule2.provideOkHttpClientBuilder(
                    networkModule2.provideHttpCache(provideContextProvider.get()),
                    providePreferencesManagerProvider.get(), forcedLogoutNotifierProvider.get(),
                    provideAppConfigProvider.get(), provideApiGuardProvider.get())),
                woosmapNetworkModule.provideAppConfigInterceptor(provideAppConfigProvider.get())),
            provideGsonProvider.get())),
        () -> new app.geocode.GeocodeAddressParser(provideAppConfigProvider.get()));
    this.mapsSourceProvider = DoubleCheck.provider(() -> appModule4.provideMapsRepository(mapRepositoryProvider.get()));
    // PlaceSearchModule.provideAutocompletePlacesUseCase: LocalitySearchUseCase.
    this.placeSearchUseCaseProvider = () -> new com.velnerix.bbm.placesearch.domain.usecase.LocalitySearchUseCase(
        mapsSourceProvider.get(), provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread());
    this.predictionDetailsUseCaseProvider = () -> new com.velnerix.bbm.placesearch.domain.usecase.PredictionDetailsUseCase(
        mapsSourceProvider.get(), provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread());
    // LocationModule: the fused location source and the platform LocationManager.
    final com.velnerix.bbm.app.location.LocationModule locationModule = new com.velnerix.bbm.app.location.LocationModule();
    Provider<com.google.android.gms.location.LocationRequest> locationRequestProvider =
        com.velnerix.bbm.app.location.LocationRequestFactory.create(locationModule);
    this.locationStreamsProvider = com.velnerix.bbm.app.location.LocationStreamsFactory.create(locationModule,
        com.velnerix.bbm.app.location.LocationControllerFactory.create(
            com.velnerix.bbm.app.location.FusedLocationClientFactory.create(locationModule, provideContextProvider),
            locationRequestProvider,
            com.velnerix.bbm.app.location.SettingsClientFactory.create(locationModule, provideContextProvider),
            com.velnerix.bbm.app.location.LocationSettingsRequestFactory.create(locationModule, locationRequestProvider)));
    this.locationAvailabilityProvider = (Provider) com.velnerix.bbm.app.location.LocationManagerWrapperFactory.create(
        com.velnerix.bbm.app.location.LocationManagerFactory.create(locationModule, provideContextProvider));
  }

  /**
   * The device's current location for a screen whose permissions go through permissionHandler
   * (FragmentModule / PlaceSearchModule: LocationPermissionHelper, GetCurrentLocationUseCaseImpl,
   * LocationPermissionObserver).
   */
  com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase getLocationUseCase(
      com.velnerix.bbm.app.permission.PermissionCallbacks locationPermissions) {
    return com.velnerix.bbm.app.domain.usecase.location.LocationTrackingUseCaseFactory.newInstance(
        locationStreamsProvider.get(), locationPermissions, locationAvailabilityProvider.get(),
        provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread());
  }

  /** The store finder's presenter (FragmentModule.providePresenter) for its view. */
  store.locator.StoreFinderPresenter storeFinderPresenter(storefinder.StoreFinderView view,
      com.velnerix.bbm.app.permission.PermissionCallbacks locationPermissions,
      com.velnerix.bbm.app.permission.GoogleApiAvailabilityManager googleApiAvailability) {
    return new store.locator.StoreFinderPresenter(view, nearbyStoresUseCaseProvider.get(),
        areaStoresUseCaseProvider.get(), getLocationUseCase(locationPermissions),
        new com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver(locationPermissions),
        googleApiAvailability, provideServiceProvider.get());
  }

  /** The place search's presenter (PlaceSearchModule.providePlaceSearchPresenter) for its view. */
  app.storefinder.StoreFinderPresenter placeSearchPresenter(presentation.PlaceSearchView view,
      com.velnerix.bbm.app.permission.PermissionCallbacks locationPermissions) {
    app.storefinder.StoreFinderPresenter presenter = new app.storefinder.StoreFinderPresenter(view,
        placeSearchUseCaseProvider.get(), getLocationUseCase(locationPermissions),
        new com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver(locationPermissions),
        predictionDetailsUseCaseProvider.get(), provideServiceProvider.get());
    injectBaseActivityPresenter(presenter);
    return presenter;
  }

  /**
   * The store details' presenter (StoreDetailsModule: store.finder.StoreFinderPresenter) for its
   * view. Choosing the store as the user's store moves the basket to it (BasketItemUseCase over
   * AppModule4.provideBasketRepository's FavouriteStoreRepositoryImpl: basketByStoreSource(), which
   * the caller hands in).
   */
  store.finder.StoreFinderPresenter storeDetailsPresenter(storelocator.StoreMapView view,
      com.velnerix.bbm.app.repository.basket.BasketByStoreSource basketByStoreSource) {
    store.finder.StoreFinderPresenter presenter = new store.finder.StoreFinderPresenter(view,
        new com.velnerix.bbm.app.domain.usecase.basket.BasketItemUseCase(basketByStoreSource,
            providePreferencesManagerProvider.get(), provideSchedulerProvider.get()),
        new com.velnerix.bbm.app.domain.usecase.address.StoreAddressFormatter(),
        storeByIdUseCaseProvider.get(), provideServiceProvider.get(), externalUrlChecker());
    injectBaseActivityPresenter(presenter);
    return presenter;
  }

  /**
   * The stores around a postcode, with their stock (StoreLocalityRepository: the localities
   * service's last match for the postcode, then the store API around its centre).
   */
  com.velnerix.bbm.app.repository.store.StoreSource storeSource() {
    return appModule4.provideStoreRepository(com.velnerix.bbm.app.repository.store.StoreFactory.newInstance(
        channelRepositoryProvider.get(), mapsSourceProvider.get()));
  }

  /**
   * The in-store map's presenter (InStoreMapModule2.providePresenter) for its view: the store's
   * venue and the places on it through the in-store map SDK (StorePlacesUseCaseImpl on the
   * screen's PIContext, while lifecycleOwner is active).
   */
  bbm.instoremap.presenter.InStoreMapPresenter inStoreMapPresenter(
      bbm.instoremap.InStoreMapContract.View2 view, com.torreria.PIContext piContext,
      androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    return new bbm.instoremap.presenter.InStoreMapPresenter(view,
        new com.velnerix.bbm.venue.data.StorePlacesUseCaseImpl(provideContextProvider.get(), piContext,
            lifecycleOwner));
  }

  /**
   * The nearest store to a location made the basket's store (FindRenraRoUseCase2); the basket's
   * store update (basketByStoreSource()) is handed in, as for storeDetailsPresenter.
   */
  com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase findNearestStoreUseCase(
      com.velnerix.bbm.app.repository.basket.BasketByStoreSource basketByStoreSource) {
    return com.velnerix.bbm.app.domain.usecase.location.RenraRoUseCaseFactory.newInstance(
        provideSchedulerProvider.get(), channelRepositoryProvider.get(), basketByStoreSource);
  }

  /** The postcode at a location (PostcodeLookupUseCase on the localities service's geocoding). */
  com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookup postcodeLookup() {
    return com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookupFactory.newInstance(
        provideSchedulerProvider.get(), mapsSourceProvider.get());
  }

  /** The fields BaseActivityPresenter takes by member injection. */
  private void injectBaseActivityPresenter(com.velnerix.bbm.app.base.activity.BaseActivityPresenter presenter) {
    presenter.featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get();
    presenter.appConfig = provideAppConfigProvider.get();
    presenter.globalBannerContentUseCase = globalBannerUseCaseProvider.get();
    presenter.usersQueueRepository = usersQueueGateProvider.get();
    presenter.preferencesManager = providePreferencesManagerProvider.get();
  }

  private Provider<AndroidInjector.Factory<?>> storeTabFragmentSubcomponentFactoryProvider;

  private void initializeStoreScreens() {
    final DaggerAppComponent appComponent = this;
    this.storeTabFragmentSubcomponentFactoryProvider =
        () -> new StoreTabFragmentSubcomponentFactory(appComponent);
  }

  /** The "my store" tab: StoreTabModule with StoreScreenPresenter. */
  private static final class StoreTabFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.storetab.view.StoreTabFragment> {
    private final DaggerAppComponent appComponent;

    private StoreTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.storetab.view.StoreTabFragment> create(bbm.storetab.view.StoreTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StoreTabFragmentSubcomponentImpl(appComponent, new app.storetab.di.StoreTabModule());
    }
  }

  private static final class StoreTabFragmentSubcomponentImpl
      implements AndroidInjector<bbm.storetab.view.StoreTabFragment> {
    private final DaggerAppComponent appComponent;

    private final app.storetab.di.StoreTabModule storeTabModule;

    private StoreTabFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        app.storetab.di.StoreTabModule storeTabModule) {
      this.appComponent = appComponent;
      this.storeTabModule = storeTabModule;
    }

    @Override
    public void inject(bbm.storetab.view.StoreTabFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.storetab.view.StoreTabMembersInjector.injectPresenter(arg0, storeTabModule.providePresenter(
          new store.StoreScreenPresenter(storeTabModule.provideFragmentNavigationHandler(arg0),
              appComponent.provideServiceProvider.get())));
      bbm.storetab.view.StoreTabMembersInjector.injectMainToolbarSet(arg0, storeTabModule.provideMainToolbarSetter(
          new bbm.browse.view.ToolbarSetForwarder(storeTabModule.provideMainToolbarCallback(arg0))));
    }
  }

  /** The store-list mapper the channel repository maps store items with. */
  Provider<com.velnerix.bbm.app.mapper.store.SimpleClickAndCollectMapper> storeDataMapperProvider() {
    return storeDataMapperProvider;
  }

  /** A store by its id (StoreByIdUseCase). */
  Provider<com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase> storeByIdUseCaseProvider() {
    return storeByIdUseCaseProvider;
  }

  /** Stores around a location, nearest first (NearbyStoreSearchUseCase). */
  Provider<com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase> nearbyStoresUseCaseProvider() {
    return nearbyStoresUseCaseProvider;
  }

  /** Stores inside the map's bounding box (BoundingBoxStoreSearchUseCase). */
  Provider<com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase> areaStoresUseCaseProvider() {
    return areaStoresUseCaseProvider;
  }

  /** Stores holding products, with their stock (ChannelProductStoreUseCase). */
  Provider<com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCase> storeFetchUseCaseProvider() {
    return storeFetchUseCaseProvider;
  }

  /** Sets the preferred (favourite) store (FavouriteStoreUseCase). */
  Provider<com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase> storeSelectUseCaseProvider() {
    return storeSelectUseCaseProvider;
  }

  /**
   * The in-store map SDK's context for the app: its base URL and API key from the manifest's
   * meta-data (PIContext.Builder.fromManifest), the base URL moved onto the backend replacement
   * (BackendUrl), which serves the SDK's REST service under /instoremap/.
   */
  com.torreria.PIContext inStoreMapContext() {
    Context context = provideContextProvider.get();
    com.torreria.PIContext manifest = new com.torreria.PIContext.Builder().fromManifest(context).build();
    com.torreria.PIContext piContext = new com.torreria.PIContext.Builder()
        .baseURL(com.velnerix.bbm.app.net.BackendUrl.resolve(manifest.getBaseURL()))
        .apiKey(manifest.getAPIKey())
        .build();
    com.torreria.PIMapsAccessor.getInstance().init(context, piContext);
    return piContext;
  }

  // InStoreMapActivity (InStoreMapModule2): the in-store map presenter above on the activity (its
  // view and lifecycle), the SDK context, the image loader (AppProvidersModule.provideNetworkClient:
  // PicassoImageLoader); BasePresenter's members as injectBasePresenter sets them.
  private Provider<AndroidInjector.Factory<?>> inStoreMapActivitySubcomponentFactoryProvider() {
    final DaggerAppComponent appComponent = this;
    return () -> (AndroidInjector.Factory<bbm.instoremap.view.InStoreMapActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return new InStoreMapActivitySubcomponentImpl(appComponent);
    };
  }

  private static final class InStoreMapActivitySubcomponentImpl
      implements AndroidInjector<bbm.instoremap.view.InStoreMapActivity> {
    private final DaggerAppComponent appComponent;

    private InStoreMapActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.instoremap.view.InStoreMapActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(arg0, appComponent.provideThemeProvider.get());
      com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(arg0, appComponent.provideStoreProvider.get());
      com.torreria.PIContext piContext = appComponent.inStoreMapContext();
      arg0.piContext = piContext;
      arg0.imageLoader = new com.velnerix.bbm.app.net.image.PicassoImageLoader(appComponent.provideContextProvider.get());
      bbm.instoremap.presenter.InStoreMapPresenter presenter = appComponent.inStoreMapPresenter(arg0, piContext, arg0);
      appComponent.injectBasePresenter(presenter);
      arg0.presenter = presenter;
    }
  }

  /**
   * AppModule2.provideSynchronisationUseCase: after sign-in, the favourite store of the device,
   * the customer's account (the CIAM customer, AppModule4's CIAM side) and the basket brought in
   * line (SyncFavouriteStoreUseCaseImpl; the basket's store through the ATG customer service).
   */
  Provider<com.velnerix.bbm.app.domain.usecase.synchronisation.SynchronisationTask> synchronisationTaskProvider() {
    return SynchronisationFactory.create(new AppModule2(),
        com.velnerix.bbm.app.domain.usecase.synchronisation.SyncStateRepositoryFactory.create(
            basketRepositoryProvider(), channelRepositoryProvider, providePreferencesManagerProvider,
            gciCustomerDataSourceProvider, provideFeatureFlagsRepositoryProvider));
  }

  // ---- Stores: the store finder, the place search and the store details ----

  private Provider<AndroidInjector.Factory<?>> storeFinderFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> placeSearchActivitySubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> storeDetailsActivitySubcomponentFactoryProvider;

  /**
   * The store finder (bbm.storefinder.view.StoreFinderFragment) through app.di5.FragmentModule and
   * its factories: the location permissions over the fragment's FragmentPermissionManager (one
   * LocationPermissionHelper for the fragment and its presenter), the store finder presenter above,
   * the map controller, the store list (StoreListAdapter with OpeningHoursFormatter), the host's
   * toolbar.
   */
  private static final class StoreFinderFragmentSubcomponentImpl
      implements AndroidInjector<bbm.storefinder.view.StoreFinderFragment> {
    private final DaggerAppComponent appComponent;

    private final app.di5.FragmentModule module = new app.di5.FragmentModule();

    private StoreFinderFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.storefinder.view.StoreFinderFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      com.velnerix.bbm.app.permission.PermissionCallbacks permissions =
          app.di5.ProvidePermissionCheckerFactory.providePermissionChecker(module,
              new com.velnerix.bbm.app.permission.LocationPermissionHelper(
                  app.di5.ProvidePermissionManagerFactory.providePermissionManager(module, arg0)));
      bbm.storefinder.view.StoreFinderMembersInjector.injectPresenter(arg0, appComponent.storeFinderPresenter(
          app.di5.ProvideMapControllerFactory.provideMapController(module, arg0), permissions,
          app.di5.ProvidePermissionRequesterFactory.providePermissionRequester(module,
              com.velnerix.bbm.app.permission.GooglePlayServicesCheckerFactory.provider(
                  app.di5.ProvideActivityFactory.provideActivity(module, arg0),
                  app.di5.ProvideGoogleApiAvailabilityFactory.provideGoogleApiAvailability(module)))));
      bbm.storefinder.view.StoreFinderMembersInjector.injectMapsHelper(arg0,
          app.di5.ProvideNavigatorFactory.provideNavigator(module, new app.map.cluster.StoreMapController(
              app.di5.ProvideContextFactory.provideContext(module, arg0),
              new com.velnerix.bbm.place.model.PlacesApiProperties(appComponent.provideAppConfigProvider.get()),
              app.di5.ProvideStoreFinderViewFactory.provideStoreFinderView(module, arg0), permissions)));
      bbm.storefinder.view.StoreFinderMembersInjector.injectMainToolbarSet(arg0,
          app.di5.ProvideBrowseViewFactory.provideBrowseView(module, new bbm.browse.view.ToolbarSetForwarder(
              app.di5.ProvideBrowseViewHolderFactory.provideBrowseViewHolder(module, arg0))));
      bbm.storefinder.view.StoreFinderMembersInjector.injectStoreItemAdapter(arg0,
          app.di5.ProvideStoreMapPresenterFactory.provideStoreMapPresenter(module, arg0,
              app.di5.ProvideStoreFinderPresenterFactory.provideStoreFinderPresenter(module, arg0,
                  appComponent.provideAppConfigProvider.get(), appComponent.provideAppLocaleProvider.get())));
      bbm.storefinder.view.StoreFinderMembersInjector.injectLocationPermissionManager(arg0, permissions);
      bbm.storefinder.view.StoreFinderMembersInjector.injectAlertDialogBuilder(arg0,
          app.di5.ProvideActionBarFactory.provideActionBar(module, arg0));
      bbm.storefinder.view.StoreFinderMembersInjector.injectFeatureFlagsRepository(arg0,
          appComponent.provideFeatureFlagsRepositoryProvider.get());
    }
  }

  /**
   * The place search (com.velnerix.bbm.placesearch.view.PlaceSearchActivity) through
   * app.di.factory5.PlaceSearchModule: the location permissions over the activity's
   * ActivityPermissionManager, the place search presenter above, the place list (PlaceListAdapter).
   */
  private static final class PlaceSearchActivitySubcomponentImpl
      implements AndroidInjector<com.velnerix.bbm.placesearch.view.PlaceSearchActivity> {
    private final DaggerAppComponent appComponent;

    private final app.di.factory5.PlaceSearchModule module = new app.di.factory5.PlaceSearchModule();

    private PlaceSearchActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.velnerix.bbm.placesearch.view.PlaceSearchActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      com.velnerix.bbm.app.permission.PermissionCallbacks permissions = module.provideLocationPermissionManager(
          new com.velnerix.bbm.app.permission.LocationPermissionHelper(module.providePermissionHandler(arg0)));
      com.velnerix.bbm.placesearch.view.PlaceSearchActivity_MembersInjector.injectViewModelFactory(arg0,
          module.provideDialogBuilder(arg0));
      com.velnerix.bbm.placesearch.view.PlaceSearchActivity_MembersInjector.injectPermissionHelper(arg0, permissions);
      com.velnerix.bbm.placesearch.view.PlaceSearchActivity_MembersInjector.injectNavigator(arg0,
          module.provideNavigator(arg0));
      com.velnerix.bbm.placesearch.view.PlaceSearchActivity_MembersInjector.injectAnalytics(arg0,
          module.providePlaceSearchPresenter(
              appComponent.placeSearchPresenter(module.providePlaceSearchView(arg0), permissions)));
    }
  }

  /**
   * The store details (bbm.storedetails.view.StoreDetailsActivity) through
   * app.storedetails.StoreDetailsModule: the store details presenter above (the basket's store
   * update of basketByStoreSource()), the opening-hours lists (OpeningHoursFormatter on the
   * activity), the contact lists, the web view client of the store's content (ContentWebViewClient
   * on WebViewLinkHandler).
   */
  private static final class StoreDetailsActivitySubcomponentImpl
      implements AndroidInjector<bbm.storedetails.view.StoreDetailsActivity> {
    private final DaggerAppComponent appComponent;

    private final app.storedetails.StoreDetailsModule module = new app.storedetails.StoreDetailsModule();

    private StoreDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.storedetails.view.StoreDetailsActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      AccountSettings appConfig = appComponent.provideAppConfigProvider.get();
      arg0.viewModelFactory = appConfig;
      storelocator.StoreMapView view = module.provideStoreDetailsView(arg0);
      bbm.storedetails.view.StoreDetailsMembersInjector.injectPresenter(arg0,
          module.provideStoreDetailsViewContract(appComponent.storeDetailsPresenter(view, appComponent.basketByStoreSource())));
      bbm.storedetails.view.StoreDetailsMembersInjector.injectAppConfig(arg0, (app.config2.AppConfig2) appConfig);
      bbm.storedetails.view.StoreDetailsMembersInjector.injectDepartmentStoreContactItemsAdapter(arg0,
          module.provideStoreDetailsPresenter(view));
      bbm.storedetails.view.StoreDetailsMembersInjector.injectAdditionalStoreContactItemsAdapter(arg0,
          module.provideStoreDetailsFallbackPresenter(view));
      com.velnerix.bbm.app.utils.OpeningHoursFormatter formatter =
          module.provideOpeningTimesFormatter(arg0, appConfig, appComponent.provideAppLocaleProvider.get());
      bbm.storedetails.view.StoreDetailsMembersInjector.injectStoreOpeningHoursAdapter(arg0,
          module.provideOpeningTimesHelper(formatter, appConfig));
      bbm.storedetails.view.StoreDetailsMembersInjector.injectAdditionalOpeningHoursAdapter(arg0,
          module.provideOpeningTimesMapper(formatter, appConfig));
      bbm.storedetails.view.StoreDetailsMembersInjector.injectSeasonalOpeningHoursAdapter(arg0,
          module.provideStoreHoursFormatter(formatter));
      com.velnerix.bbm.app.webview.ContentWebViewClient.WebViewCallback callback = module.provideWebViewCallback(arg0);
      bbm.storedetails.view.StoreDetailsMembersInjector.injectStoreWebViewClient(arg0,
          new com.velnerix.bbm.app.webview.ContentWebViewClient(module.provideWebViewUrlHandler(
              new app.webview.WebViewLinkHandler(callback, appComponent.externalUrlChecker(), appConfig)), callback));
      bbm.storedetails.view.StoreDetailsMembersInjector.injectIntentResolver(arg0,
          com.velnerix.bbm.app.utils.IntentResolverFactory.createResolver());
    }
  }

  // ---- end of Stores ----

  // ---- end of Stores and location ----
  // ---- Product details: the product lookup on the catalogue with its roundel and
  // energy-rating decoration ----

  private Provider<com.velnerix.bbm.app.repository.OrderRepository> roundelsRepositoryProvider;

  private Provider<com.velnerix.bbm.app.repository.OrderRepository> energyRatingsRepositoryProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase> productLookupUseCaseProvider;

  private void initializeProduct() {
    // AppModule4.provideRoundelsRepository / provideEnergyRatingsRepository bind
    // the two decorators as OrderRepository; each keeps what it loaded, so one for the process.
    this.roundelsRepositoryProvider = DoubleCheck.provider(() -> appModule4.provideRoundelsRepository(
        new com.velnerix.bbm.app.repository.roundels.RoundelRepository(
            com.velnerix.bbm.app.di.RoundelServiceFactory.create(networkModule2, provideRetrofitBuilderProvider).get(),
            com.velnerix.bbm.app.mapper.RoundelMapperFactory.newRoundelMapper())));
    this.energyRatingsRepositoryProvider = DoubleCheck.provider(() -> appModule4.provideEnergyRatingsRepository(
        new com.velnerix.bbm.app.repository.energyRatings.EnergyRatingRepository(
            com.velnerix.bbm.app.di.CatalogApiFactory.create(new ApiModule(), provideRetrofitBuilderProvider).get(),
            new com.velnerix.bbm.app.mapper.EnergyRatingMapper())));
    // ProductDetailsModule's product lookup (ProductLookupUseCase): roundels first, then ratings.
    this.productLookupUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.product.ProductSaveFactory.create(
        channelRepositoryProvider, provideSchedulerProvider, roundelsRepositoryProvider,
        energyRatingsRepositoryProvider);
  }

  /**
   * ProductDetailsModule's variant switch (SingleProductUseCase as ProductAttributesUseCase): the
   * chosen variant's product, decorated like the lookup.
   */
  Provider<com.velnerix.bbm.app.domain.usecase.product.ProductAttributesUseCase> productAttributesUseCaseProvider() {
    return (Provider) com.velnerix.bbm.app.domain.usecase.product.ProductViewFactory.create(
        channelRepositoryProvider, roundelsRepositoryProvider, energyRatingsRepositoryProvider,
        provideSchedulerProvider);
  }

  /** Looks a product up by EAN on the catalogue (the product page's load and local prices). */
  Provider<com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase> productLookupUseCaseProvider() {
    return productLookupUseCaseProvider;
  }

  /**
   * ProductDetailsModule's availability check (FulfilmentRequest: delivery and click and collect
   * for a store or a postcode, the postcode checked by PostcodeChecker). Its nearby-store lookup
   * (StoreLocalityRepository, over the Woosmap search) and the basket's store update
   * (FavouriteStoreRepositoryImpl) are not in the build yet, so the caller hands them in.
   */
  com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCase fulfilmentUseCase(
      com.velnerix.bbm.app.repository.store.StoreSource storeSource,
      com.velnerix.bbm.app.repository.basket.BasketByStoreSource basketByStoreSource) {
    return com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCaseFactory.newInstance(
        channelRepositoryProvider.get(), storeSource, provideSchedulerProvider.get(),
        app.validation.PostcodeChecker.INSTANCE, providePreferencesManagerProvider.get(), basketByStoreSource);
  }
  /**
   * ProductDetailsModule's promotions (the line under the product page's price): the promotions API
   * on CustomerApiV2, mapped by PromotionsMapper.
   */
  promotions.PromotionsUseCase promotionsUseCase() {
    return new promotions.PromotionsUseCaseImpl(provideApiServiceProvider.get(),
        com.velnerix.bbm.product.details.promotions.model.PromotionsMapper_Factory.newInstance(),
        provideSchedulerProvider.get());
  }
  /**
   * ProductDetailsModule's review loader (the product page's review block and its "see all"): the
   * reviews service through ProductReviewRepositoryImpl, mapped with the rating distribution.
   */
  bbm.browse.product.details.domain.ProductReviewsLoader productReviewsLoader() {
    return bbm.browse.product.details.domain.ProductReviewsLoaderFactory.newInstance(
        new com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl(
            ReviewApiFactory.create(new ApiModule(), provideRetrofitBuilderProvider).get(),
            providePreferencesManagerProvider.get(), provideAppConfigProvider.get()),
        provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread(),
        com.velnerix.bbm.product.details.review.model.ProductReviewsMapper_Factory.newInstance(
            new ratings.ProductRatingDistributionMapper()));
  }
  /**
   * AppModule4.provideStoreRepository: the stores near a postcode (the localities search, then the
   * channel's stores at the place found).
   */
  com.velnerix.bbm.app.repository.store.StoreSource storeLocalitySource() {
    return appModule4.provideStoreRepository(new com.velnerix.bbm.app.repository.store.StoreLocalityRepository(
        channelRepositoryProvider.get(), mapsSourceProvider.get()));
  }

  /**
   * AppModule4.provideBasketRepository: makes a store the customer's store on their basket (a
   * signed-out customer's anonymous basket first).
   */
  com.velnerix.bbm.app.repository.basket.BasketByStoreSource basketByStoreSource() {
    return appModule4.provideBasketRepository(new com.velnerix.bbm.app.repository.basket.FavouriteStoreRepositoryImpl(
        basketRepositoryProvider().get(), provideTokenDetailsRepositoryProvider.get(),
        providePreferencesManagerProvider.get(),
        appModule4.provideLogoutBasketRepository(new com.velnerix.bbm.app.repository.basket.BasketAuthRepository(
            authRepositoryProvider.get(), channelRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get(),
            providePreferencesManagerProvider.get()))));
  }

  /** The check-availability dialog's view model: the nearest store to a postcode becomes the customer's. */
  private com.zennonix.checkAvailability.PostCodeAvailabilityViewModel postCodeAvailabilityViewModel() {
    return new com.zennonix.checkAvailability.PostCodeAvailabilityViewModel(app.validation.PostcodeChecker.INSTANCE,
        new app.text.NullResolver(),
        com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCaseFactory.newInstance(
            storeLocalitySource(), basketByStoreSource(), provideSchedulerProvider.get(),
            providePreferencesManagerProvider.get()));
  }

  /** The check-availability dialog gets the app's view model factory. */
  private static final class CheckAvailabilityDialogSubcomponentFactory
      implements AndroidInjector.Factory<com.zennonix.checkAvailability.CheckAvailabilityDialog> {
    private final DaggerAppComponent appComponent;

    private CheckAvailabilityDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.zennonix.checkAvailability.CheckAvailabilityDialog> create(
        com.zennonix.checkAvailability.CheckAvailabilityDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
    }
  }

  /** The analytics trackers the events go to (tests add a recording one). */
  Provider<TrackerProvider> trackerProvider() {
    return provideAnalyticsFacadeProvider;
  }

  /** The product page's share sheet reports the app picked (ProductShareTracker). */
  private static final class ShareProductReceiverSubcomponentFactory
      implements AndroidInjector.Factory<bbm.browse.product.details.view.ShareProductReceiver> {
    private final DaggerAppComponent appComponent;

    private ShareProductReceiverSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.browse.product.details.view.ShareProductReceiver> create(
        bbm.browse.product.details.view.ShareProductReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> bbm.browse.product.details.view.ShareProductReceiverInjector.injectAnalytics(instance,
          new bbm.browse.product.details.analytics.ProductShareTracker(appComponent.provideServiceProvider.get()));
    }
  }
  // Gallery and video (GalleryModule, VideoPresenterModule): the product page's full-screen images
  // and its video player.

  private Provider<com.velnerix.bbm.app.net.image.ImageLoader> productImageLoaderProvider;

  /** AppProvidersModule's ImageLoader: Picasso, one for the process. */
  Provider<com.velnerix.bbm.app.net.image.ImageLoader> productImageLoaderProvider() {
    if (productImageLoaderProvider == null) {
      productImageLoaderProvider = DoubleCheck.provider(() ->
          new com.velnerix.bbm.app.net.image.PicassoImageLoader(provideContextProvider.get()));
    }
    return productImageLoaderProvider;
  }

  /** BaseActivity's injected members. */
  private void injectProductBaseActivity(com.velnerix.bbm.app.base.activity.BaseActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorProvider.get());
    com.velnerix.bbm.app.base.activity.BaseActivityInjector.injectGlobalDependency(activity, provideStoreProvider.get());
    com.velnerix.bbm.app.base.activity.BaseActivityInjector.injectLoggerDependency(activity, provideThemeProvider.get());
    com.velnerix.bbm.app.base.activity.BaseActivityInjector.injectSettingsDependency(activity, provideDefaultHandlerProvider.get());
  }

  private static final class GalleryActivitySubcomponentFactory implements app.di.gallery.GalleryComponent.ComponentBuilder {
    private final DaggerAppComponent appComponent;

    private GalleryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.gallery.view.GalleryActivity> create(bbm.gallery.view.GalleryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.di.gallery.GalleryModule galleryModule = new app.di.gallery.GalleryModule();
        appComponent.injectProductBaseActivity(instance);
        app.di.activity.ProductVideoPresenter presenter = new app.di.activity.ProductVideoPresenter(
            app.di.gallery.GalleryActivityFactory.provideGalleryPresenter(galleryModule, instance));
        appComponent.injectBaseActivityPresenter(presenter);
        bbm.gallery.view.GalleryActivityMembersInjector.injectPresenter(instance, appComponent.productImageLoaderProvider().get());
        bbm.gallery.view.GalleryActivityMembersInjector.injectNavigator(instance,
            app.di.gallery.GalleryUseCaseFactory.provideUseCase(galleryModule, presenter));
      };
    }
  }

  private static final class VideoPlaybackActivitySubcomponentFactory implements app.injection.activity.ActivityInjector.Builder {
    private final DaggerAppComponent appComponent;

    private VideoPlaybackActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.video.view.VideoPlaybackActivity> create(bbm.video.view.VideoPlaybackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.injection.activity.VideoPresenterModule module = new app.injection.activity.VideoPresenterModule();
        appComponent.injectProductBaseActivity(instance);
        app.presenter.ViewPresenter presenter = new app.presenter.ViewPresenter(
            app.injection.activity.ProvideVideoPlaybackFactory.provideVideoPlayback(module, instance));
        appComponent.injectBaseActivityPresenter(presenter);
        bbm.video.view.VideoPlaybackMembersInjector.injectPresenter(instance,
            app.injection.activity.ProvideBindingFactory.provideBinding(module, presenter));
      };
    }
  }
  /** FulfilmentMessageModule: the fulfilment message screen and its presenter (ViewPresenter). */
  private static final class FulfilmentMessageActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.fulfilmentmessage.view.FulfilmentMessageActivity> {
    private final DaggerAppComponent appComponent;

    private FulfilmentMessageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.fulfilmentmessage.view.FulfilmentMessageActivity> create(
        bbm.fulfilmentmessage.view.FulfilmentMessageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.di.injection.FulfilmentMessageModule module = new app.di.injection.FulfilmentMessageModule();
        appComponent.injectProductBaseActivity(instance);
        activity.factories.ViewPresenter presenter = new activity.factories.ViewPresenter(
            app.di.injection.ProvideFulfilmentInjectorFactory.provideFulfilmentInjector(module, instance));
        appComponent.injectBaseActivityPresenter(presenter);
        app.fulfilment.injection.FulfilmentMessageInjector.injectMembers(instance,
            app.di.injection.ProvideActivityInjectorFactory.provideActivityInjector(module, presenter));
      };
    }
  }
  /**
   * ReviewModule: the write-review screen (review.ReviewPresenter). The product comes from the
   * activity's extras (a missing one fails injection); the reviewer's nickname and token are kept
   * in the app's preferences (SharedPreferencesCredentialsStorage); reviews go to the reviews
   * service through ProductReviewRepositoryImpl.
   */
  private static final class WriteReviewActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.review.view.WriteReviewActivity> {
    private final DaggerAppComponent appComponent;

    private WriteReviewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.review.view.WriteReviewActivity> create(bbm.review.view.WriteReviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        app.review.di.ReviewModule module = new app.review.di.ReviewModule();
        app.prefs.PrefsStore credentials = app.review.di.ReviewMapperFactory.provideReviewMapper(module,
            app.prefs.PrefsStoreFactory.newInstance(appComponent.provideAppPreferencesProvider.get()));
        bbm.review.domain.usecase.ReviewUseCase getCredentials = app.review.di.ReviewUseCaseFactory.provideReviewUseCase(
            module, bbm.review.domain.usecase.ReviewUseCaseFactory.newInstance(credentials));
        bbm.review.domain.usecase.PostReviewUseCase postReview =
            bbm.review.domain.usecase.SubmitReviewUseCaseFactory.newInstance(
                app.review.di.ReviewCacheFactory.provideReviewCache(module,
                    new com.velnerix.bbm.app.repository.ProductReviewRepositoryImpl(
                    ReviewApiFactory.create(new ApiModule(), appComponent.provideRetrofitBuilderProvider).get(),
                    appComponent.providePreferencesManagerProvider.get(), appComponent.provideAppConfigProvider.get())),
                appComponent.provideSchedulerProvider.get().io(), appComponent.provideSchedulerProvider.get().mainThread(),
                getCredentials, app.review.di.ReviewUseCaseListFactory.provideReviewUseCaseList(module,
                    bbm.review.domain.usecase.ReviewQueryFactory.newInstance(credentials)));
        appComponent.injectProductBaseActivity(instance);
        review.ReviewPresenter presenter = review.ReviewPresenterFactory.createPresenter(
            app.review.di.ReviewPresenterFactory.provideReviewPresenter(module, instance),
            app.review.di.ReviewSubtitleFactory.provideReviewSubtitle(module, instance),
            app.review.di.ReviewTitleFactory.provideReviewTitle(module, instance), getCredentials,
            app.review.di.GetReviewUseCaseFactory.provideGetReviewUseCase(module, postReview),
            appComponent.provideAppRatingRequestRepositoryProvider.get(), app.validation2.EmailValidatorImpl.INSTANCE);
        appComponent.injectBaseActivityPresenter(presenter);
        bbm.review.view.WriteReviewActivityMembersInjector.injectPresenter(instance, presenter);
        bbm.review.view.WriteReviewActivityMembersInjector.injectTracker(instance, appComponent.provideAppConfigProvider.get());
      };
    }
  }
  /**
   * SellerModule: the marketplace seller page. The seller comes from the fragment's arguments; the
   * host activity navigates and holds the toolbar; the seller is read from the marketplace's
   * SellerService (CoreNetworkModule) through SellerInfoRepository.
   */
  private static final class SellerPageFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.browse.product.seller.view.SellerPageFragment> {
    private final DaggerAppComponent appComponent;

    private SellerPageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.browse.product.seller.view.SellerPageFragment> create(
        bbm.browse.product.seller.view.SellerPageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        bbm.browse.product.seller.view.SellerViewInjector.injectMainToolbarSet(arg1,
            new ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) arg1.getActivity()));
        com.velnerix.bbm.app.net.api.SellerService sellerService = new com.velnerix.bbm.app.di.CoreNetworkModule()
            .provideApi(appComponent.provideRetrofitBuilderProvider.get(), appComponent.provideGsonProvider.get());
        bbm.browse.product.seller.view.SellerViewInjector.injectPresenter(arg1, new sellerpage.SellerPagePresenter(
            arg1, arg1.getSellerId(),
            new com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCaseImpl(
                appComponent.appModule4.provideMarketplaceRepository(
                    new marketplace.SellerInfoRepository(sellerService, new sellerinfo.SellerInfoMapper())),
                appComponent.provideSchedulerProvider.get()),
            appComponent.provideAppConfigProvider.get(), (app.navigation3.FragmentNavigationHandler) arg1.getActivity(),
            appComponent.provideFeatureFlagsRepositoryProvider.get(), appComponent.providePreferencesManagerProvider.get()));
      };
    }
  }
  // ---- end of Product details ----
  // ---- Product: the product page (ProductDetailsModule) and what it opens ----

  /** The recommendation services' session id (com.velnerix.bbm.app.analytics.SessionIdFactory), one for the process. */
  private final Provider<com.velnerix.bbm.app.analytics.SessionId> productSessionIdProvider =
      DoubleCheck.provider(com.velnerix.bbm.app.analytics.SessionIdFactory.getInstance());

  /** AppModule2.provideAppLabels: the price texts of the product page and its lists. */
  com.velnerix.bbm.app.utils.PriceFormatter priceFormatter() {
    return com.velnerix.bbm.app.di.ConfigHelperFactory.provideConfigHelper(appModule2,
        provideContextProvider.get(), provideAppConfigProvider.get());
  }

  /** AppModule2.provideProductInfoAdapter: the product's name, prices and labels on a view. */
  product.info.ProductInfoAdapter productInfoAdapter() {
    return new product.info.ProductInfoBinder(priceFormatter(), provideAppConfigProvider.get(),
        providePreferencesManagerProvider.get(), provideFeatureFlagsRepositoryProvider.get());
  }

  /**
   * The channel's data-science recommendations (ApiModule.provideCatalogApi): the products bought
   * together with a product.
   */
  private com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource channelDataScienceSource() {
    return com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceFactory.newInstance(
        new ApiModule().provideCatalogApi(provideRetrofitBuilderProvider.get()),
        new app.recommendation.mapping.FrequentlyBoughtTogetherMapper(),
        new app.recommendation.mapping.ProductRecommendationsMapper());
  }

  /** AppModule2.provideProductUseCase: the products bought together with a product. */
  com.velnerix.bbm.app.domain.usecase.product.ProductFetcher frequentlyBoughtProductsFetcher() {
    return com.velnerix.bbm.app.di.ProductUseCaseFactory.provideProductUseCase(appModule2,
        new com.velnerix.bbm.app.domain.usecase.product.FrequentlyBoughtProductsUseCase(
            channelRepositoryProvider.get(), channelDataScienceSource(), provideSchedulerProvider.get(),
            providePreferencesManagerProvider.get(), roundelsRepositoryProvider.get(),
            energyRatingsRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get()));
  }

  /** The product page's presenter for its fragment (ProductDetailsModule and the app's use cases). */
  private bbm.browse.product.details.presenter.ProductDetailsPresenter productDetailsPresenter(
      app.di.factory.ProductDetailsModule module,
      bbm.browse.product.details.view.ProductDetailsFragment fragment,
      com.velnerix.bbm.app.permission.PermissionCallbacks locationPermissions,
      app.navigation3.FragmentNavigationHandler navigation) {
    AccountSettings appConfig = provideAppConfigProvider.get();
    PreferencesManager preferences = providePreferencesManagerProvider.get();
    EventListener events = provideServiceProvider.get();
    com.velnerix.bbm.app.repository.basket.BasketByStoreSource basketByStore = basketByStoreSource();
    // ProductDetailsUseCase: the related products (RelatedProductsRepositoryImpl, RepositoryModule's
    // ContentFetcher) and the channel's recommendations.
    com.velnerix.bbm.app.domain.usecase.product.ProductRefresher relatedProducts =
        app.di.factory.ProductDetailsUseCaseFactory.provideProductDetailsUseCase(module,
            new com.velnerix.bbm.app.domain.usecase.product.ProductDetailsUseCase(channelRepositoryProvider.get(),
                new com.velnerix.bbm.app.repository.RelatedProductsRepositoryImpl(
                    new ApiModule().provideResXApi(provideRetrofitBuilderProvider.get()),
                    customerLocalSourceProvider.get(), provideInstanceIdProvider.get(),
                    productSessionIdProvider.get(),
                    com.velnerix.bbm.app.net.model.relatedproducts.RelatedProductEanMapper_Factory.newInstance(), appConfig),
                roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(), provideSchedulerProvider.get(),
                preferences, provideFeatureFlagsRepositoryProvider.get(), channelDataScienceSource()));
    com.velnerix.bbm.app.domain.usecase.product.ProductFetcher boughtTogether = frequentlyBoughtProductsFetcher();
    return bbm.browse.product.details.presenter.ProductDetailsPresenterFactory.newInstance(
        app.di.factory.ProductFactory.provideProduct(module, fragment),
        preferences.getPostcode(),
        app.di.factory.ProductFlagFactory.provideProductFlag(module, fragment),
        app.di.factory.ProvideStringFactory.provideString(module, fragment),
        app.di.factory.ProvideProductDetailsRouterFactory.provideProductDetailsRouter(module, fragment),
        appConfig, relatedProducts, boughtTogether, preferences,
        fulfilmentUseCase(storeLocalitySource(), basketByStore), productReviewsLoader(), promotionsUseCase(),
        productAttributesUseCaseProvider().get(),
        app.di.factory.ProvideProductUseCaseFactory.provideProductUseCase(module,
            new com.velnerix.bbm.app.domain.usecase.product.FacetedProductsUseCase(channelRepositoryProvider.get(),
                roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(), provideSchedulerProvider.get())),
        addToBasketUseCaseProvider().get(),
        com.velnerix.bbm.app.di.ProvideMultiSkuUseCaseFactory.provideMultiSkuUseCase(appModule2,
            new com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuFulfilmentUseCase(channelRepositoryProvider.get(),
                provideSchedulerProvider.get())),
        app.di.factory.ProvideProductDetailsViewModelFactory.provideProductDetailsViewModel(module, fragment,
            preferences, app.di.factory.ProvideRouterFactory.provideRouter(module, fragment)),
        navigation,
        new bbm.browse.product.details.analytics.ProductAnalyticsTracker(events, provideAppConfigWrapperProvider.get(),
            appConfig, preferences),
        app.di.factory.ReviewModelFactory.provideReviewModel(module, appConfig, events, preferences),
        app.di.factory.ProductModelFactory.provideProductModel(module, appConfig, events, preferences),
        new bbm.browse.product.details.analytics.AccessBomTracker(events),
        new analytics.tracking.ProductListTracker(events),
        provideFeatureFlagsRepositoryProvider.get(),
        getLocationUseCase(locationPermissions),
        app.di.factory.ProvideLocationUseCaseFactory.provideLocationUseCase(module,
            new com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver(locationPermissions)),
        findNearestStoreUseCase(basketByStore),
        postcodeLookup(),
        productLookupUseCaseProvider().get(),
        events,
        app.di.factory.ProvideRouterFactory.provideRouter(module, fragment),
        com.velnerix.bbm.app.di.InteractorBasketFactory.provideInteractorBasket(appModule2,
            new com.velnerix.bbm.app.domain.interactor.basket.AddToBasketInteractor(addToBasketUseCaseProvider().get(),
                boughtTogether, provideFeatureFlagsRepositoryProvider.get(), preferences)),
        app.di.factory.ProvideDialogRouterFactory.provideDialogRouter(module, fragment),
        app.validation.PostcodeChecker.INSTANCE,
        new app.text.NullResolver());
  }

  /**
   * ProductDetailsModule for one product page: the product, query and store come from the
   * fragment's arguments; the host activity (the browse shell) navigates, holds the toolbar, the
   * basket badge, the banners and the dialogs.XX
   * DefaultIntentFactory.
   */
  private void injectProductDetailsFragment(bbm.browse.product.details.view.ProductDetailsFragment fragment) {
    app.di.factory.ProductDetailsModule module = new app.di.factory.ProductDetailsModule();
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(fragment, provideStoreProvider.get());
    BaseFragmentMembersInjector.injectListener(fragment, provideScreenReportListenerProvider.get());
    AccountSettings appConfig = provideAppConfigProvider.get();
    com.velnerix.bbm.app.net.image.ImageLoader imageLoader = productImageLoaderProvider().get();
    com.velnerix.bbm.app.utils.PriceFormatter prices = priceFormatter();
    product.info.ProductInfoAdapter productInfo = productInfoAdapter();
    app.navigation3.FragmentNavigationHandler navigation =
        app.di.factory.ProductPriceFactory.provideProductPrice(module, fragment);
    energylabel.EnergyLabelNavigator chevronNavigator =
        app.di.factory.ProvideNavigatorFactory.provideNavigator(module, navigation);
    com.velnerix.bbm.app.permission.PermissionCallbacks locationPermissions =
        app.di.factory.PermissionCheckFactory.providePermissionCheck(module,
            new com.velnerix.bbm.app.permission.LocationPermissionHelper(
                app.di.factory.PermissionRequestFactory.providePermissionRequest(module, fragment)));
    bbm.browse.product.details.view.ReorderableAdapter bomDialogAdapter =
        app.di.factory.ProductDetailsHandlerFactory.provideProductDetailsHandler(module,
            new bbm.browse.product.details.view.PricedBomProductDialogAdapter(imageLoader, prices));
    bbm.browse.product.details.view.ProductDetailsInjector.injectHeaderState(fragment,
        app.di.factory.ProductDetailsViewFactory.provideProductDetailsView(module, fragment, bomDialogAdapter));
    bbm.browse.product.details.view.ProductDetailsInjector.injectReorderAdapter(fragment, bomDialogAdapter);
    bbm.browse.product.details.view.ProductDetailsInjector.injectListener(fragment, appConfig);
    bbm.browse.product.details.view.ProductDetailsInjector.injectAppRatingRequester(fragment,
        app.di.factory.CartViewModelFactory.provideCartViewModel(module, fragment,
            provideAppRatingRequestRepositoryProvider.get(), provideCrashReporterProvider.get(), appConfig));
    bbm.browse.product.details.view.ProductDetailsInjector.injectViewHelper(fragment,
        app.di.factory.BrowseViewFactory.provideBrowseView(module, new bbm.browse.view.BannerCallbackAdapter(
            app.di.factory.BrowseViewStateFactory.provideBrowseViewState(module, fragment))));
    bbm.browse.product.details.view.ProductDetailsInjector.injectBiocideThreatedAdapter(fragment,
        app.di.factory.UserSessionFactory.provideUserSession(module, new com.velnerix.bbm.app.provider.BulletAdapter()));
    bbm.browse.product.details.view.ProductDetailsInjector.injectBiocidesAdapter(fragment,
        app.di.factory.SessionManagerFactory.provideSessionManager(module, new com.velnerix.bbm.app.provider.BulletAdapter()));
    bbm.browse.product.details.view.ProductDetailsInjector.injectLegalNoticesAdapter(fragment,
        app.di.factory.AuthSessionFactory.provideAuthSession(module, new com.velnerix.bbm.app.provider.BulletAdapter()));
    bbm.browse.product.details.view.ProductDetailsInjector.injectBomAdapter(fragment,
        app.di.factory.ProductDetailsPresenterViewFactory.provideProductDetailsPresenterView(module,
            new bbm.browse.product.details.view.BomProductAdapter(imageLoader)));
    bbm.browse.product.details.view.ProductDetailsInjector.injectAnalyticsTracker(fragment, chevronNavigator);
    bbm.browse.product.details.view.ProductDetailsInjector.injectErrorDispatcher(fragment,
        app.di.factory.ProvideViewFactory.provideView(module, new bbm.browse.view.MessageViewAdapter(
            app.di.factory.ProvideViewContractFactory.provideViewContract(module, fragment))));
    bbm.browse.product.details.view.ProductDetailsInjector.injectFbtView(fragment,
        new com.velnerix.bbm.app.view.fbt.FbtAdapter(imageLoader, appConfig, prices,
            app.di.factory.ProvideSecondaryNavigatorFactory.provideSecondaryNavigator(module, navigation), navigation,
            provideFeatureFlagsRepositoryProvider.get(), new FbtItemsModule().provideFbtItems()));
    bbm.browse.product.details.view.ProductDetailsInjector.injectContextProvider(fragment, imageLoader);
    bbm.browse.product.details.view.ProductDetailsInjector.injectUtils(fragment,
        com.velnerix.bbm.app.utils.IntentResolverFactory.createResolver());
    bbm.browse.product.details.view.ProductDetailsInjector.injectPermissionHandler(fragment, locationPermissions);
    bbm.browse.product.details.view.ProductDetailsInjector.injectMainToolbarSet(fragment,
        app.di.factory.BrowseNavigatorFactory.provideBrowseNavigator(module, new bbm.browse.view.ToolbarSetForwarder(
            app.di.factory.BrowseItemStateFactory.provideBrowseItemState(module, fragment))));
    bbm.browse.product.details.view.ProductDetailsInjector.injectMultiSkuDialog(fragment,
        app.di.factory.ProductDetailsPresenterFactory.provideProductDetailsPresenter(module, fragment));
    bbm.browse.product.details.view.ProductDetailsInjector.injectDetailsPresenter(fragment,
        app.di.factory.ProductPresenterFactory.providePresenter(module,
            productDetailsPresenter(module, fragment, locationPermissions, navigation)));
    bbm.browse.product.details.view.ProductDetailsInjector.injectStringUtils(fragment, prices);
    bbm.browse.product.details.view.ProductDetailsInjector.injectProductInfoAdapter(fragment, productInfo);
    bbm.browse.product.details.view.ProductDetailsInjector.injectReviewView(fragment,
        app.di.factory.ProvideReviewViewModelFactory.provideReviewViewModel(module,
            bbm.browse.product.details.review.view.ReviewViewImplFactory.newInstance(
                app.di.factory.ProductReviewViewFactory.provideProductReviewView(module,
                    bbm.browse.product.details.review.view.ReviewAdapterFactory.newInstance(imageLoader,
                        app.di.factory.DateUtilsFactory.provideDateUtils(module, fragment),
                        app.di.factory.ProvideProductDetailsPresenterFactory.provideProductDetailsPresenter(module,
                            bbm.browse.product.details.view.ExpandableProviderImplFactory.newInstance()))))));
    bbm.browse.product.details.view.ProductDetailsInjector.injectAdapter(fragment,
        app.di.factory.ProvideProductViewFactory.provideProductView(module,
            new bbm.browse.product.details.view.ProductCarouselAdapter(imageLoader,
                app.di.factory.ProductDetailsScreenFactory.provideProductDetailsScreen(module,
                    bbm.browse.product.details.view.TrackedProductClickHandlerFactory.newInstance(fragment)),
                productInfo, chevronNavigator)));
    bbm.browse.product.details.view.ProductDetailsInjector.injectSnapHelper(fragment,
        app.di.factory.RecyclerLayoutManagerFactory.provideRecyclerLayoutManager(module));
    bbm.browse.product.details.view.ProductDetailsInjector.injectSearchHeaderAdapterDelegate(fragment,
        app.di.factory.ProvideBrowseViewFactory.provideBrowseView(module, fragment));
    bbm.browse.product.details.view.ProductShareHelper shareHelper = new bbm.browse.product.details.view.ProductShareHelper();
    shareHelper.trackShareUseCase = new bbm.browse.product.details.analytics.ProductShareTracker(provideServiceProvider.get());
    bbm.browse.product.details.view.ProductDetailsInjector.injectPresenter(fragment, shareHelper);
    bbm.browse.product.details.view.ProductDetailsInjector.injectGarroNorAdapter(fragment,
        app.di.factory.ProvideBasketFactory.provideBasket(module, new garronor.ProductAdapter()));
  }

  private static final class ProductDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.browse.product.details.view.ProductDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private ProductDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.browse.product.details.view.ProductDetailsFragment> create(
        bbm.browse.product.details.view.ProductDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return appComponent::injectProductDetailsFragment;
    }
  }

  /**
   * ReviewModule: the product's reviews, all of them ("see all" on the product page); the host
   * activity holds the toolbar. Rows as on the product page (ReviewAdapter, RelativeDateFormatter).
   */
  private void injectReviewFragment(bbm.browse.product.details.review.view.ReviewFragment fragment) {
    bbm.browse.product.details.review.di.ReviewModule module = new bbm.browse.product.details.review.di.ReviewModule();
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get());
    BaseFragmentMembersInjector.injectListener(fragment, provideScreenReportListenerProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(fragment, provideStoreProvider.get());
    AccountSettings appConfig = provideAppConfigProvider.get();
    bbm.browse.product.details.review.view.ReviewFragmentMembersInjector.injectPresenter(fragment,
        bbm.browse.product.details.review.di.ProvideReviewPresenterFactory.proxyProvideReviewPresenter(module,
            new app.di.factory2.ScrollPresenter(
                bbm.browse.product.details.review.di.ProvideReviewViewFactory.proxyProvideReviewView(module, fragment),
                appConfig)));
    bbm.browse.product.details.review.view.ReviewFragmentMembersInjector.injectNavigator(fragment,
        bbm.browse.product.details.review.di.ProvideNavigatorFactory.proxyProvideNavigator(module,
            new bbm.browse.view.ToolbarSetForwarder(
                bbm.browse.product.details.review.di.ProvideNavigatorHostFactory.proxyProvideNavigatorHost(module, fragment))));
    bbm.browse.product.details.review.view.ReviewFragmentMembersInjector.injectAdapter(fragment,
        bbm.browse.product.details.review.di.ProvideReviewAdapterFactory.proxyProvideReviewAdapter(module,
            bbm.browse.product.details.review.view.ReviewAdapterFactory.newInstance(productImageLoaderProvider().get(),
                bbm.browse.product.details.review.di.ProvideDateFormatterFactory.proxyProvideDateFormatter(module, fragment),
                bbm.browse.product.details.review.di.ProvideExpandableProviderFactory.proxyProvideExpandableProvider(module,
                    bbm.browse.product.details.view.ExpandableProviderImplFactory.newInstance()))));
    bbm.browse.product.details.review.view.ReviewFragmentMembersInjector.injectAppRatingPresenter(fragment,
        bbm.browse.product.details.review.di.ProvideAppRatingPresenterFactory.proxyProvideAppRatingPresenter(module,
            fragment, provideAppRatingRequestRepositoryProvider.get(), provideCrashReporterProvider.get(), appConfig));
  }

  /** garronor.inject.GarroNorModule: the tech specs of a product's bill of materials, a page per product. */
  private void injectGarroNorActivity(bbm.techspecsbom.view.GarroNorActivity activity) {
    garronor.inject.GarroNorModule module = new garronor.inject.GarroNorModule();
    injectProductBaseActivity(activity);
    app.wishlist.presenter.WishlistPresenterImpl presenter =
        new app.wishlist.presenter.WishlistPresenterImpl(module.provideView(activity));
    injectBaseActivityPresenter(presenter);
    bbm.techspecsbom.view.GarroNorActivityInjector.injectPresenter(activity, module.providePresenter(presenter));
  }

  private void injectGarroNorPageFragment(bbm.techspecsbom.view.GarroNorPageFragment fragment) {
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get());
    BaseFragmentMembersInjector.injectListener(fragment, provideScreenReportListenerProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(fragment, provideStoreProvider.get());
    bbm.techspecsbom.view.GarroNorMembersInjector.injectRepository(fragment,
        new garronor.inject.GarroNorModule().provideAdapter(new garronor.ProductAdapter()));
    bbm.techspecsbom.view.GarroNorMembersInjector.injectRouter(fragment, productImageLoaderProvider().get());
  }

  /**
   * StoreStockModule: the stores with stock of the product page's product (or the basket's
   * products), the click-and-collect store picked there becoming the basket's store. The activity
   * is the module's context, view and list listener.
   */
  private void injectStoreStockLevelActivity(bbm.stock.view.StoreStockLevelActivity activity) {
    app.di.factory4.StoreStockModule module = new app.di.factory4.StoreStockModule();
    injectProductBaseActivity(activity);
    com.velnerix.bbm.app.domain.model.Product product = module.providesProduct(activity);
    com.velnerix.bbm.app.net.model.store.StoreRequestType type = module.provideRequestType(activity);
    app.storeselect.presenter.StoreSelectPresenter presenter = new app.storeselect.presenter.StoreSelectPresenter(
        module.provideView(activity), type, product, module.providesBasketEans(activity),
        module.provideChannelProductStoreUseCase(
            com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCaseFactory.newInstance(
                channelRepositoryProvider.get(), provideSchedulerProvider.get()),
            new com.velnerix.bbm.app.domain.usecase.store.RepositoryProductStoreUseCase(
                storeLocatorRepositoryProvider().get(), provideSchedulerProvider.get()),
            product),
        module.providesStockUseCase(new com.velnerix.bbm.app.domain.usecase.basket.FetchClickAndCollectItemsUseCaseImpl(
            channelRepositoryProvider.get(), provideSchedulerProvider.get(), providePreferencesManagerProvider.get(),
            provideFeatureFlagsRepositoryProvider.get(),
            new com.velnerix.bbm.app.repository.basket.BasketAuthRepository(authRepositoryProvider.get(),
                channelRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get(),
                providePreferencesManagerProvider.get()))),
        singleBasketUseCaseProvider().get(),
        com.velnerix.bbm.app.di.UseCaseBasketFactory.provideBasketUseCase(appModule,
            new com.velnerix.bbm.app.domain.usecase.basket.BasketItemUseCase(basketByStoreSource(),
                providePreferencesManagerProvider.get(), provideSchedulerProvider.get())));
    injectBaseActivityPresenter(presenter);
    bbm.stock.view.StoreStockLevelActivityInjector.injectPresenter(activity, module.providePresenter(presenter));
    bbm.stock.view.StoreStockLevelActivityInjector.injectStockAdapter(activity, module.provideAdapter(
        new app.basket.view.StockListAdapter(product, module.provideMapper(new app.stock.StoreStockMapper(
            module.provideContext(activity), product, type,
            new com.velnerix.bbm.app.util.StoreOpeningHoursFormatter(module.provideContext(activity),
                (app.config2.AppConfig2) provideAppConfigProvider.get(), provideAppLocaleProvider.get()))),
            productImageLoaderProvider().get(), productInfoAdapter(), type, module.provideAdapterListener(activity),
            provideFeatureFlagsRepositoryProvider.get())));
  }
  // ---- end of Product ----
  // ---- Search: the typed-term product search on the catalogue, decorated with the
  // roundel and energy-rating repositories ----

  private Provider<com.velnerix.bbm.search.usecase.ProductSearchUseCase> productSearchUseCaseProvider;

  private void initializeSearch() {
    this.productSearchUseCaseProvider = com.velnerix.bbm.search.usecase.SearchQueryUseCaseFactory.create(
        channelRepositoryProvider, roundelsRepositoryProvider, energyRatingsRepositoryProvider,
        provideSchedulerProvider, deepLinkResolverProvider,
        com.velnerix.bbm.search.usecase.SearchUseCaseFactory.create(providePreferencesManagerProvider,
            provideFeatureFlagsRepositoryProvider));
  }

  /** The search screen's use case (SearchProvidersModule's ProductImportUseCase). */
  Provider<com.velnerix.bbm.search.usecase.ProductSearchUseCase> productSearchUseCaseProvider() {
    return productSearchUseCaseProvider;
  }

  /** Type-ahead suggestions on the channel's suggest template (SearchSuggestUseCaseImpl). */
  Provider<com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCase> searchSuggestUseCaseProvider() {
    return (Provider) com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCaseFactory.create(
        channelRepositoryProvider, provideSchedulerProvider);
  }

  /** Remote images (AppModule2.provideImageLoader): Picasso on the app context. */
  private com.velnerix.bbm.app.net.image.ImageLoader searchImageLoader;

  com.velnerix.bbm.app.net.image.ImageLoader imageLoader() {
    if (searchImageLoader == null) {
      searchImageLoader = new com.velnerix.bbm.app.net.image.PicassoImageLoader(
          new com.squareup.picasso.Picasso.Builder(provideContextProvider.get()).build());
    }
    return searchImageLoader;
  }

  /** The search screen (SearchProvidersModule), in ProductSearchFragment's host activity. */
  private static final class ProductSearchFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.browse.product.search.view.ProductSearchFragment> {
    private final DaggerAppComponent appComponent;

    private ProductSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.browse.product.search.view.ProductSearchFragment> create(
        bbm.browse.product.search.view.ProductSearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductSearchFragmentSubcomponentImpl(appComponent, new search.di.SearchProvidersModule());
    }
  }

  private static final class ProductSearchFragmentSubcomponentImpl
      implements AndroidInjector<bbm.browse.product.search.view.ProductSearchFragment> {
    private final DaggerAppComponent appComponent;

    private final search.di.SearchProvidersModule module;

    private ProductSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        search.di.SearchProvidersModule module) {
      this.appComponent = appComponent;
      this.module = module;
    }

    @Override
    public void inject(bbm.browse.product.search.view.ProductSearchFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.browse.product.search.view.SearchViewInjector.injectPresenter(arg0, search.di.RepositoryProvider.provideRepository(module,
          app.di.search.ProductSearchFactory.newInstance(
              search.di.SearchDataSourceProvider.provideSearchDataSource(module, arg0),
              appComponent.providePreferencesManagerProvider.get(),
              appComponent.productSearchUseCaseProvider.get(),
              appComponent.searchSuggestUseCaseProvider().get(),
              bbm.browse.product.search.analytics.SearchAnalyticsFactory.newInstance(
                  appComponent.provideServiceProvider.get(), appComponent.providePreferencesManagerProvider.get()),
              search.di.SearchStateProvider.provideSearchState(module, arg0),
              new UrlTrackingParams(),
              appComponent.provideFeatureFlagsRepositoryProvider.get())));
      bbm.browse.product.search.view.SearchViewInjector.injectSearchSuggestAdapter(arg0, search.di.SearchServiceProvider.provideSearchService(module,
          new app.factory.SearchSuggestMapper(), appComponent.imageLoader(),
          search.di.SearchCallbackProvider.provideSearchCallback(module, arg0)));
      bbm.browse.product.search.view.SearchViewInjector.injectRecentSearchesAdapter(arg0, search.di.SearchComponentProvider.provideSearchComponent(module,
          search.di.SearchViewProvider.provideSearchView(module, arg0)));
      bbm.browse.product.search.view.SearchViewInjector.injectSearchHeaderAdapterDelegate(arg0, search.di.SearchPresenterProvider.provideSearchPresenter(module, arg0));
      bbm.browse.product.search.view.SearchViewInjector.injectSearchEventsBus(arg0, search.di.SearchHostProvider.provideSearchHost(module, arg0));
      bbm.browse.product.search.view.SearchViewInjector.injectFeatureFlagsRepository(arg0, appComponent.provideFeatureFlagsRepositoryProvider.get());
      bbm.browse.product.search.view.SearchViewInjector.injectMainToolbarSetter(arg0, search.di.SearchViewModelProvider.provideSearchViewModel(module,
          new ToolbarSetForwarder(search.di.SearchNavigatorProvider.provideSearchNavigator(module, arg0))));
    }
  }
  // ---- end of Search: the typed-term product search ----
  // ---- Search: the barcode scanner (ProductScanningActivity on BarcodeScanningActivity),
  // the results list and its filters ----

  /**
   * ProductScanningActivity: app.barcode.di.ActivityModule (BarcodeScanningActivity's members:
   * TogglePresenter, dialog builder, detection handler, beep) and app.barcode.di2.ProductScanningModule
   * (the EAN-8/EAN-13 decoder factory).
   */
  private static final class ProductScanningActivitySubcomponentImpl
      implements AndroidInjector<bbm.barcode.product.view.ProductScanningActivity> {
    private final DaggerAppComponent appComponent;

    private final app.barcode.di.ActivityModule activityModule = new app.barcode.di.ActivityModule();

    private final app.barcode.di2.ProductScanningModule module = new app.barcode.di2.ProductScanningModule();

    private ProductScanningActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.barcode.product.view.ProductScanningActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      app.settings2.TogglePresenter presenter = new app.settings2.TogglePresenter(
          app.barcode.di.ResultPresenterFactory.provideResultPresenter(activityModule, arg0));
      appComponent.injectBaseActivityPresenter(presenter);
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectBrowseActivityView(arg0,
          app.barcode.di.ResultRouterFactory.provideResultRouter(activityModule, presenter));
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectProvider(arg0,
          app.barcode.di.ActionBarCallbackFactory.create(activityModule, () -> arg0));
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectDetectionResultHandler(arg0,
          app.barcode.di.CameraControllerFactory.provideCameraController(activityModule, arg0));
      bbm.barcode.base.view.BarcodeBaseViewMembersInjector.injectScanAnalytics(arg0,
          app.barcode.di.ScanAnalyticsFactory.provideScanAnalytics(activityModule, arg0));
      app.scan.inject.ProductScanningActivityMembersInjector.injectPresenter(arg0,
          app.barcode.di2.AppConfigFactory.provideAppConfig(module));
    }
  }

  /** BrowseModule.provideSearchSortProvider on the channel's sort keys. */
  app.query.stream.SortOptionsProvider sortOptionsProvider() {
    return new app.browse.di.BrowseModule().provideSearchSortProvider(
        new com.velnerix.bbm.app.domain.model.sort.ChannelSortValues());
  }

  /** The search results' and filters' analytics (SearchAnalyticsTracker). */
  private bbm.browse.product.results.analytics.SearchAnalyticsTracker searchAnalyticsTracker() {
    return new bbm.browse.product.results.analytics.SearchAnalyticsTracker(provideAppConfigProvider.get(),
        originLinkTrackerProvider().get(), providePreferencesManagerProvider.get(), eventListenerProvider().get());
  }

  /** usecases.GetSingleCategoryUseCase: one category of the channel's category graph. */
  private usecases.GetSingleCategoryUseCase getSingleCategoryUseCase() {
    app.categories.mapper.CategoryMapper mapper = new app.categories.mapper.CategoryMapper();
    return new com.velnerix.bbm.categories.usecase.GetCategoryUseCase(
        new app.categories.repository.ChannelCategoryRepository(provideMobileChannelApiProvider.get(),
            new app.categories.mapper.CategoryGraphMapper(mapper), mapper),
        provideSchedulerProvider.get());
  }

  /** ProductSearchResultsFragment (app.di.factory3.ProductResultsModule, ProductResultsPresenter). */
  private static final class ProductSearchResultsFragmentSubcomponentImpl
      implements AndroidInjector<app.browse.product.results.view.ProductSearchResultsFragment> {
    private final DaggerAppComponent appComponent;

    private final app.di.factory3.ProductResultsModule module = new app.di.factory3.ProductResultsModule();

    private ProductSearchResultsFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(app.browse.product.results.view.ProductSearchResultsFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.navigation3.FragmentNavigationHandler navigationHandler =
          app.di.factory3.ProvidesRepositoryFactory.provideRepository(module, arg0);
      app.di.productresults.ProductResultsPresenter presenter = app.di.productresults.ProductPresenterFactory.newInstance(
          app.di.factory3.ProvidesNavigatorFactory.provideNavigator(module, arg0),
          appComponent.productSearchUseCaseProvider.get(),
          app.di.factory3.ProvidesStoreUseCaseFactory.provideStoreUseCase(module,
              new com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase(
                  appComponent.channelRepositoryProvider.get(), appComponent.provideSchedulerProvider.get())),
          app.di.factory3.ProvidesStoreUseCaseNoProviderFactory.provideStoreUseCase(module,
              new com.velnerix.bbm.app.domain.usecase.store.FavouriteStoreUseCase(appComponent.providePreferencesManagerProvider.get())),
          appComponent.getSingleCategoryUseCase(),
          appComponent.searchAnalyticsTracker(),
          navigationHandler,
          app.di.factory3.ProvidesResultSetFactory.provideResultSet(module, arg0),
          app.di.factory3.ProvidesUriFactory.provideUri(module, arg0),
          appComponent.providePreferencesManagerProvider.get(),
          appComponent.provideFeatureFlagsRepositoryProvider.get(),
          new UrlTrackingParams(),
          new com.velnerix.bbm.app.mapper.ValsparProductAttributesMapper());
      app.browse.product.results.view.ResultsViewInjector.injectPresenter(arg0,
          app.di.factory3.ProvidesPresenterFactory.providePresenter(module, presenter));
      app.browse.product.results.view.ResultsViewInjector.injectViewItemDecoration(arg0,
          app.di.factory3.ProvidesCallbackFactory.provideCallback(module, arg0));
      app.click.ActivityCallbacks callbacks = app.di.factory3.ProvidesProductViewFactory.provideProductView(module, arg0);
      app.browse.product.results.view.ResultsViewInjector.injectProductOnScrollListener(arg0,
          app.di.factory3.ProvidesImageLoaderFactory.provideImageLoader(module, new app.adapter.EndlessScrollListener(callbacks)));
      app.browse.product.results.view.ResultsViewInjector.injectSortOptionsAdapter(arg0,
          app.di.factory3.ProvidesInflatedViewFactory.provideInflatedView(module,
              app.di.factory3.ProvidesLayoutInflaterFactory.provideLayoutInflater(module, arg0)));
      app.browse.product.results.view.ResultsViewInjector.injectListPopupWindow(arg0,
          app.di.factory3.ProvidesToolbarFactory.provideToolbar(module, arg0));
      app.browse.product.results.view.ResultsViewInjector.injectSearchDelegate(arg0,
          app.di.factory3.ProvidesViewHolderFactory.provideViewHolder(module, arg0));
      app.browse.product.results.view.ResultsViewInjector.injectDefaultSortValues(arg0, appComponent.sortOptionsProvider());
      app.browse.product.results.view.ResultsViewInjector.injectMainToolbarSetter(arg0,
          app.di.factory3.ProvidesBrowseViewFactory.provideBrowseView(module,
              new ToolbarSetForwarder(app.di.factory3.ProvidesViewModelFactory.provideViewModel(module, arg0))));
      app.browse.product.results.view.ResultsViewInjector.injectProductAdapter(arg0,
          app.di.factory3.ProvidesProductAdapterFactory.provideProductAdapter(module,
              bbm.browse.product.results.view.productadapter.ProductAdapterFactory.newInstance(
                  app.di.factory3.ProvidesAdapterListenerFactory.provideAdapterListener(module, arg0),
                  appComponent.imageLoader(),
                  app.di.factory3.ProvidesDataSourceFactory.provideDataSource(module, new app.click.ButtonClickBinder(callbacks)),
                  appComponent.searchProductInfoAdapter(),
                  app.di.factory3.ProvidesEnergyLabelNavigatorFactory.provideEnergyLabelNavigator(module, navigationHandler),
                  app.di.factory3.ProvidesProductAdapterItemFactory.provideProductAdapterItem(module,
                      new bbm.browse.product.results.view.productadapter.NavigationPromotionClickListener(navigationHandler)),
                  appComponent.provideAppConfigProvider.get())));
      app.browse.product.results.view.ResultsViewInjector.injectSchedulerProvider(arg0, appComponent.provideSchedulerProvider.get());
    }
  }

  /**
   * FilterFragment (app.fragment.di.FragmentProvidersModule): ExitPresenterImpl and its facet screens'
   * stack (FragmentStackManager).
   */
  private static final class FilterFragmentSubcomponentImpl
      implements AndroidInjector<bbm.filtering.basefiltering.view.FilterFragment> {
    private final DaggerAppComponent appComponent;

    private final app.fragment.di.FragmentProvidersModule module = new app.fragment.di.FragmentProvidersModule();

    private FilterFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.filtering.basefiltering.view.FilterFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.filtering.basefiltering.view.BaseFilteringViewMembersInjector.injectPresenter(arg0,
          module.provideFilteringPresenter(app.exit.presenter.SessionFactory.newSession(
              module.provideFragmentView(arg0), module.provideNavigationHandler(arg0))));
      bbm.filtering.basefiltering.view.BaseFilteringViewMembersInjector.injectFragmentLoader(arg0,
          module.provideBaseActivityHandler(arg0));
      bbm.filtering.basefiltering.view.BaseFilteringViewMembersInjector.injectFragmentNewInstanceProvider(arg0,
          appComponent.provideHelperProvider.get());
    }
  }

  /** MeldaTroListFragment, the facet menus (app.di.filtering.MeldaTroModule, SearchProductsPresenter). */
  private static final class MeldaTroListFragmentSubcomponentImpl
      implements AndroidInjector<bbm.filtering.facetmenulist.view.MeldaTroListFragment> {
    private final DaggerAppComponent appComponent;

    private final app.di.filtering.MeldaTroModule module = new app.di.filtering.MeldaTroModule();

    private MeldaTroListFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.filtering.facetmenulist.view.MeldaTroListFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.facet.view.MeldaTroViewContract view = app.di.filtering.FacetFilterFactory.provideFacetFilter(module, arg0);
      bbm.filtering.facetmenulist.view.MeldaTroFragmentMembersInjector.injectTracker(arg0,
          app.di.filtering.FilterPresenterFactory.provideFilterPresenter(module, new app.search.SearchProductsPresenter(view,
              app.di.filtering.FilterStateFactory.provideFilterState(module, arg0),
              appComponent.productSearchUseCaseProvider.get(), appComponent.searchAnalyticsTracker())));
      bbm.filtering.facetmenulist.view.MeldaTroFragmentMembersInjector.injectPresenter(arg0,
          app.di.filtering.MeldaTroItemFactory.provideMeldaTroItem(module, arg0));
      bbm.filtering.facetmenulist.view.MeldaTroFragmentMembersInjector.injectFilterListener(arg0,
          app.di.filtering.BaseFilterViewFactory.provideBaseFilterView(module, arg0));
      bbm.filtering.facetmenulist.view.MeldaTroFragmentMembersInjector.injectAdapter(arg0,
          app.di.filtering.MeldaTroFactory.provideMeldaTro(module, new bbm.filtering.facetmenulist.view.MeldaTroAdapter(
              app.di.filtering.FilterRowFactory.provideFilterRow(module,
                  new bbm.filtering.facetmenulist.view.MeldaTroClickListenerFactory2(view)),
              app.di.filtering.BaseFilterPresenterFactory.provideBaseFilterPresenter(module,
                  new bbm.filtering.basefiltering.view.PricingFacetTitleFormatterImpl()))));
      bbm.filtering.facetmenulist.view.MeldaTroFragmentMembersInjector.injectNavigator(arg0,
          app.di.filtering.FacetListPresenterFactory.provideFacetListPresenter(module,
              new ToolbarSetForwarder(app.di.filtering.FacetListViewFactory.provideFacetListView(module, arg0))));
    }
  }

  /** MeldaTroFragment, one facet menu's facets (app.filtering.di.MeldaTroModule, SearchResultsPresenterImpl). */
  private static final class MeldaTroFragmentSubcomponentImpl
      implements AndroidInjector<bbm.filtering.meldatro.view.MeldaTroFragment> {
    private final DaggerAppComponent appComponent;

    private final app.filtering.di.MeldaTroModule module = new app.filtering.di.MeldaTroModule();

    private MeldaTroFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.filtering.meldatro.view.MeldaTroFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.facet.contract.MeldaTroView view = module.provideMeldaTroFragmentView(arg0);
      bbm.filtering.basefiltering.view.BaseFilteringView applyAll = module.provideFilteringApplyAllCallback(arg0);
      bbm.filtering.meldatro.view.MeldaTroViewMembersInjector.injectPresenter(arg0, module.providePresenter(
          app.browse.ProductResultsPresenterFactory.newInstance(view, module.provideFilterDataProvider(arg0),
              appComponent.productSearchUseCaseProvider.get(), appComponent.getSingleCategoryUseCase(),
              module.provideFragmentNavigationHandler(arg0),
              new app.meldatro.MeldaTroItemFactory(appComponent.provideFeatureFlagsRepositoryProvider.get()),
              appComponent.provideFeatureFlagsRepositoryProvider.get(), appComponent.searchAnalyticsTracker())));
      bbm.filtering.meldatro.view.MeldaTroViewMembersInjector.injectApplyAllCallback(arg0, applyAll);
      bbm.filtering.meldatro.view.MeldaTroViewMembersInjector.injectFacetAdapter(arg0, module.provideMeldaTroAdapterView(
          bbm.filtering.meldatro.view.MeldaTroPresenterFactory.newInstance(
              module.provideFilterFactory(bbm.filtering.meldatro.view.MeldaTroAdapterFactory.newInstance(view)),
              module.provideFilterListener(bbm.filtering.meldatro.view.MeldaTroControllerFactory.newInstance(view)),
              module.provideFilteringView(new bbm.filtering.basefiltering.view.PricingFacetTitleFormatterImpl()),
              applyAll, appComponent.provideFeatureFlagsRepositoryProvider.get(), appComponent.provideAppConfigProvider.get())));
      bbm.filtering.meldatro.view.MeldaTroViewMembersInjector.injectMainToolbarSetter(arg0,
          module.provideMainToolbarSetter(new ToolbarSetForwarder(module.provideMainToolbarCallback(arg0))));
    }
  }

  /**
   * The results rows' product info (AppModule2.provideProductInfoAdapter). Stand-in until the
   * product part's productInfoAdapter() (on AppModule2.provideAppLabels) is merged: then this one
   * goes and the rows take that one.
   */
  product.info.ProductInfoAdapter searchProductInfoAdapter() {
    return new product.info.ProductInfoBinder(
        new com.velnerix.bbm.app.utils.PriceFormatter("per", "/", "or", provideAppConfigProvider.get()),
        provideAppConfigProvider.get(), providePreferencesManagerProvider.get(), provideFeatureFlagsRepositoryProvider.get());
  }
  // ---- end of Search: the barcode scanner, the results list and its filters ----
  // ---- Category tree: CategoriesFragment (CategoriesModule, CategoriesModule2),
  // its CategoriesPresenter on SearchCategoriesUseCase, the channel's category graph ----

  /** The category graph cache lives in the use case, one per app as the tree is one per app. */
  private com.velnerix.bbm.categories.usecase.SearchCategoriesUseCase searchCategoriesUseCase;

  private com.velnerix.bbm.categories.usecase.SearchCategoriesUseCase searchCategoriesUseCase() {
    if (searchCategoriesUseCase == null) {
      com.velnerix.bbm.categories.di.CategoriesModule2 module2 = new com.velnerix.bbm.categories.di.CategoriesModule2();
      app.categories.mapper.CategoryMapper mapper = new app.categories.mapper.CategoryMapper();
      searchCategoriesUseCase = new com.velnerix.bbm.categories.usecase.SearchCategoriesUseCase(
          com.velnerix.bbm.categories.di.CategoryRuleProvider.proxyProvideCategoryRule(module2,
              new app.categories.repository.ChannelCategoryRepository(provideMobileChannelApiProvider.get(),
                  new app.categories.mapper.CategoryGraphMapper(mapper), mapper)),
          provideSchedulerProvider.get());
    }
    return searchCategoriesUseCase;
  }

  private static final class CategoriesFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.velnerix.bbm.categories.view.CategoriesFragment> {
    private final DaggerAppComponent appComponent;

    private CategoriesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.categories.view.CategoriesFragment> create(
        com.velnerix.bbm.categories.view.CategoriesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CategoriesFragmentSubcomponentImpl(appComponent,
          new com.velnerix.bbm.categories.di.CategoriesModule(), new com.velnerix.bbm.categories.di.CategoriesModule2());
    }
  }

  private static final class CategoriesFragmentSubcomponentImpl
      implements AndroidInjector<com.velnerix.bbm.categories.view.CategoriesFragment> {
    private final DaggerAppComponent appComponent;

    private final com.velnerix.bbm.categories.di.CategoriesModule module;

    private final com.velnerix.bbm.categories.di.CategoriesModule2 module2;

    private CategoriesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        com.velnerix.bbm.categories.di.CategoriesModule module,
        com.velnerix.bbm.categories.di.CategoriesModule2 module2) {
      this.appComponent = appComponent;
      this.module = module;
      this.module2 = module2;
    }

    @Override
    public void inject(com.velnerix.bbm.categories.view.CategoriesFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      categoriesui.CategoriesView view = com.velnerix.bbm.categories.di.CategoryViewProvider.proxyProvideCategoryView(module, arg0);
      app.navigation3.FragmentNavigationHandler navigationHandler =
          com.velnerix.bbm.categories.di.NavigatorProvider.proxyProvideNavigator(module, arg0);
      UrlTrackingParams urlTrackingParams = new UrlTrackingParams();
      arg0.toolbarSetter = com.velnerix.bbm.categories.di.BrowseListViewProvider.proxyProvideBrowseListView(module,
          new ToolbarSetForwarder(com.velnerix.bbm.categories.di.BrowseListListenerProvider.proxyProvideBrowseListListener(module, arg0)));
      arg0.presenter = new categoriesui.CategoriesPresenter(view,
          com.velnerix.bbm.categories.di.CategoryUseCaseProvider.proxyProvideCategoryUseCase(module2, appComponent.searchCategoriesUseCase()),
          new com.velnerix.bbm.navigation.DeepLinkNavigator(appComponent.provideAppConfigProvider.get(),
              appComponent.deepLinkResolver(urlTrackingParams), navigationHandler,
              appComponent.externalUrlChecker(), urlTrackingParams),
          navigationHandler);
      arg0.categoriesListAdapter = com.velnerix.bbm.categories.di.CategoriesViewProvider.proxyProvideCategoriesView(module,
          new com.velnerix.bbm.categories.view.CategoriesAdapter(
              com.velnerix.bbm.categories.di.CategoriesPresenterProvider.proxyProvideCategoriesPresenter(module,
                  new com.velnerix.bbm.categories.view.CategoryClickListenerFactory2(view)),
              new ResourceModule().provideCategories(appComponent.provideContextProvider.get())));
      arg0.searchHeaderAdapterDelegate = com.velnerix.bbm.categories.di.BrowseViewProvider.proxyProvideBrowseView(module, arg0);
    }
  }
  // ---- end of Category tree ----
  // ---- Content pages: NonProductPagesActivity (app.di.nonproductpages.NonProductPagesModule),
  // LinkPresenter on the external-link check; its pages are SiteBuilderFragment ----

  private static final class NonProductPagesActivitySubcomponentFactory
      implements AndroidInjector.Factory<bbm.browse.nonProductPages.view.NonProductPagesActivity> {
    private final DaggerAppComponent appComponent;

    private NonProductPagesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.browse.nonProductPages.view.NonProductPagesActivity> create(
        bbm.browse.nonProductPages.view.NonProductPagesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NonProductPagesActivitySubcomponentImpl(appComponent,
          new app.di.nonproductpages.NonProductPagesModule());
    }
  }

  private static final class NonProductPagesActivitySubcomponentImpl
      implements AndroidInjector<bbm.browse.nonProductPages.view.NonProductPagesActivity> {
    private final DaggerAppComponent appComponent;

    private final app.di.nonproductpages.NonProductPagesModule module;

    private NonProductPagesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        app.di.nonproductpages.NonProductPagesModule module) {
      this.appComponent = appComponent;
      this.module = module;
    }

    @Override
    public void inject(bbm.browse.nonProductPages.view.NonProductPagesActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      arg0.setActivityIntentProvider(appComponent.provideStoreProvider.get());
      arg0.setThemeProvider(appComponent.provideThemeProvider.get());
      arg0.setPushHandler(appComponent.provideDefaultHandlerProvider.get());
      arg0.viewModelFactory = appComponent.provideAppConfigProvider.get();
      app.di.activity2.LinkPresenter presenter = new app.di.activity2.LinkPresenter(
          module.provideView(arg0), appComponent.externalUrlChecker());
      appComponent.injectBaseActivityPresenter(presenter);
      arg0.presenter = module.providePresenter(presenter);
    }
  }
  // ---- end of Content pages ----

  // ---- Wishlists: one wish list's details ----

  // app/di3/WishListDetailsModule through its factories: the details screen with its view model
  // (wishlistDetailsViewModel below, handed over by InstancePresenterFactory), the price labels
  // (ConfigHelperFactory), the product images, the dialogs' builder, and the host activity as
  // navigation handler, toolbar, back action, basket badge and dialog launcher.
  private static final class WishListDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.wishlists.details.presentation.WishListDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private WishListDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.wishlists.details.presentation.WishListDetailsFragment> create(
        bbm.wishlists.details.presentation.WishListDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        app.di3.WishListDetailsModule module = new app.di3.WishListDetailsModule();
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        arg1.mainToolbarSetter = app.di3.WishlistViewFactory.provideWishlistView(module, new ToolbarSetForwarder(
            app.di3.BrowseItemViewModelFactory.provideBrowseItemViewModel(module, arg1)));
        arg1.viewModelFactory = app.di3.ViewModelFactoryProvider.provideViewModelFactory(module,
            app.di3.InstancePresenterFactory.create3(() -> appComponent.wishlistDetailsViewModel(module, arg1)).get());
        arg1.navigator = app.di3.ScreenStateFactory.provideScreenState(module, arg1);
        arg1.basketSetter = app.di3.BrowseViewFactory.provideBrowseView(module, new bbm.browse.view.BannerCallbackAdapter(
            app.di3.BrowseViewModelFactory.provideBrowseViewModel(module, arg1)));
        arg1.imageLoader = appComponent.productImageLoaderProvider().get();
        arg1.pricePrefixSuffixResolver = ConfigHelperFactory.provideConfigHelper(appComponent.appModule2,
            appComponent.provideContextProvider.get(), appComponent.provideAppConfigProvider.get());
        arg1.searchHeaderAdapterCallback = app.di3.SummaryViewModelFactory.provideSummaryViewModel(module, arg1);
        arg1.alertBuilderProvider = app.di3.AppBarCallbackFactory.create(module, () -> arg1);
        arg1.appConfig = appComponent.provideAppConfigProvider.get();
      };
    }
  }

  // WishlistDetailsViewModel (assisted: the list's id from the fragment's arguments): the list with
  // its roundels and energy ratings (WishListProductsUseCaseImpl), the line removal
  // (WishlistDetailsUseCase), the quantity change, adding to the basket (AddToBasketUseCase, and
  // AddToBasketInteractor for one item when the interstitial is on), the mappers and analytics.
  private bbm.wishlists.details.presentation.WishlistDetailsViewModel wishlistDetailsViewModel(
      app.di3.WishListDetailsModule module, bbm.wishlists.details.presentation.WishListDetailsFragment fragment) {
    com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository flags = provideFeatureFlagsRepositoryProvider.get();
    return new bbm.wishlists.details.presentation.WishlistDetailsViewModel(
        app.di3.WishlistTitleFactory.provideWishlistTitle(module, fragment),
        app.di3.WishlistRepositoryFactory.provideWishlistRepository(module,
            com.velnerix.bbm.app.domain.usecase.wishlists.WishlistSyncAllFactory.newInstance(channelRepositoryProvider.get(),
                roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(), provideSchedulerProvider.get(),
                flags, providePreferencesManagerProvider.get())),
        app.di3.WishlistUseCaseFactory.provideWishlistUseCase(module,
            com.velnerix.bbm.app.domain.usecase.wishlists.WishlistMergeFactory.newInstance(channelRepositoryProvider.get(),
                roundelsRepositoryProvider.get(), energyRatingsRepositoryProvider.get(), provideSchedulerProvider.get())),
        app.di3.GetWishlistUseCaseFactory.provideGetWishlistUseCase(module,
            com.velnerix.bbm.app.domain.usecase.wishlists.WishlistRemoveFactory.newInstance(
                channelRepositoryProvider.get(), provideSchedulerProvider.get())),
        addToBasketUseCaseProvider().get(),
        app.di3.NavigatorFactory.provideNavigator(module, new wishlist.mapping.WishlistResultMapper(
            new wishlist.mapping.RepairabilityMapper(flags), new wishlist.mapping.ProductContentMapper(flags),
            new wishlist.mapping.WishlistMessageMapper(provideAppConfigProvider.get(),
                appModule2.provideResourceProvider(new app.resources3.ContextStringProvider(provideContextProvider.get()))))),
        new wishlist.mapping.WishlistErrorMapper(),
        providePreferencesManagerProvider.get(),
        app.di3.PreferenceStoreFactory.providePreferenceStore(module, new app.analytics.basket.BasketAnalyticsTracker(
            provideServiceProvider.get(), app.di3.ComposedStateFactory.provideComposedState(module,
                provideAppConfigProvider.get(), provideServiceProvider.get(), providePreferencesManagerProvider.get()))),
        flags,
        appModule2.provideBasketInteractor(new com.velnerix.bbm.app.domain.interactor.basket.AddToBasketInteractor(
            addToBasketUseCaseProvider().get(), frequentlyBoughtProductsUseCase(), flags, providePreferencesManagerProvider.get())),
        app.di3.DialogRouterFactory.provideDialogRouter(module, fragment));
  }

  // AppModule2.provideProductUseCase (FrequentlyBoughtProductsUseCase as ProductFetcher): the
  // products bought with one, from the recommendation service (ChannelDataScienceRepositoryImpl).
  private com.velnerix.bbm.app.domain.usecase.product.ProductFetcher frequentlyBoughtProductsUseCase() {
    return appModule2.provideProductUseCase(new com.velnerix.bbm.app.domain.usecase.product.FrequentlyBoughtProductsUseCase(
        channelRepositoryProvider.get(),
        appModule4.provideChannelDataScienceRepository(new com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceRepositoryImpl(
            ProductRecommendationApiFactory.provideProductRecommendationApi(apiModule, provideRetrofitBuilderProvider.get()),
            new app.recommendation.mapping.FrequentlyBoughtTogetherMapper(), new app.recommendation.mapping.ProductRecommendationsMapper())),
        provideSchedulerProvider.get(), providePreferencesManagerProvider.get(), roundelsRepositoryProvider.get(),
        energyRatingsRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get()));
  }

  // ---- end of Wishlists: one wish list's details ----

  // ---- Account: the account hub, the account tab's root ----

  // app/di/account/AccountFragmentModule through its factories: the hub (ClubCardFragment2) with its
  // presenter (accountPresenter above, the module's provideAccountPresenter), the dialogs' builder,
  // and the host activity as navigation handler, toolbar, error banner and basket badge.
  private static final class ClubCardFragment2SubcomponentFactory
      implements AndroidInjector.Factory<app.account.view.ClubCardFragment2> {
    private final DaggerAppComponent appComponent;

    private ClubCardFragment2SubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<app.account.view.ClubCardFragment2> create(app.account.view.ClubCardFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        app.di.account.AccountFragmentModule module = new app.di.account.AccountFragmentModule();
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        com.velnerix.bbm.account.view.AccountFragmentMembersInjector.injectPrimaryHelper(arg1,
            app.di.account.ProvideAccountViewFactory.create(module, () -> arg1));
        com.velnerix.bbm.account.view.AccountFragmentMembersInjector.injectSecondaryHelper(arg1,
            appComponent.provideAppConfigProvider.get());
        com.velnerix.bbm.account.view.AccountFragmentMembersInjector.injectBrowseController(arg1,
            app.di.account.ProvideBrowseViewFactory.provideBrowseView(module, new bbm.browse.view.BannerCallbackAdapter(
                app.di.account.ProvideBrowseViewAccountFactory.provideBrowseViewAccount(module, arg1))));
        com.velnerix.bbm.account.view.AccountFragmentMembersInjector.injectCallbackFactory(arg1,
            app.di.account.ProvideBrowseItemFactory.provideBrowseItem(module, arg1));
        com.velnerix.bbm.account.view.AccountFragmentMembersInjector.injectLinkResolver(arg1,
            app.di.account.ProvideBrowseListFactory.provideBrowseList(module, new ToolbarSetForwarder(
                app.di.account.ProvideBrowseDetailFactory.provideBrowseDetail(module, arg1))));
        app.account.view.AccountViewMembersInjector.injectAccountField(arg1,
            app.di.account.ProvideNavigatorFactory.provideNavigator(module, (app.account.AccountPresenter) appComponent.accountPresenter(
                app.di.account.ProvideAccountStateFactory.provideAccountState(module, arg1),
                app.di.account.ProvideAccountRepositoryFactory.provideAccountRepository(module, arg1))));
      };
    }
  }

  // app/di/myaddresses/MyAddressesModule through its factories: the saved-address list with its
  // presenter (myAddressesPresenter above), the list adapter, the dialogs' builder, and the host
  // activity as navigation handler and toolbar.
  private static final class MyAddressesFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.myaddresses.view.MyAddressesFragment> {
    private final DaggerAppComponent appComponent;

    private MyAddressesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.myaddresses.view.MyAddressesFragment> create(bbm.myaddresses.view.MyAddressesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        app.di.myaddresses.MyAddressesModule module = new app.di.myaddresses.MyAddressesModule();
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        bbm.myaddresses.view.MyAddressesMembersInjector.injectSessionManager(arg1,
            app.di.myaddresses.ToolbarPresenterFactory.create(module, () -> arg1));
        bbm.myaddresses.view.MyAddressesMembersInjector.injectNavigator(arg1,
            app.di.myaddresses.BrowseViewFactory.provideBrowseView(module, new ToolbarSetForwarder(
                app.di.myaddresses.AddressViewContractFactory.provideAddressViewContract(module, arg1))));
        bbm.myaddresses.view.MyAddressesMembersInjector.injectAnalytics(arg1,
            app.di.myaddresses.PresenterContractFactory.providePresenterContract(module, new adapter.address.MyAddressesAdapter()));
        bbm.myaddresses.view.MyAddressesMembersInjector.injectConfig(arg1,
            app.di.myaddresses.AddressPresenterFactory.provideAddressPresenter(module, appComponent.myAddressesPresenter(
                app.di.myaddresses.AddressViewFactory.provideAddressView(module, arg1),
                app.di.myaddresses.ContactViewFactory.provideContactView(module, arg1))));
      };
    }
  }

  // app/browse/di2/ToolbarModule: the licence list (LicensesFragment, the libraries the app's
  // strings define for AboutLibraries) with the host's toolbar.
  private static final class LicensesFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.appinfo.licenses.view.LicensesFragment> {
    private final DaggerAppComponent appComponent;

    private LicensesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.appinfo.licenses.view.LicensesFragment> create(bbm.appinfo.licenses.view.LicensesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        app.browse.di2.ToolbarModule module = new app.browse.di2.ToolbarModule();
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        bbm.appinfo.licenses.view.LicensesViewMembersInjector.injectLicensesDependency(arg1,
            app.browse.di2.BrowseViewFactory.provideBrowseView(module, new ToolbarSetForwarder(
                app.browse.di2.LicenseViewFactory.provideLicenseView(module, arg1))));
      };
    }
  }

  // app/di/toolbar/ToolbarModule: the push notification settings with the host's toolbar.
  private static final class PushNotificationsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment> {
    private final DaggerAppComponent appComponent;

    private PushNotificationsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment> create(
        com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        app.di.toolbar.ToolbarModule module = new app.di.toolbar.ToolbarModule();
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        arg1.mainToolbarSetter = module.provideToolbarSetter(new ToolbarSetForwarder(module.provideToolbarCallback(arg1)));
      };
    }
  }

  // app/di/profile/PersonalDetailsModule through its factories: the personal details and address
  // form (EditPersonalDetailsFragment) with its presenter on the form's fields
  // (FeatureFlagItemsModule), the customer data save (UpdateCustomerDataUseCase, the fullest of its
  // three names), an address added (UpdateCustomerDetails) or edited (AddressUpdateUseCase2); the
  // fragment is the view and the form's listeners, the host navigates, holds the toolbar and shows
  // the success messages.
  private static final class EditPersonalDetailsFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.editpersonaldetails.view.EditPersonalDetailsFragment> {
    private final DaggerAppComponent appComponent;

    private EditPersonalDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.editpersonaldetails.view.EditPersonalDetailsFragment> create(
        bbm.editpersonaldetails.view.EditPersonalDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return arg1 -> {
        app.di.profile.PersonalDetailsModule module = new app.di.profile.PersonalDetailsModule();
        DaggerFragment_MembersInjector.injectAndroidInjector(arg1, appComponent.dispatchingAndroidInjectorProvider.get());
        BaseFragmentMembersInjector.injectFirstDependency(arg1, appComponent.provideStoreProvider.get());
        BaseFragmentMembersInjector.injectListener(arg1, appComponent.provideScreenReportListenerProvider.get());
        bbm.editpersonaldetails.view.EditPersonalDetailsViewMembersInjector.injectFormAdapter(arg1,
            new app.form.adapter.FormFieldAdapter(appComponent.provideDateTimeProvider.get(),
                appComponent.localizedDateFormatterProvider.get(),
                app.di.profile.PersonalDetailsProvider.providePersonalDetailsProvider(module, arg1),
                app.di.profile.PersonalDetailsFactory.providePersonalDetails(module, arg1)));
        bbm.editpersonaldetails.view.EditPersonalDetailsViewMembersInjector.injectFragmentNavigationHandler(arg1,
            app.di.profile.PersonalDetailsFeatureFactory.providePersonalDetailsFeature(module, arg1));
        bbm.editpersonaldetails.view.EditPersonalDetailsViewMembersInjector.injectToolbarSetter(arg1,
            app.di.profile.BrowseViewFactory.provideBrowseView(module, new ToolbarSetForwarder(
                app.di.profile.BrowseViewBuilderFactory.provideBrowseViewBuilder(module, arg1))));
        bbm.editpersonaldetails.view.EditPersonalDetailsViewMembersInjector.injectPresenter(arg1,
            app.di.profile.PersonalDetailsPresenterFactory.providePersonalDetailsPresenter(module,
                bbm.editpersonaldetails.presenter.EditPersonalDetailsPresenterFactory.newInstance(
                    ProvideFeatureFlagsListFactory.provideFeatureFlagsList(new FeatureFlagItemsModule(),
                        appComponent.provideFeatureFlagsRepositoryProvider.get()),
                    app.di.profile.PersonalDetailsModelFactory.providePersonalDetailsModel(module, arg1),
                    app.di.profile.AddressUseCaseFactory.provideAddressUseCase(module,
                        (com.velnerix.bbm.app.domain.usecase.address.UpdateCustomerDetails) appComponent.addAddressUseCase()),
                    new com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase(
                        appComponent.gciCustomerDataSourceProvider.get(), appComponent.provideSchedulerProvider.get()),
                    app.di.profile.AddressServiceFactory.provideAddressService(module,
                        (com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase2) appComponent.editAddressUseCase()),
                    appComponent.provideDateTimeProvider.get(), appComponent.provideAppConfigProvider.get())));
        bbm.editpersonaldetails.view.EditPersonalDetailsViewMembersInjector.injectSuccessDispatcherCallback(arg1,
            app.di.profile.BrowseSubviewFactory.provideBrowseSubview(module, arg1));
      };
    }
  }

  // ---- end of Account ----

  // ---- Browse shell: BrowseActivity through app.browse.di.BrowseModule, and the tab
  // hosts (TabNavigationFragment, its pages from NavigationPageFactory on the screen factory) ----

  private Provider<AndroidInjector.Factory<?>> browseActivitySubcomponentFactoryProvider() {
    return () -> (AndroidInjector.Factory<bbm.browse.browse.view.BrowseActivity>) arg0 -> this::injectBrowseActivity;
  }

  private Provider<AndroidInjector.Factory<?>> tabNavigationFragmentSubcomponentFactoryProvider() {
    return () -> (AndroidInjector.Factory<bbm.browse.app.navigation.TabNavigationFragment>) arg0 -> instance ->
        bbm.browse.app.navigation.NavigationFragmentMembersInjector.injectPageFactory(instance,
            new bbm.browse.app.navigation.NavigationPageFactory(provideHelperProvider.get(),
                provideAppConfigProvider.get(), provideFeatureFlagsRepositoryProvider.get()));
  }

  /**
   * The activity's members as BrowseActivity_MembersInjector sets them. One basket badge view for
   * the activity and its navigation item (the activity sets the count the item shows); the router
   * hands deep links to a DeepLinkNavigator that navigates through the router, so it is made lazily.
   */
  private void injectBrowseActivity(bbm.browse.browse.view.BrowseActivity activity) {
    app.browse.di.BrowseModule module = new app.browse.di.BrowseModule();
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorProvider.get());
    activity.setActivityIntentProvider(provideStoreProvider.get());
    activity.setThemeProvider(provideThemeProvider.get());
    activity.setPushHandler(provideDefaultHandlerProvider.get());
    app.navigation2.FragmentFactory screens = provideHelperProvider.get();
    app.view.contract.BrowseView view = module.provideBrowseActivityCallback(activity);
    app.navigation3.FragmentNavigationHandler[] router = new app.navigation3.FragmentNavigationHandler[1];
    router[0] = module.provideFragmentNavigationHandler(new app.di.presenter.BrowseRouter(view, screens,
        DoubleCheck.lazy(() -> {
          UrlTrackingParams params = new UrlTrackingParams();
          return module.provideDeepLinkNavigator(new com.velnerix.bbm.navigation.DeepLinkNavigator(
              provideAppConfigProvider.get(), deepLinkResolver(params), router[0], externalUrlChecker(), params));
        }),
        provideAppConfigWrapperProvider.get(), provideFeatureFlagsRepositoryProvider.get(),
        provideDefaultStoreProvider.get()));
    android.content.Context context = provideContextProvider.get();
    bbm.browse.browse.view.navigationview.BasketCountView basketCount = module.provideBasketIconNavigationItem(activity);
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectProtection(activity, provideRequestProtectionProvider.get());
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectSessionStore(activity, provideAppConfigProvider.get());
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectNavigationView(activity, basketCount);
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectSiteBuilderView(activity,
        module.provideBasketView(new bbm.browse.view.BannerCallbackAdapter(module.provideBasketViewCallback(activity))));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectRouter(activity, router[0]);
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectAppContext(activity, screens);
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectItemsProvider(activity,
        module.provideBasketIconNavigation(activity, basketCount));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectNetworkReceiver(activity, module.provideNetworkMonitor(
        new app.connectivity.NetworkStatus(context), module.provideNetworkInfoListener(activity)));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectNetworkFilter(activity, module.provideConnectivityIntentFilter());
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectPresenterHost(activity, module.provideBrowsePresenter(
        bbm.browse.browse.presenter.BrowsePresenter_Factory.create(() -> view, basketCountUseCaseProvider(),
            addToBasketUseCaseProvider(), this::updateUserData, () -> router[0], deepLinkResolverProvider,
            com.velnerix.bbm.app.feedback.SurveyTriggerSdk::new, () -> new app.connectivity.NetworkStatus(context),
            forcedLogoutNotifierProvider, () -> module.provideBannerType(provideAppConfigProvider.get()),
            () -> coreModule2.provideHandler(new app.push.BrazeNotificationPermissionSyncer(context)),
            () -> new app.analytics.search.SearchBoxAnalytics(provideServiceProvider.get()),
            provideFeatureFlagsRepositoryProvider, provideAppConfigProvider, globalBannerUseCaseProvider,
            usersQueueGateProvider, providePreferencesManagerProvider).get()));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectBottomBar(activity,
        module.provideSearchBusContract(new app.query.stream.QueryRelayImpl()));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectPresenter(activity,
        module.provideBrowseAdapter(new bbm.browse.view.SearchToolbarView()));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectDialogRouter(activity, module.provideDialogRouter(
        new app.di.presenter.DialogRouter(module.provideSupportFragmentManager(activity), screens)));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectNavigator(activity,
        new bbm.browse.app.navigation.NavigationPagerAdapter(module.provideSupportFragmentManager(activity)));
    bbm.browse.browse.view.BrowseActivity_MembersInjector.injectFeedbackManager(activity, module.provideFeedbackController(
        activity, provideSchedulerProvider.get(), new com.velnerix.bbm.app.feedback.SurveyTriggerSdk()));
  }

  // ---- end of Browse shell ----

  // ---- Routes: screens that only the route factories reach ----
  // The purchases hub (Destination.PurchaseSummary): its two pages from the screen factory, the
  // shell's toolbar.
  private void injectPurchasesSummaryFragment(bbm.orderhistory.summary.PurchasesSummaryFragment fragment) {
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(fragment, provideStoreProvider.get());
    BaseFragmentMembersInjector.injectListener(fragment, provideScreenReportListenerProvider.get());
    fragment.mainToolbarSetter = new ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) fragment.getActivity());
    bbm.orderhistory.summary.OrderSummaryMembersInjector.injectFragmentProvider(fragment, provideHelperProvider.get());
  }

  // The privacy notice on a view model (IntentFactory.getSignInIntent; jalralix/PrivacyPolicyModule):
  // the notice's loader the older screen's presenter reads.
  private void injectPrivacyPolicyActivity(bbm.privacypolicy.presentation.PrivacyPolicyActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorProvider.get());
    jalralix.PrivacyPolicyModule module = new jalralix.PrivacyPolicyModule();
    bbm.privacypolicy.presentation.PrivacyPolicyMembersInjector.injectViewModel(activity, module.provideViewModelFactory(
        () -> bbm.privacypolicy.presentation.PrivacyPolicyPresenterFactory.newInstance(
            module.provideUseCase(new privacypolicydomain.GetPrivacyPolicyUseCase(privacyNoticeLoader())))));
  }
  // ---- end of Routes ----
  // ---- Address look-up activity: AddressLookupActivity (bbm/addresslookup), started for a result
  // by the address editor through IntentNavigator.createPostCodeIntent. Its presenter
  // (presenter.AddressLookupPresenterImpl) on the search and details use cases of the fragment
  // version (addressLookupPresenter above), the activity as its view; the match list is the
  // activity's AddressMatchAdapter; BasePresenter's members as its generated injector sets them. ----
  private void injectAddressLookupActivity(bbm.addresslookup.view.AddressLookupActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorProvider.get());
    com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(activity, provideThemeProvider.get());
    com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(activity, provideStoreProvider.get());
    com.velnerix.bbm.app.repository.LoginRepository addressRepository = appModule4.provideAddressLookupRepository(
        com.velnerix.bbm.app.repository.ApiServiceFactory.createRepository(
            ProvideApiServiceFactory.provideApiService(networkModule2, provideRetrofitBuilderProvider.get())));
    bbm.addresslookup.presenter.AddressLookupPresenterImpl presenter = new bbm.addresslookup.presenter.AddressLookupPresenterImpl(
        activity,
        com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCaseFactory.newInstance(
            addressRepository, provideSchedulerProvider.get()),
        com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCaseFactory.newInstance(
            addressRepository, provideSchedulerProvider.get()));
    injectBasePresenter(presenter);
    activity.setPresenter(presenter);
    activity.setResultsAdapter(new bbm.addresslookup.view.adapter.AddressMatchAdapter());
  }
  // ---- end of Address look-up activity ----

  // ---- Change password activity: ChangePasswordActivity (bbm/changepassword), started for a result
  // (request 160) by PersonalDetailsActivity's password row through IntentNavigator.getChangePasswordIntent.
  // Its presenter (presenter.ChangePasswordPresenterImpl) on the change use case and the password
  // validator of the fragment version (ChangePasswordFragmentSubcomponentImpl below), the activity as
  // its view; BasePresenter's members as its generated injector sets them. ----
  private void injectChangePasswordActivity(bbm.changepassword.view.ChangePasswordActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorProvider.get());
    com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setPreferences(activity, provideThemeProvider.get());
    com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector.setNavigator(activity, provideStoreProvider.get());
    bbm.changepassword.presenter.ChangePasswordPresenterImpl presenter = new bbm.changepassword.presenter.ChangePasswordPresenterImpl(
        activity,
        new com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase2(
            basketRepositoryProvider().get(), provideSchedulerProvider.get()),
        new com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()));
    injectBasePresenter(presenter);
    activity.setPresenter(presenter);
  }
  // ---- end of Change password activity ----

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(OnboardingActivity.class, onboardingActivitySubcomponentFactoryProvider);
    map.put(MaintenanceActivity.class, maintenanceActivitySubcomponentFactoryProvider);
    map.put(SplashFragment.class, splashFragmentSubcomponentFactoryProvider);
    map.put(ShareAnalyticsFragment.class, shareAnalyticsFragmentSubcomponentFactoryProvider);
    // App shell: the onboarding steps after consent, push and the install referrer.
    map.put(NotificationsFragment.class, notificationsFragmentSubcomponentFactoryProvider);
    map.put(GreetingFragment.class, greetingFragmentSubcomponentFactoryProvider);
    map.put(ClubCardFragment.class, clubCardFragmentSubcomponentFactoryProvider);
    map.put(PushNotificationFirebaseService.class, pushNotificationFirebaseServiceSubcomponentFactoryProvider);
    map.put(ReferrerBroadcastReceiver.class, referrerBroadcastReceiverSubcomponentFactoryProvider);
    // Browse shell.
    map.put(bbm.browse.browse.view.BrowseActivity.class, browseActivitySubcomponentFactoryProvider());
    map.put(bbm.browse.app.navigation.TabNavigationFragment.class, tabNavigationFragmentSubcomponentFactoryProvider());
    // Home, content pages, search and results
    map.put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider);
    map.put(SiteBuilderFragment.class, siteBuilderFragmentSubcomponentFactoryProvider);
    map.put(PdfFileViewerFragment.class, pdfFileViewerFragmentSubcomponentFactoryProvider);
    map.put(AppointmentBookingFragment.class, appointmentBookingFragmentSubcomponentFactoryProvider);
    map.put(bbm.browse.product.search.view.ProductSearchFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ProductSearchFragmentSubcomponentFactory(this));
    map.put(com.velnerix.bbm.categories.view.CategoriesFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new CategoriesFragmentSubcomponentFactory(this));
    map.put(bbm.browse.nonProductPages.view.NonProductPagesActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new NonProductPagesActivitySubcomponentFactory(this));
    // Search: the barcode scanner, the results list and its filters.
    map.put(bbm.barcode.product.view.ProductScanningActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<bbm.barcode.product.view.ProductScanningActivity>)
            arg0 -> new ProductScanningActivitySubcomponentImpl(this));
    map.put(app.browse.product.results.view.ProductSearchResultsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<app.browse.product.results.view.ProductSearchResultsFragment>)
            arg0 -> new ProductSearchResultsFragmentSubcomponentImpl(this));
    map.put(bbm.filtering.basefiltering.view.FilterFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<bbm.filtering.basefiltering.view.FilterFragment>)
            arg0 -> new FilterFragmentSubcomponentImpl(this));
    map.put(bbm.filtering.facetmenulist.view.MeldaTroListFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<bbm.filtering.facetmenulist.view.MeldaTroListFragment>)
            arg0 -> new MeldaTroListFragmentSubcomponentImpl(this));
    map.put(bbm.filtering.meldatro.view.MeldaTroFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<bbm.filtering.meldatro.view.MeldaTroFragment>)
            arg0 -> new MeldaTroFragmentSubcomponentImpl(this));
    // Stores and location.
    map.put(bbm.storetab.view.StoreTabFragment.class, storeTabFragmentSubcomponentFactoryProvider);
    map.put(bbm.instoremap.view.InStoreMapActivity.class, inStoreMapActivitySubcomponentFactoryProvider());
    // Stores.
    map.put(bbm.storefinder.view.StoreFinderFragment.class, storeFinderFragmentSubcomponentFactoryProvider);
    map.put(com.velnerix.bbm.placesearch.view.PlaceSearchActivity.class, placeSearchActivitySubcomponentFactoryProvider);
    map.put(bbm.storedetails.view.StoreDetailsActivity.class, storeDetailsActivitySubcomponentFactoryProvider);
    // Scan & Go: the start, "store available", onboarding, basket and payment screens.
    map.put(bbm.fendemex.splashscreen.view.SplashFragment2.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new SplashFragment2SubcomponentFactory(this));
    map.put(bbm.fendemex.payment.view.PaymentFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PaymentFragmentSubcomponentFactory(this));
    map.put(bbm.scanandgo.renraro.view.RenraRoFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new RenraRoFragmentSubcomponentFactory(this));
    map.put(bbm.scanandgo.basket.view.FendeMexBasketFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new FendeMexBasketFragmentSubcomponentFactory(this));
    map.put(bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new OnboardingCarouselFragmentSubcomponentFactory(this));
    // Scan & Go: the scanner.
    map.put(bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment.class,
        fendeMexBarcodeScannerFragmentSubcomponentFactoryProvider);
    // Club card: linking a typed club card number.
    map.put(bbm.barcode.clubcard.type.view.ClubCardTypingActivity.class, clubCardTypingActivitySubcomponentFactoryProvider());
    // Club card: the online orders and in-store purchases, joining the club, the card's details
    // and scanning a card.
    map.put(bbm.orderhistory.history.view.OrderHistoryFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new OrderHistoryFragmentSubcomponentFactory(this));
    map.put(bbm.transaction.transactions.view.TransactionsHistoryFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new TransactionsHistoryFragmentSubcomponentFactory(this));
    map.put(bbm.transaction.transactionDetails.view.TransactionDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new TransactionDetailsFragmentSubcomponentFactory(this));
    map.put(bbm.orderhistory.details.view.OrderDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new OrderDetailsFragmentSubcomponentFactory(this));
    map.put(bbm.joinclubcard.view.JoinClubCardFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new JoinClubCardFragmentSubcomponentFactory(this));
    map.put(bbm.clubcard.view.ClubCardDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ClubCardDetailsFragmentSubcomponentFactory(this));
    map.put(bbm.barcode.clubcard.scan.view.ClubCardScanningActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<bbm.barcode.clubcard.scan.view.ClubCardScanningActivity>)
            arg0 -> new ClubCardScanningActivitySubcomponentImpl(this));
    // Basket and checkout.
    map.put(bbm.meltalor.view.BqukMeltaLorActivity.class, meltaLorActivitySubcomponentFactoryProvider());
    map.put(com.zennonix.addToBasket.ui.AddToBasketFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new AddToBasketFragmentSubcomponentFactory(this));
    map.put(bbm.checkout.guest.view.CheckoutAsGuestFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new CheckoutAsGuestFragmentSubcomponentFactory(this));
    // Basket.
    map.put(com.velnerix.bbm.basket.view.BasketFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new BasketFragmentSubcomponentFactory(this));
    map.put(com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PostcodeDialogFragmentSubcomponentFactory(this));
    // Checkout.
    map.put(bbm.checkout.web.view.CheckoutFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new CheckoutFragmentSubcomponentFactory(this));
    map.put(bbm.checkout.web.fulfilment.view.FulfilmentFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new FulfilmentFragmentSubcomponentFactory(this));
    map.put(com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new BasketFulfilmentFragmentSubcomponentFactory(this));
    // Wishlists.
    map.put(bbm.wishlists.addToWishList.view.AddToWishListActivity.class, addToWishListActivitySubcomponentFactoryProvider());
    map.put(bbm.wishlists.summary.presentation.ValteTorFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ValteTorFragmentSubcomponentFactory(this));
    // Product details.
    map.put(bbm.browse.product.details.view.ShareProductReceiver.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ShareProductReceiverSubcomponentFactory(this));
    map.put(com.zennonix.checkAvailability.CheckAvailabilityDialog.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new CheckAvailabilityDialogSubcomponentFactory(this));
    // Sign in, registration and passwords.
    map.put(com.velnerix.bbm.auth.login.view.LoginFragment.class, loginFragmentSubcomponentFactoryProvider);
    map.put(bbm.auth.login.view.AuthErrorLoginFragment.class, loginFragmentSubcomponentFactoryProvider);
    map.put(bbm.checkout.login.view.CheckoutLoginFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new CheckoutLoginFragmentSubcomponentFactory(this));
    map.put(bbm.auth.registration.view.ClubCardRegistrationFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new RegistrationFragmentSubcomponentFactory(this));
    map.put(bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ChooseChannelFragmentSubcomponentFactory(this));
    map.put(bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new EnterCodeFragmentSubcomponentFactory(this));
    // Auth: e-mail verification, account activation, the password resets and the password change.
    map.put(com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment.class, emailVerificationFragmentSubcomponentFactoryProvider);
    map.put(com.velnerix.bbm.auth.activation.view.AccountActivationFragment.class, accountActivationFragmentSubcomponentFactoryProvider);
    map.put(bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment.class, forgottenPasswordEmailFragmentSubcomponentFactoryProvider);
    map.put(bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment.class, enterEmailFragmentSubcomponentFactoryProvider);
    map.put(bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment.class, createNewPasswordFragmentSubcomponentFactoryProvider);
    map.put(bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment.class, resetPasswordSuccessFragmentSubcomponentFactoryProvider);
    map.put(bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment.class, submitNewPasswordFragmentSubcomponentFactoryProvider);
    map.put(bbm.changepassword.view.ChangePasswordFragment.class, changePasswordFragmentSubcomponentFactoryProvider);
    // My account.
    map.put(bbm.personaldetails.view.PersonalDetailsActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PersonalDetailsActivitySubcomponentFactory(this));
    map.put(bbm.myaddresses.view.MyAddressesActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new MyAddressesActivitySubcomponentFactory(this));
    // Edit personal details activity.
    map.put(bbm.editpersonaldetails.view.EditPersonalDetailsActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new EditPersonalDetailsActivitySubcomponentFactory(this));
    map.put(bbm.personaldetails.presentation.PersonalDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PersonalDetailsFragmentSubcomponentFactory(this));
    map.put(bbm.datapreferences.presentation.DataPreferencesFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new DataPreferencesFragmentSubcomponentFactory(this));
    map.put(com.velnerix.bbm.account.view.AddMobileNumberBottomSheet.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new AddMobileNumberBottomSheetSubcomponentFactory(this));
    map.put(app.addresslookup.view.AddressLookupFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new AddressLookupFragmentSubcomponentFactory(this));
    map.put(bbm.quanetix.view.QuaneTixFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new QuaneTixFragmentSubcomponentFactory(this));
    // QuaneTix activity.
    map.put(bbm.quanetix.view.QuaneTixActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new QuaneTixActivitySubcomponentFactory(this));
    map.put(com.zennonix.contactpreferences.presentation.ContactPreferencesFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ContactPreferencesFragmentSubcomponentFactory(this));
    map.put(bbm.appinfo.view.AppInfoFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new AppInfoFragmentSubcomponentFactory(this));
    // Wishlists.
    map.put(bbm.wishlists.details.presentation.WishListDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new WishListDetailsFragmentSubcomponentFactory(this));
    // The account hub and the screens it opens; the product page's gallery, video, fulfilment
    // message, review and seller pages.
    map.put(app.account.view.ClubCardFragment2.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ClubCardFragment2SubcomponentFactory(this));
    map.put(bbm.myaddresses.view.MyAddressesFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new MyAddressesFragmentSubcomponentFactory(this));
    map.put(bbm.appinfo.licenses.view.LicensesFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new LicensesFragmentSubcomponentFactory(this));
    map.put(com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new PushNotificationsFragmentSubcomponentFactory(this));
    map.put(bbm.editpersonaldetails.view.EditPersonalDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new EditPersonalDetailsFragmentSubcomponentFactory(this));
    map.put(bbm.gallery.view.GalleryActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new GalleryActivitySubcomponentFactory(this));
    map.put(bbm.video.view.VideoPlaybackActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new VideoPlaybackActivitySubcomponentFactory(this));
    map.put(bbm.fulfilmentmessage.view.FulfilmentMessageActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new FulfilmentMessageActivitySubcomponentFactory(this));
    map.put(bbm.review.view.WriteReviewActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new WriteReviewActivitySubcomponentFactory(this));
    map.put(bbm.browse.product.seller.view.SellerPageFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new SellerPageFragmentSubcomponentFactory(this));
    // Product.
    map.put(bbm.browse.product.details.view.ProductDetailsFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () -> new ProductDetailsFragmentSubcomponentFactory(this));
    map.put(bbm.browse.product.details.review.view.ReviewFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.browse.product.details.review.view.ReviewFragment>) arg0 -> this::injectReviewFragment);
    map.put(bbm.techspecsbom.view.GarroNorActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.techspecsbom.view.GarroNorActivity>) arg0 -> this::injectGarroNorActivity);
    map.put(bbm.stock.view.StoreStockLevelActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.stock.view.StoreStockLevelActivity>) arg0 -> this::injectStoreStockLevelActivity);
    map.put(bbm.techspecsbom.view.GarroNorPageFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.techspecsbom.view.GarroNorPageFragment>) arg0 -> this::injectGarroNorPageFragment);
    // Routes: screens that only the route factories reach.
    map.put(bbm.orderhistory.summary.PurchasesSummaryFragment.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.orderhistory.summary.PurchasesSummaryFragment>) arg0 -> this::injectPurchasesSummaryFragment);
    map.put(bbm.privacypolicy.presentation.PrivacyPolicyActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.privacypolicy.presentation.PrivacyPolicyActivity>) arg0 -> this::injectPrivacyPolicyActivity);
    // Address look-up activity.
    map.put(bbm.addresslookup.view.AddressLookupActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.addresslookup.view.AddressLookupActivity>) arg0 -> this::injectAddressLookupActivity);
    // Change password activity.
    map.put(bbm.changepassword.view.ChangePasswordActivity.class,
        (Provider<AndroidInjector.Factory<?>>) () ->
            (AndroidInjector.Factory<bbm.changepassword.view.ChangePasswordActivity>) arg0 -> this::injectChangePasswordActivity);
    return Collections.unmodifiableMap(map);
  }

  private Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> mapOfViewModels() {
    Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> map = new LinkedHashMap<>();
    // Basket and checkout: the basket fulfilment screen.
    map.put(com.velnerix.bbm.basketfulfilment.basket.BasketViewModel.class, basketFulfilmentViewModelProvider());
    // The delivery postcode dialog's view model (PostcodePresenterFactory): the postcode checked by
    // PostcodeChecker.
    map.put(com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogViewModel.class,
        com.velnerix.bbm.app.view.dialog.postcode.PostcodePresenterFactory.create(
            () -> app.validation.PostcodeChecker.INSTANCE, app.text.NullResolver::new));
    map.put(OnboardingViewModel.class, OnboardingViewModelFactory.create(providePreferencesManagerProvider));
    map.put(SplashViewModel.class, SplashViewModel_Factory.create(maintenanceStatusUseCaseProvider,
        expirationCheckerProvider, providePreferencesManagerProvider, provideDefaultHandlerProvider));
    // App shell: the consent step's view model (stores the choice, switches AppsFlyer and
    // the event trackers).
    map.put(AnalyticsConsentViewModel.class, (Provider<AnalyticsConsentViewModel>) () ->
        new AnalyticsConsentViewModel(AnalyticsPresenterFactory.newInstance(
            new ConsentUpdater(providePreferencesManagerProvider.get(), provideAppsFlyerTrackerProvider.get()),
            providePreferencesManagerProvider.get(),
            new AnalyticsEventDispatcher(new TrackerProvider()))));
    // Product details.
    map.put(com.zennonix.checkAvailability.PostCodeAvailabilityViewModel.class,
        (Provider<com.zennonix.checkAvailability.PostCodeAvailabilityViewModel>) this::postCodeAvailabilityViewModel);
    // Wishlists.
    map.put(bbm.wishlists.summary.presentation.ValteTorViewModel.class,
        (Provider<bbm.wishlists.summary.presentation.ValteTorViewModel>) this::valteTorViewModel);
    // My account.
    map.put(bbm.personaldetails.presentation.PersonalDetailsViewModel.class,
        (Provider<bbm.personaldetails.presentation.PersonalDetailsViewModel>) this::personalDetailsViewModel);
    map.put(bbm.datapreferences.presentation.DataPreferencesViewModel.class,
        (Provider<bbm.datapreferences.presentation.DataPreferencesViewModel>) this::dataPreferencesViewModel);
    return Collections.unmodifiableMap(map);
  }

  private Map<Class<? extends Fragment>, Provider<? extends Fragment>> mapOfFragments() {
    Map<Class<? extends Fragment>, Provider<? extends Fragment>> map = new LinkedHashMap<>();
    map.put(SplashFragment.class, SplashFragment_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(navigationModule.provideSplashDestination()),
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider));
    // App shell: consent moves on to the notification permission step (its next page is
    // enabled), which moves on to the browse shell; the greeting moves on to the club card
    // introduction, which moves on to the browse shell.
    map.put(ShareAnalyticsFragment.class, ShareAnalyticsFragmentFactory.create(
        () -> Preconditions.checkNotNullFromProvides(navigationModule.provideNotificationsNavigator()),
        providePreferencesManagerProvider, dispatchingAndroidInjectorProvider,
        viewModelFactoryProvider));
    map.put(NotificationsFragment.class, NotificationsFragment_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(navigationModule.provideAnalyticsNavigator()),
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider,
        provideFallbackHandlerProvider));
    map.put(GreetingFragment.class, GreetingFragmentFactory.create(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider));
    map.put(ClubCardFragment.class, ClubCardFragmentFactory.create(
        () -> Preconditions.checkNotNullFromProvides(navigationModule.provideClubcardNavigator()),
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider));
    return Collections.unmodifiableMap(map);
  }

  // ---- Bindings read by the provider helpers of other files in this package ----

  Provider<Context> contextProvider() {
    return provideContextProvider;
  }

  Provider<PreferencesManager> preferencesManagerProvider() {
    return providePreferencesManagerProvider;
  }

  Provider<SchedulerProvider> schedulerProvider() {
    return provideSchedulerProvider;
  }

  Provider<AccountSettings> accountSettingsProvider() {
    return provideAppConfigProvider;
  }

  Provider<LocalBroadcastManager> localBroadcastManagerProvider() {
    return provideLocalBroadcastManagerProvider;
  }

  AppModule2 appModule2() {
    return appModule2;
  }

  NetworkModule2 networkModule2() {
    return networkModule2;
  }

  Provider<ApiGuardProxy> apiGuardProxyProvider() {
    return provideApiGuardProvider;
  }

  /** App shell: the install referrer store (the browse presenter reads it). */
  Provider<ReferrerStore> referrerStoreProvider() {
    return referrerStoreProvider;
  }

  /** App shell: the global banner use case the base activities' presenter takes. */
  Provider<FetchGlobalBannerUseCase> globalBannerUseCaseProvider() {
    return globalBannerUseCaseProvider;
  }

  /** App shell, shared bases: the browse maintenance screen's texts. */
  Provider<MaintenanceRequestBuilder> maintenanceRequestBuilderProvider() {
    return maintenanceRequestBuilderProvider;
  }

  /** App shell, shared bases: the app-config check run on coming to the foreground. */
  Provider<MaintenanceLifecycleObserver> maintenanceLifecycleObserverProvider() {
    return maintenanceLifecycleObserverProvider;
  }

  /** App shell, shared bases: the stored outcome of the last app-config check. */
  Provider<ConfigPersistentRepository> configPersistentRepositoryProvider() {
    return configPersistentRepositoryProvider;
  }

  @Override
  public void inject(InjectingApplication arg0) {
    injectBaseApp(arg0);
  }

  private BaseApp injectBaseApp(BaseApp instance) {
    BaseActivityMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivityMembersInjector.injectReports(instance, provideCrashReporterProvider.get());
    BaseActivityMembersInjector.injectRepository(instance, provideAppRatingRequestRepositoryProvider.get());
    BaseActivityMembersInjector.injectDelegate(instance, maintenanceLifecycleObserverProvider.get());
    BaseActivityMembersInjector.injectFeatureFlags(instance, provideFeatureFlagsRepositoryProvider.get());
    BaseActivityMembersInjector.injectGlobalBanner(instance, provideAppLifecycleTrackerProvider.get());
    BaseActivityMembersInjector.injectSettings(instance, provideFallbackHandlerProvider.get());
    BaseActivityMembersInjector.injectHandler(instance, provideCrashReportingTreeProvider.get());
    BaseActivityMembersInjector.injectNavigator(instance, providePreferencesManagerProvider.get());
    BaseActivityMembersInjector.injectLocale(instance, provideAppLocaleProvider.get());
    BaseActivityMembersInjector.injectLogger(instance, provideThemeProvider.get());
    BaseActivityMembersInjector.injectAppsFlyer(instance, provideAppsFlyerTrackerProvider.get());
    BaseActivityMembersInjector.injectProtection(instance, provideProtectionUseCaseProvider.get());
    return instance;
  }

  private static final class Builder extends AppComponent.Builder {
    private InjectingApplication seedInstance;

    @Override
    public void seedInstance(InjectingApplication arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InjectingApplication.class);
      return new DaggerAppComponent(new AppModule2(), new FeatureFlagRepositoryModule(),
          new NetworkModule2(), new NavigationModule(), new MaintenanceModule(), seedInstance);
    }
  }

  // ---- Onboarding (the launcher) ----

  private static final class OnboardingActivitySubcomponentFactory implements AndroidInjector.Factory<OnboardingActivity> {
    private final DaggerAppComponent appComponent;

    private OnboardingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<OnboardingActivity> create(OnboardingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingActivitySubcomponentImpl(appComponent);
    }
  }

  private static final class OnboardingActivitySubcomponentImpl implements AndroidInjector<OnboardingActivity> {
    private final DaggerAppComponent appComponent;

    private OnboardingActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(OnboardingActivity arg0) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseActivity_MembersInjector.injectViewModelFactory(arg0, appComponent.viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectHelper(arg0, appComponent.provideStoreProvider.get());
      OnboardingActivityMembersInjector.injectTracker(arg0, appComponent.provideDefaultHandlerProvider.get());
      // No NavControllerListener is bound: the optional binding is absent.
      OnboardingActivityMembersInjector.injectOptional(arg0, Optional.empty());
      OnboardingActivityMembersInjector.injectFragmentFactory(arg0, appComponent.providingFragmentFactoryProvider.get());
    }
  }

  private static final class SplashFragmentSubcomponentFactory implements SplashFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SplashFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SplashFragmentSubcomponent create(SplashFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashFragmentSubcomponentImpl(appComponent);
    }
  }

  private static final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SplashFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashFragment arg0) {
      appComponent.injectBaseFragment(arg0);
    }
  }

  private static final class ShareAnalyticsFragmentSubcomponentFactory implements ShareAnalyticsFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ShareAnalyticsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShareAnalyticsFragmentSubcomponent create(ShareAnalyticsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareAnalyticsFragmentSubcomponentImpl(appComponent);
    }
  }

  private static final class ShareAnalyticsFragmentSubcomponentImpl implements ShareAnalyticsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ShareAnalyticsFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ShareAnalyticsFragment arg0) {
      appComponent.injectBaseFragment(arg0);
    }
  }

  // ---- App shell: the onboarding steps after consent ----

  private static final class NotificationsFragmentSubcomponentFactory implements NotificationsFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private NotificationsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationsFragmentSubcomponent create(NotificationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsFragmentSubcomponentImpl(appComponent);
    }
  }

  private static final class NotificationsFragmentSubcomponentImpl implements NotificationsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private NotificationsFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NotificationsFragment arg0) {
      appComponent.injectBaseFragment(arg0);
      NotificationsFragment_MembersInjector.injectPresenter(arg0, appComponent.provideFallbackHandlerProvider.get());
    }
  }

  private static final class GreetingFragmentSubcomponentFactory implements GreetingFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private GreetingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreetingFragmentSubcomponent create(GreetingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GreetingFragmentSubcomponentImpl(appComponent);
    }
  }

  private static final class GreetingFragmentSubcomponentImpl implements GreetingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private GreetingFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GreetingFragment arg0) {
      appComponent.injectBaseFragment(arg0);
    }
  }

  private static final class ClubCardFragmentSubcomponentFactory implements ClubCardFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ClubCardFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ClubCardFragmentSubcomponent create(ClubCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ClubCardFragmentSubcomponentImpl(appComponent);
    }
  }

  private static final class ClubCardFragmentSubcomponentImpl implements ClubCardFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ClubCardFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ClubCardFragment arg0) {
      appComponent.injectBaseFragment(arg0);
    }
  }

  // ---- App shell: push ----

  private static final class PushNotificationFirebaseServiceSubcomponentFactory implements AndroidInjector.Factory<PushNotificationFirebaseService> {
    private final DaggerAppComponent appComponent;

    private PushNotificationFirebaseServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PushNotificationFirebaseService> create(PushNotificationFirebaseService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PushNotificationFirebaseServiceSubcomponentImpl(appComponent);
    }
  }

  private static final class PushNotificationFirebaseServiceSubcomponentImpl implements AndroidInjector<PushNotificationFirebaseService> {
    private final DaggerAppComponent appComponent;

    private PushNotificationFirebaseServiceSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PushNotificationFirebaseService arg0) {
      arg0.remoteFlagsRepository = appComponent.provideFeatureFlagsRepositoryProvider.get();
      arg0.pushHandler = appComponent.provideDefaultHandlerProvider.get();
      arg0.appsFlyerAnalytics = appComponent.provideAppsFlyerTrackerProvider.get();
    }
  }

  private static final class ReferrerBroadcastReceiverSubcomponentFactory implements AndroidInjector.Factory<ReferrerBroadcastReceiver> {
    private final DaggerAppComponent appComponent;

    private ReferrerBroadcastReceiverSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ReferrerBroadcastReceiver> create(ReferrerBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> instance.referrerRepository = appComponent.referrerStoreProvider.get();
    }
  }

  private void injectBaseFragment(base.BaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) instance, dispatchingAndroidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // ---- Maintenance ----

  private static final class MaintenanceActivitySubcomponentFactory implements AndroidInjector.Factory<MaintenanceActivity> {
    private final DaggerAppComponent appComponent;

    private MaintenanceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MaintenanceActivity> create(MaintenanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MaintenanceActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MaintenanceActivitySubcomponentImpl implements AndroidInjector<MaintenanceActivity> {
    private final DaggerAppComponent appComponent;

    private final MaintenanceActivity seedInstance;

    private MaintenanceActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MaintenanceActivity seedInstance) {
      this.appComponent = appComponent;
      this.seedInstance = seedInstance;
    }

    @Override
    public void inject(MaintenanceActivity arg0) {
      MaintenanceActivity_MembersInjector.injectSettings(arg0, appComponent.provideStoreProvider.get());
      MaintenanceActivity_MembersInjector.injectRouter(arg0, appComponent.receiverFactoryProvider.get());
      MaintenanceActivity_MembersInjector.injectView(arg0, appComponent.maintenanceModule.provideView(
          MaintenancePresenter_Factory.newInstance(appComponent.maintenanceModule.provideScreen(seedInstance))));
    }
  }
  // ---- Home, content pages, search and results ----

  private Provider<AndroidInjector.Factory<?>> homeFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> siteBuilderFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> pdfFileViewerFragmentSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> appointmentBookingFragmentSubcomponentFactoryProvider;

  private Provider<MobileChannelApi> provideMobileChannelApiProvider;

  private Provider<ContentService> provideContentServiceProvider;

  private Provider<MessageListener> provideScreenReportListenerProvider;

  private void initializeHome() {
    final DaggerAppComponent appComponent = this;
    this.homeFragmentSubcomponentFactoryProvider =
        () -> new HomeFragmentSubcomponentFactory(appComponent);
    this.siteBuilderFragmentSubcomponentFactoryProvider =
        () -> new SiteBuilderFragmentSubcomponentFactory(appComponent);
    this.pdfFileViewerFragmentSubcomponentFactoryProvider =
        () -> new PdfFileViewerFragmentSubcomponentFactory(appComponent);
    this.appointmentBookingFragmentSubcomponentFactoryProvider =
        () -> new AppointmentBookingFragmentSubcomponentFactory(appComponent);
    this.provideMobileChannelApiProvider = DoubleCheck.provider(
        MobileChannelApiFactory.create(new ApiModule(), provideRetrofitBuilderProvider));
    // AppModule4.provideBmRepository: BmRepositoryImpl bound as the ContentService.
    this.provideContentServiceProvider = () -> appModule4.provideBmRepository(new BmRepositoryImpl(
        provideMobileChannelApiProvider.get(), new ContentMapper(new Base64Decoder())));
    // Survey: each screen change goes to the survey SDK's trigger rules.
    this.provideScreenReportListenerProvider = () ->
        new ScreenReportPresenter(FeedbackPresenterFactory.newFeedbackPresenter());
  }

  private static final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory<HomeFragment> {
    private final DaggerAppComponent appComponent;

    private HomeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<HomeFragment> create(HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragmentSubcomponentImpl(appComponent, new HomeModule(), arg0);
    }
  }

  private static final class HomeFragmentSubcomponentImpl implements AndroidInjector<HomeFragment> {
    private final DaggerAppComponent appComponent;

    private final HomeModule homeModule;

    private final HomeFragment seedInstance;

    private HomeFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeModule homeModule,
        HomeFragment seedInstance) {
      this.appComponent = appComponent;
      this.homeModule = homeModule;
      this.seedInstance = seedInstance;
    }

    private HomePresenter homePresenter() {
      UrlTrackingParams urlTrackingParams = new UrlTrackingParams();
      return new HomePresenter(
          BrowseContentFactory.provideBrowseContent(homeModule, appComponent.contentLoader()),
          appComponent.deepLinkResolver(urlTrackingParams),
          new SiteBuilderContentResolver(),
          HomeSettingsFactory.provideHomeSettings(homeModule, seedInstance),
          appComponent.provideDateTimeProvider.get(),
          SessionTimeoutFactory.provideSessionTimeout(homeModule),
          appComponent.provideAppConfigProvider.get(),
          urlTrackingParams,
          appComponent.provideServiceProvider.get(),
          HomePresenterFactory.provideHomePresenter(homeModule, seedInstance),
          appComponent.provideFeatureFlagsRepositoryProvider.get(),
          HomeScannerFactory.provideHomeScanner(homeModule, seedInstance),
          new HomeAnalyticsTracker(appComponent.provideServiceProvider.get(),
              appComponent.providePreferencesManagerProvider.get(),
              appComponent.provideAppConfigWrapperProvider.get(), new AnalyticsProviderImpl()),
          appComponent.providePreferencesManagerProvider.get(),
          new MenuItemRepository(appComponent.providePreferencesManagerProvider.get()));
    }

    @Override
    public void inject(HomeFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      PageMembersInjector.injectConfig(arg0, new ContentWebViewClient(
          HomeCardListFactory.provideHomeCardList(homeModule, new WebViewLinkHandler(
              HomeCardFactory.provideHomeCard(homeModule, arg0),
              appComponent.externalUrlChecker(),
              appComponent.provideAppConfigProvider.get())),
          HomeCardFactory.provideHomeCard(homeModule, arg0)));
      PageMembersInjector.injectAnalytics(arg0, HomeViewFactory.provideHomeView(homeModule,
          new ToolbarSetForwarder(HomeViewListenerFactory.provideHomeViewListener(homeModule, arg0))));
      PageMembersInjector.injectHelper(arg0, appComponent.provideAppConfigProvider.get());
      SiteBuilderMembersInjector.injectFeatureFlags(arg0, new IntentResolver());
      SiteBuilderMembersInjector.injectListener(arg0, HomeSettingsFactory.provideHomeSettings(homeModule, arg0));
      HomePresenterContract presenter = HomeNavigatorFactory.provideHomeNavigator(homeModule, homePresenter());
      SiteBuilderMembersInjector.injectTracker(arg0, HomeBannerFactory.provideHomeBanner(homeModule, presenter));
      HomeMembersInjector.injectTracker(arg0, presenter);
      HomeMembersInjector.injectNavigator(arg0, HomeFooterFactory.provideHomeFooter(homeModule, arg0));
    }
  }
  private ContentLoader contentLoader() {
    return new ContentLoader(provideContentServiceProvider.get(), provideSchedulerProvider.get(),
        provideFeatureFlagsRepositoryProvider.get(), provideAppConfigProvider.get(),
        providePreferencesManagerProvider.get());
  }

  private ExternalUrlChecker externalUrlChecker() {
    return new ExternalUrlChecker(appModule4.provideExternalUrlRepository(new ExternalUrlRepositoryImpl(provideContextProvider.get())),
        configPersistentRepositoryProvider.get(), provideAppConfigProvider.get());
  }

  private DeepLinkResolver deepLinkResolver(UrlTrackingParams urlTrackingParams) {
    return new DeepLinkResolver(providePreferencesManagerProvider.get(),
        new DefaultUrlMatcher(provideAppConfigProvider.get(), urlTrackingParams));
  }

  private static final class SiteBuilderFragmentSubcomponentFactory implements AndroidInjector.Factory<SiteBuilderFragment> {
    private final DaggerAppComponent appComponent;

    private SiteBuilderFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SiteBuilderFragment> create(SiteBuilderFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SiteBuilderFragmentSubcomponentImpl(appComponent, new SiteBuilderModule(), arg0);
    }
  }

  private static final class SiteBuilderFragmentSubcomponentImpl implements AndroidInjector<SiteBuilderFragment> {
    private final DaggerAppComponent appComponent;

    private final SiteBuilderModule siteBuilderModule;

    private final SiteBuilderFragment seedInstance;

    private SiteBuilderFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SiteBuilderModule siteBuilderModule, SiteBuilderFragment seedInstance) {
      this.appComponent = appComponent;
      this.siteBuilderModule = siteBuilderModule;
      this.seedInstance = seedInstance;
    }

    private CategoryPagePresenter categoryPagePresenter() {
      UrlTrackingParams urlTrackingParams = new UrlTrackingParams();
      return new CategoryPagePresenter(
          ContentRepositoryFactory.proxyProvideContentRepository(siteBuilderModule, appComponent.contentLoader()),
          ViewHostFactory.proxyProvideViewHost(siteBuilderModule, seedInstance),
          appComponent.deepLinkResolver(urlTrackingParams),
          new SiteBuilderContentResolver(),
          ActivityListenerFactory.proxyProvideActivityListener(siteBuilderModule, seedInstance),
          appComponent.provideDateTimeProvider.get(),
          appComponent.provideFeatureFlagsRepositoryProvider.get(),
          appComponent.provideAppConfigProvider.get(),
          ActivityHostFactory.proxyProvideActivityHost(siteBuilderModule, seedInstance),
          TimeoutFactory.proxyProvideTimeoutSeconds(siteBuilderModule),
          urlTrackingParams,
          appComponent.providePreferencesManagerProvider.get(),
          appComponent.provideServiceProvider.get());
    }

    @Override
    public void inject(SiteBuilderFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      ContentWebViewClient.WebViewCallback callback =
          SiteListenerFactory.proxyProvideSiteListener(siteBuilderModule, arg0);
      PageMembersInjector.injectConfig(arg0, new ContentWebViewClient(
          RepositoryFactory.proxyProvideRepository(siteBuilderModule, new WebViewLinkHandler(callback,
              appComponent.externalUrlChecker(), appComponent.provideAppConfigProvider.get())),
          callback));
      PageMembersInjector.injectAnalytics(arg0, SiteBuilderViewFactory.proxyProvideSiteBuilderView(
          siteBuilderModule, new ToolbarSetForwarder(
              ViewCallbacksFactory.proxyProvideViewCallbacks(siteBuilderModule, arg0))));
      PageMembersInjector.injectHelper(arg0, appComponent.provideAppConfigProvider.get());
      SiteBuilderMembersInjector.injectFeatureFlags(arg0, new IntentResolver());
      SiteBuilderMembersInjector.injectListener(arg0,
          ActivityListenerFactory.proxyProvideActivityListener(siteBuilderModule, arg0));
      SiteBuilderMembersInjector.injectTracker(arg0,
          bbm.browse.sitebuilder.di.TrackerFactory.proxyProvideTracker(siteBuilderModule, categoryPagePresenter()));
    }
  }
  private static final class PdfFileViewerFragmentSubcomponentFactory implements AndroidInjector.Factory<PdfFileViewerFragment> {
    private final DaggerAppComponent appComponent;

    private PdfFileViewerFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<PdfFileViewerFragment> create(PdfFileViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PdfFileViewerFragmentSubcomponentImpl(appComponent, new PdfViewerModule());
    }
  }

  private static final class PdfFileViewerFragmentSubcomponentImpl implements AndroidInjector<PdfFileViewerFragment> {
    private final DaggerAppComponent appComponent;

    private final PdfViewerModule pdfViewerModule;

    private PdfFileViewerFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PdfViewerModule pdfViewerModule) {
      this.appComponent = appComponent;
      this.pdfViewerModule = pdfViewerModule;
    }

    @Override
    public void inject(PdfFileViewerFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      ContentWebViewClient.WebViewCallback callback =
          SearchResultsFactory.provideSearchResults(pdfViewerModule, arg0);
      PageMembersInjector.injectConfig(arg0, new ContentWebViewClient(
          UrlHandlerFactory.provideUrlHandler(pdfViewerModule, new WebViewLinkHandler(callback,
              appComponent.externalUrlChecker(), appComponent.provideAppConfigProvider.get())),
          callback));
      PageMembersInjector.injectAnalytics(arg0, BrowseViewFactory.provideBrowseView(pdfViewerModule,
          new ToolbarSetForwarder(PdfViewFactory.providePdfView(pdfViewerModule, arg0))));
      PageMembersInjector.injectHelper(arg0, appComponent.provideAppConfigProvider.get());
      PdfViewerMembersInjector.injectDataSource(arg0, ReaderViewFactory.provideReaderView(pdfViewerModule,
          new PagePresenterImpl(PdfPageViewFactory.providePdfPageView(pdfViewerModule, arg0))));
    }
  }
  private static final class AppointmentBookingFragmentSubcomponentFactory implements AndroidInjector.Factory<AppointmentBookingFragment> {
    private final DaggerAppComponent appComponent;

    private AppointmentBookingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AppointmentBookingFragment> create(AppointmentBookingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppointmentBookingFragmentSubcomponentImpl(appComponent, new AppointmentModule());
    }
  }

  private static final class AppointmentBookingFragmentSubcomponentImpl implements AndroidInjector<AppointmentBookingFragment> {
    private final DaggerAppComponent appComponent;

    private final AppointmentModule appointmentModule;

    private AppointmentBookingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AppointmentModule appointmentModule) {
      this.appComponent = appComponent;
      this.appointmentModule = appointmentModule;
    }

    @Override
    public void inject(AppointmentBookingFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      AppointmentView_MembersInjector.injectSessionStore(arg0, appComponent.provideAppConfigProvider.get());
      AppointmentView_MembersInjector.injectTracker(arg0, appointmentModule.bindPresenter(
          new ViewActionPresenter(appointmentModule.bindAppointmentView(arg0))));
      AppointmentView_MembersInjector.injectPresenter(arg0, appointmentModule.bindMainToolbarSetter(
          new ToolbarSetForwarder(appointmentModule.providesMainToolbarCallback(arg0))));
    }
  }

  // ---- Sign in, registration and passwords: the sign-in screen (LoginFragment and its
  // subclass AuthErrorLoginFragment, on app.presenter.login.LoginPresenter with the login-and-merge
  // use case) ----

  private Provider<AndroidInjector.Factory<?>> loginFragmentSubcomponentFactoryProvider;

  // Auth: the injector factories of its screens.
  private Provider<AndroidInjector.Factory<?>> emailVerificationFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> accountActivationFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> forgottenPasswordEmailFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> enterEmailFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> createNewPasswordFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> resetPasswordSuccessFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> submitNewPasswordFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> changePasswordFragmentSubcomponentFactoryProvider;

  private void initializeAuth() {
    final DaggerAppComponent appComponent = this;
    this.loginFragmentSubcomponentFactoryProvider =
        () -> new LoginFragmentSubcomponentFactory(appComponent);
    // Auth.
    this.emailVerificationFragmentSubcomponentFactoryProvider = () -> new EmailVerificationFragmentSubcomponentFactory(appComponent);
    this.accountActivationFragmentSubcomponentFactoryProvider = () -> new AccountActivationFragmentSubcomponentFactory(appComponent);
    this.forgottenPasswordEmailFragmentSubcomponentFactoryProvider = () -> new ForgottenPasswordEmailFragmentSubcomponentFactory(appComponent);
    this.enterEmailFragmentSubcomponentFactoryProvider = () -> new EnterEmailFragmentSubcomponentFactory(appComponent);
    this.createNewPasswordFragmentSubcomponentFactoryProvider = () -> new CreateNewPasswordFragmentSubcomponentFactory(appComponent);
    this.resetPasswordSuccessFragmentSubcomponentFactoryProvider = () -> new ResetPasswordSuccessFragmentSubcomponentFactory(appComponent);
    this.submitNewPasswordFragmentSubcomponentFactoryProvider = () -> new SubmitNewPasswordFragmentSubcomponentFactory(appComponent);
    this.changePasswordFragmentSubcomponentFactoryProvider = () -> new ChangePasswordFragmentSubcomponentFactory(appComponent);
  }

  /** LoginUseCase2: sign in on the session's auth repository, then merge the guest basket. */
  com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2 loginAndMergeBasketUseCase() {
    return new com.velnerix.bbm.app.domain.usecase.login.LoginAndMergeBasketUseCase(
        authRepositoryProvider.get(), provideTokenDetailsRepositoryProvider.get(),
        basketRepositoryProvider().get(), providePreferencesManagerProvider.get(),
        provideSchedulerProvider.get());
  }

  /** The customer's mobile number looked up by e-mail (the reset-by-code start), GCI side. */
  com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase customerMobileUseCase() {
    return new com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase2(
        gciCustomerApiRepositoryProvider.get(), provideSchedulerProvider.get());
  }

  /** Sends the one-time reset code by the chosen channel (PasscodeRequestInteractor). */
  com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase sendPasscodeUseCase() {
    return new com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeRequestInteractor(
        gciCustomerApiRepositoryProvider.get(), provideSchedulerProvider.get(),
        providePreferencesManagerProvider.get());
  }

  /** Refreshes the analytics user after sign-in from the signed-in customer's data. */
  com.velnerix.bbm.app.domain.usecase.user.UpdateUserData updateUserData() {
    return new com.velnerix.bbm.app.domain.usecase.user.UpdateUserData(customerLocalSourceProvider.get(),
        providePreferencesManagerProvider.get(), analyticsEventDispatcherProvider.get(),
        provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread());
  }

  /** The sign-in presenter as its generated factory builds it, for a view and a navigation host. */
  app.presenter.login.LoginPresenter loginPresenter(contract.LoginView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    return app.presenter.login.MemberInjectorFactory.create(
        () -> view, this::loginAndMergeBasketUseCase, this::customerMobileUseCase,
        this::sendPasscodeUseCase, this::updateUserData,
        () -> new app.analytics.authorization.AnalyticsAuthorizationUseCase(provideServiceProvider.get()),
        () -> new app.analytics.account.AnalyticsUnactivatedAccount(provideServiceProvider.get()),
        providePreferencesManagerProvider, () -> navigationHandler,
        provideFeatureFlagsRepositoryProvider, provideServiceProvider, provideAppConfigProvider,
        () -> app.validation2.EmailValidatorImpl.INSTANCE,
        () -> new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()),
        configPersistentRepositoryProvider).get();
  }

  private static final class LoginFragmentSubcomponentFactory
      implements AndroidInjector.Factory<com.velnerix.bbm.auth.login.view.LoginFragment> {
    private final DaggerAppComponent appComponent;

    private LoginFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.auth.login.view.LoginFragment> create(
        com.velnerix.bbm.auth.login.view.LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentSubcomponentImpl(appComponent);
    }
  }

  /**
   * The host activity is the error display (ErrorView.ErrorViewCallback), the toolbar callback and
   * the navigation handler (LoginModule's casts); the fragment is the presenter's view.
   */
  private static final class LoginFragmentSubcomponentImpl
      implements AndroidInjector<com.velnerix.bbm.auth.login.view.LoginFragment> {
    private final DaggerAppComponent appComponent;

    private LoginFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.velnerix.bbm.auth.login.view.LoginFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.inject.login.LoginModule module = new app.inject.login.LoginModule();
      com.velnerix.bbm.auth.login.base.view.LoginBaseViewMembersInjector.injectListener(arg0,
          module.provideErrorViewCallback(arg0));
      com.velnerix.bbm.auth.login.base.view.LoginBaseViewMembersInjector.injectNavigator(arg0,
          module.provideMainToolbarSet(new bbm.browse.view.ToolbarSetForwarder(module.provideToolbarCallback(arg0))));
      com.velnerix.bbm.auth.login.view.LoginViewMembersInjector.injectPresenter(arg0,
          appComponent.loginPresenter(module.provideLoginView(arg0), module.provideNavigationHandler(arg0)));
    }
  }

  // The checkout's sign-in (CheckoutLoginFragment, app/di/login/LoginFragmentModule): the sign-in
  // presenter above on the fragment; the host activity is the error display, the toolbar callback
  // and the navigation handler (the module's casts).
  private static final class CheckoutLoginFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.checkout.login.view.CheckoutLoginFragment> {
    private final DaggerAppComponent appComponent;

    private CheckoutLoginFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.checkout.login.view.CheckoutLoginFragment> create(
        bbm.checkout.login.view.CheckoutLoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckoutLoginFragmentSubcomponentImpl(appComponent);
    }
  }

  private static final class CheckoutLoginFragmentSubcomponentImpl
      implements AndroidInjector<bbm.checkout.login.view.CheckoutLoginFragment> {
    private final DaggerAppComponent appComponent;

    private CheckoutLoginFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.checkout.login.view.CheckoutLoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(instance, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(instance, appComponent.provideScreenReportListenerProvider.get());
      app.di.login.LoginFragmentModule module = new app.di.login.LoginFragmentModule();
      com.velnerix.bbm.auth.login.base.view.LoginBaseViewMembersInjector.injectListener(instance,
          module.provideErrorDispatcherCallback(instance));
      com.velnerix.bbm.auth.login.base.view.LoginBaseViewMembersInjector.injectNavigator(instance,
          module.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideMainToolbarCallback(instance))));
      bbm.checkout.login.view.LoginCheckoutMembersInjector.injectSession(instance, appComponent.provideAppConfigProvider.get());
      bbm.checkout.login.view.LoginCheckoutMembersInjector.injectFeatureFlags(instance,
          appComponent.provideFeatureFlagsRepositoryProvider.get());
      bbm.checkout.login.view.LoginCheckoutMembersInjector.injectPreferences(instance, new IntentResolver());
      bbm.checkout.login.view.LoginCheckoutMembersInjector.injectTracker(instance,
          appComponent.loginPresenter(module.provideLoginView(instance), module.provideFragmentNavigationHandler(instance)));
    }
  }

  // ---- Sign in, registration and passwords: the registration screen
  // (ClubCardRegistrationFragment on RegistrationFragment, app.injection.presenter.RegistrationPresenter
  // as app/di/provision/RegistrationModule binds it) ----

  /** The marketing channels offered on registration (PelvaZaLoader on the content service). */
  com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest pelvaZaRequest() {
    return new com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaLoader(
        new com.velnerix.bbm.app.repository.MarketingChannelRepository(
            ApiV2Factory.provideApiServiceV2(networkModule2, provideRetrofitBuilderProvider.get()),
            new com.velnerix.bbm.app.mapper.PelvaZaMapper(), provideAppConfigProvider.get()),
        provideSchedulerProvider.get().io(), provideSchedulerProvider.get().mainThread(),
        networkModule2.provideRetryPolicy());
  }

  /**
   * The e-mail verification screen's presenter (AuthModule binds it as the screen's Presenter) as
   * its generated factory builds it, with the survey SDK and the given analytics listener.
   */
  app.feedback.di.EmailVerificationPresenter emailVerificationPresenter(EventListener eventListener) {
    return app.feedback.di.FeedbackPresenterFactory.create(
        com.velnerix.bbm.app.feedback.SurveyTriggerSdk::new, () -> eventListener).get();
  }

  /** The registration presenter as its generated factory builds it, for a view and a navigation host. */
  app.injection.presenter.RegistrationPresenter registrationPresenter(marketing2.NavigationView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    return app.injection.presenter.PresenterFactory.create(
        () -> view, this::pelvaZaRequest,
        () -> new com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistrationUseCaseImpl(
            authRepositoryProvider.get(), basketRepositoryProvider().get(),
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get()),
            providePreferencesManagerProvider.get(), provideSchedulerProvider.get()),
        () -> new com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistrationUseCaseImpl(
            gciCustomerApiRepositoryProvider.get(), new com.velnerix.bbm.app.mapper.GciRegistrationMapper(),
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get()),
            provideSchedulerProvider.get()),
        this::loginAndMergeBasketUseCase,
        () -> new com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase2(
            gciCustomerApiRepositoryProvider.get(), provideSchedulerProvider.get()),
        () -> new app.tracking.ShareAnalyticsReporter(provideServiceProvider.get(), new AnalyticsProviderImpl()),
        () -> new com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()),
        () -> app.validation2.CompanyNameValidator2.INSTANCE,
        () -> new app.config.values.ConfigValues(),
        () -> new com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistrationUseCaseImpl(
            authRepositoryProvider.get(), channelRepositoryProvider.get(), providePreferencesManagerProvider.get(),
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get()),
            provideSchedulerProvider.get()),
        mergeBasketUseCaseProvider,
        () -> new com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationInteractor(
            authRepositoryProvider.get(), basketRepositoryProvider().get(),
            new com.velnerix.bbm.app.mapper.MarketingChannelMapper(provideDateTimeProvider.get()),
            provideSchedulerProvider.get()),
        this::externalUrlChecker, provideAppConfigProvider, () -> navigationHandler, this::updateUserData,
        providePreferencesManagerProvider, provideFeatureFlagsRepositoryProvider, provideServiceProvider,
        () -> app.validation2.EmailValidatorImpl.INSTANCE,
        () -> new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()),
        configPersistentRepositoryProvider).get();
  }

  private static final class RegistrationFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.auth.registration.view.ClubCardRegistrationFragment> {
    private final DaggerAppComponent appComponent;

    private RegistrationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.auth.registration.view.ClubCardRegistrationFragment> create(
        bbm.auth.registration.view.ClubCardRegistrationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegistrationFragmentSubcomponentImpl(appComponent);
    }
  }

  /**
   * RegistrationModule's casts: the host activity is the navigation handler, the message display
   * (ErrorView.ErrorViewCallback) and the toolbar callback; the fragment is the presenter's view.
   */
  private static final class RegistrationFragmentSubcomponentImpl
      implements AndroidInjector<bbm.auth.registration.view.ClubCardRegistrationFragment> {
    private final DaggerAppComponent appComponent;

    private RegistrationFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.auth.registration.view.ClubCardRegistrationFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      com.velnerix.bbm.auth.registration.view.RegistrationViewMembersInjector.injectPresenter(arg0,
          appComponent.provideAppConfigProvider.get());
      com.velnerix.bbm.auth.registration.view.RegistrationViewMembersInjector.injectListener(arg0,
          (bbm.browse.view.ErrorView.ErrorViewCallback) arg0.getActivity());
      com.velnerix.bbm.auth.registration.view.RegistrationViewMembersInjector.injectNavigator(arg0,
          new bbm.browse.view.ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) arg0.getActivity()));
      bbm.auth.registration.view.RegistrationViewMembersInjector.injectMarketingChannelView(arg0,
          appComponent.registrationPresenter(arg0, (app.navigation3.FragmentNavigationHandler) arg0.getActivity()));
    }
  }

  // ---- Sign in, registration and passwords: the password reset's channel step
  // (ChooseChannelFragment on bbm.forgottenpassword.presenter.ResetPasswordPresenter, as
  // app/forgottenpassword/di/ChooseChannelModule binds it) ----

  /** The channel step's presenter as its generated factory builds it, for a view and a navigation host. */
  bbm.forgottenpassword.presenter.ResetPasswordPresenter chooseChannelPresenter(
      forgottenpassword.views.ForgottenPasswordLoadingView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    return bbm.forgottenpassword.presenter.ForgottenPasswordPresenterFactory.create(
        () -> view, () -> navigationHandler, this::sendPasscodeUseCase,
        () -> app.validation2.EmailValidatorImpl.INSTANCE,
        () -> new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()),
        configPersistentRepositoryProvider).get();
  }

  private static final class ChooseChannelFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment> {
    private final DaggerAppComponent appComponent;

    private ChooseChannelFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment> create(
        bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChooseChannelFragmentSubcomponentImpl(appComponent);
    }
  }

  /**
   * Through ChooseChannelModule's factories: the host activity is the message display, the toolbar callback and
   * the navigation handler; the fragment is the presenter's view.
   */
  private static final class ChooseChannelFragmentSubcomponentImpl
      implements AndroidInjector<bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment> {
    private final DaggerAppComponent appComponent;

    private ChooseChannelFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.forgottenpassword.di.ChooseChannelModule module = new app.forgottenpassword.di.ChooseChannelModule();
      bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragmentMembersInjector.injectListener(arg0,
          app.forgottenpassword.di.ChooseChannelPresenterFactory.provideChannelPresenter(module, arg0));
      bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragmentMembersInjector.injectNavigator(arg0,
          app.forgottenpassword.di.ChannelViewFactory.provideChannelView(module, new bbm.browse.view.ToolbarSetForwarder(
              app.forgottenpassword.di.ChannelRouterFactory.provideChannelRouter(module, arg0))));
      bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragmentMembersInjector.injectTracker(arg0,
          app.forgottenpassword.di.ChannelNavigatorFactory.provideChannelNavigator(module,
              appComponent.chooseChannelPresenter(app.forgottenpassword.di.ChannelStoreFactory.provideChannelStore(module, arg0),
                  app.forgottenpassword.di.ChannelTrackerFactory.provideChannelTracker(module, arg0))));
    }
  }

  // ---- Sign in, registration and passwords: the password reset's code step
  // (ResetPasswordCodeFragment on app.forgottenpassword.di2.ResetPasswordPasscodePresenter, as
  // app/di/entercode/ForgottenPasswordEnterCodeModule binds it) ----

  /** Checks the one-time reset code (PasscodeValidationInteractor). */
  com.velnerix.bbm.app.domain.usecase.forgottenpassword.ValidatePasscodeUseCase validatePasscodeUseCase() {
    return new com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeValidationInteractor(
        gciCustomerApiRepositoryProvider.get(), provideSchedulerProvider.get(),
        providePreferencesManagerProvider.get());
  }

  /** The code step's presenter as its generated factory builds it, for a view and a navigation host. */
  app.forgottenpassword.di2.ResetPasswordPasscodePresenter enterCodePresenter(
      app.ui.forgottenpassword.ForgottenPasswordView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    return app.forgottenpassword.di2.ForgottenPasswordPresenterFactory.create(
        () -> view, this::validatePasscodeUseCase, this::sendPasscodeUseCase, provideServiceProvider,
        () -> app.validation2.PasscodeValidator2.INSTANCE, () -> navigationHandler,
        () -> app.validation2.EmailValidatorImpl.INSTANCE,
        () -> new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()),
        configPersistentRepositoryProvider).get();
  }

  private static final class EnterCodeFragmentSubcomponentFactory
      implements AndroidInjector.Factory<bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment> {
    private final DaggerAppComponent appComponent;

    private EnterCodeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment> create(
        bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnterCodeFragmentSubcomponentImpl(appComponent);
    }
  }

  /**
   * ForgottenPasswordEnterCodeModule's casts: the host activity is the message display, the success
   * display, the toolbar callback and the navigation handler; the fragment is the presenter's view.
   */
  private static final class EnterCodeFragmentSubcomponentImpl
      implements AndroidInjector<bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment> {
    private final DaggerAppComponent appComponent;

    private EnterCodeFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      bbm.forgottenpassword.ciam.entercode.view.EnterCodeFragmentMembersInjector.injectListener(arg0,
          (bbm.browse.view.ErrorView.ErrorViewCallback) arg0.getActivity());
      bbm.forgottenpassword.ciam.entercode.view.EnterCodeFragmentMembersInjector.injectPresenter(arg0,
          (bbm.browse.view.TextNotifier.TextNotifierCallback) arg0.getActivity());
      bbm.forgottenpassword.ciam.entercode.view.EnterCodeFragmentMembersInjector.injectNavigator(arg0,
          new bbm.browse.view.ToolbarSetForwarder((bbm.browse.view.MainToolbarSet.ToolbarCallback2) arg0.getActivity()));
      bbm.forgottenpassword.ciam.entercode.view.EnterCodeFragmentMembersInjector.injectTracker(arg0,
          appComponent.enterCodePresenter(arg0, (app.navigation3.FragmentNavigationHandler) arg0.getActivity()));
    }
  }

  // ---- Sign in, registration and passwords: account activation from the e-mailed link
  // (app.account.activation.AccountActivationPresenter, as app/module/activation/AccountActivationModule
  // binds it; the screen, AccountActivationFragment, reads lettered strings and stays out) ----

  /**
   * The activation presenter for a view and a navigation host: activation and sign-in on the GCI
   * customer services, the ATG basket copy (CopyBasketUseCase), the reset-by-code start.
   */
  app.account.activation.AccountActivationPresenter accountActivationPresenter(
      activationcontract.AccountActivationView view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    app.account.activation.AccountActivationPresenter presenter =
        new app.account.activation.AccountActivationPresenter(view,
            new com.velnerix.bbm.app.domain.usecase.customer.ActivateAccountUseCase(
                gciCustomerApiRepositoryProvider.get(), provideSchedulerProvider.get()),
            loginUseCaseProvider.get(),
            com.velnerix.bbm.app.domain.usecase.basket.BasketStoreLookupFactory.newInstance(
                basketRepositoryProvider().get(), channelRepositoryProvider.get(), provideSchedulerProvider.get()),
            customerMobileUseCase(), sendPasscodeUseCase(),
            new app.tracking.ShareAnalyticsReporter(provideServiceProvider.get(), new AnalyticsProviderImpl()),
            new app.tracking.ActivationExpiredTracker(provideServiceProvider.get()),
            navigationHandler, providePreferencesManagerProvider.get(), provideFeatureFlagsRepositoryProvider.get());
    app.login.ClientMembersInjector.injectEmailValidator(presenter, app.validation2.EmailValidatorImpl.INSTANCE);
    app.login.ClientMembersInjector.injectPasswordValidator(presenter,
        new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()));
    app.login.ClientMembersInjector.injectConfigRepository(presenter, configPersistentRepositoryProvider.get());
    return presenter;
  }

  // ---- Auth: e-mail verification, account activation, the password resets (the
  // e-mailed link's request and new password; by code: the e-mail, new-password and success
  // steps) and the signed-in password change, each screen through its own module ----

  /** The credential checks every sign-in form's presenter (app.login.LoginPresenter) is given. */
  void injectCredentialChecks(app.login.LoginPresenter presenter) {
    app.login.ClientMembersInjector.injectEmailValidator(presenter, app.validation2.EmailValidatorImpl.INSTANCE);
    app.login.ClientMembersInjector.injectPasswordValidator(presenter,
        new app.validation2.PasswordValidator2(provideFeatureFlagsRepositoryProvider.get()));
    app.login.ClientMembersInjector.injectConfigRepository(presenter, configPersistentRepositoryProvider.get());
  }

  /**
   * The reset by code's e-mail step: the customer's mobile number looked up, then the channel step
   * or the code sent by e-mail.
   */
  app.forgottenpassword.presenter.ResetPasswordPresenter enterEmailPresenter(app.forgotpassword.ForgotPasswordScreen view,
      app.navigation3.FragmentNavigationHandler navigationHandler) {
    app.forgottenpassword.presenter.ResetPasswordPresenter presenter = new app.forgottenpassword.presenter.ResetPasswordPresenter(
        view, customerMobileUseCase(), sendPasscodeUseCase(), navigationHandler);
    injectCredentialChecks(presenter);
    return presenter;
  }

  private static final class EmailVerificationFragmentSubcomponentFactory implements AndroidInjector.Factory<com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment> {
    private final DaggerAppComponent appComponent;

    private EmailVerificationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment> create(com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailVerificationFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/auth/di/AuthModule: the host activity is the toolbar callback. */
  private static final class EmailVerificationFragmentSubcomponentImpl implements AndroidInjector<com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment> {
    private final DaggerAppComponent appComponent;

    private EmailVerificationFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.auth.di.AuthModule module = new app.auth.di.AuthModule();
      com.velnerix.bbm.auth.emailverification.view.EmailVerificationViewMembersInjector.injectRouter(arg0,
          module.provideToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideToolbarCallback(arg0))));
      com.velnerix.bbm.auth.emailverification.view.EmailVerificationViewMembersInjector.injectPresenter(arg0,
          module.providePresenter(appComponent.emailVerificationPresenter(appComponent.provideServiceProvider.get())));
    }
  }

  private static final class AccountActivationFragmentSubcomponentFactory implements AndroidInjector.Factory<com.velnerix.bbm.auth.activation.view.AccountActivationFragment> {
    private final DaggerAppComponent appComponent;

    private AccountActivationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<com.velnerix.bbm.auth.activation.view.AccountActivationFragment> create(com.velnerix.bbm.auth.activation.view.AccountActivationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountActivationFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/module/activation/AccountActivationModule: the host activity is the message display, the toolbar callback and the navigation handler. */
  private static final class AccountActivationFragmentSubcomponentImpl implements AndroidInjector<com.velnerix.bbm.auth.activation.view.AccountActivationFragment> {
    private final DaggerAppComponent appComponent;

    private AccountActivationFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.velnerix.bbm.auth.activation.view.AccountActivationFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.module.activation.AccountActivationModule module = new app.module.activation.AccountActivationModule();
      com.velnerix.bbm.auth.activation.view.ActivationViewMembersInjector.injectNavigator(arg0,
          module.provideErrorDispatcherCallback(arg0));
      com.velnerix.bbm.auth.activation.view.ActivationViewMembersInjector.injectRouter(arg0,
          module.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideToolbarCallback(arg0))));
      com.velnerix.bbm.auth.activation.view.ActivationViewMembersInjector.injectViewModel(arg0,
          module.provideAccountActivationPresenter(appComponent.accountActivationPresenter(
              module.provideAccountActivationView(arg0), module.provideNavigationHandler(arg0))));
    }
  }

  private static final class ForgottenPasswordEmailFragmentSubcomponentFactory implements AndroidInjector.Factory<bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment> {
    private final DaggerAppComponent appComponent;

    private ForgottenPasswordEmailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment> create(bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgottenPasswordEmailFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/di/forgottenpassword2/ForgottenPasswordModule: the reset link asked for on the ATG service (ForgotPasswordUseCase2); the host activity is the toolbar callback and the navigation handler. */
  private static final class ForgottenPasswordEmailFragmentSubcomponentImpl implements AndroidInjector<bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment> {
    private final DaggerAppComponent appComponent;

    private ForgottenPasswordEmailFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.di.forgottenpassword2.ForgottenPasswordModule module = new app.di.forgottenpassword2.ForgottenPasswordModule();
      bbm.forgottenpassword.emailentry.view.EmailEntryFragmentMembersInjector.injectNavigator(arg0,
          module.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideToolbarCallback(arg0))));
      bbm.forgottenpassword.emailentry.view.EmailEntryFragmentMembersInjector.injectTracker(arg0,
          module.providePresenter(app.password.PasswordPresenterFactory.newInstance(module.provideView(arg0),
              module.provideForgottenPasswordUseCase(new com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase2(
                  appComponent.basketRepositoryProvider().get(), appComponent.authRepositoryProvider.get(),
                  appComponent.provideSchedulerProvider.get(), appComponent.providePreferencesManagerProvider.get())),
              app.validation2.EmailValidatorImpl.INSTANCE, module.provideNavigationHandler(arg0))));
    }
  }

  private static final class EnterEmailFragmentSubcomponentFactory implements AndroidInjector.Factory<bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment> {
    private final DaggerAppComponent appComponent;

    private EnterEmailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment> create(bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnterEmailFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through enteremail/di/EnterEmailModule: the host activity is the message display, the toolbar callback and the navigation handler. */
  private static final class EnterEmailFragmentSubcomponentImpl implements AndroidInjector<bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment> {
    private final DaggerAppComponent appComponent;

    private EnterEmailFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      enteremail.di.EnterEmailModule module = new enteremail.di.EnterEmailModule();
      bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragmentMembersInjector.injectListener(arg0,
          module.provideErrorDispatcherCallback(arg0));
      bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragmentMembersInjector.injectNavigator(arg0,
          module.provideMainToolbarSetter(new bbm.browse.view.ToolbarSetForwarder(module.provideMainToolbarCallback(arg0))));
      bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragmentMembersInjector.injectTracker(arg0,
          module.providePresenter(appComponent.enterEmailPresenter(module.provideView(arg0), module.provideNavigationHandler(arg0))));
    }
  }

  private static final class CreateNewPasswordFragmentSubcomponentFactory implements AndroidInjector.Factory<bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment> {
    private final DaggerAppComponent appComponent;

    private CreateNewPasswordFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment> create(bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateNewPasswordFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/di/forgottenpassword's module and factories: the new password set on the validated reset flow (ResetPasswordInteractor); the host activity is the message display, the toolbar callback and the navigation handler. */
  private static final class CreateNewPasswordFragmentSubcomponentImpl implements AndroidInjector<bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment> {
    private final DaggerAppComponent appComponent;

    private CreateNewPasswordFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.di.forgottenpassword.ForgottenPasswordModule module = new app.di.forgottenpassword.ForgottenPasswordModule();
      bbm.forgottenpassword.ciam.createpassword.view.CreatePasswordFragmentMembersInjector.injectListener(arg0,
          app.di.forgottenpassword.CreatePasswordPresenterFactory.providePresenter(module, arg0));
      bbm.forgottenpassword.ciam.createpassword.view.CreatePasswordFragmentMembersInjector.injectNavigator(arg0,
          app.di.forgottenpassword.LoginViewFactory.provideView(module, new bbm.browse.view.ToolbarSetForwarder(
              app.di.forgottenpassword.ResetPasswordPresenterFactory.providePresenter(module, arg0))));
      bbm.forgottenpassword.ciam.createpassword.view.CreatePasswordFragmentMembersInjector.injectTracker(arg0,
          app.di.forgottenpassword.BasketUseCaseFactory.provideUseCase(module, app.di.factories3.ForgottenPasswordPresenterFactory.create(
              () -> app.di.forgottenpassword.ProductRepositoryFactory.provideRepository(module, arg0),
              () -> app.di.forgottenpassword.CartServiceFactory.provideCartService(module, arg0),
              () -> app.di.forgottenpassword.ForgottenPasswordUseCaseFactory.provideUseCase(module,
                  new com.velnerix.bbm.app.domain.usecase.forgottenpassword.ResetPasswordInteractor(
                      appComponent.gciCustomerApiRepositoryProvider.get(), appComponent.provideSchedulerProvider.get(),
                      appComponent.providePreferencesManagerProvider.get())),
              appComponent.provideServiceProvider, appComponent.provideFeatureFlagsRepositoryProvider,
              () -> app.validation2.EmailValidatorImpl.INSTANCE,
              () -> new app.validation2.PasswordValidator2(appComponent.provideFeatureFlagsRepositoryProvider.get()),
              appComponent.configPersistentRepositoryProvider).get()));
    }
  }

  private static final class ResetPasswordSuccessFragmentSubcomponentFactory implements AndroidInjector.Factory<bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment> {
    private final DaggerAppComponent appComponent;

    private ResetPasswordSuccessFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment> create(bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResetPasswordSuccessFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/forgottenpassword's ForgottenPasswordSuccessModule and factories: the host activity is the toolbar callback and the navigation handler. */
  private static final class ResetPasswordSuccessFragmentSubcomponentImpl implements AndroidInjector<bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment> {
    private final DaggerAppComponent appComponent;

    private ResetPasswordSuccessFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.forgottenpassword.ForgottenPasswordSuccessModule module = new app.forgottenpassword.ForgottenPasswordSuccessModule();
      bbm.forgottenpassword.ciam.success.view.SuccessFragmentMembersInjector.injectNavigator(arg0,
          app.forgottenpassword.AppModuleBrowseViewFactory.provideBrowseView(module, new bbm.browse.view.ToolbarSetForwarder(
              app.forgottenpassword.AppModuleSuccessViewFactory.provideSuccessView(module, arg0))));
      app.forgottenpassword2.ForgottenPasswordPresenter presenter = new app.forgottenpassword2.ForgottenPasswordPresenter(
          app.forgottenpassword.AppModuleSuccessPresenterFactory.provideSuccessPresenter(module, arg0),
          app.forgottenpassword.AppModuleFeedPresenterFactory.provideFeedPresenter(module, arg0));
      appComponent.injectCredentialChecks(presenter);
      bbm.forgottenpassword.ciam.success.view.SuccessFragmentMembersInjector.injectTracker(arg0,
          app.forgottenpassword.AppModuleSessionPresenterFactory.provideSessionPresenter(module, presenter));
    }
  }

  private static final class SubmitNewPasswordFragmentSubcomponentFactory implements AndroidInjector.Factory<bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment> {
    private final DaggerAppComponent appComponent;

    private SubmitNewPasswordFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment> create(bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubmitNewPasswordFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/di/providers/ForgottenPasswordModule and its factories: the new password sent with the e-mailed link's secret (ResetPasswordUseCase on the ATG service); the host activity is the message and success display, the toolbar callback and the navigation handler. */
  private static final class SubmitNewPasswordFragmentSubcomponentImpl implements AndroidInjector<bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment> {
    private final DaggerAppComponent appComponent;

    private SubmitNewPasswordFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.di.providers.ForgottenPasswordModule module = new app.di.providers.ForgottenPasswordModule();
      bbm.forgottenpassword.submitpassword.view.SubmitPasswordFragmentMembersInjector.injectListener(arg0,
          app.di.providers.BrowseViewProviderFactory.provideBrowseView(module, new bbm.browse.view.MessageViewAdapter(
              app.di.providers.SubmitPasswordViewProviderFactory.provideSubmitPasswordView(module, arg0))));
      bbm.forgottenpassword.submitpassword.view.SubmitPasswordFragmentMembersInjector.injectPresenter(arg0,
          app.di.providers.BrowseItemPresenterProviderFactory.provideBrowseItemPresenter(module, new bbm.browse.view.MessageForwarder(
              app.di.providers.SubmitPasswordViewFactory.provideSubmitPasswordPresenter(module, arg0))));
      bbm.forgottenpassword.submitpassword.view.SubmitPasswordFragmentMembersInjector.injectNavigator(arg0,
          app.di.providers.BrowseItemViewProviderFactory.provideBrowseItemView(module, new bbm.browse.view.ToolbarSetForwarder(
              app.di.providers.SubmitPasswordPresenterProviderFactory.provideSubmitPasswordViewModel(module, arg0))));
      bbm.forgottenpassword.submitpassword.view.SubmitPasswordFragmentMembersInjector.injectTracker(arg0,
          app.di.providers.CouponProviderFactory.provideCouponRepository(module, new submitpassword.SubmitPasswordPresenter(
              app.di.providers.SubmitPasswordNavigatorProviderFactory.provideSubmitPasswordNavigator(module, arg0),
              app.di.providers.SubmitPasswordDomainProviderFactory.provideSubmitPasswordUseCase(module,
                  new bbm.forgottenpassword.submitpassword.domain.ResetPasswordUseCase(appComponent.authRepositoryProvider.get(),
                      appComponent.basketRepositoryProvider().get(), appComponent.provideSchedulerProvider.get(),
                      appComponent.providePreferencesManagerProvider.get())),
              new com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2(appComponent.provideFeatureFlagsRepositoryProvider.get()),
              app.di.providers.SubmitPasswordRouterProviderFactory.provideSubmitPasswordRouter(module, arg0),
              appComponent.provideFeatureFlagsRepositoryProvider.get(), appComponent.providePreferencesManagerProvider.get())));
    }
  }

  private static final class ChangePasswordFragmentSubcomponentFactory implements AndroidInjector.Factory<bbm.changepassword.view.ChangePasswordFragment> {
    private final DaggerAppComponent appComponent;

    private ChangePasswordFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<bbm.changepassword.view.ChangePasswordFragment> create(bbm.changepassword.view.ChangePasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordFragmentSubcomponentImpl(appComponent);
    }
  }

  /** Through app/changepassword/di's module and factories: the change on the GCI customer service (customer identity on) or the ATG one; the host activity is the message display, the toolbar callback and the navigation handler. */
  private static final class ChangePasswordFragmentSubcomponentImpl implements AndroidInjector<bbm.changepassword.view.ChangePasswordFragment> {
    private final DaggerAppComponent appComponent;

    private ChangePasswordFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(bbm.changepassword.view.ChangePasswordFragment arg0) {
      DaggerFragment_MembersInjector.injectAndroidInjector(arg0, appComponent.dispatchingAndroidInjectorProvider.get());
      BaseFragmentMembersInjector.injectFirstDependency(arg0, appComponent.provideStoreProvider.get());
      BaseFragmentMembersInjector.injectListener(arg0, appComponent.provideScreenReportListenerProvider.get());
      app.changepassword.di.ChangePasswordModule module = new app.changepassword.di.ChangePasswordModule();
      bbm.changepassword.view.ChangePasswordMembersInjector.injectErrorView(arg0,
          app.changepassword.di.ChangePasswordViewFactory.provideChangePasswordView(module, arg0));
      bbm.changepassword.view.ChangePasswordMembersInjector.injectNavigator(arg0,
          app.changepassword.di.BrowseViewFactory.provideBrowseView(module, new bbm.browse.view.ToolbarSetForwarder(
              app.changepassword.di.BrowseViewActionFactory.provideBrowseViewAction(module, arg0))));
      accountfactory.ChangePasswordPresenter presenter = accountfactory.AccountPresenterFactory.createPresenter(
          app.changepassword.di.ChangePasswordUseCaseFactory.provideChangePasswordUseCase(module, arg0),
          app.changepassword.di.PasswordUseCaseFactory.providePasswordUseCase(module,
              new com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase2(
                  appComponent.basketRepositoryProvider().get(), appComponent.provideSchedulerProvider.get())),
          app.changepassword.di.AccountUseCaseFactory.provideAccountUseCase(module,
              new com.velnerix.bbm.app.domain.usecase.account.ChangePasswordUseCase(
                  appComponent.gciCustomerApiRepositoryProvider.get(), appComponent.provideSchedulerProvider.get())),
          app.changepassword.di.ContactUseCaseFactory.provideContactUseCase(module, arg0),
          new com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2(appComponent.provideFeatureFlagsRepositoryProvider.get()),
          appComponent.provideFeatureFlagsRepositoryProvider.get(), appComponent.provideServiceProvider.get());
      appComponent.injectCredentialChecks(presenter);
      bbm.changepassword.view.ChangePasswordMembersInjector.injectAnalytics(arg0,
          app.changepassword.di.ProfileUseCaseFactory.provideProfileUseCase(module, presenter));
    }
  }
}
