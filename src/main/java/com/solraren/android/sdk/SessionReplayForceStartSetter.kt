/*
 * Function object that stores the given Boolean under SESSION_REPLAY_FORCE_START in the
 * preferences store of the fragment's settings view model.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey

internal class SessionReplayForceStartSetter(
    private val fragment: SettingsFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.settingsViewModel.preferencesStore.putBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, value)
    }
}
