/*
 * Handles the developer switch that forces session replay quality. Invoking it stores the new
 * flag, and when the switch is turned off it resets the stored FPS and image-quality values from
 * the configured quality level. It then shows or hides the two seek bars according to the stored
 * flag. The configured level comes from getQualityLevel, which reads the root configuration,
 * session stats and current network type again on every call.
 */
package com.solraren.android.sdk

import android.view.View
import com.solraren.android.R
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.clientmode.ui.settings.components.SolrarenSeekBarPreference

internal class SessionReplaySettingsToggle(
    private val settingsPage: SettingsFragment,
    private val rootView: View,
) : (Boolean) -> Unit {

    override operator fun invoke(toggleState: Boolean) {
        val viewModel = settingsPage.settingsViewModel

        viewModel.preferencesStore.putBoolean(PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL, toggleState)
        // Turning the switch off overwrites both stored values with the configured level's fps and
        // ordinal, so a later switch-on starts from the configured level rather than the last
        // forced values; turning it on leaves the stored values as they were.
        if (!toggleState) {
            viewModel.preferencesStore.putInt(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE,
                getQualityLevel(viewModel).fps,
            )
        }

        if (!toggleState) {
            viewModel.preferencesStore.putInt(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE,
                getQualityLevel(viewModel).ordinal,
            )
        }
        // The !! throws if the seek bar is missing from rootView, so this must run with the
        // settings layout inflated.
        val solrarenSeekBarPreferenceFps =
            rootView.findViewById<SolrarenSeekBarPreference>(R.id.solraren_session_replay_force_fps_preference)!!
        if (viewModel.preferencesStore.getBoolean(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL,
                false,
            )
        ) {
            // The stored value wins; the configured fps is only the fallback when none has been
            // stored yet.
            solrarenSeekBarPreferenceFps.setCurrentValue(
                viewModel.preferencesStore.getInt(
                    PreferencesKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE,
                    getQualityLevel(viewModel).fps,
                ),
            )
            solrarenSeekBarPreferenceFps.setOnSeekBarChangeListener(
                DeveloperFpsListener(settingsPage),
            )
            DisplayUtils.show(solrarenSeekBarPreferenceFps)
        } else {
            DisplayUtils.hide(solrarenSeekBarPreferenceFps)
        }

        val solrarenSeekBarPreferenceImageQuality =
            rootView.findViewById<SolrarenSeekBarPreference>(R.id.solraren_session_replay_image_quality_preference)!!
        if (viewModel.preferencesStore.getBoolean(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL,
                false,
            )
        ) {
            solrarenSeekBarPreferenceImageQuality.setCurrentValue(
                viewModel.preferencesStore.getInt(
                    PreferencesKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE,
                    getQualityLevel(viewModel).ordinal,
                ),
            )
            solrarenSeekBarPreferenceImageQuality.setOnSeekBarChangeListener(
                DeveloperImageQualityListener(settingsPage),
            )
            DisplayUtils.show(solrarenSeekBarPreferenceImageQuality)
        } else {
            DisplayUtils.hide(solrarenSeekBarPreferenceImageQuality)
        }
    }

    private fun getQualityLevel(viewModel: SettingsViewModel): QualityLevel {
        val recordingQuality: String? = viewModel.configuration.rootConfig?.let {
            val stats = viewModel.sessionStats
                .choose(
                    it,
                    viewModel.preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_GOD_MODE, false),
                )

            with(stats.sessionReplay) {
                // A network type of 1 selects recordingQualityWifi and any other type selects
                // recordingQualityCellular; with no root config the result is null and
                // DEFAULT_QUALITY is used instead.
                when (viewModel.displayInfo.networkInfo.getType()) {
                    1 -> recordingQualityWifi
                    else -> recordingQualityCellular
                }
            }
        }

        return QualityLevel.fromString(
            recordingQuality ?: QualityLevel.DEFAULT_QUALITY,
        )
    }
}
