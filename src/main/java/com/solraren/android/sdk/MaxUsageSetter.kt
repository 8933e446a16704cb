package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey

/**
 * Stores the maximum time session replay may use on the UI thread, in milliseconds.
 */
class MaxUsageSetter(
    val fragment: SettingsFragment,
) : (Int) -> Unit {
    /**
     * The value is stored as given; zero or negative values are not rejected here.
     */
    override fun invoke(value: Int) {
        fragment.settingsViewModel.preferencesStore.putInt(
            PreferencesKey.DEVELOPER_SESSION_REPLAY_MAXIMUM_USAGE_ON_UI_THREAD_IN_MILLI_SEC,
            value,
        )
    }
}
