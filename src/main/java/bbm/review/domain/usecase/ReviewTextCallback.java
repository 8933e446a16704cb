/*
 * Single-method callback that takes a text and a secondary text.
 */
package bbm.review.domain.usecase;

public
interface ReviewTextCallback
{
	void onReviewTextChanged(String text, String secondaryText);
}
