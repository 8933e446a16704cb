package com.velnerix.bbm.app.repository

import android.content.SharedPreferences

/**
 * The install referrer the store passed on installation (ReferrerBroadcastReceiver), kept until
 * read by the browse screen.
 */
class ReferrerStore(private val preferences: SharedPreferences) {

    fun saveReferrer(referrer: String) {
        preferences.edit().putString(KEY_REFERRER, referrer).apply()
    }

    /** The saved referrer, or null when none arrived. */
    fun getReferrer(): String? = preferences.getString(KEY_REFERRER, null)

    private companion object {
        const val KEY_REFERRER = "INSTALL_REFERRER"
    }
}
