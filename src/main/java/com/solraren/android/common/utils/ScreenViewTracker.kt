package com.solraren.android.common.utils

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Follows the session's screen number (SCREEN_NUMBER, moved on by each screen view) for the
 * per-screen limits: whether a screen view came since the number was last taken, and whether none
 * came yet in the session.
 */
class ScreenViewTracker(private val preferencesStore: PreferencesStore) {

    private var lastScreenNumber = currentScreenNumber()

    private fun currentScreenNumber(): Int = preferencesStore.getInt(PreferencesKey.SCREEN_NUMBER, 0)

    val isScreenNumberChanged: Boolean
        get() = currentScreenNumber() != lastScreenNumber

    /** Takes the current screen number as seen. */
    fun updateLastScreenNumber() {
        lastScreenNumber = currentScreenNumber()
    }

    val isSentBeforeFirstScreen: Boolean
        get() = currentScreenNumber() == 0
}
