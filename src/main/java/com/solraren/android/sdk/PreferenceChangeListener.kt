/*
 * Turns preference changes into start/stop rule updates. It registers itself with the store when
 * constructed. For each changed key it calls updateState with a consent-dialog flag and a
 * force-start flag. A force-start change passes the stored force-start value. A screen-number
 * change shows the dialog only on screen 1. Session, configuration, tracking, forget-me and
 * replay-mode changes set both flags true, and other keys are ignored.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class PreferenceChangeListener(
    private val preferencesStore: PreferencesStore,
    private val startStopRules: StartStopRules,
) : PreferencesStore.PreferencesStoreListener {
    init {
        preferencesStore.registerOnChangedListener(this)
    }

    override fun onPreferenceChanged(key: String) {
        // Computed for every key but consulted only when the key is neither force-start nor screen
        // number, because the branches below are tried in order.
        val sessionIdOrConfigChanged = when (key) {
            PreferencesKey.SESSION_ID.toString(),
            PreferencesKey.RAW_CONFIGURATION_AS_JSON.toString(),
            PreferencesKey.CLIENT_MODE_GOD_MODE.toString(),
            PreferencesKey.TRACKING_ENABLE.toString(),
            PreferencesKey.FORGET_ME.toString(),
            PreferencesKey.LOCAL_SESSION_REPLAY_MODE.toString(),
            ->
                true
            else ->
                false
        }
        when {
            key == PreferencesKey.SESSION_REPLAY_FORCE_START.toString() -> {
                startStopRules.updateState(
                    showConsentDialog = false,
                    isForceStart = preferencesStore.getBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, false)
                )
            }
            key == PreferencesKey.SCREEN_NUMBER.toString() -> {
                // Example: a stored screen number of 1 gives true, while 0 (the default when
                // absent) or 2 gives false.
                val showConsentDialog = preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0) == 1
                startStopRules.updateState(showConsentDialog, isForceStart = false)
            }
            sessionIdOrConfigChanged -> {
                startStopRules.updateState(showConsentDialog = true, isForceStart = true)
            }
        }
    }
}
