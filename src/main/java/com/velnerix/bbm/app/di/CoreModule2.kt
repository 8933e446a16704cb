/*
 * Dagger providers that bind the app's navigation, push, config, theme and analytics interfaces to
 * concrete classes. Most construct a default implementation; some return an injected instance
 * under its interface type. None of the shown providers has a scope annotation, so each request
 * may get a new instance. Only the remote command list and the TrackerProvider are assembled from
 * several parts.
 */
package com.velnerix.bbm.app.di

import android.app.Application
import android.content.Context
import com.braze.support.BrazeLogger
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.BrazeIdentityTracker
import com.velnerix.bbm.app.analytics.TrackerProvider
import com.tealium.remotecommands.RemoteCommand
import com.tealium.remotecommands.braze.BrazeRemoteCommand
import com.tealium.remotecommands.contentsquare.ContentsquareRemoteCommand
import com.tealium.remotecommands.firebase.FirebaseRemoteCommand
import app.config2.AccountSettings
import app.config2.AppConfig2
import dagger.Provides
import theme.ThemeProvider
import app.base.injection.InjectingApplication
import java.time.Period
import app.menu.DataSource
import app.menu.MenuItemRepository
import app.navigation2.ClassResolver
import app.navigation2.DefaultIntentFactory
import app.navigation2.DefaultScreenClassMapper
import app.navigation2.DefaultScreenFactory
import app.navigation2.FragmentFactory
import app.push.BrazePushHandler
import com.velnerix.bbm.app.navigation2.IntentNavigator
import app.push.FcmTokenRegistrar
import app.notifications.NotificationPermissionSyncer
import app.notifications.AuthRepository
import app.notifications.FcmRegistrar
import app.push.BrazeNotificationPermissionSyncer
import app.theme.DefaultThemeProvider
import analytics.AppsFlyerTracker
import analytics.FirebaseTracker
import analytics.TealiumTracker
import analytics.UrbanAirshipTracker

open class CoreModule2 {

    /**
     * Exposes the injecting application as the Context that other providers, such as
     * provideRemoteCommands, receive.
     */
    @Provides
    fun provideContext(application: InjectingApplication): Context = application

    /**
     * Period.ofMonths(12) stays as twelve months rather than one year, so it is not equal to
     * Period.ofYears(1) unless normalized, though adding either to a date gives the same result.
     */
    @Provides
    fun provideOneYearPeriod(): Period {
        return Period.ofMonths(12)
    }

    @Provides
    fun provideStore(): IntentNavigator = DefaultIntentFactory()

    @Provides
    fun provideDefaultStore(): ClassResolver = DefaultScreenClassMapper()

    @Provides
    fun provideHelper(): FragmentFactory = DefaultScreenFactory()

    /**
     * Returns the injected MenuItemRepository typed as DataSource, so DataSource consumers get
     * whatever instance Dagger supplies for the repository.
     */
    @Provides
    fun provideHomeActions(defaultHomeActionsFactory: MenuItemRepository): DataSource =
        defaultHomeActionsFactory

    @Provides
    fun provideHandler(handler: BrazeNotificationPermissionSyncer): NotificationPermissionSyncer =
        handler

    @Provides
    fun provideDefaultHandler(): AuthRepository = BrazePushHandler()

    @Provides
    fun provideFallbackHandler(): FcmRegistrar = FcmTokenRegistrar()

    @Provides
    fun provideAppConfig(): AccountSettings = AppConfig2()

    @Provides
    fun provideRemoteCommands(context: Context): List<RemoteCommand> {
        // The cast needs the application context to be an Application, which the three remote
        // command constructors take.
        val application = context.applicationContext as Application
        // A log level this high suppresses all Braze logging
        BrazeLogger.logLevel = Int.MAX_VALUE
        // Setting the Braze log level is a side effect of every call to this provider, and it
        // happens before the Braze command is created.
        return listOf(
            FirebaseRemoteCommand(application),
            ContentsquareRemoteCommand(application),
            BrazeRemoteCommand(application)
        )
    }

    @Provides
    fun provideEventTracker(): ThemeProvider = DefaultThemeProvider()

    @Provides
    fun provideAnalyticsFacade(
        appsFlyerAnalyticsTracker: AppsFlyerTracker,
        tealiumAnalyticsTracker: TealiumTracker,
        airshipAnalyticsTracker: UrbanAirshipTracker,
        firebaseAnalytics: FirebaseTracker,
        brazeUserIdentifier: BrazeIdentityTracker,
    ): TrackerProvider = TrackerProvider().also {
        // Event handlers go to AppsFlyer, Tealium, Airship and Firebase; Braze is not among them.
        it.registerEventHandlers(
            AnalyticsProvider.APPSFLYER to appsFlyerAnalyticsTracker,
            AnalyticsProvider.TEALIUM to tealiumAnalyticsTracker,
            AnalyticsProvider.AIRSHIP to airshipAnalyticsTracker,
            AnalyticsProvider.FIREBASE to firebaseAnalytics,
        )
        // Identity handlers cover Airship, AppsFlyer and Braze, so Tealium and Firebase get events
        // but no identity calls through this TrackerProvider.
        it.registerIdentityHandlers(
            AnalyticsProvider.AIRSHIP to airshipAnalyticsTracker,
            AnalyticsProvider.APPSFLYER to appsFlyerAnalyticsTracker,
            AnalyticsProvider.BRAZE to brazeUserIdentifier
        )
    }

}
