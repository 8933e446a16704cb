package com.velnerix.bbm.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.iid.InstanceID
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
import dagger.Provides
import java.util.Calendar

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

    @Provides
    fun providePreferencesManager(store: UserPreferencesStore): PreferencesManager = store

    /**
     * Wall-clock time and a calendar of the device's zone, read on each call.
     */
    @Provides
    fun provideDateTimeProvider(): Clock = object : Clock {
        override fun getTimeMillis(): Long = System.currentTimeMillis()

        override fun getCalendar(): Calendar = Calendar.getInstance()
    }

    @Provides
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = AppDispatchers()

    @Provides
    fun provideProtectionUseCase(delegate: ProtectionInitializerDelegate): ApiGuardStarter = delegate

    /**
     * The tree planted in Timber at start: it writes warnings and errors to the crash reporter.
     */
    /** The session check run after each app config that blocks nothing (BaseFactory calls this). */
    @Provides
    internal fun provideAuthTokenManager(validator: SessionValidator): Refreshable = validator

    @Provides
    fun provideCrashReportingTree(reporter: CrashReporter): ht.a_2.c_2 = CrashlyticsLogTree(reporter)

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

    companion object {
        const val APP_PREFERENCES = "app_preferences"
    }
}
