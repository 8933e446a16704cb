/*
 * Holds a reviewer's nickname and token, compared by value as a data class.
 */
package app.review

data class UserReviewCredentials (
		val nickname: String,
		val token : String
)
