package com.solraren.android.sdk

/**
 * Told when a preference that can start or stop tracking has changed (see PreferenceChangeListener).
 */
internal interface StartStopRules {
    fun updateState(showConsentDialog: Boolean, isForceStart: Boolean)
}
