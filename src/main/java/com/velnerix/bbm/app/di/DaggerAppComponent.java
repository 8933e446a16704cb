package com.velnerix.bbm.app.di;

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

  private Provider<ht.a_2.c_2> provideCrashReportingTreeProvider;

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
    // CoreModule2.provideContext: the application itself.
    this.provideContextProvider = (Provider) seedInstanceProvider;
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
    // AppModule.provideAppLifecycleTracker, provideCrashReporter and
    // provideAppRatingRequestRepository each return their argument.
    this.provideAppLifecycleTrackerProvider = (Provider) activityLifecycleTrackerProvider;
    this.provideCrashReporterProvider = DoubleCheck.provider(
        (Provider<CrashReporter>) CrashlyticsWrapper::new);
    this.provideAppRatingRequestRepositoryProvider =
        (Provider) PreferencesStoreFactory.create(provideAppPreferencesProvider);
    // CoreModule2.provideFallbackHandler / provideDefaultHandler.
    this.provideFallbackHandlerProvider = DoubleCheck.provider(
        (Provider<FcmRegistrar>) FcmTokenRegistrar::new);
    this.provideDefaultHandlerProvider = DoubleCheck.provider(
        (Provider<AuthRepository>) BrazePushHandler::new);
    this.provideCrashReportingTreeProvider = () -> Preconditions.checkNotNullFromProvides(
        appModule2.provideCrashReportingTree(provideCrashReporterProvider.get()));
    // CoreModule2.provideAppConfig, AppModule.provideAppLocale (the configured language and
    // country), CoreModule2.provideEventTracker.
    this.provideAppConfigProvider = DoubleCheck.provider(
        (Provider<AccountSettings>) AppConfig2::new);
    this.provideAppLocaleProvider = () -> new Locale(
        provideAppConfigProvider.get().getCardType(), provideAppConfigProvider.get().getTitle());
    this.provideThemeProvider = DefaultThemeProvider::new;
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
    this.configPersistentRepositoryProvider = DoubleCheck.provider(
        () -> new ConfigPersistentRepositoryImpl(provideContextProvider.get()));
    this.configRepositoryProvider = () -> new ConfigRepositoryImpl(
        networkModule2.provideConfigApi(provideRetrofitBuilderProvider.get()));
    this.sessionValidatorProvider = ScreenFactory.create(configPersistentRepositoryProvider,
        providePreferencesManagerProvider, forcedLogoutNotifierProvider);
    this.appConfigUseCaseProvider = ConfigUseCaseFactory.create(configRepositoryProvider,
        configPersistentRepositoryProvider,
        () -> new RxRootCheckSource(provideContextProvider.get()),
        () -> new ExternalUrlRepositoryImpl(provideContextProvider.get()),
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
        () -> new MaintenanceStatusRepository(
            provideContextProvider.get(), receiverFactoryProvider.get(),
            kotlinx.coroutines.GlobalScope.INSTANCE));
    this.maintenanceStatusUseCaseProvider = (Provider) ConfigRepositoryUseCaseFactory.create(
        provideReceiverRepositoryProvider);
    this.expirationCheckerProvider = () -> new ExpirationChecker(
        providePreferencesManagerProvider.get(), Period.ofMonths(12));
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
    this.dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    this.mapOfFragmentsProvider = this::mapOfFragments;
    this.providingFragmentFactoryProvider =
        () -> new ProvidingFragmentFactory(mapOfFragmentsProvider.get());
    initializeBasket();
    initializeProduct();
  }

  // ---- Basket and checkout (issue 10): the channel repository, its APIs and mappers, the
  // sign-in repository the basket use cases authenticate through, and the basket count ----

  private Provider<com.velnerix.bbm.app.repository.AuthRepository> basketAuthRepositoryProvider;

  private Provider<com.velnerix.bbm.app.net.api.MobileChannelApi> mobileChannelApiProvider;

  private Provider<com.velnerix.bbm.app.net.api.BasketWishListApi> basketWishListApiProvider;

  private Provider<com.velnerix.bbm.app.utils.DateFormatter2> localizedDateFormatterProvider;

  private Provider<com.velnerix.bbm.app.mapper.ProductMapper> productMapperProvider;

  private Provider<com.velnerix.bbm.app.mapper.BasketMapper> basketMapperProvider;

  private Provider<com.velnerix.bbm.app.repository.channel.ChannelRepository> channelRepositoryProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback> basketCountUseCaseProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase> mergeBasketUseCaseProvider;

  private void initializeBasket() {
    // AuthRepositoryImpl on the customer sign-in service (anonymous and user tokens).
    this.basketAuthRepositoryProvider = () -> new com.velnerix.bbm.app.repository.AuthRepositoryImpl(
        provideRetrofitBuilderProvider.get()
            .baseUrl(com.velnerix.bbm.app.net.BackendUrl.resolve("https://api.retailer.example/gci/customer/"))
            .build().create(com.velnerix.bbm.app.net.api.GciLoginService.class),
        new com.velnerix.bbm.app.mapper.AuthResultMapper());
    // ApiModule.provideMobileChannelApi: the anonymous catalogue, store and registration service.
    this.mobileChannelApiProvider = DoubleCheck.provider(() -> new ApiModule()
        .provideMobileChannelApi(provideRetrofitBuilderProvider.get()));
    // NetworkClientModule: the basket/wish-list service on the client carrying AuthInterceptor and
    // the TokenAuthenticator (a 401 renews the token and retries).
    this.basketWishListApiProvider = DoubleCheck.provider(() -> {
      NetworkClientModule module = new NetworkClientModule();
      okhttp3.OkHttpClient base = networkModule2.provideOkHttpClient(networkModule2.provideOkHttpClientBuilder(
          networkModule2.provideHttpCache(provideContextProvider.get()),
          providePreferencesManagerProvider.get(), forcedLogoutNotifierProvider.get(),
          provideAppConfigProvider.get(), provideApiGuardProvider.get()));
      app.usecase.factory.TokenAuthenticator authenticator = new app.usecase.factory.TokenAuthenticator(
          providePreferencesManagerProvider.get(),
          com.velnerix.bbm.app.domain.usecase.token.RefreshTokenFactory.newInstance(
              basketAuthRepositoryProvider.get(), providePreferencesManagerProvider.get(),
              forcedLogoutNotifierProvider.get(), provideSchedulerProvider.get().io(),
              provideSchedulerProvider.get().mainThread()),
          new com.velnerix.bbm.app.domain.usecase.login.LoginUseCase(basketAuthRepositoryProvider.get(),
              providePreferencesManagerProvider.get(), provideSchedulerProvider.get()));
      return module.provideMobileEcommerceApi(module.provideRetrofitBuilder(
          module.provideAuthenticatedClient(base,
              new com.velnerix.bbm.app.net.interceptor.AuthInterceptor(providePreferencesManagerProvider.get()),
              authenticator),
          provideGsonProvider.get()));
    });
    // AppModule4.provideLocalizedDateFormatter: the app locale parses and displays.
    this.localizedDateFormatterProvider = () -> new com.velnerix.bbm.app.utils.DateFormatter2(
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
      return com.velnerix.bbm.app.repository.channel.ChannelRepositoryFactory.newInstance(
          mobileChannelApiProvider.get(), basketWishListApiProvider.get(), productMapper,
          // AppModule4.provideDataMapper: the search meta (filters, sorting, category).
          new com.velnerix.bbm.app.mapper.MetaMapper(
              new com.velnerix.bbm.app.mapper.FilteringMapper(new com.velnerix.bbm.app.mapper.BackendMetaFacetMapper(
                  new com.velnerix.bbm.app.mapper.RangeMapper(),
                  // No converter implementation is in the tree: facet keys are shown as sent.
                  key -> key)),
              new com.velnerix.bbm.app.mapper.SortingMapper(), new app.categories.mapper.CategoryMapper()),
          new app.delivery.mapper.FulfilmentOptionsMapper(leadTimeMapper),
          new app.delivery.mapper.ProductInStoreMapper(),
          new com.velnerix.bbm.app.mapper.store.StoreMetaMapper(),
          // AppModule4.provideStoreDataMapperAdapter binds SimpleClickAndCollectMapper, which is
          // not in the build yet (stores part): store lists fail loudly until it is.
          new com.velnerix.bbm.app.mapper.Mapper() {
            @Override public java.util.List mapList(java.util.List list) {
              throw new UnsupportedOperationException("SimpleClickAndCollectMapper is not in the build");
            }
            @Override public Object map(Object object) {
              throw new UnsupportedOperationException("SimpleClickAndCollectMapper is not in the build");
            }
          },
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
          providePreferencesManagerProvider.get(), provideFeatureFlagsRepositoryProvider.get());
    });
    // AppModule2.provideGetBasketCountUseCase: the count behind the basket badge.
    this.basketCountUseCaseProvider = (Provider) com.velnerix.bbm.app.domain.usecase.basket.BasketWithStoreFactory.create(
        basketAuthRepositoryProvider, channelRepositoryProvider, provideSchedulerProvider,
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

  Provider<com.velnerix.bbm.app.repository.AuthRepository> basketAuthRepositoryProvider() {
    return basketAuthRepositoryProvider;
  }
  // ---- end of Basket and checkout (issue 10) ----

  // ---- Product details (issue 9): the product lookup on the catalogue with its roundel and
  // energy-rating decoration ----

  private Provider<com.velnerix.bbm.app.repository.OrderRepository> roundelsRepositoryProvider;

  private Provider<com.velnerix.bbm.app.repository.OrderRepository> energyRatingsRepositoryProvider;

  private Provider<com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase> productLookupUseCaseProvider;

  private void initializeProduct() {
    // RepositoryModule.provideRoundelsRepository / AppModule4.provideEnergyRatingsRepository bind
    // the two decorators as OrderRepository; each keeps what it loaded, so one for the process.
    this.roundelsRepositoryProvider = DoubleCheck.provider(() ->
        new com.velnerix.bbm.app.repository.roundels.RoundelRepository(
            com.velnerix.bbm.app.di.RoundelServiceFactory.create(networkModule2, provideRetrofitBuilderProvider).get(),
            com.velnerix.bbm.app.mapper.RoundelMapperFactory.newRoundelMapper()));
    this.energyRatingsRepositoryProvider = DoubleCheck.provider(() ->
        new com.velnerix.bbm.app.repository.energyRatings.EnergyRatingRepository(
            com.velnerix.bbm.app.di.CatalogApiFactory.create(new ApiModule(), provideRetrofitBuilderProvider).get(),
            new com.velnerix.bbm.app.mapper.EnergyRatingMapper()));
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
  // ---- end of Product details (issue 9) ----

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(OnboardingActivity.class, onboardingActivitySubcomponentFactoryProvider);
    map.put(MaintenanceActivity.class, maintenanceActivitySubcomponentFactoryProvider);
    map.put(SplashFragment.class, splashFragmentSubcomponentFactoryProvider);
    map.put(ShareAnalyticsFragment.class, shareAnalyticsFragmentSubcomponentFactoryProvider);
    return Collections.unmodifiableMap(map);
  }

  private Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> mapOfViewModels() {
    Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> map = new LinkedHashMap<>();
    map.put(OnboardingViewModel.class, OnboardingViewModelFactory.create(providePreferencesManagerProvider));
    map.put(SplashViewModel.class, SplashViewModel_Factory.create(maintenanceStatusUseCaseProvider,
        expirationCheckerProvider, providePreferencesManagerProvider, provideDefaultHandlerProvider));
    return Collections.unmodifiableMap(map);
  }

  private Map<Class<? extends Fragment>, Provider<? extends Fragment>> mapOfFragments() {
    Map<Class<? extends Fragment>, Provider<? extends Fragment>> map = new LinkedHashMap<>();
    map.put(SplashFragment.class, SplashFragment_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(navigationModule.provideSplashDestination()),
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider));
    map.put(ShareAnalyticsFragment.class, ShareAnalyticsFragmentFactory.create(
        () -> Preconditions.checkNotNullFromProvides(navigationModule.provideAnalyticsNavigator()),
        providePreferencesManagerProvider, dispatchingAndroidInjectorProvider,
        viewModelFactoryProvider));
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
      // BaseActivity.helper (IntentFactory) is injected once DefaultIntentFactory compiles.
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
      // intentFactory is injected once DefaultIntentFactory compiles.
      MaintenanceActivity_MembersInjector.injectRouter(arg0, appComponent.receiverFactoryProvider.get());
      MaintenanceActivity_MembersInjector.injectView(arg0, appComponent.maintenanceModule.provideView(
          MaintenancePresenter_Factory.newInstance(appComponent.maintenanceModule.provideScreen(seedInstance))));
    }
  }
}
