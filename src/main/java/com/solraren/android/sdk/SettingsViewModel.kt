package com.solraren.android.sdk

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * What the SDK's debug settings screen works on: the SDK's preferences (each setting is written
 * there at once) and the project configuration in force.
 */
internal class SettingsViewModel(
    val preferencesStore: PreferencesStore,
    val configuration: CsConfiguration,
    val sessionStats: SessionStats,
    val displayInfo: DisplayInfo,
) : ViewModel() {

    /** The device facts the settings use: its network type. */
    class DisplayInfo(val networkInfo: NetworkTypeProvider)

    /** Builds the view model on the running SDK's preferences and configuration. */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SettingsViewModel(
                SdkInstance.getPreferencesStore(),
                SdkInstance.getUserPrefs(),
                SessionStats(),
                DisplayInfo(NetworkInfoProvider(context.applicationContext)),
            ) as T
        }
    }
}
