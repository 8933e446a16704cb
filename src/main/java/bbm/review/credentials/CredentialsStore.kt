/*
 * Contract for reading and saving a review nickname and token pair.
 */
package bbm.review.credentials

import bbm.review.option.UserReviewCredentials

interface CredentialsStore {
    fun getCredentials(): UserReviewCredentials?
    fun saveCredentials(nickname: String, token: String)
}
