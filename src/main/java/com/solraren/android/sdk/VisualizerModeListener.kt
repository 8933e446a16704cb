package com.solraren.android.sdk

import android.view.View
import com.solraren.android.common.features.preferences.PreferencesKey

/** Listener triggered when the visualizer mode switch changes */
internal class VisualizerModeListener(private val owner: SettingsFragment, val view: View) :
    ((Boolean) -> Unit) {
  override fun invoke(enabled: Boolean) {
    // The preference is written first, so the stored value already matches `enabled` when the
    // fragment is notified.
    owner.settingsViewModel.preferencesStore.putBoolean(
            PreferencesKey.LOCAL_LOG_VISUALIZER_MODE,
            enabled)

    // notify the fragment that the visualizer mode has changed
    owner.updateVisualizerMode(view, enabled)
  }

}
