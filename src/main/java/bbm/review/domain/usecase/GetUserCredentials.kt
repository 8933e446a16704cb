/*
 * Hands back whatever the prefs store's settings property holds as review credentials, null
 * included.
 */
package bbm.review.domain.usecase

import app.prefs.PrefsStore
import app.review.UserReviewCredentials

class GetUserCredentials(private val repository: PrefsStore) : ReviewUseCase {
    override fun execute(): UserReviewCredentials? {
        return repository.settings
    }
}
