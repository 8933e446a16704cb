package com.solraren.android.sdk

import android.app.Application
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Starts and stops the session replay with the SDK's state: it runs while tracking is on, the user
 * has not asked to be forgotten and the configuration has a session replay endpoint, or while the
 * debug settings force it; otherwise it is stopped. Told of each change that matters by a
 * PreferenceChangeListener (and once when the SDK starts).
 */
internal class SessionReplayStartStopRules(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val configuration: CsConfiguration,
) : StartStopRules {

    override fun updateState(showConsentDialog: Boolean, isForceStart: Boolean) {
        val forced = preferencesStore.getBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, false)
        val allowed = configuration.isTrackingEnabled &&
            !preferencesStore.getBoolean(PreferencesKey.FORGET_ME, false) &&
            !configuration.projectConfiguration?.sessionReplay?.endpoint.isNullOrEmpty()
        if (allowed || forced) {
            SessionReplay.SessionReplayLauncher.start(application, startNow = true)
        } else {
            SessionReplay.SessionReplayLauncher.stop()
        }
    }
}
