package com.velnerix.bbm.app.repository

import android.content.SharedPreferences

class AppRatingPreferences(private val sharedPreferences: SharedPreferences) : SessionStore {
    /**
     * One editor serves every write, and each setter commits right away.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    // Whether the rating request may be shown in the current session
    private fun isAllowedForSession(): Boolean {
        return sharedPreferences.getBoolean(
            ALLOW_APP_RATING_REQUEST_FOR_CURRENT_SESSION,
            false
        )
    }

    // The rating dialog is shown at most twice
    private fun isBelowRequestLimit(): Boolean {
        // Counts 0 and 1 pass. After clearSession has run twice the count is 2, and this returns
        // false.
        return getDialogShowCount() < 2
    }

    // True until the user has confirmed the rating request
    private val isNotConfirmed: Boolean
        get() = !sharedPreferences.getBoolean(APP_RATING_REQUEST_CONFIRMED, false)

    private fun getDialogShowCount(): Int {
        return sharedPreferences.getInt(APP_RATING_REQUEST_DIALOG_SHOW_COUNT, 0)
    }

    // Confirmation request
    override fun setLoggedIn(loggedIn: Boolean) {
        editor.putBoolean(APP_RATING_REQUEST_CONFIRMED, loggedIn)
        editor.commit()
    }

    // Whether the rating request may be shown now
    override fun isLoggedIn(): Boolean {
        // All three must hold. The session flag defaults to false, so nothing is shown until
        // setFirstRun(true) has been stored.
        return isAllowedForSession() && isNotConfirmed && isBelowRequestLimit()
    }

    // Allows or forbids the rating request for the current session
    override fun setFirstRun(firstRun: Boolean) {
        editor.putBoolean(ALLOW_APP_RATING_REQUEST_FOR_CURRENT_SESSION, firstRun)
        editor.commit()
    }

    // Counts one more showing of the rating dialog
    override fun clearSession() {
        // A missing count reads as 0, so the first call stores 1. commit writes before it returns.
        editor
            .putInt(
                APP_RATING_REQUEST_DIALOG_SHOW_COUNT,
                getDialogShowCount() + 1
            )
            .commit()
    }

    companion object {
        private const val ALLOW_APP_RATING_REQUEST_FOR_CURRENT_SESSION = "ALLOW_APP_RATING_REQUEST_FOR_CURRENT_SESSION"
        private const val APP_RATING_REQUEST_CONFIRMED = "APP_RATING_REQUEST_CONFIRMED"
        private const val APP_RATING_REQUEST_DIALOG_SHOW_COUNT = "APP_RATING_REQUEST_DIALOG_SHOW_COUNT"
    }
}
