/*
 * Acts as an (Int) -> Unit callback that saves each FPS value it gets as the developer session
 * replay FPS preference.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey

internal class DeveloperFpsListener(private val settingsHost: SettingsFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        settingsHost.settingsViewModel.preferencesStore.putInt(PreferencesKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE, value)
    }
}
