/*
 * Acts as an (Int) -> Unit callback that saves each value it gets as the developer session replay
 * image quality preference.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey

internal class DeveloperImageQualityListener(private val settingsHost: SettingsFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        settingsHost.settingsViewModel.preferencesStore.putInt(PreferencesKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE, value)
    }
}
