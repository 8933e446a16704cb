package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/** The replay's stored settings: forced start (debug settings), and whether the start is fresh. */
internal class ReplayPreferences(private val preferencesStore: PreferencesStore) {

    fun isForceStart(): Boolean =
        preferencesStore.getBoolean(PreferencesKey.SESSION_REPLAY_FORCE_START, false) ||
            preferencesStore.getBoolean(PreferencesKey.LOCAL_SESSION_REPLAY_MODE, false)

    /** True for the first replay start of the process. */
    fun isFreshStart(): Boolean = synchronized(ReplayPreferences::class.java) {
        val fresh = !started
        started = true
        fresh
    }

    companion object {
        private var started = false
    }
}
