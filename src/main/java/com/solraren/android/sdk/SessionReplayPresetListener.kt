/*
 * Handles a selection in the session replay preset list by storing the chosen preset value and
 * showing a URL in the URL field. A null preset falls back to the stored session replay URL, whose
 * default is the stored preset URL, or "from_configuration" when that is absent. Each selection is
 * bracketed by ClickTracer enter and exit calls.
 */
package com.solraren.android.sdk

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.solraren.android.R
import com.solraren.android.common.features.preferences.PreferencesKey
import connection.ClickTracer

class SessionReplayPresetListener(
    private val settingsHolder: SettingsFragment,
    private val presetValues: List<String?>,
    private val rootView: View,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        ClickTracer.onItemClickEnter(view, position)
        try {
            // presetValues is indexed by the selected position, so it needs an entry for every
            // item in the adapter or this throws.
            settingsHolder.settingsViewModel.preferencesStore.putString(
                PreferencesKey.DEVELOPER_SESSION_REPLAY_PRESET_URL,
                presetValues[position],
            )
            val urlPreference: TextView? =
                rootView.findViewById<AppCompatEditText>(R.id.solraren_session_replay_url_preference)
            var sessionReplayUrl = presetValues[position]
            if (sessionReplayUrl == null) {
                val preferencesStore = settingsHolder.settingsViewModel.preferencesStore
                val configurationUrl: String =
                    preferencesStore.getString(PreferencesKey.DEVELOPER_SESSION_REPLAY_PRESET_URL, "from_configuration")!!
                sessionReplayUrl =
                    preferencesStore.getString(PreferencesKey.DEVELOPER_SESSION_REPLAY_URL, configurationUrl)!!
            }
            urlPreference!!.text = sessionReplayUrl
            // The watcher is added after the text is set, so it does not see this change; each
            // selection adds one more watcher to the same field.
            urlPreference.addTextChangedListener(UrlTextWatcher(settingsHolder))
        } finally {
            // Runs in finally so the exit call always pairs with the enter call, even when a
            // lookup or non-null assertion throws.
            ClickTracer.onItemClickExit()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // noop
    }
}
