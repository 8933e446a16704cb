/*
 * Shows the SDK's debug settings and writes each change straight to the stored preferences. The
 * view model, created lazily on first use in onViewCreated, supplies the preferences store and the
 * configuration in force. Each switch gets its stored value before its listener is attached, so
 * showing the initial state writes nothing. That is why the forced-quality toggle is run by hand
 * when its stored value is already on. The preset spinner offers the configuration marker and,
 * when one is set, the configured session replay endpoint.
 */
package com.solraren.android.sdk

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Switch
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solraren.android.R
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.clientmode.ui.settings.components.SolrarenSeekBarPreference

/**
 * The SDK's debug settings ("client mode"): each switch, bar and field shows the stored SDK
 * preference and writes the user's change to it at once, through the listeners of this package.
 */
class SettingsFragment : Fragment(R.layout.solraren_fragment_settings) {

    /**
     * Created on first use, which happens in onViewCreated, while the fragment is attached and
     * requireContext can succeed; ViewModelProvider keeps one instance for this fragment across
     * configuration changes.
     */
    internal val settingsViewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, SettingsViewModel.Factory(requireContext()))[SettingsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = settingsViewModel.preferencesStore

        bindSwitch(view, R.id.solraren_god_mode_preference, PreferencesKey.CLIENT_MODE_GOD_MODE, GodModeToggleListener(this))
        bindSwitch(
            view,
            R.id.solraren_session_replay_force_start_preference,
            PreferencesKey.SESSION_REPLAY_FORCE_START,
            SessionReplayForceStartSetter(this),
        )
        bindSwitch(
            view,
            R.id.solraren_screengraph_optimization_preference,
            PreferencesKey.CLIENT_MODE_SCREENGRAPH_OPTIMIZATION_MODE,
            ScreenGraphOptimizationSetter(this),
        )
        bindSwitch(
            view,
            R.id.solraren_visualizer_mode_preference,
            PreferencesKey.LOCAL_LOG_VISUALIZER_MODE,
            VisualizerModeListener(this, view),
        )

        // Forcing the quality shows the FPS and image quality bars (SessionReplaySettingsToggle).
        ViewCompat.requireViewById<SolrarenSeekBarPreference>(view, R.id.solraren_session_replay_force_fps_preference)
            .setMax(QualityLevel.High.fps)
        // The image quality bar picks an index into QualityLevel.entries, so its top is the last
        // index: with three levels it runs from 0 to 2.
        ViewCompat.requireViewById<SolrarenSeekBarPreference>(view, R.id.solraren_session_replay_image_quality_preference)
            .setMax(QualityLevel.entries.size - 1)
        val forceQuality = SessionReplaySettingsToggle(this, view)
        bindSwitch(
            view,
            R.id.solraren_session_replay_force_quality_preference,
            PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL,
            forceQuality,
        )
        // The bound listener does not fire for the stored value, so the FPS and image quality bars
        // are shown here by hand when forcing is already on.
        if (store.getBoolean(PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL, false)) forceQuality(true)

        ViewCompat.requireViewById<SolrarenSeekBarPreference>(view, R.id.solraren_session_replay_max_usage_preference).apply {
            setMax(MAX_USAGE_ON_UI_THREAD_MS)
            setCurrentValue(
                store.getInt(PreferencesKey.DEVELOPER_SESSION_REPLAY_MAXIMUM_USAGE_ON_UI_THREAD_IN_MILLI_SEC, 0),
            )
            setOnSeekBarChangeListener(MaxUsageSetter(this@SettingsFragment))
        }

        // The URL presets: the configuration's own session replay URL, then the configured endpoint.
        val presets = listOfNotNull(
            FROM_CONFIGURATION,
            settingsViewModel.configuration.projectConfiguration?.sessionReplay?.endpoint?.takeIf { it.isNotEmpty() },
        )
        ViewCompat.requireViewById<Spinner>(view, R.id.solraren_session_replay_preset_preference).apply {
            this.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, presets)
            val stored = store.getString(PreferencesKey.DEVELOPER_SESSION_REPLAY_PRESET_URL, FROM_CONFIGURATION)
            // A stored URL that is no longer among the presets makes indexOf return -1, which is
            // coerced to 0, the configuration's own entry; the listener is attached only after
            // this selection.
            setSelection(presets.indexOf(stored).coerceAtLeast(0), false)
            onItemSelectedListener = SessionReplayPresetListener(this@SettingsFragment, presets, view)
        }
    }

    /**
     * isChecked is set before the listener is attached, so showing the stored value neither writes
     * it back nor runs the listener's side effects; a missing id throws from requireViewById.
     */
    private fun bindSwitch(view: View, id: Int, key: PreferencesKey, listener: (Boolean) -> Unit) {
        ViewCompat.requireViewById<Switch>(view, id).apply {
            isChecked = settingsViewModel.preferencesStore.getBoolean(key, false)
            setOnCheckedChangeListener { _, checked -> listener(checked) }
        }
    }

    /** Shows the visualizer mode now stored. */
    fun updateVisualizerMode(view: View, enabled: Boolean) {
        val switch = ViewCompat.requireViewById<Switch>(view, R.id.solraren_visualizer_mode_preference)
        // Setting isChecked to a new value calls the bound VisualizerModeListener, so the switch
        // is only touched when it differs from enabled.
        if (switch.isChecked != enabled) switch.isChecked = enabled
    }

    companion object {
        const val FROM_CONFIGURATION = "from_configuration"
        /**
         * Top of the UI-thread usage bar, in milliseconds, so the bar runs from 0 to 1000 ms.
         */
        private const val MAX_USAGE_ON_UI_THREAD_MS = 1000
    }
}
