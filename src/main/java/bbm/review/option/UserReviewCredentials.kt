/*
 * Holds a reviewer's nickname and token, exposed only through getter methods.
 */
package bbm.review.option

data class UserReviewCredentials(private val nickname: String,
                                 private val token: String) {
    fun getNickname() = nickname

    fun getToken() = token
}
