/*
 * Dagger provider methods that tie the app's interfaces to their implementations and build
 * app-wide objects from the Context and the app's settings. Most methods return the injected
 * implementation unchanged under its interface type, so Dagger builds the concrete class and
 * callers see only the interface. The rest create objects: the private preferences file, a clock,
 * the local broadcast manager, the Rx schedulers, the Tealium configuration, the price labels and
 * the connectivity service. The sign-in binding is the one choice made at injection time, read
 * from the persisted config.
 */
package com.velnerix.bbm.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.velnerix.bbm.app.utils.PriceFormatter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.iid.InstanceID
import com.velnerix.bbm.app.domain.usecase.product.FrequentlyBoughtProductsUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductFetcher
import app.dispatchers.AppDispatchers
import app.dispatchers.SchedulerProvider
import app.config2.AccountSettings
import app.storage.PreferencesManager
import app.storage.UserPreferencesStore
import com.velnerix.bbm.app.base.Refreshable
import com.velnerix.bbm.app.base.SessionValidator
import com.velnerix.bbm.app.domain.usecase.synchronisation.SyncFavouriteStoreUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.synchronisation.SynchronisationTask
import com.velnerix.bbm.app.net.protection.ApiGuardStarter
import com.velnerix.bbm.app.net.protection.ProtectionInitializerDelegate
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.reports.CrashlyticsLogTree
import com.tealium.core.TealiumConfig
import com.velnerix.bbm.app.utils.Clock
import dagger.Lazy
import dagger.Provides
import config.ConfigPersistentRepository
import com.velnerix.bbm.app.domain.usecase.login.LoginAndMergeBasketUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCaseImpl
import java.util.Calendar
import android.net.ConnectivityManager
import app.resources3.ContextStringProvider
import app.resources3.ResourceProvider
import app.validation2.CompanyNameValidator
import app.validation2.CompanyNameValidator2
import app.validation2.ContactNumberValidator
import app.validation2.ContactNumberValidatorImpl
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentRequest
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCase
import com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCase
import com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.basket.BasketCountUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketUpdateCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketUseCase
import com.velnerix.bbm.app.domain.usecase.club.CardNumberUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubRefreshUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase2
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket
import com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasketUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutEligibilityChecker
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessing
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessingCoroutine
import com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing.CheckoutProcessor
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.WorkstationLoginUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket.RemoveFromBasketUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.EanItemSearchUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeRequestInteractor
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase
import com.velnerix.bbm.app.domain.usecase.globalbanner.GlobalBannerUseCase
import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuFulfilmentUseCase
import com.velnerix.bbm.app.domain.usecase.multisku.MultiSkuUseCase
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2
import com.velnerix.bbm.app.domain.usecase.token.AccessTokenProvider2
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenUseCase
import com.velnerix.bbm.place.model.PlacesApiProperties
import hash.HashGenerator
import hash.HashGeneratorImpl
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import product.info.ProductInfoBinder
import product.info.ProductInfoAdapter
import com.velnerix.bbm.app.domain.interactor.basket.BasketAddInteractor
import com.velnerix.bbm.app.domain.interactor.basket.AddToBasketInteractor
import timber.log.Timber

/**
 * App-wide bindings: preferences, clock, broadcasts, schedulers, the API guard starter and the log
 * tree. The generated factories (SessionRepositoryFactory, UtilsFactory, ...) call these methods.
 */
class AppModule2 {

    /**
     * The app's own preferences file; every preference store of the app reads and writes it.
     */
    @Provides
    fun provideAppPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * PreferencesManager callers get the UserPreferencesStore instance Dagger injects here, with
     * nothing wrapped around it.
     */
    @Provides
    fun providePreferencesManager(store: UserPreferencesStore): PreferencesManager = store

    /**
     * Wall-clock time and a calendar of the device's zone, read on each call.
     */
    @Provides
    fun provideDateTimeProvider(): Clock = object : Clock {
        // System.currentTimeMillis is the wall clock, so it can jump when the user or network
        // changes the device time.
        override fun getTimeMillis(): Long = System.currentTimeMillis()

        // Calendar.getInstance builds a new Calendar set to now in the default zone and locale
        // each time, so a caller may change the one it gets without touching anyone else's.
        override fun getCalendar(): Calendar = Calendar.getInstance()
    }

    /**
     * getInstance hands back the process-wide manager, so MaintenanceBroadcaster and the
     * MaintenanceReceiver instances, which fetch it themselves, meet on the same bus.
     */
    @Provides
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    /**
     * Each injection gets a new AppDispatchers; WcmsContentLoader, for one, takes its io() and
     * mainThread() schedulers from it.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = AppDispatchers()

    /**
     * Code that starts the API guard receives ProtectionInitializerDelegate through the narrower
     * ApiGuardStarter type.
     */
    @Provides
    fun provideProtectionUseCase(delegate: ProtectionInitializerDelegate): ApiGuardStarter = delegate

    /**
     * The tree planted in Timber at start: it writes warnings and errors to the crash reporter.
     */
    /** The session check run after each app config that blocks nothing (BaseFactory calls this). */
    @Provides
    @JvmName("provideAuthTokenManager")
    internal fun provideAuthTokenManager(validator: SessionValidator): Refreshable = validator

    /**
     * Each call wraps the injected CrashReporter in a new CrashlyticsLogTree, so every tree
     * reports through that reporter.
     */
    @Provides
    fun provideCrashReportingTree(reporter: CrashReporter): Timber.Tree = CrashlyticsLogTree(reporter)

    /** The installation's instance id (the analytics tracking id); InstanceIdFactory calls this. */
    @Provides
    fun provideInstanceId(context: Context): InstanceID = InstanceID.getInstance(context)

    /** The synchronisation run after sign-in: the favourite store between device, basket and account. */
    @Provides
    fun provideSynchronisationUseCase(useCase: SyncFavouriteStoreUseCaseImpl): SynchronisationTask = useCase

    /**
     * Tealium's account, profile and environment from the app's settings (TealiumFactory calls
     * this); the environment is the build's, "prod".
     */
    @Provides
    fun provideTealiumInstance(context: Context, config: AccountSettings): TealiumConfig =
        TealiumConfig(context.applicationContext as Application, config.cardNumberMask, config.emailAddress, "prod")

    /** Pass-through bindings of use cases to the interfaces their callers take (the *Factory classes). */
    @Provides
    fun provideFendeMexAddToBasketUseCase(useCase: AddToBasketUseCase): AddToBasket = useCase

    /**
     * Store availability lookups resolve to StoreAvailabilityUseCaseImpl.
     */
    @Provides
    fun provideAvailabilityStoreUseCase(useCase: StoreAvailabilityUseCaseImpl): StoreAvailabilityUseCase = useCase

    @Provides
    @JvmName("provideGetBasketCountUseCase")
    internal fun provideGetBasketCountUseCase(useCase: BasketCountUseCase): BasketUpdateCallback = useCase

    /**
     * The fully qualified name picks the basket package's AddToBasketUseCase, not the imported
     * fendemex one bound to AddToBasket above; the two classes share a simple name.
     */
    @Provides
    fun provideAddToBasketUseCase(useCase: com.velnerix.bbm.app.domain.usecase.basket.AddToBasketUseCase): BasketUseCase = useCase

    /**
     * CheckoutEligibilityChecker answers CheckoutProcessingCoroutine, while CheckoutProcessing
     * below resolves to CheckoutProcessor, so these two checkout interfaces are served by
     * different classes.
     */
    @Provides
    fun providePaymentInformationUseCase(checker: CheckoutEligibilityChecker): CheckoutProcessingCoroutine = checker

    @Provides
    fun provideCheckoutProcessing(processor: CheckoutProcessor): CheckoutProcessing = processor

    /**
     * Club card refreshes go to CardNumberUpdateUseCase.
     */
    @Provides
    fun provideUpdateClubCardUseCase(useCase: CardNumberUpdateUseCase): ClubRefreshUseCase = useCase

    /**
     * Here the numbered CustomerMobileUseCase2 is the implementation and the unnumbered
     * CustomerMobileUseCase is the interface callers take.
     */
    @Provides
    fun provideCustomerUseCase(useCase: CustomerMobileUseCase2): CustomerMobileUseCase = useCase

    /**
     * Device registration status is answered by WorkstationLoginUseCaseImpl.
     */
    @Provides
    fun provideRegistrationUseCase(useCase: WorkstationLoginUseCaseImpl): DeviceRegistrationStatusUseCase = useCase

    /**
     * The forgotten-password passcode request runs through PasscodeRequestInteractor.
     */
    @Provides
    fun provideForgottenPasswordUseCase(interactor: PasscodeRequestInteractor): SendPasscodeUseCase = interactor

    /**
     * Fulfilment lookups for a product go to FulfilmentRequest.
     */
    @Provides
    fun provideProductFulfilmentUseCase(request: FulfilmentRequest): FulfilmentUseCase = request

    /**
     * AddToBasketInteractor serves callers of BasketAddInteractor.
     */
    @Provides
    fun provideBasketInteractor(interactor: AddToBasketInteractor): BasketAddInteractor = interactor

    /**
     * The product info screen's adapter type is filled by ProductInfoBinder.
     */
    @Provides
    fun provideProductInfoAdapter(binder: ProductInfoBinder): ProductInfoAdapter = binder

    /**
     * AuthUseCase is sign-in alone through LoginUseCase, apart from the LoginUseCase2 choice
     * below, which may also merge the basket.
     */
    @Provides
    fun provideLoginOnlyUseCase(useCase: LoginUseCase): AuthUseCase = useCase

    /**
     * The CIAM sign-in (LoginUseCaseImpl) when the config turns CIAM on, else the ATG sign-in that
     * merges the guest basket (the same switch as AppModule4's repositories); only the chosen one
     * is made (LoginUseCaseFactory).
     */
    @Provides
    fun provideLoginAndMergeBasketUseCase(
        loginAndMergeBasketUseCase: Lazy<LoginAndMergeBasketUseCase>,
        loginUseCase: Lazy<LoginUseCaseImpl>,
        configPersistentRepository: ConfigPersistentRepository
    ): LoginUseCase2 =
        if (configPersistentRepository.isCiamEnabled()) loginUseCase.get() else loginAndMergeBasketUseCase.get()

    /**
     * Password rules are checked by PasswordValidator2.
     */
    @Provides
    fun provideValidatePasswordUseCase(validator: PasswordValidator2): PasswordValidator = validator

    /**
     * The global banner fetch goes through GlobalBannerUseCase.
     */
    @Provides
    fun provideGlobalBannerUseCase(useCase: GlobalBannerUseCase): FetchGlobalBannerUseCase = useCase

    /**
     * Multi-SKU fulfilment answers MultiSkuUseCase.
     */
    @Provides
    fun provideMultiSkuUseCase(useCase: MultiSkuFulfilmentUseCase): MultiSkuUseCase = useCase

    /**
     * ProductFetcher callers get FrequentlyBoughtProductsUseCase.
     */
    @Provides
    fun provideProductUseCase(useCase: FrequentlyBoughtProductsUseCase): ProductFetcher = useCase

    /**
     * Removing an item from the basket resolves to RemoveFromBasketUseCaseImpl.
     */
    @Provides
    fun provideRemoveItemUseCase(useCase: RemoveFromBasketUseCaseImpl): RemoveFromBasketUseCase = useCase

    /**
     * Item searches go through EanItemSearchUseCase.
     */
    @Provides
    fun provideSearchItemUseCase(useCase: EanItemSearchUseCase): ItemSearchUseCase = useCase

    /**
     * String resources are read through ContextStringProvider.
     */
    @Provides
    fun provideResourceProvider(provider: ContextStringProvider): ResourceProvider = provider

    /**
     * Access tokens come from RefreshTokenUseCase.
     */
    @Provides
    fun provideRefreshTokenUseCase(useCase: RefreshTokenUseCase): AccessTokenProvider2 = useCase

    /**
     * getSystemService is typed to return Object, so the cast gives callers the
     * ConnectivityManager the connectivity service is.
     */
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * CompanyNameValidator2 is used as a value, not constructed, so every injection returns that
     * same single instance.
     */
    @Provides
    fun provideCompanyNameValidator(): CompanyNameValidator = CompanyNameValidator2

    /**
     * Every call returns the same INSTANCE field rather than a new validator.
     */
    @Provides
    fun provideContactNumberValidator(): ContactNumberValidator = ContactNumberValidatorImpl.INSTANCE

    /**
     * Schedulers.io() is RxJava's growing thread pool for blocking work such as network and disk.
     */
    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    /**
     * AndroidSchedulers.mainThread() posts work to the main looper, where results that touch views
     * have to arrive.
     */
    @Provides
    fun provideMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /** The place search bounds, read from the app's settings. */
    @Provides
    fun providePlacesApiProperties(config: AccountSettings): PlacesApiProperties = PlacesApiProperties(config)

    /** The wallet-link hash generator (ProvideHashGeneratorFactory). */
    @Provides
    fun provideHashGenerator(generator: HashGeneratorImpl): HashGenerator = generator

    /**
     * The price labels (ConfigHelperFactory): "per" before a unit, the delimiter before a
     * container type and the prefix of a secondary price, from the app's strings.
     */
    @Provides
    fun provideAppLabels(context: Context, config: AccountSettings): PriceFormatter = PriceFormatter(
        context.getString(com.velnerix.bbm.R.string.price_unit_per),
        context.getString(com.velnerix.bbm.R.string.price_delimiter),
        context.getString(com.velnerix.bbm.R.string.price_secondary_prefix),
        config
    )

    /**
     * The file name opened by provideAppPreferences; changing it would start the app on an empty
     * file, since the old one would no longer be read.
     */
    companion object {
        const val APP_PREFERENCES = "app_preferences"
    }
}
