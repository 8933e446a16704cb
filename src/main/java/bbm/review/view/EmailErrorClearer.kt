/*
 * Clears the body layout's error on each text change, ignoring the new text.
 */
package bbm.review.view

import app.review.binding.ReviewFormBinding

internal class EmailErrorClearer(private val binding: ReviewFormBinding) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.bodyLayout.error = null
    }
}
