/*
 * Saves and reads a nickname and token pair for user reviews in SharedPreferences under two fixed
 * keys. getSettings builds credentials only when both strings are stored, and returns null if
 * either key is missing.
 */
package app.prefs

import android.content.SharedPreferences
import app.review.UserReviewCredentials

internal class SharedPreferencesCredentialsStorage(private val sharedPreferences: SharedPreferences) :
    PrefsStore {

    override fun getSettings(): UserReviewCredentials? {
        val nickname = sharedPreferences.getString(KEY_NICKNAME, null)
        val token = sharedPreferences.getString(KEY_TOKEN, null)
        return if (nickname != null && token != null) {
            UserReviewCredentials(nickname, token)
        } else {
            null
        }
    }

    override fun putValue(nickname: String, token: String) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_NICKNAME, nickname)
        editor.putString(KEY_TOKEN, token)
        // Both values go in one editor, and commit writes them synchronously, so a following
        // getSettings sees the pair together.
        editor.commit()
    }

    private companion object {
        private const val KEY_NICKNAME = "USER_REVIEW_CREDENTIALS_NICKNAME"
        private const val KEY_TOKEN = "USER_REVIEW_CREDENTIALS_TOKEN"
    }
}
