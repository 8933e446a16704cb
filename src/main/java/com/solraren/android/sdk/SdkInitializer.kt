package com.solraren.android.sdk

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

/**
 * Starts the SDK with the process: androidx.startup runs it from the manifest's
 * InitializationProvider before Application.onCreate, handing it the application context, which
 * SdkInstance needs to be the Application itself, then starts the SDK's modules.
 */
class SdkInitializer : Initializer<SdkInstance> {

    override fun create(context: Context): SdkInstance {
        val instance = SdkInstance.initialize(context.applicationContext)
        // Then the optional modules (ModuleRegistry2), e.g. the error analysis with its crash handler.
        val application = context.applicationContext as Application
        ModuleRegistry.start(application)
        // The session replay runs while the SDK's state lets it (told again on each change).
        val replayRules = SessionReplayStartStopRules(application, SdkInstance.preferencesStore, SdkInstance.userPrefs)
        PreferenceChangeListener(SdkInstance.preferencesStore, replayRules)
        replayRules.updateState(showConsentDialog = false, isForceStart = false)
        return instance
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
