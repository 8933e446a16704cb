/*
 * Dagger providers for app-wide services: the connectivity service, the instance id, the IO
 * scheduler, the configured locale, crash logging, image loading, the default preferences file and
 * the legacy club card store. Most methods hand back their injected implementation under an
 * interface type; the locale is the one value built from the config.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import app.config2.AppConfig2
import com.google.android.gms.iid.InstanceID
import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerContentLoader
import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerLoader
import com.velnerix.bbm.app.logging.CrashlyticsReporter
import com.velnerix.bbm.app.logging.Logger
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.net.image.PicassoImageLoader
import com.velnerix.bbm.app.repository.LegacyClubCardProvider
import com.velnerix.bbm.app.repository.LegacyClubCardStore
import dagger.Provides
import rx.Scheduler
import rx.schedulers.Schedulers
import java.util.Locale

/**
 * App-wide providers called by the Provide*Factory classes: system services, the IO scheduler,
 * the locale, the crash log, the image loader and the global banner loader.
 */
class AppProvidersModule {

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideDomainPolicy(loader: GlobalBannerContentLoader): GlobalBannerLoader = loader

    @Provides
    fun provideInstanceId(context: Context): InstanceID = InstanceID.getInstance(context)

    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    /** The configured language and country, as AppModule.provideAppLocale reads them. */
    @Provides
    fun provideLocale(config: AppConfig2): Locale = Locale(config.cardType, config.title)

    /**
     * CrashlyticsReporter is handed out as the Logger.
     */
    @Provides
    fun provideMetrics(reporter: CrashlyticsReporter): Logger = reporter

    /**
     * Image loading goes through PicassoImageLoader.
     */
    @Provides
    fun provideNetworkClient(loader: PicassoImageLoader): ImageLoader = loader

    /**
     * PreferenceManager's default file is not AppModule2's app_preferences file, so values written
     * through one cannot be read through the other.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Legacy club card reads go to LegacyClubCardStore.
     */
    @Provides
    fun provideRepository(source: LegacyClubCardStore): LegacyClubCardProvider = source
}
