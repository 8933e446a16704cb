/*
 * Passes each nickname and token received through the review text callback straight to the prefs
 * store's putValue.
 */
package bbm.review.domain.usecase

import app.prefs.PrefsStore

class SaveUserCredentials(private val repository: PrefsStore) : ReviewTextCallback {
    override fun onReviewTextChanged(nickname: String, token: String) {
        repository.putValue(nickname, token)
    }
}
