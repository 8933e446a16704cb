/*
 * Serves as the common Application base: it injects its dependencies and runs app-wide start-up in
 * a fixed order from onCreate. Subclasses supply the injector through provideInjector and can run
 * their own code after all set-up in onAppInitialized. In a process that RootDetector reports as
 * running IsolatedService, onCreate returns right after super.onCreate, so nothing is injected
 * there. Otherwise, after injection it sets the theme, starts API Guard, registers the process
 * lifecycle observer and marks the first run. It then sets the currency locale and starts
 * analytics, crash reporting, logging, activity callbacks, feedback, push, Airship and AppsFlyer.
 */
package com.velnerix.bbm.app.base

import com.velnerix.bbm.app.feedback.FeedbackSdkConfigurator
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.maintenance2.MaintenanceLifecycleObserver
import com.google.firebase.FirebaseApp
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher
import com.velnerix.bbm.app.analytics.TrackerProvider
import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager
import com.velnerix.bbm.app.net.protection.ApiGuardStarter
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.SessionStore
import com.velnerix.bbm.app.repository.config.rooted.IsolatedService
import com.velnerix.bbm.app.repository.config.rooted.RootDetector
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.CurrencyFormatter
import connection.ClickTracer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject
import com.urbanairship.Autopilot
import app.storage.PreferencesManager
import app.notifications.FcmRegistrar
import theme.ThemeProvider
import timber.log.Timber

/**
 * Base application class that performs the common initializations.
 */
abstract class BaseApp : Application(), HasAndroidInjector {

    /**
     * Returned by androidInjector, so it is usable only after inject has run in onCreate.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var appRatingRequestRepository: SessionStore

    @Inject
    lateinit var appConfigLifecycleObserver: MaintenanceLifecycleObserver

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository

    /**
     * Passed to registerActivityLifecycleCallbacks in onCreate, so the injected GlobalBannerState
     * must also be an Application.ActivityLifecycleCallbacks.
     */
    @Inject
    lateinit var activityLifecycleCallbacks: GlobalBannerState

    @Inject
    lateinit var pushInitializer: FcmRegistrar

    /**
     * Planted only after API Guard, analytics and crash reporting have started, so Timber calls
     * made before that point reach no tree planted here.
     */
    @Inject
    lateinit var timberTree: Timber.Tree

    @Inject
    lateinit var preferenceManager: PreferencesManager

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var appsFlyerAnalytics: AppsFlyerManager

    @Inject
    lateinit var apiGuardUseCase: ApiGuardStarter

    private fun initLocale() {
        CurrencyFormatter.setLocale(locale)
    }

    private fun initAutopilot() {
        Autopilot.c(this)
    }

    private fun initApiGuard() {
        // Wall-clock timing of the start call, logged in milliseconds; for example, a start at
        // 1000 and an end at 1042 logs 42 ms.
        val start = System.currentTimeMillis()
        apiGuardUseCase.start(this)
        val elapsedTime = System.currentTimeMillis() - start
        Timber.d("Initializing API Guard. Elapsed time: $elapsedTime ms")
    }

    protected open fun onAppInitialized() {
        // Nothing to do
    }

    private fun initAppsFlyer() {
        val devKey = "YOUR_APPSFLYER_DEV_KEY"
        // AppsFlyer is initialised only when the key is non-empty, with false as the second
        // argument; otherwise this method does nothing.
        val appsFlyerApiKey: String? = if (devKey.isNotEmpty()) devKey else null
        if (appsFlyerApiKey != null) {
            appsFlyerAnalytics.initialize(appsFlyerApiKey, false)
        }
    }

    private fun initAnalyticsAndFlags() {
        // Initializes Firebase
        FirebaseApp.initializeApp(this)

        // Init trackers
        val trackerProvider = TrackerProvider()
        // The tracker provider and dispatcher are local values; the only input taken from
        // preferences is the stored analytics consent flag.
        AnalyticsEventDispatcher(trackerProvider).setTrackingEnabled(
            preferenceManager.isUserAgreedToShareAnalytics()
        )

        // Initialize feature flags
        featureFlagsRepository.resetFlags()
    }

    private fun registerAppConfigObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appConfigLifecycleObserver)
    }

    private fun initFeedback() {
        FeedbackSdkConfigurator.initialize(this)
    }

    private fun initCrashReporting() {
        // Enables error reporting
        crashReporter.enable()
    }

    private fun initPushNotifications() {
        pushInitializer.registerFcmToken(this)
    }

    private fun plantTimberTree() {
        Timber.plant(timberTree)
        Timber.i("Tree planted ${timberTree.javaClass.name}")
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        // Installed before super.onCreate and before the isolated-process check, so it runs in
        // every process that creates this Application.
        ClickTracer.install(this)
        super.onCreate()

        // Returning here leaves every lateinit field unset in this process, so nothing that reads
        // them may run in it.
        if (RootDetector.isServiceInSeparateProcess(this, IsolatedService::class.java)) {
            return
        }

        // Injection must come first because every later step reads an injected field, and reading
        // a lateinit field before assignment throws.
        @Suppress("UNCHECKED_CAST")
        (provideInjector() as AndroidInjector<BaseApp>).inject(this)
        setTheme(themeProvider.getThemeResId())

        // Initialize API Guard provider
        initApiGuard()

        // Register lifecycle observers before initializing analytics and flags
        registerAppConfigObserver()

        // Called on every process start that passes the isolated-process check.
        appRatingRequestRepository.setFirstRun(true)

        initLocale()

        // Initialize analytics and feature flags
        initAnalyticsAndFlags()

        // Initialize crash reporter
        initCrashReporting()

        // Plant the logging tree
        plantTimberTree()

        // Register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // Setup feedback sdk
        initFeedback()

        // Initialize push notification service
        initPushNotifications()

        // Initialize Airship (Urban Airship) push notification service
        initAutopilot()

        // Initialize AppsFlyer
        initAppsFlyer()

        // Called last so that overrides see every step above completed.
        onAppInitialized()
    }

    /**
     * The result is cast to AndroidInjector<BaseApp>, so subclasses must return an injector that
     * can inject this class.
     */
    protected abstract fun provideInjector(): AndroidInjector<*>
}
