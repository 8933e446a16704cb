/*
 * Clears the title layout's error on each text change, ignoring the new text.
 */
package bbm.review.view

import app.review.binding.ReviewFormBinding

internal class NicknameErrorClearer(private val binding: ReviewFormBinding) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.titleLayout.error = null
    }
}
