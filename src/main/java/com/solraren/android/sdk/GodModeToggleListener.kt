/*
 * Callback that writes the Boolean toggle state to the settings view model's preferences store
 * under CLIENT_MODE_GOD_MODE.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey

internal class GodModeToggleListener(private val owner: SettingsFragment) : Function1<Boolean, Unit> {
    override fun invoke(isGodModeEnabled: Boolean) {
        owner.settingsViewModel.preferencesStore.putBoolean(
            PreferencesKey.CLIENT_MODE_GOD_MODE,
            isGodModeEnabled
        )
    }
}
