package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey

/**
 * Usable wherever a (Boolean) -> Unit callback is taken; each call persists the value, so the last
 * call wins.
 */
internal class ScreenGraphOptimizationSetter(private val owner: SettingsFragment) : (Boolean) -> Unit {
    /**
     * Saves the state of the ScreenGraph optimization mode.
     * @param enabled If true, the screen graph optimization mode is enabled.
     *
     * @see [SettingsFragment.settingsViewModel]
     * @see [PreferencesKey.CLIENT_MODE_SCREENGRAPH_OPTIMIZATION_MODE]
     */
    override fun invoke(enabled: Boolean) {
        owner.settingsViewModel.preferencesStore.putBoolean(PreferencesKey.CLIENT_MODE_SCREENGRAPH_OPTIMIZATION_MODE, enabled)
    }
}
