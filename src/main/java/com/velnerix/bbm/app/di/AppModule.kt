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
import dagger.Provides
import analytics.tracking.AnalyticsEventSender
import analytics.tracking.EventListener
import extensions.TealiumUtils
import analytics.TealiumTracker

class AppModule {

    /**
     * Exposes the Tealium tracker as AnalyticsCallbacks, so callers depend only on the interface.
     */
    @Provides
    fun provideAnalytics(tealiumAnalytics: TealiumTracker): AnalyticsCallbacks {
        return tealiumAnalytics
    }

    /**
     * This method has no scope annotation, so each injection gets a new AnalyticsHolder.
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
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    fun provideAppConfigWrapper(appConfig: AccountSettings): OriginLinkTracker {
        return OriginLinkTracker(appConfig)
    }

    @Provides
    fun provideTealium(tealiumConfig: TealiumConfig, commands: List<RemoteCommand>): Tealium {
        // The flag is set on the config before create, so the new instance is built with it.
        TealiumUtils.setConfigFlag(tealiumConfig, true)

        // Register every remote command with the dispatcher once the instance is ready
        return Tealium.create("mainApplication", tealiumConfig) {
            commands.forEach {
                // Each command is passed on in list order; the safe call skips it when the call on
                // this instance returns null.
                c_2.b(this)?.N(it)
            }
        }
    }

    private companion object
}
