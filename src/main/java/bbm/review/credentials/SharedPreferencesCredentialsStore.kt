/*
 * Stores the review nickname and token as two SharedPreferences strings and rebuilds credentials
 * only when both keys hold a value.
 */
package bbm.review.credentials

import android.content.SharedPreferences
import bbm.review.option.UserReviewCredentials

class SharedPreferencesCredentialsStore(
    private val sharedPreferences: SharedPreferences
) : CredentialsStore {

    override fun getCredentials(): UserReviewCredentials? {
        val prefsNickname = sharedPreferences.getString(NICKNAME_KEY, null)
        val prefsToken = sharedPreferences.getString(TOKEN_KEY, null)

        // If only one value is present, such as a nickname without a token, the result is null
        // rather than partial credentials.
        return if (prefsNickname != null && prefsToken != null) {
            UserReviewCredentials(prefsNickname, prefsToken)
        } else {
            null
        }
    }

    override fun saveCredentials(nickname: String, token: String) {
        sharedPreferences.edit().apply {
            putString(NICKNAME_KEY, nickname)
            putString(TOKEN_KEY, token)
            // commit writes both keys in one synchronous batch and blocks until the write
            // completes. Its boolean result is ignored.
            commit()
        }
    }

    private companion object {
        const val NICKNAME_KEY = "USER_REVIEW_CREDENTIALS_NICKNAME"
        const val TOKEN_KEY = "USER_REVIEW_CREDENTIALS_TOKEN"
    }
}
