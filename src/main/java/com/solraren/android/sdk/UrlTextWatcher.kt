package com.solraren.android.sdk

import android.text.Editable
import android.text.TextWatcher
import com.solraren.android.common.features.preferences.PreferencesKey

/**
 * Stores the session replay URL typed in the debug settings, as it is typed.
 */
internal class UrlTextWatcher(private val settingsHolder: SettingsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        settingsHolder.settingsViewModel.preferencesStore.putString(
            PreferencesKey.DEVELOPER_SESSION_REPLAY_URL,
            s?.toString().orEmpty(),
        )
    }
}
