package com.solraren.android.sdk

import android.content.Context
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig

/**
 * The running SDK (SdkInstance, which logs as "SolrarenModule") as the session replay reaches it:
 * its preferences, configuration, touch listeners, resumed activity, network monitor and feature
 * flags.
 */
internal class CsModule private constructor() {

    val preferencesStore: PreferencesStore
        get() = SdkInstance.preferencesStore

    val configuration: CsConfiguration
        get() = SdkInstance.userPrefs

    val captureTouchEvent: TouchListenerRegistry
        get() = SdkInstance.mainTracker

    val liveActivityProvider: LiveActivityProvider
        get() = SdkInstance.applicationHolder

    val networkStateInfo: NetworkChangeMonitor
        get() = SdkInstance.remoteConfig

    /** Whether the project configuration in force enables that feature flag for this SDK version. */
    fun isFeatureFlagEnabled(name: String): Boolean =
        FeatureFlagChecker.isEnabled(FeatureFlagRegistry.current, name)

    companion object {
        private val module = CsModule()

        /** Null until the SDK has been initialised. */
        @JvmStatic
        val instance: CsModule?
            get() = if (SdkInstance.instance != null) module else null

        /** Initialises the SDK with this application context when it has not been yet. */
        @JvmStatic
        fun getInstance(context: Context): CsModule {
            SdkInstance.initialize(context)
            return module
        }
    }
}

/** The project configuration in force, or null when none is stored. */
internal fun SdkInstance.projectConfiguration(): JsonConfig.ProjectConfiguration? =
    SdkInstance.userPrefs?.projectConfiguration
