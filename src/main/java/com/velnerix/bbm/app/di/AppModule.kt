/*
 * Dagger bindings for the app's analytics, crash reporting, preferences, basket, scan-and-go,
 * device registration and validation types. Most providers return their injected implementation
 * unchanged under an interface type, so Dagger builds the implementation and consumers only ever
 * see the interface. The rest build values: Firebase analytics from the context, a link tracker
 * and a locale from AccountSettings, a Tealium instance wired to the injected remote commands, and
 * a queue access gate from preferences and a clock. The two internal providers carry @JvmName
 * because Kotlin mangles the JVM names of internal functions.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.velnerix.bbm.app.analytics.AnalyticsCallbacks
import com.velnerix.bbm.app.analytics.AnalyticsHolder
import com.velnerix.bbm.app.repository.CustomerLocalSource
import com.velnerix.bbm.app.repository.CustomerSessionRepository
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.remotecommanddispatcher.c_2
import com.tealium.remotecommands.RemoteCommand
import app.common.OriginLinkTracker
import app.config2.AccountSettings
import dagger.Module
import dagger.Provides
import javax.inject.Named
import analytics.tracking.AnalyticsEventSender
import analytics.tracking.EventListener
import extensions.TealiumUtils
import com.velnerix.bbm.app.base.ActivityLifecycleTracker
import com.velnerix.bbm.app.base.GlobalBannerState
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.reports.CrashlyticsWrapper
import com.velnerix.bbm.app.repository.AppRatingPreferences
import com.velnerix.bbm.app.repository.SessionStore
import java.util.Locale
import analytics.TealiumTracker
import app.queue.Checkable2
import app.queue.QueueAccessGate
import app.storage.PreferencesManager
import app.validation2.EmailValidator
import app.validation2.EmailValidatorImpl
import app.validation2.PasscodeValidator
import app.validation2.PasscodeValidator2
import app.validation2.PasswordValidator
import app.validation2.PasswordValidator2
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemUseCase
import com.velnerix.bbm.app.domain.usecase.basket.CopyBasketUseCase
import com.velnerix.bbm.app.domain.usecase.basket.StoreBasketUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.ActiveTransactionLoader
import com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning.BarcodeScanning
import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ChangeProductCount
import com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount.ProductCountUpdater
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.FendeMexAuthUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase
import com.velnerix.bbm.app.utils.Clock

@Module
class AppModule {

    /**
     * Returning the parameter unchanged binds the interface to the implementation Dagger already
     * knows how to build; the other one-line pass-through providers below work the same way.
     */
    @Provides
    fun provideAnalytics(tealiumAnalytics: TealiumTracker): AnalyticsCallbacks {
        return tealiumAnalytics
    }

    /**
     * There is no scope annotation, so each injection point gets its own new AnalyticsHolder.
     */
    @Provides
    fun provideNoOpAnalytics(): AnalyticsHolder = AnalyticsHolder()

    @Provides
    fun provideRepository(repository: CustomerSessionRepository): CustomerLocalSource {
        return repository
    }

    @Provides
    fun provideService(impl: AnalyticsEventSender): EventListener {
        return impl
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        // getInstance hands back the process-wide FirebaseAnalytics for this context rather than a
        // new tracker each time.
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    fun provideAppConfigWrapper(appConfig: AccountSettings): OriginLinkTracker {
        // A new OriginLinkTracker wraps the account settings on every injection.
        return OriginLinkTracker(appConfig)
    }

    @Provides
    fun provideTealium(tealiumConfig: TealiumConfig, commands: List<RemoteCommand>): Tealium {
        // The flag is set on the config before it is passed to Tealium.create, so the instance is
        // created with it.
        TealiumUtils.setConfigFlag(tealiumConfig, true)

        // Register every remote command with the dispatcher once the instance is ready
        return Tealium.create("mainApplication", tealiumConfig) {
            commands.forEach {
                // The safe call skips a command whenever c_2.b returns null.
                c_2.b(this)?.N(it)
            }
        }
    }

    /**
     * The tracker is registered as the Application's activity lifecycle callbacks and also holds
     * the global banner state.
     */
    @Provides
    fun provideAppLifecycleTracker(tracker: ActivityLifecycleTracker): GlobalBannerState = tracker

    @Provides
    fun provideCrashReporter(crashlyticsWrapper: CrashlyticsWrapper): CrashReporter = crashlyticsWrapper

    @Provides
    fun provideAppRatingRequestRepository(preferences: AppRatingPreferences): SessionStore = preferences

    /**
     * The app's locale: the configured language and country (en, GB).
     */
    @Provides
    fun provideAppLocale(accountSettings: AccountSettings): Locale =
        Locale(accountSettings.cardType, accountSettings.title)

    /** The scan-and-go barcode step (BarcodeScanningFactory): the active transaction loader. */
    @Provides
    fun provideGetActiveTransactionUseCase(loader: ActiveTransactionLoader): BarcodeScanning = loader

    /** The guest basket copied into the signed-in one (BasketItemCallbackFactory). */
    @Provides
    @JvmName("provideAtgMergeBasketUseCase")
    internal fun provideAtgMergeBasketUseCase(useCase: CopyBasketUseCase): BasketItemCallback = useCase

    @Provides
    fun provideChangeProductCountUseCase(updater: ProductCountUpdater): ChangeProductCount = updater

    /** The queue access window kept in preferences and timed by the clock (CheckableFactory). */
    @Provides
    @JvmName("provideRatingRequestPolicy")
    internal fun provideRatingRequestPolicy(preferences: PreferencesManager, clock: Clock): Checkable2 =
        QueueAccessGate(preferences, clock)

    @Provides
    fun provideFendeMexAuthUseCase(useCase: FendeMexAuthUseCaseImpl): RegisterDeviceUseCase = useCase

    /**
     * The single PasscodeValidator2 object is handed out, so every consumer shares it; the email
     * validator below likewise returns the shared EmailValidatorImpl.INSTANCE.
     */
    @Provides
    fun providePasscodeValidator(): PasscodeValidator = PasscodeValidator2

    @Provides
    @Named("ukLocale")
    fun provideUkLocale(): Locale = Locale.UK

    @Provides
    fun providePasswordValidator(validator: PasswordValidator2): PasswordValidator = validator

    @Provides
    fun provideEmailValidator(): EmailValidator = EmailValidatorImpl.INSTANCE

    /** The store chosen for the basket (UseCaseBasketFactory). */
    @Provides
    fun provideUpdateFavouriteStoreUseCase(useCase: BasketItemUseCase): StoreBasketUseCase = useCase

    private companion object
}
